/* Stand-in for the Oracle Integration Cloud adapter SDK: the host's operations page, which a plug-in extends. */
package oracle.tip.tools.adapters.cloud.impl;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class CloudAdapterOperationsPage extends HostPage {
    public CloudAdapterOperationsPage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext, "operations");
    }
}
