/* Stand-in for the Oracle Integration Cloud adapter SDK: a shuttle; its value is the selected item values, set as a comma separated text. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.ArrayList;
import java.util.List;

public class ShuttleObject extends UIObject implements IShuttleObject {
    private final List<ISelectItem> items;
    private final List<String> selectedValues = new ArrayList<>();

    public ShuttleObject(List<ISelectItem> items, List<String> selectedValues) {
        this.items = items;
        setSelectedValues(selectedValues);
    }

    public List<ISelectItem> getItems() {
        return items;
    }

    public List<String> getSelectedValues() {
        return selectedValues;
    }

    public void setSelectedValues(List<String> values) {
        selectedValues.clear();
        if (values != null) {
            for (String value : values) {
                if (value != null && !value.trim().isEmpty()) {
                    selectedValues.add(value.trim());
                }
            }
        }
    }

    @Override
    public String getStringValue() {
        return String.join(",", selectedValues);
    }

    @Override
    public void setStringValue(String value) {
        setSelectedValues(value == null ? null : List.of(value.split(",")));
    }

    @Override
    public List<String[]> getStringValues() {
        List<String[]> rows = new ArrayList<>();
        for (String value : selectedValues) {
            rows.add(new String[] { value });
        }
        return rows;
    }
}
