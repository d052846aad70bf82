/* Stand-in for the Oracle Integration Cloud adapter SDK: a table whose rows (name, description) the user adds and edits. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.ArrayList;
import java.util.List;

public class DynamicTableObject extends UIObject {
    private List<String[]> rows;

    public DynamicTableObject(List<String[]> rows) {
        this.rows = rows == null ? new ArrayList<>() : rows;
    }

    @Override
    public List<String[]> getStringValues() {
        return rows;
    }

    public void setRows(List<String[]> rows) {
        this.rows = rows;
    }

    @Override
    public String getStringValue() {
        StringBuilder text = new StringBuilder();
        for (String[] row : rows) {
            text.append(text.length() == 0 ? "" : "; ").append(String.join("=", row));
        }
        return text.toString();
    }
}
