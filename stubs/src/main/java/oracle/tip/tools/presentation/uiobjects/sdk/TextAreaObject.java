/* Stand-in for the Oracle Integration Cloud adapter SDK: a text area. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class TextAreaObject extends UIObject {
    public TextAreaObject(String value) {
        setStringValue(value);
    }
}
