/*
 * Turns a SOAP operation node into a normalized copy whose request and response data are nested
 * inside generated wrapper structures. The constructor copies the source operation's identity,
 * builds a Body request parameter and then a Headers request parameter, replaces the response
 * object with a response document holding Body and Headers fields, and finally records the wrapper
 * QNames on the UI configuration bean. All the methods share the plugin context: they read the
 * "UIC_CONFIG_OBJECT" bean and the loaded data-object maps, and they register every element
 * wrapper QName through addElementsToGenerate. The call order matters, because the response-header
 * step adds to the response document that the response-parameter step creates.
 */
package oracle.cloud.adapter.onprem.designtime.application.endpoint.soap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.cloud.adapter.onprem.ui.OnPremUIConfigWrapper;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;
import oracle.cloud.adapter.onprem.util.OnPremSOAPUtils;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.Header;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.api.model.OperationResponse;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.FieldImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.NormalizedCloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.OperationResponseImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.RequestParameterImpl;

/**
 * Each wrapper node's QName comes from OnPremSOAPUtils.getWrapperQName, using the reference name,
 * a fixed label such as "Body", "Headers", "SOAPHeaders" or "HTTPHeaders", a request/response flag
 * and the plugin id.
 */
public class OnpremSOAPCloudOperationNode extends NormalizedCloudOperationNode {

    /**
     * Normalized reference name taken from the context; it is the first argument of every wrapper
     * QName and of the integration-types QNames.
     */
    private String refName;
    /**
     * Plugin id from the context; it is passed alongside refName whenever a wrapper or
     * integration-types QName is built.
     */
    private String pluginId;

    /**
     * The context must already hold an OnPremUIConfigWrapper under "UIC_CONFIG_OBJECT", because
     * several steps dereference it without a null check.
     */
    public OnpremSOAPCloudOperationNode(CloudOperationNode operationNode, AdapterPluginContext context) {
        super();
        this.refName = context.getNormalizedReferenceName();
        this.pluginId = context.getPluginID();
        // Stores a new empty QName list under "copySourceSchemaElements", replacing anything held
        // there, before any wrapper is built for this operation.
        context.setContextObject("copySourceSchemaElements", new ArrayList<QName>());

        // Identity, attributes, faults and invocation details are copied by reference from the
        // source operation, while request parameters and the response are rebuilt below.
        setId(operationNode.getId());
        setName(operationNode.getName());
        setDescription(operationNode.getDescription());
        setNodeAttributes(operationNode.getNodeAttributes());
        setParent(operationNode.getParent());
        setQualifiedName(operationNode.getQualifiedName());
        setInvocationStyle(operationNode.getInvocationStyle());
        setOperationPath(operationNode.getOperationPath());
        setFaults(operationNode.getFaults());

        // Starts from an empty list instead of the source parameters. The Body parameter is added
        // first and the Headers parameter second, so the two calls below must keep this order to
        // keep that list order.
        setRequestParameters(new ArrayList<RequestParameter>());
        // Request parameters are wrapped before headers, so Body comes before Headers in the
        // request parameter list.
        attachWrappedRequestParams(this.refName, operationNode, context);
        attachWrappedRequestHeaders(this.refName, operationNode, context);


        // Must run before attachWrappedResponseHeaders: it sets the response and swaps in the
        // response document that the header step adds its Headers field to through getResponse().
        attachWrappedResponseParams(this.refName, operationNode, context);
        attachWrappedResponseHeaders(this.refName, operationNode, context);


        // Records the wrapper QNames as strings. For an operation named "getOrder", the response
        // QName is built from "getOrderResponse".
        OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) context.getContextObject("UIC_CONFIG_OBJECT");
        uiConfigBean.setRequestWrapperQName(OnPremSOAPUtils.getIntegrationTypesQName(this.refName, operationNode.getName(), pluginId).toString());
        // getResponse() is null only when the source operation had no response, and then no
        // response wrapper QName is recorded.
        if (getResponse() != null) {
            uiConfigBean.setResponseWrapperQName(OnPremSOAPUtils.getIntegrationTypesQName(this.refName, operationNode.getName() + "Response", pluginId).toString());
        }
    }

    /**
     * Adds a Headers request parameter only when the bean says headers are sent. Its node receives
     * a SOAPHeaders field, an HTTPHeaders field, both or neither, depending on which header
     * sources are non-empty.
     */
    private void attachWrappedRequestHeaders(String refName, CloudOperationNode operationNode,
                                             AdapterPluginContext context) {

        List<Header> requestHeaders = operationNode.getRequestHeaders();
        OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) context.getContextObject("UIC_CONFIG_OBJECT");

        boolean isRequest = true;
        // When sending headers is enabled, the Headers parameter is added even if every header
        // source turns out empty, which leaves an empty Headers node.
        if (uiConfigBean.isSendHeaders()) {
            QName headersQName =
                OnPremSOAPUtils.getWrapperQName(refName, "Headers", isRequest, pluginId);
            CloudDataObjectNode headerNode = new CloudDataObjectNodeImpl(headersQName);
            RequestParameterImpl headerParamObj = new RequestParameterImpl();
            headerParamObj.setQualifiedName(headersQName);
            headerParamObj.setDataType(headerNode);
            getRequestParameters().add(headerParamObj);

            Set<String> customSOAPHeaders = uiConfigBean.getCustomRequestSOAPHeaders();

            // Null and empty collections are treated alike here, so a null header list simply
            // skips that branch.
            boolean stdSOAPHeadersPresent =
                (requestHeaders != null && requestHeaders.size() > 0);
            boolean customSOAPHeadersPresent =
                (customSOAPHeaders != null && customSOAPHeaders.size() > 0);

            Map<String, String> standardHTTPHeaders = uiConfigBean.getStandardRequestHTTPHeaders();
            Map<String, String> customHTTPHeaders = uiConfigBean.getCustomRequestHTTPHeaders();

            // One non-empty map is enough to build the HTTPHeaders section; both maps are then
            // passed on, including one that may be null or empty.
            boolean httpHeadersPresent =
                ((standardHTTPHeaders != null && standardHTTPHeaders.size() > 0) ||
                 (customHTTPHeaders != null && customHTTPHeaders.size() > 0));

            // SOAPHeaders groups standard headers from the operation first, then custom headers
            // chosen in the UI, in that order.
            if (stdSOAPHeadersPresent || customSOAPHeadersPresent) {
                String soapHeaderFieldName = "SOAPHeaders";
                QName soapHeadersQname =
                    OnPremSOAPUtils.getWrapperQName(refName, soapHeaderFieldName, isRequest, pluginId);
                CloudDataObjectNode soapHeaderFieldType = new CloudDataObjectNodeImpl(soapHeadersQname);
                Field soapHeaderField = new FieldImpl(soapHeaderFieldName, soapHeaderFieldType, false, true, false);
                headerNode.addField(soapHeaderField);

                if (stdSOAPHeadersPresent) {
                    for (Header header : requestHeaders) {
                        String fieldName = header.getName();

                        CloudDataObjectNode fieldType = header.getType();
                        // A builtin type is replaced by a new builtin node whose QName has only a
                        // local part, the data type name, and an empty namespace.
                        if (fieldType.getObjectCategory() == ObjectCategory.BUILTIN) {
                            DataType type = fieldType.getDataType();
                            fieldType = new CloudDataObjectNodeImpl(null, new QName(type.getDataType()), ObjectCategory.BUILTIN);
                        }
                        // The final flag is true exactly when the field's type is builtin after
                        // the conversion above; the fourth argument comes from the header's own
                        // required flag.
                        Field headerField = new FieldImpl(fieldName, fieldType, false, header.required(), true, (fieldType.getObjectCategory() == ObjectCategory.BUILTIN));
                        // The element wrapper is the header's namespace plus its name, and it is
                        // also registered for generation.
                        QName elementWrapperQName = new QName(header.getNamespace(), header.getName());
                        headerField.getAttributes().put("elementWrapper", elementWrapperQName);
                        OnPremSOAPUtils.addElementsToGenerate(elementWrapperQName, context);
                        soapHeaderFieldType.addField(headerField);
                    } //for (Header header : requestHeaders)
                } //if (stdSOAPHeadersPresent)


                if (customSOAPHeadersPresent) {
                    // This map is keyed by the same strings as the custom header set. When the map
                    // is absent, no custom header fields are added, but the SOAPHeaders field
                    // already added stays in place.
                    Map<String, CloudDataObjectReference> cloudDataObjectReferenceMap =
                        (Map<String, CloudDataObjectReference>)context.getContextObject("LOADED_REQUEST_CLOUD_DATA_OBJS");
                    if (cloudDataObjectReferenceMap != null) {
                        for (String elementName : uiConfigBean.getCustomRequestSOAPHeaders()) {

                            QName elementQName = QName.valueOf(elementName);
                            // Each custom header name must have an entry in the map, since
                            // elementRef is dereferenced without a check. QName.valueOf accepts
                            // both "{namespace}local" and a bare local name.
                            CloudDataObjectReference elementRef = cloudDataObjectReferenceMap.get(elementName);

                            String elementRefFieldName = elementRef.getName();
                            CloudDataObjectNode elementRefFieldType = elementRef.getDataObject();
                            if (elementRefFieldType.getObjectCategory() == ObjectCategory.BUILTIN) {
                                DataType type = elementRefFieldType.getDataType();
                                elementRefFieldType = new CloudDataObjectNodeImpl(null, new QName(type.getDataType()), ObjectCategory.BUILTIN);
                            }
                            // Unlike the standard-header loop, the fourth argument is fixed at
                            // true here; the builtin flag is derived the same way.
                            Field headerField = new FieldImpl(elementRefFieldName, elementRefFieldType, false, true, true, (elementRefFieldType.getObjectCategory() == ObjectCategory.BUILTIN));
                            headerField.getAttributes().put("elementWrapper", elementQName);
                            OnPremSOAPUtils.addElementsToGenerate(elementQName, context);
                            soapHeaderFieldType.addField(headerField);
                        } //for (String elementName : uiConfigBean.getCustomRequestSOAPHeaders())
                    } //if (cloudDataObjectReferenceMap != null)
                } //if (customSOAPHeadersPresent)

            } //if (stdSOAPHeadersPresent || customSOAPHeadersPresent)


            // HTTPHeaders is added after SOAPHeaders, so when both exist they appear in that order
            // in the Headers node.
            if (httpHeadersPresent) {
                String httpHeaderFieldName = "HTTPHeaders";
                QName httpHeadersQname =
                    OnPremSOAPUtils.getWrapperQName(refName, httpHeaderFieldName, isRequest, pluginId);
                CloudDataObjectNode httpHeaderFieldType = new CloudDataObjectNodeImpl(httpHeadersQname);
                Field httpHeaderField = new FieldImpl(httpHeaderFieldName, httpHeaderFieldType, false, true, false);
                headerNode.addField(httpHeaderField);

                // The standard map is populated first with false and the custom map second with
                // true, which keeps the two sources apart in the shared field type.
                OnPremCloudAdapterUtils.populateHTTPHeaderFields(httpHeaderFieldType, standardHTTPHeaders, false);
                OnPremCloudAdapterUtils.populateHTTPHeaderFields(httpHeaderFieldType, customHTTPHeaders, true);
            } //if (httpHeadersPresent)
        } //if (uiConfigBean.isSendHeaders())
    }

    /**
     * Builds a single Body request parameter whose node holds one field per source parameter. A
     * null parameter list adds no Body at all, while an empty list adds an empty Body.
     */
    private void attachWrappedRequestParams(String refName, CloudOperationNode operationNode, AdapterPluginContext context) {
        List<RequestParameter> requestParams = operationNode.getRequestParameters();
        boolean isRequest = true;
        if (requestParams != null) {
            QName bodyQName = OnPremSOAPUtils.getWrapperQName(refName, "Body", isRequest, pluginId);
            CloudDataObjectNode bodyNode = new CloudDataObjectNodeImpl(bodyQName);

            RequestParameterImpl bodyWrapperParam = new RequestParameterImpl();
            bodyWrapperParam.setQualifiedName(bodyQName);
            bodyWrapperParam.setDataType(bodyNode);
            getRequestParameters().add(bodyWrapperParam);

            // Field order follows the source parameter order, and builtin types are flattened the
            // same way as header types.
            for (RequestParameter paramToAdd : requestParams) {
                CloudDataObjectNode fieldType = paramToAdd.getDataType();
                if (fieldType.getObjectCategory() == ObjectCategory.BUILTIN) {
                    DataType type = fieldType.getDataType();
                    fieldType = new CloudDataObjectNodeImpl(null, new QName(type.getDataType()), ObjectCategory.BUILTIN);
                }
                Field requestParamField = new FieldImpl(paramToAdd.getName(), fieldType, false, true, false);
                // The elementWrapper attribute is copied even when it is null, but only a non-null
                // value is registered for generation and is expected to be a QName.
                Object elementWrapperQName = paramToAdd.getNodeAttributes().get("elementWrapper");
                requestParamField.getAttributes().put("elementWrapper", elementWrapperQName);
                if (elementWrapperQName != null) {
                    OnPremSOAPUtils.addElementsToGenerate((QName)elementWrapperQName, context);
                }
                // getDataType() here returns bodyNode, so each field lands directly in the Body
                // wrapper.
                bodyWrapperParam.getDataType().addField(requestParamField);
            }
        }

    }

    /**
     * Builds a three-level response: the response document node holds a Body field, whose node
     * holds one field carrying the original response object.
     */
    private void attachWrappedResponseParams(String refName, CloudOperationNode operationNode, AdapterPluginContext context) {
        OperationResponse initialResponse = operationNode.getResponse();
        // The response is set before the null check, so a source without a response leaves
        // getResponse() null, and the constructor and header step both rely on that.
        setResponse(initialResponse);
        boolean isRequest = false;
        if (initialResponse != null) {
            CloudDataObjectNode initialResponseObject = initialResponse.getResponseObject();
            QName responseQName =
                OnPremSOAPUtils.getWrapperQName(refName, "OutboundSOAPResponseDocument", isRequest, pluginId);
            CloudDataObjectNode newResponseObjectNode = new CloudDataObjectNodeImpl(responseQName);
            ((OperationResponseImpl)initialResponse).setResponseObject(newResponseObjectNode);

            // The builtin replacement happens after the swap, so only the nested field type
            // changes, not the response document.
            if (initialResponseObject.getObjectCategory() == ObjectCategory.BUILTIN) {
                DataType type = initialResponseObject.getDataType();
                initialResponseObject = new CloudDataObjectNodeImpl(null, new QName(type.getDataType()), ObjectCategory.BUILTIN);
            }

            // The element wrapper is read from the response's node attributes, not from the
            // response object, and is registered only when present.
            Field responseParamsFields = new FieldImpl(initialResponseObject.getName(), initialResponseObject, false, false, true, true);
            Object elementWrapperQName = initialResponse.getNodeAttributes().get("elementWrapper");
            responseParamsFields.getAttributes().put("elementWrapper", elementWrapperQName);
            if (elementWrapperQName != null) {
                OnPremSOAPUtils.addElementsToGenerate((QName)elementWrapperQName, context);
            }

            // Uses the response-side Body QName, with isRequest set to false, so it differs from
            // the request Body wrapper built for the same reference.
            QName bodyQName = OnPremSOAPUtils.getWrapperQName(refName, "Body", isRequest, pluginId);
            CloudDataObjectNode bodyNode = new CloudDataObjectNodeImpl(bodyQName);
            bodyNode.addField(responseParamsFields);
            Field bodyField = new FieldImpl("Body", bodyNode, false, false, true, true);
            newResponseObjectNode.addField(bodyField);
        }

    }

    /**
     * Adds a Headers field to the response document only when there is a response and sending
     * headers is enabled, mirroring the request-side header layout.
     */
    private void attachWrappedResponseHeaders(String refName, CloudOperationNode operationNode,
                                              AdapterPluginContext context) {

        OperationResponse operationResponse = operationNode.getResponse();

        boolean isRequest = false;
        if (operationResponse != null) {
            OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) context.getContextObject("UIC_CONFIG_OBJECT");
            // As on the request side, an empty Headers node is still added when every response
            // header source is empty.
            if (uiConfigBean.isSendHeaders()) {
                Collection<Header> initialResponseHeaders = operationResponse.getResponseHeaders();
                QName headersWrapperQName =
                    OnPremSOAPUtils.getWrapperQName(refName, "Headers", isRequest, pluginId);
                CloudDataObjectNode headerWrapperNode =
                    new CloudDataObjectNodeImpl(headersWrapperQName);
                Field headerWrapperField =
                    new FieldImpl("Headers", headerWrapperNode, false, false, true, true);
                // Depends on attachWrappedResponseParams having replaced the response object;
                // otherwise Headers would not sit beside Body in the response document.
                getResponse().getResponseObject().addField(headerWrapperField);

                Set<String> customSOAPHeaders = uiConfigBean.getCustomResponseSOAPHeaders();

                boolean stdSOAPHeadersPresent =
                    (initialResponseHeaders != null && initialResponseHeaders.size() > 0);
                boolean customSOAPHeadersPresent =
                    (customSOAPHeaders != null && customSOAPHeaders.size() > 0);

                Map<String, String> standardHTTPHeaders =
                    uiConfigBean.getStandardResponseHTTPHeaders();
                Map<String, String> customHTTPHeaders =
                    uiConfigBean.getCustomResponseHTTPHeaders();

                boolean httpHeadersPresent =
                    ((standardHTTPHeaders != null && standardHTTPHeaders.size() > 0) ||
                     (customHTTPHeaders != null && customHTTPHeaders.size() > 0));


                // Standard response headers go in first, then custom ones, in the same order as on
                // the request side.
                if (stdSOAPHeadersPresent || customSOAPHeadersPresent) {
                    QName soapHeaderQName =
                        OnPremSOAPUtils.getWrapperQName(refName, "SOAPHeaders", isRequest,
                                                    pluginId);
                    CloudDataObjectNode soapHeaderFieldType =
                        new CloudDataObjectNodeImpl(soapHeaderQName);
                    Field soapHeaderField =
                        new FieldImpl("SOAPHeaders", soapHeaderFieldType, false, false, true, true);

                    headerWrapperNode.addField(soapHeaderField);

                    if (stdSOAPHeadersPresent) {

                        for (Header header : initialResponseHeaders) {
                            CloudDataObjectNode headerType = header.getType();
                            if (headerType.getObjectCategory() == ObjectCategory.BUILTIN) {
                                DataType type = headerType.getDataType();
                                headerType = new CloudDataObjectNodeImpl(null, new QName(type.getDataType()), ObjectCategory.BUILTIN);
                            }
                            Field headerField =
                                new FieldImpl(header.getName(), headerType, false, false, true, (headerType.getObjectCategory() == ObjectCategory.BUILTIN));
                            QName elementWrapperQName = new QName(header.getNamespace(), header.getName());
                            headerField.getAttributes().put("elementWrapper", elementWrapperQName);
                            OnPremSOAPUtils.addElementsToGenerate(elementWrapperQName, context);
                            soapHeaderFieldType.addField(headerField);
                        } //for (Header header : initialResponseHeaders)
                    } //if (stdSOAPHeadersPresent) {

                    if (customSOAPHeadersPresent) {
                        Map<String, CloudDataObjectReference> cloudDataObjectReferenceMap =
                            (Map<String, CloudDataObjectReference>)context.getContextObject("LOADED_RESPONSE_CLOUD_DATA_OBJS");
                        if (cloudDataObjectReferenceMap != null) {
                            for (String elementName : uiConfigBean.getCustomResponseSOAPHeaders()) {

                                QName elementQName = QName.valueOf(elementName);
                                CloudDataObjectReference elementRef = cloudDataObjectReferenceMap.get(elementName);

                                String elementRefFieldName = elementRef.getName();
                                CloudDataObjectNode elementRefFieldType = elementRef.getDataObject();
                                if (elementRefFieldType.getObjectCategory() == ObjectCategory.BUILTIN) {
                                    DataType type = elementRefFieldType.getDataType();
                                    elementRefFieldType = new CloudDataObjectNodeImpl(null, new QName(type.getDataType()), ObjectCategory.BUILTIN);
                                }
                                // Custom response header fields use true for the fourth argument,
                                // unlike the standard response header fields just above.
                                Field headerField = new FieldImpl(elementRefFieldName, elementRefFieldType, false, true, true, (elementRefFieldType.getObjectCategory() == ObjectCategory.BUILTIN));
                                headerField.getAttributes().put("elementWrapper", elementQName);
                                OnPremSOAPUtils.addElementsToGenerate(elementQName, context);
                                soapHeaderFieldType.addField(headerField);
                            } //for (String elementName : uiConfigBean.getCustomResponseSOAPHeaders())
                        } //if (cloudDataObjectReferenceMap != null)
                    } //if (customSOAPHeadersPresent)
                } //if (stdSOAPHeadersPresent || customSOAPHeadersPresent)

                // Like the request side, this field is built with the five-argument FieldImpl
                // constructor, while the other response fields use six arguments.
                if (httpHeadersPresent) {
                    String httpHeaderFieldName = "HTTPHeaders";
                    QName httpHeadersQname =
                        OnPremSOAPUtils.getWrapperQName(refName, httpHeaderFieldName, isRequest,
                                                    pluginId);
                    CloudDataObjectNode httpHeaderFieldType =
                        new CloudDataObjectNodeImpl(httpHeadersQname);
                    Field httpHeaderField =
                        new FieldImpl(httpHeaderFieldName, httpHeaderFieldType, false, true, false);
                    headerWrapperNode.addField(httpHeaderField);

                    // The standard headers are populated with false and the custom headers with
                    // true, into the same HTTPHeaders node, in that order.
                    OnPremCloudAdapterUtils.populateHTTPHeaderFields(httpHeaderFieldType, standardHTTPHeaders,
                                                                 false);
                    OnPremCloudAdapterUtils.populateHTTPHeaderFields(httpHeaderFieldType, customHTTPHeaders,
                                                                 true);
                } //if (httpHeadersPresent)

            } //if (uiConfigBean.isSendHeaders()) {
        }
    }
} //end of class
