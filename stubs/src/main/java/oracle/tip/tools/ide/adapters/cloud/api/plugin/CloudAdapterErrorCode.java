/* Stand-in for the Oracle Integration Cloud adapter SDK: error codes of ErrorDetail. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public enum CloudAdapterErrorCode {
    ERR_ADAPTER_SPECIFIC_ERROR
}
