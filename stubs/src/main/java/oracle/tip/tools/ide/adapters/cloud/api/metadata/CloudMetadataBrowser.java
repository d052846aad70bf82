/* Stand-in for the Oracle Integration Cloud adapter SDK: browses the metadata of the target application. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

public interface CloudMetadataBrowser {
    void loadMetadata(boolean refresh) throws CloudApplicationAdapterException;

    CloudOperationNode getOperation(String operationName);

    List<CloudDataObjectNode> getDataObjectNodes(CloudOperationNode scope);
}
