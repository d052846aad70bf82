/* Stand-in for the Oracle Integration Cloud adapter SDK: the response of an operation. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;
import java.util.Map;

public interface OperationResponse {
    CloudDataObjectNode getResponseObject();

    Map<String, Object> getNodeAttributes();

    List<Header> getResponseHeaders();
}
