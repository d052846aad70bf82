/* Stand-in for the Oracle Integration Cloud adapter SDK: the response of an operation. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Header;
import oracle.tip.tools.ide.adapters.cloud.api.model.OperationResponse;

public class OperationResponseImpl implements OperationResponse {
    private CloudDataObjectNode responseObject;
    private final Map<String, Object> nodeAttributes = new LinkedHashMap<>();
    private final List<Header> responseHeaders = new ArrayList<>();

    public CloudDataObjectNode getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(CloudDataObjectNode responseObject) {
        this.responseObject = responseObject;
    }

    public Map<String, Object> getNodeAttributes() {
        return nodeAttributes;
    }

    public List<Header> getResponseHeaders() {
        return responseHeaders;
    }
}
