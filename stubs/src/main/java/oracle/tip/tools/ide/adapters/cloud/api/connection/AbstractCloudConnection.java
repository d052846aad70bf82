/* Stand-in for the Oracle Integration Cloud adapter SDK: base of the host's connections. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import java.util.Properties;

public abstract class AbstractCloudConnection implements CloudConnection {
    private final String name;
    private final Properties connectionProperties = new Properties();

    protected AbstractCloudConnection(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public Properties getConnectionProperties() {
        return connectionProperties;
    }
}
