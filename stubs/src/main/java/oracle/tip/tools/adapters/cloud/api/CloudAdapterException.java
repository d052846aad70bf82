/* Stand-in for the Oracle Integration Cloud adapter SDK: the wizard's (unchecked) exception. */
package oracle.tip.tools.adapters.cloud.api;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;

public class CloudAdapterException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public CloudAdapterException(String message) {
        super(message);
    }

    public CloudAdapterException(String message, Throwable cause) {
        super(message, cause);
    }

    public CloudAdapterException(ErrorDetail detail) {
        super(detail.getMessage(), detail.getCause());
    }
}
