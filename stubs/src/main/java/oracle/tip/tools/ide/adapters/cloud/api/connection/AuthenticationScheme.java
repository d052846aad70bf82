/* Stand-in for the Oracle Integration Cloud adapter SDK: how a connection authenticates. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

public interface AuthenticationScheme {
}
