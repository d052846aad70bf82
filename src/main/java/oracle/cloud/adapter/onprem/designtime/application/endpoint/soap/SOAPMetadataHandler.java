/*
 * Drives the design-time flow for a SOAP endpoint. It reads the parsed WSDL Definition stored
 * under "wsdlDefinition" in the model's source artifacts, and the OnPremUIConfigWrapper stored
 * under "UIC_CONFIG_OBJECT" in the plugin context. populateUIConfigWithServiceSelections fills
 * that config with the chosen operation's message names, exchange pattern, SOAP headers and a
 * callback flag. populateOperationMapping then uses the selected port and operation to build
 * endpoint properties, put element QNames into the context, and write an OperationMapping into the
 * TransformationModelBuilder kept under "_ui_ModelBuilder". Both methods act only when the WSDL
 * has exactly one service, and both drop RPC-style ports before looking up the selected port.
 */
package oracle.cloud.adapter.onprem.designtime.application.endpoint.soap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.xml.namespace.QName;

import oracle.cloud.adapter.onprem.designtime.application.endpoint.EndpointMetadataBean;
import oracle.cloud.adapter.onprem.designtime.application.endpoint.MetadataHandlerIntf;
import oracle.cloud.adapter.onprem.ui.OnPremUIConfigWrapper;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;
import oracle.cloud.adapter.onprem.util.OnPremSOAPUtils;
import oracle.cloud.adapter.onprem.util.OnPremSecurityPolicyUtil;
import oracle.cloud.connectivity.SecurityPolicy;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.MetadataNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectReferenceImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

/**
 * Holds no fields; all working state lives in the plugin context and in the UI config wrapper it
 * carries.
 */
public class SOAPMetadataHandler implements MetadataHandlerIntf {

    public SOAPMetadataHandler() {
    }

    /**
     * Copies the endpoint's OWSM policies into the UI config, asks the policy utility to choose a
     * client policy from them for the current locale, and stores that as the selected auth policy;
     * applySecurityParam and isCallbackAddressingPolicyFound later read these values back from the
     * config.
     */
    @Override
	public void attachSecurityPolicy(EndpointMetadataBean metadataBean,
                                     AdapterPluginContext context) throws Exception {
        OnPremSecurityPolicyUtil policyUtil = new OnPremSecurityPolicyUtil();
        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper)context.getContextObject("UIC_CONFIG_OBJECT");
        Locale locale = CloudAdapterUtils.getLocale(context);
        
        Set<String> allPolicies = metadataBean.getOwsmPolicy();
        // An empty set replaces a missing one, so the config's policy set is not left null by this
        // step.
        if(allPolicies == null){
            allPolicies = new HashSet<String>();
        }
        uiConfigBean.setPolicies(allPolicies);        
        
        String defaultPolicy =
            policyUtil.getClientSecurityPolicyToAttach(allPolicies,
                                                       locale);
        uiConfigBean.setSelectedAuthPolicy(defaultPolicy);
    }

    /**
     * Builds a new browser for each call; both populate methods later fetch the context's browser
     * and cast it to OnPremSOAPMetaDataBrowser, so the cast fails if a browser of another type is
     * registered.
     */
    @Override
	public CloudMetadataBrowser loadMetadataBrowser(CloudConnection connection,
                                                    AdapterPluginContext context) {
        return new OnPremSOAPMetaDataBrowser(connection, context);
    }

    /**
     * Turns the port and operation selected in the UI config into a generated operation mapping
     * plus endpoint properties, and records the request/response element QNames and runtime
     * connection factory in the context; failures are logged and rethrown.
     */
    @Override
	@SuppressWarnings("unchecked")
    public void populateOperationMapping(AdapterPluginContext adapterPluginContext,
                                         Map<String, String> schemaGenerationOptions) throws Exception {
        LoggerService logger =
            (LoggerService)adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper)adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");

        Definition def =
            (Definition)adapterPluginContext.getCloudApplicationModel().getSourceArtifacts().get("wsdlDefinition");

        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        CloudMetadataBrowser browser =
            CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        try {
            Map services = def.getServices();
            // With zero or several services nothing is generated and no error is raised.
            if (services != null && services.size() == 1) {
                Collection servicesInMap = services.values();
                // Because the map holds exactly one value here, element 0 of the array is that
                // single service.
                Object[] serviceArr = servicesInMap.toArray(new Object[1]);
                Service service = (Service)serviceArr[0];
                Map ports = service.getPorts();
                // RPC-style ports are removed by name from the map returned by getPorts, so only
                // the remaining ports can be selected or counted below.
                Map rpcPorts = OnPremSOAPUtils.getPortsWithRPCStyle(ports);
                if (rpcPorts != null && rpcPorts.size() > 0) {
                    Iterator iterator = rpcPorts.keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = (String)iterator.next();
                        ports.remove(next);
                    }
                }

                // No ports left after the RPC filter means no mapping is produced and the method
                // returns quietly.
                if (ports.size() == 0) {
                    // No Operations
                } else {
                    // The selected port name in the config must match a remaining port key;
                    // populateUIConfigWithServiceSelections is the step that resolves the
                    // operation name from the same selection.
                    Port port =
                        (Port)ports.get(uiConfigBean.getSelectedPort());
                    Operation operation =
                        OnPremSOAPUtils.getOperation(locale, port,
                                                     uiConfigBean.getSelectedOperation());

                    // These properties are extended by setOperationMappingsForGeneration and
                    // applySecurityParam before the method ends.
                    Properties props = new Properties();
                    props.put("targetService", service.getQName().getLocalPart());
                    String portName = port.getName();
                    props.put("targetPort", portName);
                    props.put("ENDPOINT_TYPE", "SOAP");
                    String address =
                        OnPremSOAPUtils.getAddressLocation(port);
                    // Only the path part of the port's address location is kept as the resource
                    // path.
                    address =
                            OnPremCloudAdapterUtils.getPath(address);
                    props.setProperty("SOAP_RESOURCE_PATH", address);

                    String portTypeName =
                        port.getBinding().getPortType().getQName().getLocalPart();
                    // Reads back the service local part just stored, so it always equals
                    // service.getQName().getLocalPart().
                    String serviceName = (String)props.get("targetService");
                    String cloudOpName = operation.getName();

                    // The wrapper flag comes from the UI config here, whereas the UI-population
                    // path always asks the browser with false.
                    CloudOperationNode selectedOperationNode =
                        ((OnPremSOAPMetaDataBrowser)browser).getOperation(cloudOpName,
                                                                          portTypeName,
                                                                          uiConfigBean.isEnableWrapper());
                    MetadataNode parent = selectedOperationNode.getParent();
                    // "generatedPortType" is set only when the operation node has a parent;
                    // otherwise any earlier value stays in the context.
                    if (parent != null)
                            adapterPluginContext.setContextObject("generatedPortType",
                                                                  parent.getQualifiedName());

                    // The request and response lookups differ only in the last flag, true for the
                    // request and false for the response.
                    QName requestMessageQname =
                        OnPremSOAPUtils.getMessageElementQName(serviceName,
                                                               portName,
                                                               cloudOpName,
                                                               def, false,
                                                               true);
                    // Stays null for an operation node without a response, in which case
                    // "responseElement" is not set and the response type mappings come back empty.
                    QName responseMessageQname = null;
                    adapterPluginContext.setContextObject("requestElement",
                                                          requestMessageQname);
                    if (selectedOperationNode.getResponse() != null) {
                        responseMessageQname =
                                OnPremSOAPUtils.getMessageElementQName(serviceName,
                                                                       portName,
                                                                       cloudOpName,
                                                                       def,
                                                                       false,
                                                                       false);
                        adapterPluginContext.setContextObject("responseElement",
                                                              responseMessageQname);
                    }


                    // Records which connector class name the runtime should use to create SOAP
                    // connections.
                    adapterPluginContext.setContextObject("runtimeConnectionFactory",
                                                          "oracle.cloud.connector.soap.SoapConnectionFactory");

                    // getOperationMapping runs before the call and yields either the first
                    // existing mapping or null, which decides whether a mapping is reused or newly
                    // added.
                    setOperationMappingsForGeneration(adapterPluginContext,
                                                      selectedOperationNode,
                                                      browser,
                                                      getOperationMapping(adapterPluginContext),
                                                      props,
                                                      requestMessageQname,
                                                      responseMessageQname);

                    // Security properties are added to props after the mapping has been given the
                    // same Properties object.
                    applySecurityParam(props, uiConfigBean);

                }

            }
        } catch (Exception ex) {
            // The context's "adapterConnection" object is logged to identify the failing
            // connection; the exception is then rethrown to the caller.
            if (logger.isLevel(LoggerService.Level.FINE)) {
                logger.logFine(" Caught exception while generating edit fields " +
                               ex.getMessage() + ", using connection - " +
                               adapterPluginContext.getContextObject("adapterConnection"));
            }
            throw ex;
        }
    }

    /**
     * Resolves the selected operation in the WSDL and fills the UI config with its
     * request/response message names, operation type, standard and custom SOAP headers and, for
     * one-way operations, a callback flag; errors are only logged at FINE and never reach the
     * caller.
     */
    @Override
	@SuppressWarnings("unchecked")
    public void populateUIConfigWithServiceSelections(AdapterPluginContext adapterPluginContext) throws Exception {
        LoggerService logger =
            (LoggerService)adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper)adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");

        Definition def =
            (Definition)adapterPluginContext.getCloudApplicationModel().getSourceArtifacts().get("wsdlDefinition");

        try {
            Map services = def.getServices();
            if (services != null && services.size() == 1) {
                Collection servicesInMap = services.values();
                Object[] serviceArr = servicesInMap.toArray(new Object[1]);
                Service service = (Service)serviceArr[0];
                Map ports = service.getPorts();
                Map rpcPorts = OnPremSOAPUtils.getPortsWithRPCStyle(ports);
                if (rpcPorts != null && rpcPorts.size() > 0) {
                    Iterator iterator = rpcPorts.keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = (String)iterator.next();
                        ports.remove(next);
                    }
                }

                // A null or empty selected port is treated like having no ports, so the config is
                // left unchanged.
                if ((ports.size() == 0) || (uiConfigBean.getSelectedPort() ==
                                      null ||
                                      "".equals(uiConfigBean.getSelectedPort()))) {
                    // No Operations
                } else {
                    Port port =
                        (Port)ports.get(uiConfigBean.getSelectedPort());
                    // Likewise, a null or empty operation selection leaves all operation-derived
                    // fields unset.
                    if ((uiConfigBean.getSelectedOperation() ==
                        null ||
                        "".equals(uiConfigBean.getSelectedOperation()))) {
                        // No operation selected
                    } else
                    {
                        Operation operation =
                            OnPremSOAPUtils.getOperation(locale, port,
                                                         uiConfigBean.getSelectedOperation());
                        // Replaces the stored selection with the operation name as declared in the
                        // WSDL.
                        uiConfigBean.setSelectedOperation(operation.getName());

                        String requestObjName =
                            operation.getInput().getMessage().getQName().getLocalPart();
                        uiConfigBean.setSelectedRequestObject(requestObjName);
                        // An operation without an output message gets an empty response name,
                        // which marks it as one-way for the check below.
                        String responseObjectName =
                            operation.getOutput() == null ? "" : operation.getOutput().getMessage().getQName().getLocalPart();
                        uiConfigBean.setSelectedResponseObject(responseObjectName);
                        String operationType =
                            OnPremSOAPUtils.getOperationType(operation.getStyle());
                        uiConfigBean.setSelectedMEP(operationType);

                        // The addressing-policy check runs first; the WSDL scan only runs when no
                        // WS-Addressing policy name matched.
                        if(responseObjectName == null || responseObjectName.equals("")){
                          boolean callbackPresenceFound = (isCallbackAddressingPolicyFound(uiConfigBean) || isCallbackPatternFound(def, port, operation));
                          uiConfigBean.setCallbackPresenceFound(callbackPresenceFound);
                        }

                        String portTypeName =
                            port.getBinding().getPortType().getQName().getLocalPart();
                        CloudMetadataBrowser browser =
                            CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
                        // Asked with the wrapper flag false, independent of the config's wrapper
                        // setting.
                        CloudOperationNode selectedOperationNode =
                            ((OnPremSOAPMetaDataBrowser)browser).getOperation(operation.getName(),
                                                                              portTypeName,
                                                                              false);

                        // The boolean selects request headers (true) or response headers (false)
                        // from the same operation node.
                        uiConfigBean.setStandardRequestSOAPHeaders(OnPremSOAPUtils.getHeaders(selectedOperationNode,
                                                                                              true));
                        uiConfigBean.setStandardResponseSOAPHeaders(OnPremSOAPUtils.getHeaders(selectedOperationNode,
                                                                                               false));
                        OnPremSOAPUtils.loadSelectedCustomSOAPHeaderElements(adapterPluginContext,
                                                                             uiConfigBean);
                    }

                }
            }

        } catch (Exception ex) {
            // Because the exception is swallowed, the config may be only partly filled, for
            // example with names set but no headers.
            if (logger.isLevel(LoggerService.Level.FINE))
                logger.logFine(" Caught exception while generating fetching operation " +
                               ex.getMessage());
        }
    }

    /**
     * Builds the model from the builder stored under "_ui_ModelBuilder" and returns its first
     * operation mapping, or null when the list is empty; for example, a model with no mappings
     * yields null, so setOperationMappingsForGeneration adds a new mapping instead of reusing one.
     */
    private OperationMapping getOperationMapping(AdapterPluginContext adapterPluginContext) {
        OperationMapping opMap = null;
        TransformationModelBuilder transformationModelBuilder =
            (TransformationModelBuilder)adapterPluginContext.getContextObject("_ui_ModelBuilder");

        TransformationModel model = transformationModelBuilder.build();

        if (model.getOperationMappings().size() > 0) {
            opMap =
                    model.getOperationMappings().get(0);
        }
        return opMap;
    }


    /**
     * Creates or retargets the operation mapping for the selected node, sets its request and
     * response type mappings, adds fixed runtime flags and the UI selections to props, attaches
     * props to the mapping, and records the operation name under "cloudOperation".
     */
    public void setOperationMappingsForGeneration(final AdapterPluginContext adapterPluginContext,
                                                  final CloudOperationNode selectedOperationNode,
                                                  final CloudMetadataBrowser browser,
                                                  final OperationMapping opMapping,
                                                  final Properties props,
                                                  final QName requestMessageQname,
                                                  final QName responseMessageQname) throws CloudAdapterException,
                                                                                           CloudApplicationAdapterException {
        TransformationModelBuilder
        modelBuilder = (TransformationModelBuilder)adapterPluginContext.getContextObject("_ui_ModelBuilder");

        String cloudOpName = selectedOperationNode.getName();

        OperationMapping localMapping = opMapping;

        // A new mapping is registered with the builder; an existing one is pointed at the new node
        // and renamed to its name, so the first mapping is always the one updated.
        if (localMapping == null) {
            localMapping = new OperationMapping(selectedOperationNode);
            modelBuilder.addOperationMapping(localMapping);
        } else {
            localMapping.setTargetOperation(selectedOperationNode);
            localMapping.setNewOperationName(cloudOpName);
        }

        // Called with wrapped set to true, so the unwrapped branches of the type-mapping helpers
        // are not used from this path.
        localMapping.setRequestObjectMappings(getRequestTypeMappings(selectedOperationNode,
                                                                     true,
                                                                     requestMessageQname));
        localMapping.setResponseObjectMapping(getResponseTypeMappings(selectedOperationNode,
                                                                      true,
                                                                      responseMessageQname));

        props.put("targetOperation", cloudOpName);
        // The invocation style is read back from the mapping's target operation after it has been
        // set above.
        props.put("targetInvocationStyle",
                  localMapping.getTargetOperation().getInvocationStyle().toString());
        // Fixed values: inbound async off, attachment processing skipped, JCA transport on.
        props.put("inboundAsyncEnabled", "false");
        props.put("skipAttachmentProcessing", "true");
        props.put("jcaTransportEnabled",
                  "true");

        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper)adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
        // The UI selections go into the same props before they are attached to the mapping.
        OnPremCloudAdapterUtils.saveSelectedOptionsInProperties(props,
                                                                uiConfigBean);
        localMapping.setOperationProperties(props);
        adapterPluginContext.setContextObject("cloudOperation",
                                              cloudOpName);

    }

    /**
     * Builds the request type mappings. When wrapped, each request parameter gives one
     * TypeMapping: a node of type OnpremSOAPCloudOperationNode maps the parameter's data object by
     * its name, and any other node wraps it in a reference tied to the request element QName. When
     * not wrapped, each parameter's fields are added through addFieldsToTypeMapping, whose
     * returned list replaces the running one. No request parameters gives an empty list.
     */
    private List<TypeMapping> getRequestTypeMappings(final CloudOperationNode selectedOperationNode,
                                        final boolean wrapped,
                                        final QName requestMessageQname) throws CloudApplicationAdapterException {
        List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
        if (selectedOperationNode.getRequestParameters() != null) {

            List<RequestParameter> requestParams =
                selectedOperationNode.getRequestParameters();
            if (requestParams != null) {
                for (RequestParameter reqParam : requestParams) {

                    CloudDataObjectNode reqObject =
                        reqParam.getDataType();
                    if (wrapped) {

                        if (selectedOperationNode instanceof OnpremSOAPCloudOperationNode) {
                            TypeMapping typeMapping =
                                new TypeMapping(reqObject.getName(),
                                                reqObject, false, false);
                            typeMappings.add(typeMapping);
                        } else {
                            CloudDataObjectReference refObject =
                                new CloudDataObjectReferenceImpl(requestMessageQname,
                                                                 reqObject);
                            TypeMapping typeMapping =
                                new TypeMapping(refObject);
                            typeMappings.add(typeMapping);
                        }
                    } else
                        typeMappings =
                                OnPremSOAPUtils.addFieldsToTypeMapping(reqObject,
                                                                       typeMappings);
                }
            }
        }
        return typeMappings;
    }

    /**
     * Builds the response type mappings, returning an empty list when there is no response or no
     * response object. Unlike the request side, a wrapped OnpremSOAPCloudOperationNode gets the
     * response object's fields added one by one rather than a single mapping. Other nodes get one
     * reference bound to the response element QName; for example, a response object R with QName
     * {ns}ResponseElement yields a single TypeMapping over that reference.
     */
    private List<TypeMapping> getResponseTypeMappings(final CloudOperationNode selectedOperation,
                                                      final boolean wrapped,
                                                      final QName responseMessageQname) throws CloudApplicationAdapterException {
        List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
        if (selectedOperation.getResponse() != null &&
            selectedOperation.getResponse().getResponseObject() != null) {
            CloudDataObjectNode respondObject =
                selectedOperation.getResponse().getResponseObject();

            if (wrapped) {
                if (selectedOperation instanceof OnpremSOAPCloudOperationNode) {
                    typeMappings =
                            OnPremSOAPUtils.addFieldsToTypeMapping(respondObject,
                                                                   typeMappings);
                } else {
                    CloudDataObjectReference refObject =
                        new CloudDataObjectReferenceImpl(responseMessageQname,
                                                         respondObject);
                    TypeMapping typeMapping =
                        new TypeMapping(refObject);
                    typeMappings.add(typeMapping);
                }
            } else {
                typeMappings =
                        OnPremSOAPUtils.addFieldsToTypeMapping(respondObject,
                                                               typeMappings);
            }
        }
        return typeMappings;
    }

    /**
     * Adds the managed-security flag and policy name only when a policy is selected and it is not
     * the NONE policy's ID; a null or NONE selection leaves props unchanged.
     */
    private void applySecurityParam(Properties props,
                                    OnPremUIConfigWrapper uiConfig) {
        String securityPolicyStr = uiConfig.getSelectedAuthPolicy();
        if (securityPolicyStr != null && !SecurityPolicy.NONE.getID().equals(securityPolicyStr)) {
            props.setProperty("managedSecurityProperty", "true");
            props.setProperty("securityPolicyName", securityPolicyStr);
        }
    }
    
    //It is general purpose method to check callback pattern, not specific to SOAP
    private boolean isCallbackPatternFound(Definition def, Port selectedPort, Operation selectedOperation){

      // Becomes true when any port type other than the selected port's has "callback" in its QName
      // text, or when any operation whose name differs from the selected one (ignoring case) has
      // "callback" in its name. For example, selecting "process" on {ns}Svc in a WSDL that also
      // declares {ns}SvcCallback gives true. The inner break only leaves the operation loop, but
      // once set the flag is never reset.
      boolean isCallbackPatternFound = false;

      try{
        if(def != null){
          Map portTypes = def.getPortTypes();
          if(portTypes != null){
            Collection portTypeObjects = portTypes.values();
            for (Object portTypeObj : portTypeObjects) {
              PortType portType = (PortType)portTypeObj;
              // QName.toString gives "{namespace}local", so a namespace URI containing "callback"
              // also makes a port type match.
              String portTypeName = portType.getQName().toString();
              if (portTypeName.toLowerCase().contains("callback")){
                // A callback port type other than the selected one
                if(!(selectedPort.getBinding().getPortType().getQName().toString().equals(portTypeName))){
                  isCallbackPatternFound = true;
                  break;
                } 
              }
              List<Operation> operations = portType.getOperations();
              if(operations != null){
                for (Operation op: operations) {
                  if (op.getName().toLowerCase().contains("callback")){
                    // The selected operation itself does not count as a callback
                    if(!(op.getName().equalsIgnoreCase(selectedOperation.getName()))){
                      isCallbackPatternFound = true;
                      break;
                    }
                  }
                }
              }
            }
          }
        }
      }
      catch(Exception e){
        // Any exception during the scan yields whatever value had been reached so far, so a
        // partial scan can still report true.
        return isCallbackPatternFound;
      }
      
      return isCallbackPatternFound;
    }
    // Checks whether any attached policy is a WS-Addressing policy
    private boolean isCallbackAddressingPolicyFound(OnPremUIConfigWrapper uiConfigBean){
      boolean callbackAddressingPolicyFound = false;
      // Reads the policy set that attachSecurityPolicy stored on the config; a null set means
      // false.
      Set<String> allPolicies = uiConfigBean.getPolicies();
      if(allPolicies != null){
        for (String policy : allPolicies) {
          // Matching is a case-insensitive substring test, so any policy name containing
          // "wsaddr_policy" counts, for example a name ending in "WSADDR_POLICY".
          if(policy.toLowerCase().contains("wsaddr_policy")){
            callbackAddressingPolicyFound = true;
            break;
          }
        }
      }

      return callbackAddressingPolicyFound;
    }

}
