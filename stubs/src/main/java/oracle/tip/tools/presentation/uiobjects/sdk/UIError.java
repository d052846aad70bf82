/* Stand-in for the Oracle Integration Cloud adapter SDK: an error shown against a field (or the page, for a null field). */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class UIError {
    private final String fieldName;
    private final String message;

    public UIError(String fieldName, String message) {
        this.fieldName = fieldName;
        this.message = message;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return (fieldName == null ? "" : fieldName + ": ") + message;
    }
}
