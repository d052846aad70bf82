/* Stand-in for the Oracle Integration Cloud adapter SDK: reads an XML Schema document with the JDK's namespace-aware DOM parser. */
package oracle.j2ee.ws.wsdl.extensions.oracle.schema;

import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class SchemaWalker {

    /** @return the schema, or null when the input is not an XML Schema document */
    public static SchemaSchemaElement readSchema(InputStream in) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
            boolean isSchema = "schema".equals(root.getLocalName())
                && XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(root.getNamespaceURI());
            return isSchema ? new SchemaSchemaElement(root) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
