/* Stand-in for the Oracle Integration Cloud adapter SDK: the checked design-time exception. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public class CloudApplicationAdapterException extends Exception {
    private static final long serialVersionUID = 1L;

    public CloudApplicationAdapterException(String message) {
        super(message);
    }

    public CloudApplicationAdapterException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public CloudApplicationAdapterException(String message, Throwable cause) {
        super(message, cause);
    }

    public CloudApplicationAdapterException(ErrorDetail detail) {
        super(detail.getMessage(), detail.getCause());
    }
}
