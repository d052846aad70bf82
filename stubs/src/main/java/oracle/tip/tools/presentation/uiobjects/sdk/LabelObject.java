/* Stand-in for the Oracle Integration Cloud adapter SDK: a label. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class LabelObject extends UIObject implements ILabelObject {
    public LabelObject(String text) {
        setStringValue(text);
    }
}
