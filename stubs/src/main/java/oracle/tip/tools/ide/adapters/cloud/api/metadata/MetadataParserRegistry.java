/* Stand-in for the Oracle Integration Cloud adapter SDK: the host's parsers, by media type. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import oracle.tip.tools.ide.adapters.cloud.impl.metadata.rest.WADLMetadataParser;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.WSDLMetadataParser;

public class MetadataParserRegistry {

    /** @return a parser for "application/wsdl+xml" or "application/vnd.sun.wadl+xml", else null */
    public static MetadataParser getParser(String mediaType) {
        if ("application/wsdl+xml".equals(mediaType)) {
            return new WSDLMetadataParser();
        }
        if ("application/vnd.sun.wadl+xml".equals(mediaType)) {
            return new WADLMetadataParser();
        }
        return null;
    }
}
