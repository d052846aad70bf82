/* Stand-in for the Oracle Integration Cloud adapter SDK: an adapter that the runtime activates when its endpoint is deployed. */
package oracle.cloud.adapter.api.activation;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

public interface HandlesActivation {
    void handleActivation(AdapterPluginContext context) throws CloudApplicationAdapterException;
}
