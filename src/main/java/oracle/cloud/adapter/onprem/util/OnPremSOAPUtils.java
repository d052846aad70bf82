/*
 * Static helpers that read a parsed WSDL Definition to find RPC-style ports, operations, port
 * addresses and the element QNames of request and response messages, and that build the adapter's
 * generated namespaces and type mappings. A second group handles custom SOAP header schemas.
 * loadCustomSOAPSchemasFromMiscArtifacts stores each MISC artifact in the UI config, keyed by its
 * target namespace. loadSelectedCustomSOAPHeaderElements then parses those schemas with
 * parseSchema and files the chosen elements into context maps. getLoadedCustomSOAPHeaderElements
 * reads those maps back, so the calls must run in that order. State is shared only through
 * AdapterPluginContext objects and the UI config wrapper.
 */
package oracle.cloud.adapter.onprem.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.OperationType;
import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap.SOAPBinding;
import javax.wsdl.extensions.soap12.SOAP12Address;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.cloud.adapter.onprem.ui.OnPremUIConfigWrapper;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaSchemaElement;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaWalker;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterArtifact;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterArtifacts;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataDataSource;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.DefaultMetadataDataSource;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParserException;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.Header;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectReferenceImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.XSDMetadataParser;
import oracle.xml.jaxp.JXDocumentBuilderFactory;

import org.xml.sax.SAXParseException;

/**
 * Utilites for SOAP metadata handling.
 */
public class OnPremSOAPUtils {
  
  /**
   * Filter WSDL Ports for RPC style ports only.
   * @param ports
   * @return
   */
  public static Map<String, Port> getPortsWithRPCStyle(Map<String, Port> ports) {
        
    // Stays null until the first RPC port is found, so callers get null, not an empty map, when no
    // port qualifies or the input map is empty.
    Map<String, Port> filteredPorts = null;
    
    for (String next : ports.keySet()) {
      
        Port port = ports.get(next);
        // The style comes from the SOAPBinding extension on the port's binding; a binding without
        // one, or with a null style, adds nothing.
        List extElems = port.getBinding().getExtensibilityElements();
        for (Object nextEE : extElems) {                
            ExtensibilityElement extElem = (ExtensibilityElement)nextEE;
            if ( extElem != null && extElem instanceof SOAPBinding) {
                    if ( ((SOAPBinding)extElem).getStyle() != null &&  
                       ((SOAPBinding)extElem).getStyle().equals("rpc")) {
                        if (filteredPorts == null) 
                            filteredPorts = new HashMap<String, Port>();                                 
                        // Guards against re-adding the same port when its binding carries more
                        // than one matching rpc SOAPBinding element.
                        if ( ! filteredPorts.containsKey(next) )
                            filteredPorts.put(next, port);                            
                    }
            
            }
            
        }
        
    }
    
    return filteredPorts;
    
  }

  /** 
   * Extract the WSDL operation from a port
   * @param locale
   * @param port
   * @param operationName
   * @return
   */
  public static Operation getOperation(Locale locale, Port port, String operationName) {
    
    // Resolves through the binding's port type, so the match is against the abstract operations
    // declared there.
    PortType pt = port.getBinding().getPortType();

    return getOperation(locale, pt, operationName); 
  }

  /**
   * Extract the WSDL operation from a PortType 
   * @param locale
   * @param pt
   * @param operationName
   * @return
   */
  public static Operation getOperation(Locale locale, PortType pt, String operationName) {
   
    // Names are compared exactly and case-sensitively, unlike findOperationReqRespObjQName; the
    // first match is returned and null comes back when none matches.
    List operations = pt.getOperations();

    for (Object next : operations) {
      
    	if ( ((Operation)next).getName().equals(operationName) ) {
        return (Operation)next;
      }
      
    }
    
        
    return null;
  }

  /**
   * Get the first port of a map of ports, or null if the map is empty.
   * @param ports
   * @return
   */
  public static Port getPort(Map ports) {
    // Which port counts as first depends on the iteration order of the map passed in.
    if (ports.size() >= 1) {
      Collection portsInMap = ports.values();
      // The returned array holds every value in the map; only index 0 is used.
      Object[] portsArr = portsInMap.toArray(new Object[1]);
      Port port = (Port)portsArr[0];
      return port;
    }
    return null;
  }

  /**
   * Get the SOAP 1.1 or SOAP 1.2 address location of a port.
   * @param port
   * @return
   */
  public static String getAddressLocation(Port port) {
    List extensibiltyElems = port.getExtensibilityElements();
    String address = null;
    // Every extension is scanned and a later match overwrites an earlier one, so a port with both
    // SOAP 1.1 and 1.2 addresses yields the one listed last; null when it has neither.
    for (Object next : extensibiltyElems) {
      if (next instanceof SOAPAddress) {
        address = ((SOAPAddress)next).getLocationURI();
      } else if (next instanceof SOAP12Address) {
        address = ((SOAP12Address)next).getLocationURI();
      }
    }
    return address;
  }

  /**
   * Get the first comma separated token of the operation type's text form.
   * @param opType
   * @return
   */
  public static String getOperationType(OperationType opType) {
    // If the text form contains no comma, the whole string is returned unchanged.
    String[] tokens = opType.toString().split(",");
    return tokens[0];
  }

  /**
   * Extract a QName for a request or response objects.
   * @param selectedService
   * @param selectedPort
   * @param selectedOperation
   * @param definition
   * @param isInbound
   * @param isRequest
   * @return
   */
  public static QName getMessageElementQName(String selectedService, String selectedPort, String selectedOperation,
                                             Definition definition, boolean isInbound, boolean isRequest) {
    QName reqOrRespElementQName = null;
    // Two steps: resolve the operation's input or output message QName, then take the element of
    // that message's first part.
    QName reqOrRespObjectQName = findOperationReqRespObjQName(selectedService, selectedPort, selectedOperation,
                                                              definition, isInbound, isRequest);

    if (reqOrRespObjectQName != null) {
      Message defMessage = definition.getMessage(reqOrRespObjectQName);
      Map msgParts = defMessage.getParts();
      // Only the first key in the parts map's iteration order is used, so a multi-part message
      // yields one element, an empty parts map leaves null, and a part that names no element gives
      // null.
      Iterator iterator = msgParts.keySet().iterator(); 
      
      if (iterator.hasNext()) {
        Object msgPartKey = iterator.next();
        String partName = (String)msgPartKey;
        Part msgPart = (Part)msgParts.get(partName);
        reqOrRespElementQName = msgPart.getElementName();
      }
      
    }
    return reqOrRespElementQName;
  }

  /**
   * Helper to get the request or response QName for the operation from the WSDL.
   * @param selectedService
   * @param selectedPort
   * @param selectedOperation
   * @param definition
   * @param isInbound
   * @param isRequest
   * @return
   */
  private static QName findOperationReqRespObjQName(String selectedService, String selectedPort,
                                                    String selectedOperation, Definition definition, boolean isInbound,
                                                    boolean isRequest) {
    QName reqOrRespObjectQName = null;

    List<BindingOperation> bindingOpsList = null;
    // Inbound matches selectedPort against each binding's port type local name, ignoring case,
    // across getAllBindings; when several bindings match, the last one iterated wins.
    if (isInbound) {
      Map bindingMap = definition.getAllBindings();
      for (Object bindingKey : bindingMap.keySet()) {
        Binding binding = (Binding)bindingMap.get(bindingKey);
        if (selectedPort.equalsIgnoreCase(binding.getPortType().getQName().getLocalPart())) {
          bindingOpsList = binding.getBindingOperations();
        }
      }
    } else {
      // Outbound matches the service local name, then the port name, both ignoring case; the last
      // matching port's binding operations are kept.
      Map serviceMap = definition.getServices();
      for (Object serviceKey : serviceMap.keySet()) {
        QName serviceQName = (QName)serviceKey;
        if (serviceQName.getLocalPart().equalsIgnoreCase(selectedService)) {
          Service service = (Service)serviceMap.get(serviceKey);
          Map portMap = service.getPorts();
          for (Object portKey : portMap.keySet()) {
            String portName = (String)portKey;
            if (portName.equalsIgnoreCase(selectedPort)) {
              Port port = (Port)portMap.get(portKey);
              bindingOpsList = port.getBinding().getBindingOperations();
            }
          }
        }
      }
    }

    // If no service, port or binding matched, the list stays null and the method returns null;
    // among operations with case-insensitively equal names the last one wins.
    if (bindingOpsList != null) {
      for (BindingOperation bindingOperation : bindingOpsList) {
        if (bindingOperation.getName().equalsIgnoreCase(selectedOperation)) {
          if (isRequest) {
            reqOrRespObjectQName = bindingOperation.getOperation().getInput().getMessage().getQName();
          } else {
            reqOrRespObjectQName = bindingOperation.getOperation().getOutput().getMessage().getQName();
          }
        }
      }
    }
    return reqOrRespObjectQName;
  }


  /**
   * Helper to add a schema element to the list of source schema elements to copy.
   * @param elementQName
   * @param context
   */
  public static void addElementsToGenerate(QName elementQName, AdapterPluginContext context) {
    // The list lives in the context under "copySourceSchemaElements" and is created on first use;
    // repeated calls accumulate entries and duplicates are not filtered.
    List<QName> elementsToGenerate = (List<QName>)context.getContextObject("copySourceSchemaElements");
    if (elementsToGenerate == null) {
      elementsToGenerate = new ArrayList<QName>();
    }
    elementsToGenerate.add(elementQName);
    // For an existing list this re-stores the same reference; it matters only when a new list was
    // just created.
    context.setContextObject("copySourceSchemaElements", elementsToGenerate);
  }

  /**
   * Add a type mapping for each field of the data object node.
   * @param cloudDataObjectNode
   * @param typeMappings
   * @return
   * @throws CloudApplicationAdapterException
   */
  public static List<TypeMapping> addFieldsToTypeMapping(CloudDataObjectNode cloudDataObjectNode, 
                                                         List<TypeMapping> typeMappings) throws CloudApplicationAdapterException {
    // A null list starts a new one; otherwise mappings are appended to the caller's list, which is
    // returned. Each mapping's optional flag is the negation of the field's required flag.
    if (typeMappings == null)
      typeMappings = new ArrayList<TypeMapping>();
    Set<Field> fields = cloudDataObjectNode.getFields();
    for (Field field : fields) {
      TypeMapping typeMapping =
        new TypeMapping(field.getName(), field.getFieldType(), field.isArray(), !field.isRequired());
      typeMappings.add(typeMapping);
    }
    return typeMappings;
  }

  /**
   * Helper: generate the target namespace for an operation
   * @param inputNS
   * @param refName
   * @param suffix
   * @param pluginId
   * @return
   */
  private static String getDynamicNameSpace(String inputNS, String refName, String suffix, String pluginId) {
    StringBuilder bld = new StringBuilder();
    if (inputNS != null && !inputNS.isEmpty()) {
      if (inputNS.endsWith("/")) {
        bld.append(inputNS);
      } else {
        bld.append(inputNS).append("/");
      }
    }
    bld.append(pluginId).append("/").append(refName);
    // "_REQUEST" is appended for every namespace; only the suffix tells the request and types
    // forms apart.
    bld.append("_REQUEST").append(suffix);
    String namespace = bld.toString();
    // Every space anywhere is replaced, including spaces in pluginId and the base namespace.
    return (namespace.replaceAll(" ", "_"));
  }

  /**
   * Helper: generate the wrapper element qname
   * @param refName
   * @param localPart
   * @param isRequest
   * @param pluginId
   * @return
   */
  public static QName getWrapperQName(String refName, String localPart,boolean isRequest, String pluginId) {
    // Requests use no suffix; responses use "/types", the same namespace getIntegrationTypesQName
    // builds for the same refName and pluginId.
    if (isRequest) {
      return new QName(getDynamicNameSpace("http://xmlns.oracle.com/cloud/adapter/", refName,"",pluginId),
                                                   localPart);
    } else {
      return new QName(getDynamicNameSpace("http://xmlns.oracle.com/cloud/adapter/",refName, "/types"
                                                                                           ,pluginId), localPart);  
    }
  }

  /**
   * Helper: generate the target namespace
   * @param refName
   * @param localPart
   * @param pluginId
   * @return
   */
  public static QName getIntegrationTypesQName(String refName, String localPart, String pluginId) {
    return new QName(getDynamicNameSpace("http://xmlns.oracle.com/cloud/adapter/",refName, "/types"
                                                                                         ,pluginId), localPart);
  }

  /**
   * Collect the names of the request or response headers of an operation.
   * @param operationNode
   * @param isRequest
   * @return
   */
  public static Set<String> getHeaders(CloudOperationNode operationNode, boolean isRequest) {
    Set<String> headers = null;
    List<Header> operationHeaders = null;
    if (operationNode != null) {
      // The response side yields null when the operation has no response object; a null request
      // list is handled by the next check.
      operationHeaders =
          isRequest ? operationNode.getRequestHeaders() : 
          operationNode.getResponse() == null ? null : operationNode.getResponse().getResponseHeaders();
      // Returns null rather than an empty set when there is no node or no headers; duplicate
      // header names collapse into one entry.
      if(operationHeaders != null && operationHeaders.size() > 0) {
      headers = new HashSet<String>();
      for (Header operationHeader : operationHeaders) {
        headers.add(operationHeader.getName());
      }
    }
    }
    return headers;
  }
   
  /**
   * Parse an xsd.
   * @param fileBytes
   * @param context
   * @return
   * @throws MetadataParserException
   */
  public static Map<String, CloudDataObjectReference> parseSchema(byte[] fileBytes, AdapterPluginContext context) throws MetadataParserException {
    
      CloudMetadataDataSource dataSource = null; 
          
      List<String> errors = new ArrayList<String>();
      // A fresh error list replaces any earlier one in the context on each call, so callers can
      // read this parse's failures under "PARSER.ERRORS".
      context.setContextObject("PARSER.ERRORS", errors);
      Map<String, CloudDataObjectReference> map =new HashMap<>();
      String targetNS = null;
      try {
          // The parser fills the application model shared through the context; references already
          // in it are scanned later too, and only those in this schema's target namespace are
          // kept.
          CloudApplicationModel applicationModel = (CloudApplicationModel)context.getContextObject("cloudApplicationModel");
          dataSource = new DefaultMetadataDataSource(fileBytes);
        XSDMetadataParser parser = new XSDMetadataParser(context);
        try
          {
            SchemaSchemaElement schemaElement = null;
            InputStream is = null;
            try
            {
   is = dataSource.getInputStream();
                // SchemaWalker may return null; that case falls through to the plain XML parse
                // below.
                schemaElement = SchemaWalker.readSchema(is);
            }
            finally
            {
              if (is != null)
                is.close();

            }
            // Reparsing the bytes as plain XML only surfaces the reason the schema could not be
            // read. A SAX parse error becomes a MetadataParserException; other errors are recorded
            // and rethrown, then wrapped by the outer catch. If the XML parses cleanly,
            // schemaElement stays null and the method returns an empty map.
            if (schemaElement == null) {

                try {
                  DocumentBuilderFactory dbf =
                    new JXDocumentBuilderFactory();

                  DocumentBuilder builder =
                    dbf.newDocumentBuilder();
                  InputStream parseStream = null;
                  try {
                    parseStream = dataSource.getInputStream();
                    builder.parse(parseStream);
                  } finally {
                    if (parseStream != null)
                      parseStream.close();
                  }
                } catch (SAXParseException e) {
                  errors.add(e.toString());
                  throw new MetadataParserException(e.toString(), dataSource,
                                                    e);
                } catch (Exception e) {
                  errors.add(e.getLocalizedMessage());
                  throw e;
                }
            
            }
            if ( schemaElement != null) {
                // The attribute is read without a namespace; when absent, DOM returns an empty
                // string, which matches QNames that have no namespace.
                targetNS = schemaElement.getDOMElement().getAttributeNS(null, "targetNamespace"); 
            parser.parse(schemaElement, applicationModel,
                         null);
            }
          }
          catch (IOException e)
          {
            // I/O failures from reading or closing either stream are wrapped together with the
            // data source.
            throw new MetadataParserException(dataSource, e);
          }
          // Global attributes are skipped. Keys use QName.toString form, e.g. "{urn:x}Auth", which
          // getLoadedCustomSOAPHeaderElements turns back with QName.valueOf. With a null targetNS
          // nothing matches and the map is empty.
          List<CloudDataObjectReference> dataObjectRefs = applicationModel.getDataObjectReferences();
          for (CloudDataObjectReference ref : dataObjectRefs) {
              CloudDataObjectReferenceImpl cdor = (CloudDataObjectReferenceImpl)ref;
              
              if ( !(cdor.isGlobalAttribute())  &&
                   ref.getQualifiedName().getNamespaceURI().equals(targetNS) ) {
                  map.put(ref.getQualifiedName().toString(), ref);
              }
          }
      }
      catch(MetadataParserException e)
      {
          // Rethrown as is so it is not wrapped twice; any other exception is wrapped by the next
          // catch.
          throw e;
      }
      catch(Exception e)
      {
          throw new MetadataParserException(dataSource, e);
      }

      return map;
  }

  /**
   * Load the custom soap header clements.
   * @param adapterPluginContext
   * @param isRequest
   * @param cloudDataObjectRefMap
   */
  public static void loadAvlCustomSOAPHeaderElements(AdapterPluginContext adapterPluginContext, boolean isRequest, Map<String, CloudDataObjectReference> cloudDataObjectRefMap) {

    // Request and response selections live under separate context keys.
    String key = isRequest?"LOADED_REQUEST_CLOUD_DATA_OBJS":"LOADED_RESPONSE_CLOUD_DATA_OBJS";
    
    // Null or empty input does nothing, so no context map is created for it.
    if(cloudDataObjectRefMap != null && cloudDataObjectRefMap.size() > 0) {
      Object fromContext = adapterPluginContext.getContextObject(key); 
      Map<String, CloudDataObjectReference> cloudDataObjectRefMapFromContext = null;
      if(fromContext == null) {
        cloudDataObjectRefMapFromContext = new HashMap<String, CloudDataObjectReference>();
        adapterPluginContext.setContextObject(key, cloudDataObjectRefMapFromContext);
      } else {
         cloudDataObjectRefMapFromContext = (Map<String, CloudDataObjectReference>)fromContext;
      }
      // Merges into the stored map; an existing key is overwritten by the new reference.
      cloudDataObjectRefMapFromContext.putAll(cloudDataObjectRefMap);
    }
    
  }

  /**
   * Get the custom element information.
   * @param adapterPluginContext
   * @param isRequest
   * @return
   */
  public static Map<String, String> getLoadedCustomSOAPHeaderElements(AdapterPluginContext adapterPluginContext, boolean isRequest) {

    Map<String, CloudDataObjectReference> cloudDataObjectRefMapFromContext = null;
    String key = isRequest?"LOADED_REQUEST_CLOUD_DATA_OBJS":"LOADED_RESPONSE_CLOUD_DATA_OBJS";
    Object fromContext = adapterPluginContext.getContextObject(key); 
    Map<String, String> elementsForSelection = null;
    if(fromContext != null) {
      // The map stored by loadAvlCustomSOAPHeaderElements is a HashMap. Each key maps to its local
      // part, e.g. "{urn:x}Auth" to "Auth"; the result is null when nothing has been loaded.
      cloudDataObjectRefMapFromContext = (HashMap<String, CloudDataObjectReference>)fromContext;
      elementsForSelection = new HashMap<String, String>();
      
      for (String qnameStr: cloudDataObjectRefMapFromContext.keySet()) {
          QName qname = QName.valueOf(qnameStr);
          elementsForSelection.put(qnameStr, qname.getLocalPart());
      }
    }
    return elementsForSelection;
  }

  /**
   * Get the target namespace for a XSD.
   * @param schema
   * @param context
   * @return
   * @throws MetadataParserException
   */
  public static String getTargetNS(String schema, AdapterPluginContext context) throws MetadataParserException {
      // String.getBytes() encodes with the platform default charset.
      return getTargetNS(schema.getBytes(), context);
  }

  /**
   * Get the target namespace for a XSD.
   * @param schema
   * @param context
   * @return
   * @throws MetadataParserException
   */
  public static String getTargetNS(byte[] schema, AdapterPluginContext context) throws MetadataParserException {
    CloudMetadataDataSource dataSource = null;
    String targetNS = null;    
    try {
      dataSource = new DefaultMetadataDataSource(schema);
    try {
      SchemaSchemaElement schemaElement = null;
      InputStream is = null;
      try {
        is = dataSource.getInputStream();
        schemaElement = SchemaWalker.readSchema(is);
      } finally {
        if (is != null)
          is.close();

      }
      // Null when SchemaWalker reads no schema; unlike parseSchema, there is no fallback parse and
      // no error list.
      if ( schemaElement != null) {
          targetNS = schemaElement.getDOMElement().getAttributeNS(null, "targetNamespace"); 
      }
    
    } catch (IOException e) {
      throw new MetadataParserException(dataSource, e);
    }
      
    } catch (MetadataParserException e) {
        throw e;
    } catch (Exception e) {
        throw new MetadataParserException(dataSource, e);
    }
    return targetNS;
  }

  /**
   * Load extra selected custom SOAP header elements.
   * @param adapterPluginContext
   * @param uiConfigModel
   * @throws MetadataParserException
   */
  public static void loadSelectedCustomSOAPHeaderElements(AdapterPluginContext adapterPluginContext, OnPremUIConfigWrapper uiConfigModel) throws MetadataParserException{

    // Only the values, the schema texts, are used here.
    Map<String, String> customSOAPSchemas = uiConfigModel.getCustomSOAPSchemas(); 
    if(customSOAPSchemas!=null && customSOAPSchemas.size() >0 ) {
      Map<String, CloudDataObjectReference> elementsMap;
      for(String schema: customSOAPSchemas.values()) {
          // Each schema is parsed separately, and parseSchema replaces "PARSER.ERRORS" each time,
          // so only the last schema's errors remain in the context.
          elementsMap = parseSchema(schema.getBytes(), adapterPluginContext);
          if(elementsMap!=null) {
          Map<String, CloudDataObjectReference> forRequest = new HashMap<String, CloudDataObjectReference>();
          Map<String, CloudDataObjectReference> forResponse = new HashMap<String, CloudDataObjectReference>();
          Set<String> requestElements = uiConfigModel.getCustomRequestSOAPHeaders();
          Set<String> responseElements = uiConfigModel.getCustomResponseSOAPHeaders();
          for(String key : elementsMap.keySet()) {
              // The selection sets must hold keys in the same "{ns}local" form parseSchema
              // produces; one element may go to both request and response.
              if(requestElements!=null && requestElements.contains(key)) {
                  forRequest.put(key, elementsMap.get(key));
              }
              if(responseElements!=null && responseElements.contains(key)) {
                  forResponse.put(key, elementsMap.get(key));
              }
          }
          // Empty maps are passed as well; loadAvlCustomSOAPHeaderElements ignores them.
          loadAvlCustomSOAPHeaderElements(adapterPluginContext, true, forRequest);
          loadAvlCustomSOAPHeaderElements(adapterPluginContext, false, forResponse);
        }
      }
    }
  }
  
  /**
   * Scan misc folder for the XSDs.
   * @param context
   * @param cloudAdapterFilter
   * @param uiConfigBean
   * @throws MetadataParserException
   */
  public static void loadCustomSOAPSchemasFromMiscArtifacts(AdapterPluginContext context,
                                                            CloudAdapterFilter cloudAdapterFilter, OnPremUIConfigWrapper uiConfigBean) throws MetadataParserException {
    // With both flags off, the config's schemas are left untouched.
    if (!(uiConfigBean.isSendCustomRequestSOAPHeaders() || uiConfigBean.isSendCustomResponseSOAPHeaders()))
      return;
    Map<String,String> customSchemaMap=null;
      CloudAdapterArtifacts cloudAdapterArtifacts = cloudAdapterFilter.getCloudAdapterArtifacts();
    if(cloudAdapterArtifacts.getGeneratedArtifacts() != null) {
      Map<String, List<CloudAdapterArtifact>> generatedArtifactsMap = cloudAdapterArtifacts.getGeneratedArtifacts();      
      // Only artifacts listed under the "MISC" key are read as schemas.
      List<CloudAdapterArtifact> miscArtifactList = generatedArtifactsMap.get("MISC");     
      if(miscArtifactList != null) {
          customSchemaMap=new HashMap<>();
        for(CloudAdapterArtifact schema: miscArtifactList) {
            byte[] schemaBytes=schema.getBytes();
            // Schemas sharing a target namespace overwrite each other, the later one winning; a
            // schema whose namespace can't be read is stored under a null key. The bytes are
            // decoded with the platform default charset.
            customSchemaMap.put(getTargetNS(schemaBytes, context),new String(schemaBytes));
            }
          }
        }
      // Stored even when null, which happens when there are no generated artifacts or no MISC
      // list; this replaces any earlier schemas in the config.
      uiConfigBean.setCustomSOAPSchemas(customSchemaMap);
       }
  }
