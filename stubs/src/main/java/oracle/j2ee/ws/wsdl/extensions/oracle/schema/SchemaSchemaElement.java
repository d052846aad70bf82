/* Stand-in for the Oracle Integration Cloud adapter SDK: an xsd:schema element. */
package oracle.j2ee.ws.wsdl.extensions.oracle.schema;

import org.w3c.dom.Element;

public class SchemaSchemaElement {
    private final Element element;

    public SchemaSchemaElement(Element element) {
        this.element = element;
    }

    public Element getDOMElement() {
        return element;
    }
}
