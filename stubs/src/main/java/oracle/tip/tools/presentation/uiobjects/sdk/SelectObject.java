/* Stand-in for the Oracle Integration Cloud adapter SDK: a drop-down list (or a radio group) whose value is the selected item's value. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.List;

public class SelectObject extends UIObject {
    private final List<ISelectItem> items;
    private String filterText;

    public SelectObject(List<ISelectItem> items, String selectedValue) {
        this.items = items;
        setStringValue(selectedValue);
    }

    public List<ISelectItem> getItems() {
        return items;
    }

    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }
}
