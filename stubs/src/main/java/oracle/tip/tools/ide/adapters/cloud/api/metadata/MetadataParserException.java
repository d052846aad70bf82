/* Stand-in for the Oracle Integration Cloud adapter SDK: a metadata document that could not be parsed. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

public class MetadataParserException extends CloudApplicationAdapterException {
    private static final long serialVersionUID = 1L;

    public MetadataParserException(String message, CloudMetadataDataSource dataSource, Throwable cause) {
        super(message, cause);
    }

    public MetadataParserException(CloudMetadataDataSource dataSource, Throwable cause) {
        super(cause);
    }
}
