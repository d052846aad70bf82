/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: reads a WSDL with wsdl4j and puts one operation
 * node per port type operation into the model, with its request parameters, SOAP headers and response.
 */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.schema.Schema;
import javax.wsdl.extensions.schema.SchemaImport;
import javax.wsdl.extensions.schema.SchemaReference;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap.SOAPHeader;
import javax.wsdl.extensions.soap12.SOAP12Address;
import javax.wsdl.extensions.soap12.SOAP12Header;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataDataSource;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParserException;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.WSDLMetadataDataSource;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Header;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.CloudApplicationModelImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudAPINodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.NormalizedCloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.OperationResponseImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.RequestParameterImpl;

public class WSDLMetadataParser implements MetadataParser {

    public Collection<String> getSupportedMediaTypes() {
        return Collections.singletonList("application/wsdl+xml");
    }

    /** Reads the WSDL at the data source's URL, with the documents it imports. */
    public Definition getDefinition(WSDLMetadataDataSource dataSource, Properties connectionProperties) throws WSDLException {
        WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
        reader.setFeature("javax.wsdl.verbose", false);
        reader.setFeature("javax.wsdl.importDocuments", true);
        return reader.readWSDL(dataSource.getURL().toString());
    }

    public CloudApplicationModel parse(CloudMetadataDataSource dataSource, Object options) throws MetadataParserException {
        try {
            CloudApplicationModel model = new CloudApplicationModelImpl();
            parse(getDefinition((WSDLMetadataDataSource) dataSource, null), model);
            return model;
        } catch (WSDLException e) {
            throw new MetadataParserException(dataSource, e);
        }
    }

    public CloudApplicationModel parse(Definition definition, CloudApplicationModel model) {
        SchemaTypes types = new SchemaTypes();
        addSchemas(definition, types, new HashSet<>());
        for (Object value : definition.getAllPortTypes().values()) {
            PortType portType = (PortType) value;
            CloudAPINodeImpl api = new CloudAPINodeImpl(portType.getQName());
            model.addAPI(api);
            for (Object item : portType.getOperations()) {
                Operation operation = (Operation) item;
                api.getOperationNames().add(operation.getName());
                BindingOperation bindingOperation = findBindingOperation(definition, portType, operation.getName());
                model.addOperation(toNode(definition, portType, api, operation, bindingOperation, types));
            }
        }
        return model;
    }

    private NormalizedCloudOperationNode toNode(Definition definition, PortType portType, CloudAPINodeImpl api,
                                                Operation operation, BindingOperation bindingOperation, SchemaTypes types) {
        NormalizedCloudOperationNode node = new NormalizedCloudOperationNode();
        node.setId(portType.getQName().getLocalPart() + "." + operation.getName());
        node.setName(operation.getName());
        node.setQualifiedName(new QName(portType.getQName().getNamespaceURI(), operation.getName()));
        node.setParent(api);
        node.setOperationPath(findAddress(definition, portType));
        node.setInvocationStyle(operation.getOutput() == null ? InvocationStyle.NOTIFICATION : InvocationStyle.REQUEST_RESPONSE);
        if (operation.getInput() != null && operation.getInput().getMessage() != null) {
            for (Object item : operation.getInput().getMessage().getOrderedParts(null)) {
                Part part = (Part) item;
                RequestParameterImpl parameter = new RequestParameterImpl();
                parameter.setName(part.getElementName() != null ? part.getElementName().getLocalPart() : part.getName());
                parameter.setQualifiedName(part.getElementName());
                parameter.setDataType(partType(part, types));
                parameter.getNodeAttributes().put("elementWrapper", part.getElementName());
                node.getRequestParameters().add(parameter);
            }
        }
        if (bindingOperation != null && bindingOperation.getBindingInput() != null) {
            addHeaders(definition, bindingOperation.getBindingInput().getExtensibilityElements(), node.getRequestHeaders(), types);
        }
        if (operation.getOutput() != null && operation.getOutput().getMessage() != null) {
            OperationResponseImpl response = new OperationResponseImpl();
            List<?> parts = operation.getOutput().getMessage().getOrderedParts(null);
            if (!parts.isEmpty()) {
                Part part = (Part) parts.get(0);
                response.setResponseObject(partType(part, types));
                response.getNodeAttributes().put("elementWrapper", part.getElementName());
            }
            if (bindingOperation != null && bindingOperation.getBindingOutput() != null) {
                addHeaders(definition, bindingOperation.getBindingOutput().getExtensibilityElements(),
                           response.getResponseHeaders(), types);
            }
            node.setResponse(response);
        }
        return node;
    }

    private static CloudDataObjectNode partType(Part part, SchemaTypes types) {
        if (part.getElementName() != null) {
            return types.elementType(part.getElementName());
        }
        return SchemaTypes.builtIn(part.getTypeName() == null ? "string" : part.getTypeName().getLocalPart());
    }

    /** soap:header elements of a binding input or output, each as the element of its message part. */
    private static void addHeaders(Definition definition, List<?> extensibilityElements, List<Header> headers,
                                   SchemaTypes types) {
        for (Object element : extensibilityElements) {
            QName messageName;
            String partName;
            Boolean required;
            if (element instanceof SOAPHeader) {
                messageName = ((SOAPHeader) element).getMessage();
                partName = ((SOAPHeader) element).getPart();
                required = ((SOAPHeader) element).getRequired();
            } else if (element instanceof SOAP12Header) {
                messageName = ((SOAP12Header) element).getMessage();
                partName = ((SOAP12Header) element).getPart();
                required = ((SOAP12Header) element).getRequired();
            } else {
                continue;
            }
            Message message = definition.getMessage(messageName);
            Part part = message == null ? null : message.getPart(partName);
            if (part != null && part.getElementName() != null) {
                QName elementName = part.getElementName();
                headers.add(new Header(elementName.getLocalPart(), elementName.getNamespaceURI(),
                                       types.elementType(elementName), required == null || required));
            }
        }
    }

    private static BindingOperation findBindingOperation(Definition definition, PortType portType, String operationName) {
        for (Object value : definition.getAllBindings().values()) {
            Binding binding = (Binding) value;
            if (binding.getPortType() != null && portType.getQName().equals(binding.getPortType().getQName())) {
                BindingOperation bindingOperation = binding.getBindingOperation(operationName, null, null);
                if (bindingOperation != null) {
                    return bindingOperation;
                }
            }
        }
        return null;
    }

    private static String findAddress(Definition definition, PortType portType) {
        for (Object service : definition.getAllServices().values()) {
            for (Object value : ((Service) service).getPorts().values()) {
                Port port = (Port) value;
                if (port.getBinding() != null && port.getBinding().getPortType() != null
                    && portType.getQName().equals(port.getBinding().getPortType().getQName())) {
                    for (Object element : port.getExtensibilityElements()) {
                        if (element instanceof SOAPAddress) {
                            return ((SOAPAddress) element).getLocationURI();
                        }
                        if (element instanceof SOAP12Address) {
                            return ((SOAP12Address) element).getLocationURI();
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The schemas of the WSDL's types, of the WSDLs it imports and of the XSDs they import or include. */
    private static void addSchemas(Definition definition, SchemaTypes types, Set<Object> seen) {
        if (!seen.add(definition)) {
            return;
        }
        if (definition.getTypes() != null) {
            for (Object element : definition.getTypes().getExtensibilityElements()) {
                if (element instanceof Schema) {
                    addSchema((Schema) element, types, seen);
                }
            }
        }
        for (Object imports : definition.getImports().values()) {
            for (Object item : (List<?>) imports) {
                Definition imported = ((Import) item).getDefinition();
                if (imported != null) {
                    addSchemas(imported, types, seen);
                }
            }
        }
    }

    private static void addSchema(Schema schema, SchemaTypes types, Set<Object> seen) {
        if (schema == null || !seen.add(schema)) {
            return;
        }
        types.addSchema(schema.getElement());
        for (Object imports : ((Map<?, ?>) schema.getImports()).values()) {
            for (Object item : (List<?>) imports) {
                addSchema(((SchemaImport) item).getReferencedSchema(), types, seen);
            }
        }
        for (Object item : schema.getIncludes()) {
            addSchema(((SchemaReference) item).getReferencedSchema(), types, seen);
        }
    }
}
