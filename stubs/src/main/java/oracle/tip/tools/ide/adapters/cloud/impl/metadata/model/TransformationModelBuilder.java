/* Stand-in for the Oracle Integration Cloud adapter SDK: builds the transformation model over its live operation mappings. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;

public class TransformationModelBuilder {
    private final List<OperationMapping> operationMappings = new ArrayList<>();

    public void addOperationMapping(OperationMapping mapping) {
        operationMappings.add(mapping);
    }

    /** @return a model over this builder's own mappings, so that later changes to them are seen */
    public TransformationModel build() {
        return new TransformationModel(operationMappings);
    }
}
