/* Stand-in for the Oracle Integration Cloud adapter SDK: a table whose rows the user adds and edits. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.ArrayList;
import java.util.List;

public class DynamicTableObject extends UIObject {
    private final String[] captions;
    private final UIObject[] columnObjects;
    private List<String[]> rows;

    public DynamicTableObject(String[] captions, UIObject[] columnObjects, List<String[]> rows) {
        this.captions = captions;
        this.columnObjects = columnObjects;
        this.rows = rows == null ? new ArrayList<>() : rows;
    }

    public String[] getCaptions() {
        return captions;
    }

    public UIObject[] getColumnObjects() {
        return columnObjects;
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
