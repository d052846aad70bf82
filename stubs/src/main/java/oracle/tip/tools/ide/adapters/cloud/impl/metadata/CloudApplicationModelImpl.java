/* Stand-in for the Oracle Integration Cloud adapter SDK: the parsed model of the target application. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudAPINode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;

public class CloudApplicationModelImpl implements CloudApplicationModel {
    private final List<CloudOperationNode> operations = new ArrayList<>();
    private final List<CloudDataObjectNode> dataObjects = new ArrayList<>();
    private final List<CloudDataObjectReference> dataObjectReferences = new ArrayList<>();
    private final List<CloudAPINode> apis = new ArrayList<>();
    private final Map<String, Object> sourceArtifacts = new HashMap<>();

    public List<CloudOperationNode> findOperations(String name) {
        List<CloudOperationNode> found = new ArrayList<>();
        for (CloudOperationNode operation : operations) {
            if (operation.getName().equals(name)) {
                found.add(operation);
            }
        }
        return found;
    }

    public void addOperation(CloudOperationNode operation) {
        operations.add(operation);
    }

    public List<CloudDataObjectNode> getDataObjects() {
        return dataObjects;
    }

    public List<CloudDataObjectReference> getDataObjectReferences() {
        return dataObjectReferences;
    }

    public List<CloudAPINode> getAPIs() {
        return apis;
    }

    public void addAPI(CloudAPINode api) {
        apis.add(api);
    }

    public Map<String, Object> getSourceArtifacts() {
        return sourceArtifacts;
    }
}
