/* Stand-in for the Oracle Integration Cloud adapter SDK: an operation of the application model, a plain live bean. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Header;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.api.model.MetadataNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.OperationResponse;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;

public class NormalizedCloudOperationNode implements CloudOperationNode {
    private String id;
    private String name;
    private String description;
    private Map<String, Object> nodeAttributes = new LinkedHashMap<>();
    private MetadataNode parent;
    private QName qualifiedName;
    private InvocationStyle invocationStyle = InvocationStyle.REQUEST_RESPONSE;
    private String operationPath;
    private List<CloudDataObjectNode> faults = new ArrayList<>();
    private List<Header> requestHeaders = new ArrayList<>();
    private List<RequestParameter> requestParameters = new ArrayList<>();
    private OperationResponse response;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Map<String, Object> getNodeAttributes() {
        return nodeAttributes;
    }

    public void setNodeAttributes(Map<String, Object> nodeAttributes) {
        this.nodeAttributes = nodeAttributes;
    }

    public MetadataNode getParent() {
        return parent;
    }

    public void setParent(MetadataNode parent) {
        this.parent = parent;
    }

    public QName getQualifiedName() {
        return qualifiedName;
    }

    public void setQualifiedName(QName qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    public InvocationStyle getInvocationStyle() {
        return invocationStyle;
    }

    public void setInvocationStyle(InvocationStyle invocationStyle) {
        this.invocationStyle = invocationStyle;
    }

    public String getOperationPath() {
        return operationPath;
    }

    public void setOperationPath(String operationPath) {
        this.operationPath = operationPath;
    }

    public List<CloudDataObjectNode> getFaults() {
        return faults;
    }

    public void setFaults(List<CloudDataObjectNode> faults) {
        this.faults = faults;
    }

    public List<Header> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(List<Header> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public List<RequestParameter> getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(List<RequestParameter> requestParameters) {
        this.requestParameters = requestParameters;
    }

    public OperationResponse getResponse() {
        return response;
    }

    public void setResponse(OperationResponse response) {
        this.response = response;
    }
}
