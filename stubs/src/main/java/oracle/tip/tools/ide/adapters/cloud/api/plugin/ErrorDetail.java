/* Stand-in for the Oracle Integration Cloud adapter SDK: an error message with its detail and cause. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public class ErrorDetail {
    private final String errorMessage;
    private final String detail;
    private final Throwable cause;

    public ErrorDetail(String errorMessage, String detail) {
        this(errorMessage, detail, null);
    }

    public ErrorDetail(String errorMessage, String detail, Throwable cause) {
        this.errorMessage = errorMessage;
        this.detail = detail;
        this.cause = cause;
    }

    public static ErrorDetail create(CloudAdapterErrorCode code, Throwable cause, String... args) {
        return new ErrorDetail(code.name(), args == null ? null : String.join(" ", args), cause);
    }

    /** The message and its detail, as the host shows them. */
    public String getMessage() {
        if (detail == null || detail.trim().isEmpty()) {
            return errorMessage;
        }
        return errorMessage + " " + detail.trim();
    }

    public Throwable getCause() {
        return cause;
    }
}
