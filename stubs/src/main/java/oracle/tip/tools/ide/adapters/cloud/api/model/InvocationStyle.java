/* Stand-in for the Oracle Integration Cloud adapter SDK: how an operation is invoked. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

public enum InvocationStyle {
    REQUEST_RESPONSE, NOTIFICATION
}
