/* Stand-in for the Oracle Integration Cloud adapter SDK: the host's summary page, which a plug-in extends. */
package oracle.tip.tools.adapters.cloud.impl;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class CloudAdapterSummaryPage extends HostPage {
    public CloudAdapterSummaryPage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext, "summary");
    }
}
