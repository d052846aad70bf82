/* Stand-in for the Oracle Integration Cloud adapter SDK: the operation mappings an endpoint is generated from. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;

public class TransformationModel {
    private final List<OperationMapping> operationMappings;

    public TransformationModel(List<OperationMapping> operationMappings) {
        this.operationMappings = operationMappings;
    }

    public List<OperationMapping> getOperationMappings() {
        return operationMappings;
    }
}
