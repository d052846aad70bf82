/* Stand-in for the Oracle Integration Cloud adapter SDK: the version of the SDK the host runs. */
package oracle.cloud.connectivity.services.util;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class VersionUtil {
    public static final String SDK_VERSION = "1.0-standin";

    /**
     * Fixed in this stub, whatever the context; the SDK reports the version the host runs.
     */
    public static String getSDKVersion(AdapterPluginContext context) {
        return SDK_VERSION;
    }
}
