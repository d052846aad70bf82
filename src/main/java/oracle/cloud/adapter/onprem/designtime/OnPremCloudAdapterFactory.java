/*
 * Creates a new OnPremCloudAdapter from each plugin context it is given, serving as the factory
 * entry point for this adapter.
 */
package oracle.cloud.adapter.onprem.designtime;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterFactory;

public class OnPremCloudAdapterFactory implements CloudApplicationAdapterFactory{
    public CloudApplicationAdapter createAdapter(AdapterPluginContext context) {
       return new OnPremCloudAdapter(context);
    }
}
