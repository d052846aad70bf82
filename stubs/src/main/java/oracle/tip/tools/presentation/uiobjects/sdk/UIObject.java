/* Stand-in for the Oracle Integration Cloud adapter SDK: the common parent of the UI objects; each holds the value the host sets and reads back. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.ArrayList;
import java.util.List;

public class UIObject {
    private String value;

    /** The value as text, as the host reads it. */
    public String getStringValue() {
        return value;
    }

    /** Sets the value as the user would. */
    public void setStringValue(String value) {
        this.value = value;
    }

    /** The value as rows; one row of one cell for a single value. */
    public List<String[]> getStringValues() {
        List<String[]> rows = new ArrayList<>();
        if (getStringValue() != null) {
            rows.add(new String[] { getStringValue() });
        }
        return rows;
    }
}
