/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: base of a plug-in's runtime metadata generator.
 * generate() lets the plug-in fill the generation context, then writes a WSDL (one operation per
 * operation mapping; one schema per namespace, declaring each element that a part or a field refers to
 * once, from its data object) and a JCA file (the runtime connection factory, the connection's persistent
 * properties and the operation properties).
 */
package oracle.tip.tools.ide.adapters.cloud.impl.generation;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.HiddenPropsHandler;
import oracle.tip.tools.ide.adapters.cloud.api.generation.ResourceCreationStrategy;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public abstract class AbstractRuntimeMetadataGenerator implements RuntimeMetadataGenerator {
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    protected AdapterPluginContext config;
    private CloudConnection connection;
    private ResourceCreationStrategy jcaOutput;
    private ResourceCreationStrategy wsdlOutput;
    private TransformationModel model;
    private final Map<String, String> prefixes = new LinkedHashMap<>();
    private final Map<String, StringBuilder> schemas = new LinkedHashMap<>();
    private final Map<String, Set<String>> imports = new HashMap<>();
    private final Set<QName> declared = new HashSet<>();

    protected AbstractRuntimeMetadataGenerator(AdapterPluginContext config) {
        this.config = config;
    }

    protected abstract void initializeContext(RuntimeGenerationContext context);

    public void setGeneratorOption(String name, Object value) {
        // generatePartnerLink: no partner link is written; copySourceSchemaElements: every element the model
        // refers to is declared anyway
    }

    public void setConnection(CloudConnection connection) {
        this.connection = connection;
    }

    public void setJCAResourceOutput(ResourceCreationStrategy output) {
        this.jcaOutput = output;
    }

    public void setWSDLResourceOutput(ResourceCreationStrategy output) {
        this.wsdlOutput = output;
    }

    public void setMiscellaneousOutput(ResourceCreationStrategy output) {
        // the plug-in writes its miscellaneous artifacts itself
    }

    public void setTransformationModel(TransformationModel model) {
        this.model = model;
    }

    public void generate() throws Exception {
        RuntimeGenerationContext context = new RuntimeGenerationContext();
        initializeContext(context);
        String name = config.getNormalizedReferenceName();
        String namespace = "http://xmlns.oracle.com/cloud/adapter/" + config.getPluginID() + "/" + name + "_REQUEST";
        wsdlOutput.createResource(name + ".wsdl", wsdl(name, namespace).getBytes(StandardCharsets.UTF_8));
        jcaOutput.createResource(name + ".jca", jca(name, context).getBytes(StandardCharsets.UTF_8));
    }

    private String wsdl(String name, String namespace) {
        prefixes.clear();
        schemas.clear();
        imports.clear();
        declared.clear();
        StringBuilder messages = new StringBuilder();
        StringBuilder portType = new StringBuilder();
        for (OperationMapping mapping : model.getOperationMappings()) {
            String operation = operationName(mapping);
            messages.append(message(operation + "_REQUEST", mapping.getRequestObjectMappings()));
            messages.append(message(operation + "_RESPONSE", mapping.getResponseObjectMapping()));
            portType.append("    <wsdl:operation name=\"").append(xml(operation)).append("\">\n")
                    .append("      <wsdl:input message=\"tns:").append(xml(operation)).append("_REQUEST\"/>\n")
                    .append("      <wsdl:output message=\"tns:").append(xml(operation)).append("_RESPONSE\"/>\n")
                    .append("    </wsdl:operation>\n");
        }
        // no default namespace: a name with no namespace is written without a prefix
        StringBuilder wsdl = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
            .append("<wsdl:definitions name=\"").append(xml(name)).append("\" targetNamespace=\"").append(xml(namespace))
            .append("\"\n    xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:xsd=\"").append(XSD)
            .append("\" xmlns:tns=\"").append(xml(namespace)).append('"');
        for (Map.Entry<String, String> prefix : prefixes.entrySet()) {
            wsdl.append("\n    xmlns:").append(prefix.getValue()).append("=\"").append(xml(prefix.getKey())).append('"');
        }
        wsdl.append(">\n  <wsdl:types>\n");
        for (Map.Entry<String, StringBuilder> schema : schemas.entrySet()) {
            wsdl.append("    <xsd:schema").append(schema.getKey().isEmpty() ? "" : " targetNamespace=\""
                + xml(schema.getKey()) + "\" elementFormDefault=\"qualified\"").append(">\n");
            for (String imported : imports.getOrDefault(schema.getKey(), Collections.emptySet())) {
                wsdl.append("      <xsd:import").append(imported.isEmpty() ? "" : " namespace=\"" + xml(imported) + "\"")
                    .append("/>\n");
            }
            wsdl.append(schema.getValue()).append("    </xsd:schema>\n");
        }
        return wsdl.append("  </wsdl:types>\n").append(messages).append("  <wsdl:portType name=\"").append(xml(name))
                   .append("_PortType\">\n").append(portType).append("  </wsdl:portType>\n</wsdl:definitions>\n").toString();
    }

    /** A message with one part per type mapping; each part's element is declared in the schema of its namespace. */
    private String message(String messageName, List<TypeMapping> mappings) {
        StringBuilder message = new StringBuilder("  <wsdl:message name=\"").append(xml(messageName)).append("\">\n");
        for (TypeMapping mapping : mappings) {
            QName element = mapping.getQualifiedName();
            message.append("    <wsdl:part name=\"").append(xml(mapping.getName())).append("\" element=\"")
                   .append(prefixed(element)).append("\"/>\n");
            declare(element, mapping.getDataObject(), mapping);
        }
        return message.append("  </wsdl:message>\n").toString();
    }

    /** Declares a global element once, in the schema of its namespace, with the elements it refers to. */
    private void declare(QName element, CloudDataObjectNode type, TypeMapping mapping) {
        if (declared.add(element)) {
            StringBuilder declaration = new StringBuilder();
            element(element.getNamespaceURI(), element.getLocalPart(), "", type, mapping, declaration, "      ", 0);
            schemas.computeIfAbsent(element.getNamespaceURI(), ns -> new StringBuilder()).append(declaration);
        }
    }

    private void element(String namespace, String name, String occurs, CloudDataObjectNode type, TypeMapping mapping,
                         StringBuilder out, String indent, int depth) {
        if (type == null || type.getObjectCategory() == ObjectCategory.BUILTIN) {
            String xsdType = type == null || type.getDataType() == null ? "string" : type.getDataType().getDataType();
            out.append(indent).append("<xsd:element name=\"").append(xml(name)).append("\" type=\"xsd:")
               .append(xml(xsdType)).append('"').append(occurs).append("/>\n");
            return;
        }
        out.append(indent).append("<xsd:element name=\"").append(xml(name)).append('"').append(occurs).append(">\n")
           .append(indent).append("  <xsd:complexType><xsd:sequence>\n");
        if (type.getFields() != null && depth < 8) {
            for (Field field : type.getFields()) {
                if (mapping.getMask() != null && mapping.getMask().getExcludedFields().contains(field)) {
                    continue;
                }
                Object wrapper = field.getAttributes().get("elementWrapper");
                if (wrapper instanceof QName) {
                    QName ref = (QName) wrapper;
                    if (!ref.getNamespaceURI().equals(namespace)) {
                        imports.computeIfAbsent(namespace, ns -> new TreeSet<>()).add(ref.getNamespaceURI());
                    }
                    out.append(indent).append("    <xsd:element ref=\"").append(prefixed(ref)).append('"')
                       .append(occurs(field)).append("/>\n");
                    declare(ref, field.getFieldType(), mapping);
                } else {
                    element(namespace, field.getName(), occurs(field), field.getFieldType(), mapping, out,
                            indent + "    ", depth + 1);
                }
            }
        }
        out.append(indent).append("  </xsd:sequence></xsd:complexType>\n").append(indent).append("</xsd:element>\n");
    }

    private static String occurs(Field field) {
        return (field.isRequired() ? "" : " minOccurs=\"0\"") + (field.isArray() ? " maxOccurs=\"unbounded\"" : "");
    }

    private String jca(String name, RuntimeGenerationContext context) {
        StringBuilder jca = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
            .append("<adapter-config name=\"").append(xml(name)).append("\" adapter=\"").append(xml(config.getPluginID()))
            .append("\" wsdlLocation=\"").append(xml(name)).append(".wsdl\"")
            .append(" xmlns=\"http://platform.integration.oracle/blocks/adapter/fw/metadata\">\n")
            .append("  <connection-factory>\n");
        if (connection != null) {
            Properties properties = connection.getConnectionProperties();
            Set<String> names = connection instanceof HiddenPropsHandler
                ? ((HiddenPropsHandler) connection).getPersistentPropertyNames() : properties.stringPropertyNames();
            jca.append(properties(new TreeSet<>(names), properties, "    "));
        }
        jca.append("  </connection-factory>\n");
        for (OperationMapping mapping : model.getOperationMappings()) {
            Properties properties = mapping.getOperationProperties();
            jca.append("  <endpoint-interaction portType=\"").append(xml(name)).append("_PortType\" operation=\"")
               .append(xml(operationName(mapping))).append("\">\n")
               .append("    <interaction-spec className=\"")
               .append(xml(String.valueOf(context.getContextObject("runtimeConnectionFactory")))).append("\">\n")
               .append(properties(new TreeSet<>(properties.stringPropertyNames()), properties, "      "))
               .append("    </interaction-spec>\n  </endpoint-interaction>\n");
        }
        return jca.append("</adapter-config>\n").toString();
    }

    private static String properties(Set<String> names, Properties properties, String indent) {
        StringBuilder out = new StringBuilder();
        for (String key : names) {
            Object value = properties.get(key);
            if (value != null) {
                out.append(indent).append("<property name=\"").append(xml(key)).append("\" value=\"")
                   .append(xml(String.valueOf(value))).append("\"/>\n");
            }
        }
        return out.toString();
    }

    private static String operationName(OperationMapping mapping) {
        return mapping.getNewOperationName() != null ? mapping.getNewOperationName() : mapping.getTargetOperation().getName();
    }

    private String prefixed(QName name) {
        if (name.getNamespaceURI().isEmpty()) {
            return xml(name.getLocalPart());
        }
        String prefix = prefixes.computeIfAbsent(name.getNamespaceURI(), ns -> "ns" + (prefixes.size() + 1));
        return prefix + ":" + xml(name.getLocalPart());
    }

    private static String xml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
