/* Stand-in for the Oracle Integration Cloud adapter SDK: the plug-in context the host hands to the adapter. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.service.ServiceRegistry;

public interface AdapterPluginContext {
    Object getContextObject(String key);

    void setContextObject(String key, Object value);

    ServiceRegistry getServiceRegistry();

    String getPluginID();

    String getReferenceBindingName();

    void setReferenceBindingName(String name);

    String getNormalizedReferenceName();

    CloudApplicationModel getCloudApplicationModel();

    Object getRepository();
}
