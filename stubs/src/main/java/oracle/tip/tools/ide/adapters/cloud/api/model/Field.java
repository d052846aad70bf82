/* Stand-in for the Oracle Integration Cloud adapter SDK: a field of a data object. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.Map;

public interface Field {
    String getName();

    CloudDataObjectNode getFieldType();

    boolean isArray();

    boolean isRequired();

    Map<String, Object> getAttributes();
}
