/* Stand-in for the Oracle Integration Cloud adapter SDK: a check box, whose value is "true" or "false". */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class CheckBoxObject extends UIObject {
    public CheckBoxObject(boolean checked) {
        setStringValue(String.valueOf(checked));
    }
}
