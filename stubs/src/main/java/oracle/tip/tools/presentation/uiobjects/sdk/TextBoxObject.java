/* Stand-in for the Oracle Integration Cloud adapter SDK: a text box. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class TextBoxObject extends UIObject {
    private final int size;
    private final boolean readOnly;
    private final String placeholder;

    public TextBoxObject(String value, int size, boolean readOnly, String placeholder) {
        setStringValue(value);
        this.size = size;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
    }

    public int getSize() {
        return size;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
