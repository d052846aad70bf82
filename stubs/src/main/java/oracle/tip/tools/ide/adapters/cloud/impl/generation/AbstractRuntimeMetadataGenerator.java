/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: base of a plug-in's runtime metadata generator.
 * generate() lets the plug-in fill the generation context, then writes a WSDL (one operation per
 * operation mapping, with its request and response elements) and a JCA file (the runtime connection
 * factory, the connection's persistent properties and the operation properties).
 */
package oracle.tip.tools.ide.adapters.cloud.impl.generation;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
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
    private final Map<String, Object> options = new HashMap<>();
    private CloudConnection connection;
    private ResourceCreationStrategy jcaOutput;
    private ResourceCreationStrategy wsdlOutput;
    private TransformationModel model;

    protected AbstractRuntimeMetadataGenerator(AdapterPluginContext config) {
        this.config = config;
    }

    protected abstract void initializeContext(RuntimeGenerationContext context);

    public void setGeneratorOption(String name, Object value) {
        options.put(name, value);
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
        Map<String, String> prefixes = new LinkedHashMap<>();
        StringBuilder types = new StringBuilder();
        StringBuilder messages = new StringBuilder();
        StringBuilder portType = new StringBuilder();
        for (OperationMapping mapping : model.getOperationMappings()) {
            String operation = operationName(mapping);
            messages.append(message(operation + "_REQUEST", mapping.getRequestObjectMappings(), prefixes, types));
            messages.append(message(operation + "_RESPONSE", mapping.getResponseObjectMapping(), prefixes, types));
            portType.append("    <operation name=\"").append(xml(operation)).append("\">\n")
                    .append("      <input message=\"tns:").append(xml(operation)).append("_REQUEST\"/>\n")
                    .append("      <output message=\"tns:").append(xml(operation)).append("_RESPONSE\"/>\n")
                    .append("    </operation>\n");
        }
        StringBuilder wsdl = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
            .append("<definitions name=\"").append(xml(name)).append("\" targetNamespace=\"").append(xml(namespace))
            .append("\"\n    xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:xsd=\"").append(XSD)
            .append("\" xmlns:tns=\"").append(xml(namespace)).append('"');
        for (Map.Entry<String, String> prefix : prefixes.entrySet()) {
            wsdl.append("\n    xmlns:").append(prefix.getValue()).append("=\"").append(xml(prefix.getKey())).append('"');
        }
        wsdl.append(">\n  <types>\n").append(types);
        Object sourceElements = options.get("copySourceSchemaElements");
        if (sourceElements instanceof List) {
            for (Object element : (List<?>) sourceElements) {
                wsdl.append("    <!-- source schema element copied: ").append(xml(String.valueOf(element))).append(" -->\n");
            }
        }
        return wsdl.append("  </types>\n").append(messages).append("  <portType name=\"").append(xml(name))
                   .append("_PortType\">\n").append(portType).append("  </portType>\n</definitions>\n").toString();
    }

    /** A message with one part per type mapping, and the schema of each part's element. */
    private String message(String messageName, List<TypeMapping> mappings, Map<String, String> prefixes,
                           StringBuilder types) {
        StringBuilder message = new StringBuilder("  <message name=\"").append(xml(messageName)).append("\">\n");
        for (TypeMapping mapping : mappings) {
            QName element = mapping.getQualifiedName();
            message.append("    <part name=\"").append(xml(mapping.getName())).append("\" element=\"")
                   .append(prefixed(element, prefixes)).append("\"/>\n");
            types.append("    <xsd:schema").append(element.getNamespaceURI().isEmpty() ? "" : " targetNamespace=\""
                 + xml(element.getNamespaceURI()) + "\" elementFormDefault=\"qualified\"").append(">\n");
            element(element.getLocalPart(), mapping.getDataObject(), mapping, prefixes, types, "      ", 0);
            types.append("    </xsd:schema>\n");
        }
        return message.append("  </message>\n").toString();
    }

    private void element(String name, CloudDataObjectNode type, TypeMapping mapping, Map<String, String> prefixes,
                         StringBuilder out, String indent, int depth) {
        if (type == null || type.getObjectCategory() == ObjectCategory.BUILTIN) {
            String xsdType = type == null || type.getDataType() == null ? "string" : type.getDataType().getDataType();
            out.append(indent).append("<xsd:element name=\"").append(xml(name)).append("\" type=\"xsd:")
               .append(xml(xsdType)).append("\"/>\n");
            return;
        }
        out.append(indent).append("<xsd:element name=\"").append(xml(name)).append("\">\n")
           .append(indent).append("  <xsd:complexType><xsd:sequence>\n");
        if (type.getFields() != null && depth < 8) {
            for (Field field : type.getFields()) {
                if (mapping.getMask() != null && mapping.getMask().getExcludedFields().contains(field)) {
                    continue;
                }
                Object wrapper = field.getAttributes().get("elementWrapper");
                if (wrapper instanceof QName) {
                    out.append(indent).append("    <xsd:element ref=\"").append(prefixed((QName) wrapper, prefixes))
                       .append("\"/>\n");
                } else {
                    element(field.getName(), field.getFieldType(), mapping, prefixes, out, indent + "    ", depth + 1);
                }
            }
        }
        out.append(indent).append("  </xsd:sequence></xsd:complexType>\n").append(indent).append("</xsd:element>\n");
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

    private static String prefixed(QName name, Map<String, String> prefixes) {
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
