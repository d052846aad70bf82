/* Stand-in for the Oracle Integration Cloud adapter SDK: a check box, whose value is "true" or "false". */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class CheckBoxObject extends UIObject {
    private final String label;

    public CheckBoxObject(String label, boolean checked) {
        this.label = label;
        setStringValue(String.valueOf(checked));
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return Boolean.parseBoolean(getStringValue());
    }
}
