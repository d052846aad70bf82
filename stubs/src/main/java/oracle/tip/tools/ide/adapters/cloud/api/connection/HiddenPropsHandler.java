/* Stand-in for the Oracle Integration Cloud adapter SDK: names the connection properties the host persists. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import java.util.Set;

public interface HiddenPropsHandler {
    Set<String> getPersistentPropertyNames();
}
