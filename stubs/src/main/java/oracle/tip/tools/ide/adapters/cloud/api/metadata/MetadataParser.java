/* Stand-in for the Oracle Integration Cloud adapter SDK: parses metadata into an application model. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import java.util.Collection;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;

public interface MetadataParser {
    CloudApplicationModel parse(CloudMetadataDataSource dataSource, Object options) throws MetadataParserException;

    Collection<String> getSupportedMediaTypes();
}
