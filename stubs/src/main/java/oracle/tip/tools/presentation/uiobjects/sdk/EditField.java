/* Stand-in for the Oracle Integration Cloud adapter SDK: a field of a page: a name, its label and texts, and its UI object. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.HashMap;
import java.util.Map;

public class EditField {
    public enum LabelFieldLayout { ONE_ROW_LAYOUT, TWO_ROW_LAYOUT }

    public enum LabelFieldAlignment { LEFT_LEFT, LEFT_RIGHT }

    private final String name;
    private final String label;
    private final String description;
    private final boolean required;
    private final boolean disabled;
    private final UIObject object;
    private final String helpText;
    private final int index;
    private boolean nextPageDependency;

    public EditField(String name, String label, String description, boolean required, boolean disabled,
                     UIObject object, LabelFieldLayout layout, String helpText, int index, LabelFieldAlignment alignment) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.required = required;
        this.disabled = disabled;
        this.object = object;
        this.helpText = helpText;
        this.index = index;
    }

    /** @return the fields' UI objects keyed by field name */
    public static Map<String, UIObject> getObjectMap(EditField[] fields) {
        Map<String, UIObject> map = new HashMap<>();
        for (EditField field : fields) {
            if (field.getObject() != null) {
                map.put(field.getName(), field.getObject());
            }
        }
        return map;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public UIObject getObject() {
        return object;
    }

    public String getHelpText() {
        return helpText;
    }

    public int getIndex() {
        return index;
    }

    public boolean isNextPageDependency() {
        return nextPageDependency;
    }

    /** A change of this field makes the host refresh the pages after this one. */
    public void setNextPageDependency(boolean nextPageDependency) {
        this.nextPageDependency = nextPageDependency;
    }
}
