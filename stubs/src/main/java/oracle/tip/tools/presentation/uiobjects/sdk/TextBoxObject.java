/* Stand-in for the Oracle Integration Cloud adapter SDK: a text box. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class TextBoxObject extends UIObject {
    public TextBoxObject(String value) {
        setStringValue(value);
    }
}
