/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: reads a WADL (JDK DOM) into one data object per
 * resource, whose associated operations are its HTTP methods, with their media types, query and template
 * parameters and the request and response elements of the XSDs the WADL's grammars include.
 */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.rest;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataDataSource;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParserException;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.CloudApplicationModelImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.FieldImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.OperationResponseImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.RequestParameterImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.rest.RESTCloudOperationNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.SchemaTypes;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WADLMetadataParser implements MetadataParser {
    private static final String WADL = "http://wadl.dev.java.net/2009/02";

    public Collection<String> getSupportedMediaTypes() {
        return Collections.singletonList("application/vnd.sun.wadl+xml");
    }

    public CloudApplicationModel parse(CloudMetadataDataSource dataSource, Object options) throws MetadataParserException {
        try {
            URL wadlUrl = ((RESTMetadataDataSource) dataSource).getURL();
            Element application = read(wadlUrl).getDocumentElement();
            SchemaTypes types = new SchemaTypes();
            for (Element grammars : children(application, "grammars")) {
                for (Node child = grammars.getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child instanceof Element && "include".equals(child.getLocalName())) {
                        types.addSchema(read(new URL(wadlUrl, ((Element) child).getAttribute("href"))).getDocumentElement());
                    } else if (child instanceof Element && "schema".equals(child.getLocalName())) {
                        types.addSchema((Element) child);
                    }
                }
            }
            CloudApplicationModel model = new CloudApplicationModelImpl();
            for (Element resources : children(application, "resources")) {
                String base = resources.getAttribute("base").replaceAll("/+$", "");
                for (Element resource : children(resources, "resource")) {
                    addResource(model, types, base, "", resource, new ArrayList<>());
                }
            }
            for (QName element : types.getElements().keySet()) {
                model.getDataObjects().add(types.elementType(element));
            }
            return model;
        } catch (Exception e) {
            throw new MetadataParserException(dataSource, e);
        }
    }

    private void addResource(CloudApplicationModel model, SchemaTypes types, String base, String parentPath,
                             Element resource, List<Element> inheritedParams) {
        String path = parentPath + "/" + resource.getAttribute("path").replaceAll("^/+|/+$", "");
        List<Element> params = new ArrayList<>(inheritedParams);
        params.addAll(children(resource, "param"));
        CloudDataObjectNodeImpl resourceNode = new CloudDataObjectNodeImpl(null, new QName(path), ObjectCategory.CUSTOM);
        List<CloudOperationNode> operations = new ArrayList<>();
        for (Element method : children(resource, "method")) {
            operations.add(toOperation(types, base + path, method, params));
            model.addOperation(operations.get(operations.size() - 1));
        }
        if (!operations.isEmpty()) {
            resourceNode.setAssociatedOperations(operations);
            model.getDataObjects().add(resourceNode);
        }
        for (Element child : children(resource, "resource")) {
            addResource(model, types, base, path, child, params);
        }
    }

    private RESTCloudOperationNodeImpl toOperation(SchemaTypes types, String operationPath, Element method,
                                                   List<Element> resourceParams) {
        String verb = method.getAttribute("name").toUpperCase();
        RESTCloudOperationNodeImpl operation = new RESTCloudOperationNodeImpl(new QName(verb));
        operation.setName(verb);
        operation.setId(method.getAttribute("id"));
        operation.setOperationPath(operationPath);
        operation.setInvocationStyle(InvocationStyle.REQUEST_RESPONSE);
        List<Element> params = new ArrayList<>(resourceParams);
        CloudDataObjectNode payload = null;
        for (Element request : children(method, "request")) {
            params.addAll(children(request, "param"));
            List<Element> representations = children(request, "representation");
            if (!representations.isEmpty()) {
                operation.getNodeAttributes().put("mediaType", mediaTypes(representations));
                payload = representationElement(types, representations);
            }
        }
        addParameters(operation, "TemplateParameters", "template", params, operation.getTemplateParams());
        addParameters(operation, "QueryParameters", "query", params, operation.getQueryParams());
        if (payload != null) {
            RequestParameterImpl parameter = new RequestParameterImpl();
            parameter.setQualifiedName(payload.getQualifiedName());
            parameter.setDataType(payload);
            operation.getRequestParameters().add(parameter);
        }
        for (Element response : children(method, "response")) {
            List<Element> representations = children(response, "representation");
            if (!representations.isEmpty()) {
                OperationResponseImpl operationResponse = new OperationResponseImpl();
                operationResponse.getNodeAttributes().put("mediaType", mediaTypes(representations));
                operationResponse.setResponseObject(representationElement(types, representations));
                operation.setResponse(operationResponse);
                break;
            }
        }
        return operation;
    }

    /** Adds the parameters of one style as the fields of a request parameter named wrapperName. */
    private static void addParameters(RESTCloudOperationNodeImpl operation, String wrapperName, String style,
                                      List<Element> params, List<CloudDataObjectNode> list) {
        CloudDataObjectNodeImpl wrapper = new CloudDataObjectNodeImpl(new QName(wrapperName));
        for (Element param : params) {
            if (style.equals(param.getAttribute("style"))) {
                QName type = SchemaTypes.resolve(param, param.getAttribute("type"));
                DataType dataType = type == null ? null : DataType.fromXsdName(type.getLocalPart());
                CloudDataObjectNodeImpl node = new CloudDataObjectNodeImpl(
                    null, new QName(param.getAttribute("name")), ObjectCategory.BUILTIN, dataType == null ? DataType.STRING : dataType);
                List<Element> docs = children(param, "doc");
                node.setDescription(docs.isEmpty() ? "" : docs.get(0).getTextContent().trim());
                list.add(node);
                wrapper.addField(new FieldImpl(node.getName(), SchemaTypes.builtIn(node.getDataType().getDataType()),
                                               false, "true".equals(param.getAttribute("required")), false));
            }
        }
        if (!list.isEmpty()) {
            RequestParameterImpl parameter = new RequestParameterImpl();
            parameter.setQualifiedName(wrapper.getQualifiedName());
            parameter.setDataType(wrapper);
            operation.getRequestParameters().add(parameter);
        }
    }

    private static String mediaTypes(List<Element> representations) {
        List<String> mediaTypes = new ArrayList<>();
        for (Element representation : representations) {
            mediaTypes.add(representation.getAttribute("mediaType"));
        }
        return String.join(",", mediaTypes);
    }

    private static CloudDataObjectNode representationElement(SchemaTypes types, List<Element> representations) {
        for (Element representation : representations) {
            QName element = SchemaTypes.resolve(representation, representation.getAttribute("element"));
            if (element != null) {
                return types.elementType(element);
            }
        }
        return null;
    }

    private static Document read(URL url) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        try (InputStream in = url.openStream()) {
            return builder.parse(in, url.toString());
        }
    }

    private static List<Element> children(Element parent, String localName) {
        List<Element> children = new ArrayList<>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && localName.equals(child.getLocalName()) && WADL.equals(child.getNamespaceURI())) {
                children.add((Element) child);
            }
        }
        return children;
    }
}
