/* Stand-in for the Oracle Integration Cloud adapter SDK: a request parameter of an operation. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.Map;

public interface RequestParameter {
    String getName();

    CloudDataObjectNode getDataType();

    Map<String, Object> getNodeAttributes();
}
