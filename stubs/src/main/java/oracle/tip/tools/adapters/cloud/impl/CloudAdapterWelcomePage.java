/* Stand-in for the Oracle Integration Cloud adapter SDK: the host's welcome page, which a plug-in extends. */
package oracle.tip.tools.adapters.cloud.impl;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class CloudAdapterWelcomePage extends HostPage {
    public CloudAdapterWelcomePage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext, "welcome");
    }
}
