/* Stand-in for the Oracle Integration Cloud adapter SDK: an operation of the endpoint, mapped onto a target operation. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;

public class OperationMapping {
    private CloudOperationNode targetOperation;
    private String newOperationName;
    private List<TypeMapping> requestObjectMappings = new ArrayList<>();
    private List<TypeMapping> responseObjectMappings = new ArrayList<>();
    private Properties operationProperties = new Properties();

    public OperationMapping(CloudOperationNode targetOperation) {
        this(targetOperation, ObjectGrouping.ORDERED, ObjectGrouping.ORDERED, targetOperation.getName());
    }

    public OperationMapping(CloudOperationNode targetOperation, ObjectGrouping requestGrouping,
                            ObjectGrouping responseGrouping, String newOperationName) {
        this.targetOperation = targetOperation;
        this.newOperationName = newOperationName;
    }

    public CloudOperationNode getTargetOperation() {
        return targetOperation;
    }

    public void setTargetOperation(CloudOperationNode targetOperation) {
        this.targetOperation = targetOperation;
    }

    public String getNewOperationName() {
        return newOperationName;
    }

    public void setNewOperationName(String newOperationName) {
        this.newOperationName = newOperationName;
    }

    public List<TypeMapping> getRequestObjectMappings() {
        return requestObjectMappings;
    }

    public void setRequestObjectMappings(List<TypeMapping> requestObjectMappings) {
        this.requestObjectMappings = requestObjectMappings;
    }

    public List<TypeMapping> getResponseObjectMapping() {
        return responseObjectMappings;
    }

    public void setResponseObjectMapping(List<TypeMapping> responseObjectMappings) {
        this.responseObjectMappings = responseObjectMappings;
    }

    public Properties getOperationProperties() {
        return operationProperties;
    }

    public void setOperationProperties(Properties operationProperties) {
        this.operationProperties = operationProperties;
    }
}
