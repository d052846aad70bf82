/* Stand-in for the Oracle Integration Cloud adapter SDK: the result of a connection test. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

public class PingStatus {
    public static final PingStatus SUCCESS_STATUS = new PingStatus(null);

    private final Throwable cause;

    public PingStatus(Throwable cause) {
        this.cause = cause;
    }

    public boolean isSuccess() {
        return cause == null;
    }

    public String getErrorMessage() {
        return cause == null ? null : cause.getMessage();
    }
}
