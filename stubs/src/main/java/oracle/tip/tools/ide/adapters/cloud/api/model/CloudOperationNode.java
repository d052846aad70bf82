/* Stand-in for the Oracle Integration Cloud adapter SDK: an operation of the application model. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;
import java.util.Map;

public interface CloudOperationNode extends MetadataNode {
    String getId();

    String getDescription();

    Map<String, Object> getNodeAttributes();

    MetadataNode getParent();

    InvocationStyle getInvocationStyle();

    String getOperationPath();

    List<CloudDataObjectNode> getFaults();

    List<Header> getRequestHeaders();

    List<RequestParameter> getRequestParameters();

    OperationResponse getResponse();
}
