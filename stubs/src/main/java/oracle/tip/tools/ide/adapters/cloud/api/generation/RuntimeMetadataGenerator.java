/* Stand-in for the Oracle Integration Cloud adapter SDK: generates an endpoint's runtime artifacts (WSDL, JCA, misc). */
package oracle.tip.tools.ide.adapters.cloud.api.generation;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;

public interface RuntimeMetadataGenerator {
    void setGeneratorOption(String name, Object value);

    void setConnection(CloudConnection connection);

    void setJCAResourceOutput(ResourceCreationStrategy output);

    void setWSDLResourceOutput(ResourceCreationStrategy output);

    void setMiscellaneousOutput(ResourceCreationStrategy output);

    void setTransformationModel(TransformationModel model);

    void generate() throws Exception;
}
