/* Stand-in for the Oracle Integration Cloud adapter SDK: the adapter a plug-in factory creates. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;

public interface CloudApplicationAdapter {
    CloudConnection getConnection();

    CloudMetadataBrowser getMetadataBrowser(CloudConnection connection);

    RuntimeMetadataGenerator getRuntimeMetadataGenerator();

    String getName();
}
