/* Stand-in for the Oracle Integration Cloud adapter SDK: user name and password, kept in the connection properties. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class UsernamePasswordScheme implements AuthenticationScheme {
    private final CloudConnection connection;

    public UsernamePasswordScheme(AdapterPluginContext context, CloudConnection connection) {
        this.connection = connection;
    }

    /** Stores what the user typed on the connection page as "username" and "password". */
    public void setCredentials(String username, String password) {
        connection.getConnectionProperties().setProperty("username", username == null ? "" : username);
        connection.getConnectionProperties().setProperty("password", password == null ? "" : password);
    }
}
