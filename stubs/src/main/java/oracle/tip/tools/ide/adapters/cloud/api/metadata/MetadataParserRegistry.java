/* Stand-in for the Oracle Integration Cloud adapter SDK: the host's parsers, by media type. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.WSDLMetadataParser;

public class MetadataParserRegistry {

    /** @return a parser for "application/wsdl+xml", else null */
    public static MetadataParser getParser(String mediaType) {
        return "application/wsdl+xml".equals(mediaType) ? new WSDLMetadataParser() : null;
    }
}
