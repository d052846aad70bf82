/*
 * Declares what a metadata handler provides: a metadata browser built for a connection, operation
 * mappings and service selections written into the plugin context, and security policy attached
 * from an EndpointMetadataBean. Every call receives the plugin context.
 */
package oracle.cloud.adapter.onprem.designtime.application.endpoint;

import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

/**
 * Interface of Metadata Browser 
 *
 */
public interface MetadataHandlerIntf {

    public CloudMetadataBrowser loadMetadataBrowser(CloudConnection connection, 
                                                    AdapterPluginContext context);
    
    public void populateOperationMapping(AdapterPluginContext context, Map<String, String> newMapping) throws Exception;
    
    public void attachSecurityPolicy(EndpointMetadataBean endpointMetadata,
                                     AdapterPluginContext context) throws Exception;
    
    public void populateUIConfigWithServiceSelections(AdapterPluginContext context) throws Exception;
}
