/* Stand-in for the Oracle Integration Cloud adapter SDK: a connection to the target application. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import java.util.Properties;

public interface CloudConnection {
    /** The live connection properties: the same instance on every call. */
    Properties getConnectionProperties();

    PingStatus ping();

    AuthenticationScheme getAuthenticationScheme();
}
