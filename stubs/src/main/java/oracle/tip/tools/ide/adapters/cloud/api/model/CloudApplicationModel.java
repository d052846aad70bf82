/* Stand-in for the Oracle Integration Cloud adapter SDK: the parsed model of the target application. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;
import java.util.Map;

public interface CloudApplicationModel {
    /** @return every operation of that name, in a new list */
    List<CloudOperationNode> findOperations(String name);

    void addOperation(CloudOperationNode operation);

    List<CloudDataObjectNode> getDataObjects();

    List<CloudDataObjectReference> getDataObjectReferences();

    List<CloudAPINode> getAPIs();

    void addAPI(CloudAPINode api);

    Map<String, Object> getSourceArtifacts();
}
