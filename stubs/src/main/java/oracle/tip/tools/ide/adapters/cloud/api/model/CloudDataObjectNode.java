/* Stand-in for the Oracle Integration Cloud adapter SDK: a data type of the application model. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;
import java.util.Set;

public interface CloudDataObjectNode extends MetadataNode {
    DataType getDataType();

    ObjectCategory getObjectCategory();

    Set<Field> getFields();

    void addField(Field field);

    boolean isAnonymous();

    List<CloudOperationNode> getAssociatedOperations();

    String getDescription();
}
