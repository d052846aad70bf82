/* Stand-in for the Oracle Integration Cloud adapter SDK: creates UI objects and reads their values back. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UIFactory {

    public static TextBoxObject createTextBox(String value, int size, boolean readOnly) {
        return new TextBoxObject(value);
    }

    public static TextBoxObject createTextBox(boolean readOnly, String name, int size, String placeholder) {
        return new TextBoxObject("");
    }

    public static SelectObject createSelectObject(String[] values, String[] displayNames, String selectedValue,
                                                  int size, boolean hasEvent) {
        List<ISelectItem> items = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            items.add(createSelectItem(values[i], displayNames[i], values[i]));
        }
        return new SelectObject(items, selectedValue);
    }

    public static SelectObject createSelectObject(List<ISelectItem> items, boolean multiSelect, String defaultValue,
                                                  String selectedValue, boolean hasEvent, boolean filterRequired,
                                                  String filterPlaceholder, String emptyText, String tooltip,
                                                  String style, Integer size) {
        return new SelectObject(items, selectedValue);
    }

    public static ISelectItem createSelectItem(String value, String displayName, String description) {
        return new ISelectItem() {
            public String getValue() {
                return value;
            }

            public String getDisplayName() {
                return displayName;
            }
        };
    }

    public static ISelectItem createSelectItem(String value, String description) {
        return createSelectItem(value, value, description);
    }

    public static LabelObject createLabelObject(String name, String text, ILabelObject.Alignment alignment) {
        return new LabelObject(text);
    }

    public static IMessageObject createMessageObject(String text, IMessageObject.MessageType type) {
        return new MessageObject(text);
    }

    public static ShuttleObject createShuttleObject(List<ISelectItem> items, String availableLabel,
                                                    List<String> selectedValues, String selectedLabel,
                                                    IShuttleObject.MultiSelectComponentType type, boolean hasEvent,
                                                    boolean filterRequired, String ghostText, boolean readOnly,
                                                    Object availableStyle, Object selectedStyle) {
        return new ShuttleObject(items, selectedValues);
    }

    public static CheckBoxObject createCheckbox(String label, boolean checked, Boolean hasEvent) {
        return new CheckBoxObject(checked);
    }

    public static TextAreaObject createTextArea(String value, int columns, int rows, boolean readOnly) {
        return new TextAreaObject(value);
    }

    public static DynamicTableObject createDynamicTable(String[] captions, UIObject[] columnObjects, List<String[]> rows) {
        return new DynamicTableObject(rows);
    }

    public static String getStringValue(Map<String, UIObject> fields, String fieldName) {
        UIObject object = fields.get(fieldName);
        return object == null ? null : object.getStringValue();
    }

    public static String getStringValue(UIObject object) {
        return object == null ? null : object.getStringValue();
    }

    public static List<String[]> getStringValues(UIObject object) {
        return object == null ? new ArrayList<>() : object.getStringValues();
    }

    public static List<String[]> getStringValues(Map<String, UIObject> fields, String fieldName) {
        return getStringValues(fields.get(fieldName));
    }
}
