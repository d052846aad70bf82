/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: reads the global elements, attributes and named types of
 * XML Schema documents (JDK DOM) into data object nodes, for the WSDL, WADL and XSD parsers.
 */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.FieldImpl;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SchemaTypes {
    public static final String XSD = XMLConstants.W3C_XML_SCHEMA_NS_URI;

    private final Map<QName, Element> elements = new LinkedHashMap<>();
    private final Map<QName, Element> attributes = new LinkedHashMap<>();
    private final Map<QName, Element> complexTypes = new HashMap<>();
    private final Map<QName, Element> simpleTypes = new HashMap<>();
    private final Map<QName, CloudDataObjectNode> namedTypes = new HashMap<>();
    private final Map<QName, CloudDataObjectNode> elementTypes = new HashMap<>();

    /** Adds the global declarations of one xsd:schema element. */
    public void addSchema(Element schema) {
        String targetNamespace = schema.getAttribute("targetNamespace");
        for (Node child = schema.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && XSD.equals(child.getNamespaceURI())) {
                Element declaration = (Element) child;
                QName name = new QName(targetNamespace, declaration.getAttribute("name"));
                switch (declaration.getLocalName()) {
                case "element": elements.put(name, declaration); break;
                case "attribute": attributes.put(name, declaration); break;
                case "complexType": complexTypes.put(name, declaration); break;
                case "simpleType": simpleTypes.put(name, declaration); break;
                default: break;
                }
            }
        }
    }

    public Map<QName, Element> getElements() {
        return elements;
    }

    public Map<QName, Element> getAttributes() {
        return attributes;
    }

    /** The type of a global element: a built-in node for a simple type, else a node with its child elements as fields. */
    public CloudDataObjectNode elementType(QName elementName) {
        Element declaration = elements.get(elementName);
        CloudDataObjectNode known = elementTypes.get(elementName);
        return known != null ? known : declaration == null ? new CloudDataObjectNodeImpl(elementName)
            : typeOf(elementName, declaration);
    }

    public CloudDataObjectNode typeOf(QName name, Element declaration) {
        QName type = resolve(declaration, declaration.getAttribute("type"));
        CloudDataObjectNode simple = type != null ? simpleType(type) : restricted(child(declaration, "simpleType"));
        if (simple != null) {
            return simple;
        }
        CloudDataObjectNodeImpl node = new CloudDataObjectNodeImpl(name);
        if (declaration == elements.get(name)) {
            elementTypes.put(name, node); // before its fields: an element may refer to itself
        }
        Element complexType = type != null ? complexTypes.get(type) : child(declaration, "complexType");
        addFields(node, complexType, false);
        return node;
    }

    /** Adds the elements of a type's content as fields; those of a choice are not required. */
    private void addFields(CloudDataObjectNodeImpl node, Element parent, boolean optional) {
        if (parent == null) {
            return;
        }
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (!(child instanceof Element) || !XSD.equals(child.getNamespaceURI())) {
                continue;
            }
            Element element = (Element) child;
            if ("element".equals(element.getLocalName())) {
                QName ref = resolve(element, element.getAttribute("ref"));
                String fieldName = ref != null ? ref.getLocalPart() : element.getAttribute("name");
                QName fieldType = resolve(element, element.getAttribute("type"));
                CloudDataObjectNode type = ref != null ? elementType(ref)
                    : fieldType != null && simpleType(fieldType) == null ? namedType(fieldType)
                    : typeOf(new QName(fieldName), element);
                FieldImpl field = new FieldImpl(fieldName, type, "unbounded".equals(element.getAttribute("maxOccurs")),
                                                !optional && !"0".equals(element.getAttribute("minOccurs")), false);
                if (ref != null) {
                    field.getAttributes().put("elementWrapper", ref);
                }
                node.addField(field);
            } else if ("extension".equals(element.getLocalName())) {
                addFields(node, complexTypes.get(resolve(element, element.getAttribute("base"))), optional);
                addFields(node, element, optional);
            } else if (Arrays.asList("sequence", "all", "choice", "complexContent").contains(element.getLocalName())) {
                addFields(node, element, optional || "choice".equals(element.getLocalName()));
            }
        }
    }

    /** A named complex type with its fields, read once: a type may refer to itself. */
    private CloudDataObjectNode namedType(QName type) {
        CloudDataObjectNode known = namedTypes.get(type);
        if (known == null) {
            CloudDataObjectNodeImpl node = new CloudDataObjectNodeImpl(type);
            namedTypes.put(type, node);
            addFields(node, complexTypes.get(type), false);
            known = node;
        }
        return known;
    }

    /** A built-in node for a built-in type, or for a named simple type the built-in type it restricts; else null. */
    private CloudDataObjectNode simpleType(QName type) {
        if (type != null && XSD.equals(type.getNamespaceURI())) {
            return builtIn(type.getLocalPart());
        }
        return type == null ? null : restricted(simpleTypes.get(type));
    }

    /** The built-in type a simple type restricts, string for a list or a union; null for no simple type. */
    private CloudDataObjectNode restricted(Element simpleType) {
        if (simpleType == null) {
            return null;
        }
        Element restriction = child(simpleType, "restriction");
        CloudDataObjectNode base = restriction == null ? null
            : simpleType(resolve(restriction, restriction.getAttribute("base")));
        return base != null ? base : builtIn("string");
    }

    public static CloudDataObjectNode builtIn(String xsdTypeName) {
        DataType dataType = DataType.fromXsdName(xsdTypeName);
        return new CloudDataObjectNodeImpl(null, new QName(XSD, xsdTypeName), ObjectCategory.BUILTIN,
                                           dataType == null ? DataType.STRING : dataType);
    }

    /** Resolves a prefixed name against the namespaces in scope of an element; null for an empty name. */
    public static QName resolve(Element scope, String prefixedName) {
        if (prefixedName == null || prefixedName.isEmpty()) {
            return null;
        }
        int colon = prefixedName.indexOf(':');
        String prefix = colon < 0 ? null : prefixedName.substring(0, colon);
        return new QName(scope.lookupNamespaceURI(prefix), prefixedName.substring(colon + 1));
    }

    private static Element child(Element parent, String localName) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && localName.equals(child.getLocalName())) {
                return (Element) child;
            }
        }
        return null;
    }
}
