/*
 * Static helpers for an on-premise adapter's design-time wizard. They copy the user's choices from
 * OnPremUIConfigWrapper into a Properties object, build the endpoint metadata URL for a selected
 * SOA or OSB service, and convert header maps and lists to and from flat strings stored in those
 * properties. The header methods build CloudDataObjectNode trees under a namespace derived from
 * the plugin context, and addTypeMappingForHeader puts that tree at the front of a type mapping
 * list. getHttpHeaderMapAsString writes a format that getHttpHeadersFromEncodedString parses back,
 * so the two must change together. The class keeps no fields, so calls share no state.
 */
package oracle.cloud.adapter.onprem.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.cloud.adapter.onprem.designtime.application.ApplicationIntf;
import oracle.cloud.adapter.onprem.designtime.application.ApplicationModel;
import oracle.cloud.adapter.onprem.designtime.application.ApplicationType;
import oracle.cloud.adapter.onprem.designtime.application.ServiceBrowsingBean;
import oracle.cloud.adapter.onprem.designtime.application.ServiceType;
import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;
import oracle.cloud.adapter.onprem.designtime.application.model.osb.OSBMetadataBean;
import oracle.cloud.adapter.onprem.designtime.application.model.soa.SOAMetadataBean;
import oracle.cloud.adapter.onprem.ui.OnPremUIConfigWrapper;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.Annotation;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.FieldImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.rest.RESTCloudOperationNodeImpl;

public class OnPremCloudAdapterUtils {

  public OnPremCloudAdapterUtils() {
    super();
  }

  // For some fields, the leading and trailing spaces need to be trimmed from
  // the properties just prior to using those properties.
  public static void trimProperties(Properties properties) {
    // Only INSTANCE_ID is trimmed; every other property keeps its spacing.
    trimProperty(properties, "INSTANCE_ID");
  }

  private static void trimProperty(Properties properties, String propertyName) {
    String propertyValue = properties.getProperty(propertyName);
    // A missing property stays missing instead of being set, because Properties, as a Hashtable,
    // rejects null values.
    if (propertyValue != null) {
      propertyValue = propertyValue.trim();
      properties.setProperty(propertyName, propertyValue);
    }
  }

  public static void addtoProperties(Properties props, String key, String value) {
    // A null or empty value removes the key rather than storing it. A cleared UI field therefore
    // drops a value saved earlier, and setProperty is never handed a null.
    if(value == null || "".equals(value)) {
      props.remove(key);
    } else {
      props.setProperty(key, value);
    }
  }

  /**
   * Save user options in properties object that will remember these settings
   */
  public static void saveSelectedOptionsInProperties(Properties props, OnPremUIConfigWrapper uiConfig) {
    // Every selection goes through addtoProperties, so a null or empty selection deletes its key
    // instead of writing an empty entry.
    String selectedApplicationType = uiConfig.getSelectedApplication();
    addtoProperties(props, "SELECTED_APPLICATION_TYPE",
                    selectedApplicationType);

    addtoProperties(props, "SELECTED_PARTITION",
                    uiConfig.getSelectedPartition());
    addtoProperties(props, "SELECTED_COMPOSITE",
                    uiConfig.getSelectedComposite());
    addtoProperties(props, "SELECTED_SERVICE",
                    uiConfig.getSelectedService());
    addtoProperties(props, "SELECTED_PROJECT",
                    uiConfig.getSelectedProject());
    addtoProperties(props,"ENDPOINT_TYPE" , 
                    uiConfig.getSelectedServiceType());
    // The wrapper QNames are written only for SOAP services; for other service types these two
    // keys are left as they were.
    if (ServiceType.SOAP.toString().equals(uiConfig.getSelectedServiceType())) {
      addtoProperties(props, "hasRequestWrapper", 
                      uiConfig.getRequestWrapperQName());
      addtoProperties(props, "hasResponseWrapper", 
                      uiConfig.getResponseWrapperQName());
    }
    // The seven header keys are cleared before anything is written. When sendHeaders is off, none
    // of them remain, and when it is on, only the non-null header sets are written back.
    props.keySet().removeAll(Arrays.asList("sendHeaders", "customRequestSOAPHeaders", "customResponseSOAPHeaders",
        "standardRequestHTTPHeaders", "standardResponseHTTPHeaders", "customRequestHTTPHeaders", "customResponseHTTPHeaders"));
    if(uiConfig.isSendHeaders()) { 
      addtoProperties(props, "sendHeaders", Boolean.TRUE.toString());
      if(uiConfig.getCustomRequestSOAPHeaders() != null)
        addtoProperties(props, "customRequestSOAPHeaders", uiConfig.getCustomRequestSOAPHeaders().toString());
      if(uiConfig.getCustomResponseSOAPHeaders() != null)
        addtoProperties(props, "customResponseSOAPHeaders", uiConfig.getCustomResponseSOAPHeaders().toString());
      if(uiConfig.getStandardRequestHTTPHeaders() != null)
        addtoProperties(props, "standardRequestHTTPHeaders", getHttpHeaderMapAsString(uiConfig.getStandardRequestHTTPHeaders()));
      if(uiConfig.getStandardResponseHTTPHeaders() != null)
        addtoProperties(props, "standardResponseHTTPHeaders", getHttpHeaderMapAsString(uiConfig.getStandardResponseHTTPHeaders()));
      if(uiConfig.getCustomRequestHTTPHeaders() != null)
        addtoProperties(props, "customRequestHTTPHeaders", getHttpHeaderMapAsString(uiConfig.getCustomRequestHTTPHeaders()));
      if(uiConfig.getCustomResponseHTTPHeaders() != null)
        addtoProperties(props, "customResponseHTTPHeaders", getHttpHeaderMapAsString(uiConfig.getCustomResponseHTTPHeaders()));
    }
    addtoProperties(props,
                    "SELECTED_PORT",
                    uiConfig.getSelectedPort());
    addtoProperties(props,
                    "SELECTED_OPERATION",
                    uiConfig.getSelectedOperation());
      
    addtoProperties(props,
                    "SELECTED_OPERATION_REQ_OBJ",
                    uiConfig.getSelectedRequestObject());
      
    addtoProperties(props,
                    "SELECTED_OPERATION_RESP_OBJ",
                    uiConfig.getSelectedResponseObject());
      
    addtoProperties(props,
                    "SELECTED_OPERATION_MEP", 
                    uiConfig.getSelectedMEP());
    
    addtoProperties(props, "REST_RESOURCE",
                uiConfig.getSelectedResource());  
     
    addtoProperties(props, "HttpVerb",
                uiConfig.getSelectedVerb()); 
     
    addtoProperties(props, "RequestMediaType",
                uiConfig.getSelectedRequestMediaType()); 
     
    addtoProperties(props, "ResponseMediaType",
                uiConfig.getSelectedResponseMediaType());
    
     addtoProperties(props, "QueryParameters",
                    uiConfig.getSelectedQueryParam());  
    
    addtoProperties(props, "TemplateParameters", 
                    uiConfig.getSelectedTemplateParams());
    
    // Store SDK version
    addtoProperties(props, "cloud.adapter.sdk.version", uiConfig.getSdkVersion());
    
    // HTTPHeadersAdded is only ever written here, never removed, so a true value saved earlier
    // stays when the flag is now false.
    if(uiConfig.getHTTPHeaderAdded())
      addtoProperties(props, "HTTPHeadersAdded", String.valueOf(true));
  }

  /**
   * Get the endpoint URL for the user selected service
   */
  public static String getEndpointURLForSelectedService(OnPremUIConfigWrapper uiConfig,
                                                     ApplicationModel applicationModel)
         throws Exception {

    // Stays null when no service is selected, when the application type is neither SOA nor OSB, or
    // when the metadata bean finds no matching service.
    String endpointURL = null;
    String selectedService = uiConfig.getSelectedService();
    
    if (selectedService != null && !"".equals(selectedService)) {
      
      // valueOf throws if the stored application string is null or is not the exact name of an
      // ApplicationType constant.
      ApplicationType selectedApplicationType = 
          ApplicationType.valueOf(uiConfig.getSelectedApplication());
      
      ApplicationIntf selectedApplicationBean = 
          applicationModel.getApplicationBean(selectedApplicationType);
      
      BrowsingBeanIntf serviceBrowsingBean = null;
    
      // SOA services are looked up by partition, composite and service name. OSB services are
      // looked up by project and service name only.
      if (ApplicationType.SOA.equals(selectedApplicationType)) {
        
        SOAMetadataBean metadataBean = 
                    (SOAMetadataBean) selectedApplicationBean.getBrowsingBean();
        
        serviceBrowsingBean = metadataBean.getService(uiConfig.getSelectedPartition(), 
                                                      uiConfig.getSelectedComposite() , 
                                                      selectedService);
        
      } else if (ApplicationType.OSB.equals(selectedApplicationType)) {
        
         
         OSBMetadataBean metadataBean = 
                    (OSBMetadataBean) selectedApplicationBean.getBrowsingBean();
         
         serviceBrowsingBean = metadataBean.getService(uiConfig.getSelectedProject() , 
                                                      selectedService);
        
      }
    
      if (serviceBrowsingBean != null) {
      
        // The URL is four parts joined in order: the application's endpoint metadata URL, its
        // endpoint prefix, the service's endpoint, and the service's passback string.
        ServiceBrowsingBean serviceBean = (ServiceBrowsingBean) serviceBrowsingBean;
        // build the URL for endpoint metadata
        endpointURL = selectedApplicationBean.getEndpointMetadataURL() +
                      selectedApplicationBean.getPrefixForEndpointURL() + 
                      serviceBean.getEndpointURL() + 
                      serviceBean.getPassbackStr();
      }
    
    } 
    
    return endpointURL;
  }

  public static String getPath(String serviceURL) throws CloudApplicationAdapterException {
    String path = null;
    try {
      URL url = new URL(serviceURL);
      path = url.getPath();
      if((serviceURL.toUpperCase()).endsWith("?WSDL"))
        path += "?WSDL";
      return path;
    } catch(Exception e) {
      // Any failure, including a malformed or null URL, surfaces as the same adapter exception.
      throw new CloudApplicationAdapterException("Exception occurred while getting the path from service URL");
    }
  }
   
  public static Object getObjectFromJson(String jsonStr,
                                         Class className) throws IOException {
    Object object = null;
    // A null string returns null without parsing. Jackson parse or mapping errors propagate as
    // IOException.
    if (null != jsonStr) {
      ObjectMapper mapper = new ObjectMapper();
      object = mapper.readValue(jsonStr, className);
    }
    return object;
  }

    /**
     * Each node name is wrapped in double quotes and followed by a comma, and the last comma is
     * then deleted. Names a and b give "\"a\",\"b\"", and a null or empty list gives "".
     */
    public static String getCommaSeparatedParams(List<CloudDataObjectNode> nodeList){
      StringBuilder result = new StringBuilder();
      if(nodeList != null && nodeList.size() > 0)
      {
        for(CloudDataObjectNode node: nodeList){
          result.append("\"").append(node.getName()).append("\",");
        }
        result.deleteCharAt(result.length()-1);
      }
      return result.toString();
    }
    
    /**
     * Splits on commas without trimming, so names produced by getCommaSeparatedParams keep their
     * quotes.
     */
    public static List<String> getParamsList(String commaSeparatedList){
      List<String> paramsList = new ArrayList<String>();
      if(commaSeparatedList != null)
      {
        String[] paramsArray= commaSeparatedList.split(",");
        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add to
        // it. Null input instead returns an empty, growable ArrayList.
        paramsList = Arrays.asList(paramsArray);          
      }
      return paramsList;
    }
    
    public static List<CloudDataObjectNode> getQueryParameters(RESTCloudOperationNodeImpl operationNode){
      // A null operation node gives null, not an empty list.
      if(operationNode != null)
      {
        return operationNode.getQueryParams();
      }
      return null;
    }

  /**
   * Build a comma separated string of the list of string arrays
   *
   * @param paramsList
   * @return String  comma separated string
   */
  public static String getParamsFromList(List<String[]> paramsList) {
    // Flattens every array into one comma list. [["a","b"],["c"]] gives "a,b,c".
    StringBuilder result = new StringBuilder();
    if(paramsList != null && paramsList.size()> 0)
    {
      for(String[] paramArray:paramsList)
      {
        for(String queryParam: paramArray)
        {
          result.append(queryParam).append(",");
        }
      }
      // If every array was empty, nothing was appended, and deleteCharAt(-1) would throw
      // StringIndexOutOfBoundsException, so the length is checked first.
      if(result.length() > 0)
        result.deleteCharAt(result.length()-1);
    }
    return result.toString();
  }

  
    public static boolean displayHeadersPage(OnPremUIConfigWrapper configBean)
    {
      boolean display = false;
      // SOAP shows the headers page only when the wrapper is enabled, and REST only when HTTP
      // headers were added. Any other service type gives false.
      if(ServiceType.SOAP.toString().equals(configBean.getSelectedServiceType()) 
        && configBean.isEnableWrapper()) {
        display = true;
      }
      else if(ServiceType.REST.toString().equals(configBean.getSelectedServiceType()) 
        && configBean.getHTTPHeaderAdded()) {
        display = true;
      }
      return display;
    }
    
    /**
     * isRequest picks the request or the response side of each getter. Any one of the four header
     * kinds is enough to show the page, but only when sending headers is enabled.
     */
    public static boolean displayHeadersConfigPage(OnPremUIConfigWrapper configBean, boolean isRequest)
    {
      boolean display = false;
      if(configBean.isSendHeaders()) {
        // Standard SOAP headers count only as a non-empty collection. The other three kinds are
        // read from boolean flags.
        boolean stdHeadersPresent = isRequest ? 
            (configBean.getStandardRequestSOAPHeaders() != null && configBean.getStandardRequestSOAPHeaders().size() > 0) 
            : 
            (configBean.getStandardResponseSOAPHeaders() != null && configBean.getStandardResponseSOAPHeaders().size() > 0);

        boolean customHeadersPresent = isRequest ? configBean.isSendCustomRequestSOAPHeaders() : configBean.isSendCustomResponseSOAPHeaders();

        boolean standardHTTPHeadersPresent = isRequest ? configBean.isSendStandardRequestHTTPHeaders() : configBean.isSendStandardResponseHTTPHeaders();
        
        boolean customHTTPHeadersPresent = isRequest ? configBean.isSendCustomRequestHTTPHeaders() : configBean.isSendCustomResponseHTTPHeaders();
        
        if(stdHeadersPresent || customHeadersPresent || standardHTTPHeadersPresent || customHTTPHeadersPresent)
          display = true;
      }
      return display;
    }
    
    public static Set<String> getStringAsSet(String str)
    {
      // Null or empty input gives null, not an empty set, so callers must check for null.
      Set<String> result = null;
      if(str != null && str.length() > 0)
      {
        result = new HashSet<String>();

        // Brackets are removed wherever they occur. "[a, b]" becomes "a, b" and then {"a","b"}
        // after trimming. "[]" yields a set holding one empty string, and duplicates collapse.
        str = str.replaceAll("\\[", "");
        str = str.replaceAll("\\]", "");
        
        String[] items = str.split(",");
        for(String item : items)
        {
          result.add(item.trim());
        }
      }
      return result;
    }

    public static void populateHTTPHeaderFields(CloudDataObjectNode httpHeaderFieldType, Map<String , String> httpHeaders , boolean isCustom)
    {
      if(httpHeaders != null && httpHeaders.size() > 0)
      {
        // Only header names are used. Each one becomes a string-typed field on the given node, and
        // the map values are ignored.
        for (String header : httpHeaders.keySet()) {
          // build the common node
          CloudDataObjectNode httpHeaderNode = 
            new CloudDataObjectNodeImpl(null,
                                        new QName(DataType.STRING.getDataType()),
                                        ObjectCategory.BUILTIN,
                                        DataType.STRING);

          //create fields for HTTP header
          Field headerField = new FieldImpl(header, httpHeaderNode, false, false, true, false);
          httpHeaderFieldType.addField(headerField);
        }
      }
    }
    
    /**
     * Get a string version of Map<String,String> for http headers information
     *
     * @param map
     * @return the headers as "{name=encodedValue ...}", or null if map is null
     */
    public static String getHttpHeaderMapAsString(Map<String, String> map) 
    {
      // Null input gives null. An empty map gives "{}".
      String result  = null;
      if(map != null)
      {
        StringBuilder strBuf = new StringBuilder();
        strBuf.append("{");
        for (String key: map.keySet()) 
        {
          try
          {
              // Values are URL-encoded so that spaces and '=' cannot break the space-separated
              // pairs. {Accept: "text/xml"} gives "{Accept=text%2Fxml }". Keys are written as they
              // are, and an entry whose encoding throws, such as one with a null value, is left
              // out.
              String value = URLEncoder.encode(map.get(key), "UTF-8");
              strBuf.append(key).append("=").append(value).append(" ");
          }
          catch (Exception e)
          {
            // skip this key value
          }
        }
        strBuf.append("}");
        result = strBuf.toString();
      }
      return result;
    }
    
    /**
     * @param fromStr : str form which http headers have to be created
     * @return header Map if the string is of the form "{header1name=header1value header2name=header2value}"
     */
    public static Map<String, String> getHttpHeadersFromEncodedString(String fromStr)
    {
      // Null or empty input gives null rather than an empty map.
      Map<String, String> result = null;
      if(fromStr != null && fromStr.length() > 0)
      {
        result = new HashMap<String, String>();
        // Braces are dropped and pairs are split on single spaces. "{Accept=text%2Fxml }" gives
        // {Accept: "text/xml"}. Blank items are skipped, and a name with no '=' maps to "".
        fromStr = fromStr.replaceAll("\\{", "");
        fromStr = fromStr.replaceAll("\\}", "");
        
        String[] items = fromStr.split(" ");
        for(String item : items) {
          // item is expected to be in the form <headername>=<headervalue>
          if(item != null && item.trim().length() > 0) {
            String[] pairs = item.split("=");
            try {
                // Encoded values carry '=' as %3D, so pairs[1] holds the whole value. A value that
                // fails to decode drops that key.
                result.put(pairs[0], (pairs.length > 1)? URLDecoder.decode(pairs[1], "UTF-8") : "");
            }
            catch(Exception e)
            {
              // skip any key whose value fails to decode
            }
          }
        }
      }
      return result;
    }

    /**
     * Returns the namespaces for all types of Custom soap headers in the config
     */
    public static Set<String> getRelevantSchemaNS(OnPremUIConfigWrapper uiConfigBean) {
      // QName.valueOf reads the "{namespace}local" form; an element without braces adds the empty
      // namespace. The set keeps each namespace once across request and response headers.
      Set<String> schemas = new HashSet<String>();
      
      if(uiConfigBean.getCustomRequestSOAPHeaders() != null)
      for (String element : uiConfigBean.getCustomRequestSOAPHeaders()) {
        schemas.add(QName.valueOf(element).getNamespaceURI());
      }
      
      if(uiConfigBean.getCustomResponseSOAPHeaders() != null)
      for (String element : uiConfigBean.getCustomResponseSOAPHeaders()) {
        schemas.add(QName.valueOf(element).getNamespaceURI());
      }      
      return schemas;
    }

    public static void addTypeMappingForHeader(AdapterPluginContext context ,
                                                OnPremUIConfigWrapper uiConfigBean,
                                                List<TypeMapping> typeMappings,
                                                Boolean isRequest) throws Exception {
      // isRequest is a Boolean and is unboxed here, so a null value throws NullPointerException.
      String nameSpace =  isRequest ? getRequestNSForHeaders(context) : OnPremCloudAdapterUtils.getResponseNSForHeaders(context);
      CloudDataObjectNode cdo = OnPremCloudAdapterUtils.getDataObjectForHeader(uiConfigBean, nameSpace , isRequest);
      if(cdo != null)
      {
        TypeMapping headerTypeMapping = new TypeMapping(cdo,false, true);
        // Inserted at index 0 so the header mapping comes before the existing mappings. Nothing is
        // added when neither standard nor custom headers exist.
        typeMappings.add(0,headerTypeMapping);
      }
    }
    
    /**
     * Dynamically generate NS for request headers
     */
    public static String getRequestNSForHeaders(AdapterPluginContext context) {
      // With plugin ID p and reference name ref, this gives "<adapter
      // prefix>/p/ref_REQUEST/request/types".
      return getTargetNameSpaceForWSDL(context) + "/request/types"; 
    }
    
    /**
     * Dynamically generate NS for response headers
     */
    public static String getResponseNSForHeaders(AdapterPluginContext context) {
      // The "_REQUEST" tag from getDynamicNameSpace stays in response namespaces too, giving
      // "<adapter prefix>/p/ref_REQUEST/response/types".
      return getTargetNameSpaceForWSDL(context) + "/response/types";
    }

    public static CloudDataObjectNode getDataObjectForHeader( OnPremUIConfigWrapper uiConfigBean,
                                                                String nameSpace,
                                                                                             boolean isRequest) {
      // The root HTTPHeaders object gets a StandardHTTPHeaders child and a CustomHTTPHeaders
      // child, each only when its map has entries. The direction flag picks request or response
      // maps.
      QName qName = new QName(nameSpace, "HTTPHeaders") ;
      CloudDataObjectNodeImpl cdo =
        new CloudDataObjectNodeImpl(qName);
       cdo.setDataType(DataType.OBJECT);
       
       Map<String, String> stdHeader = isRequest ? uiConfigBean.getStandardRequestHTTPHeaders() : uiConfigBean.getStandardResponseHTTPHeaders();
       Map<String, String> custHeader = isRequest ? uiConfigBean.getCustomRequestHTTPHeaders() : uiConfigBean.getCustomResponseHTTPHeaders();
      

       CloudDataObjectNode fieldStd = getDataObjectForHeader("StandardHTTPHeaders", nameSpace , stdHeader);
       if(fieldStd != null)
       {
         FieldImpl stdField = new FieldImpl("StandardHTTPHeaders", fieldStd, false, false, false);
         cdo.addField(stdField);
       }

       CloudDataObjectNode fieldCust = getDataObjectForHeader("CustomHTTPHeaders", nameSpace , custHeader);
       if(fieldCust != null)
       {
         FieldImpl custField = new FieldImpl("CustomHTTPHeaders", fieldCust, false, false, false);
         cdo.addField(custField);
       }
       
       // Returns null when both maps are null or empty, so callers such as addTypeMappingForHeader
       // add no mapping.
       if(fieldStd == null && fieldCust == null)
         return null;
       
      return cdo;
    }

    /**
     * Returns null for a null or empty root name and also for a null or empty header map. A
     * non-null result therefore always has at least one field.
     */
    public static CloudDataObjectNode getDataObjectForHeader(String rootElemName ,String nameSpace, Map<String, String> headers) {
          CloudDataObjectNode cdo = null;
          if(rootElemName != null && !"".equals(rootElemName))
          {
            QName qName = new QName(nameSpace, rootElemName) ;
            cdo =
              new CloudDataObjectNodeImpl(null, qName,
                                          ObjectCategory.STANDARD,
                                          DataType.OBJECT);
            if(headers == null || headers.size() == 0)
              return null;
            
            for(String headerName : headers.keySet()) {
              // Every header becomes an XML Schema string field, named by the map key.
              QName hdrQName = new QName("http://www.w3.org/2001/XMLSchema", "string");
              CloudDataObjectNodeImpl stdHeader = 
                new CloudDataObjectNodeImpl(null,hdrQName, ObjectCategory.BUILTIN, DataType.STRING);
              
              // Here the map value is used as the field's description annotation, not as a header
              // value. Null or empty values add no annotation.
              String desc = headers.get(headerName);
                       
              FieldImpl field = 
                new FieldImpl(headerName, stdHeader, true, false, false);
              if(desc != null && !"".equals(desc))
              {
                field.addAnnotation(Annotation.DESCRIPTION, desc);
              }
              cdo.addField(field);
            }
          }
          return cdo;
    }
    
    public static String getTargetNameSpaceForSchema(AdapterPluginContext context)
    {
      // Appends "/types" to the WSDL namespace, so schema types sit one level below it.
      return getTargetNameSpaceForWSDL(context) + "/types"; 
    }
    
    /**
     * Build the target namespace for the wsdl
     *
     * @param context
     * @return namespace
     */
    private static String getTargetNameSpaceForWSDL(AdapterPluginContext context) {
      // The fixed prefix already ends with "/", so getDynamicNameSpace adds no second slash.
      String NS_DOMAIN = "http://xmlns.oracle.com/cloud/";
      String NS_PREFIX = NS_DOMAIN + "adapter/";
      return getDynamicNameSpace(context, NS_PREFIX);
    }
    
    /**
     * Builds the target namespace as defaultPrefix (with a trailing "/") + context plugin ID +
     * "/" + normalized reference name + "_REQUEST", with spaces replaced by underscores.
     * @param context Contains plugin context such as plugin ID and reference name.
     * @param defaultPrefix
     * @return  The target namespace Value.
     */
    public static  String getDynamicNameSpace(AdapterPluginContext context, String defaultPrefix)
    {
        final StringBuilder bld = new StringBuilder();
        // A null or empty prefix makes the namespace start directly with the plugin ID.
        if (defaultPrefix != null && defaultPrefix.length() != 0)
        {
            if ( defaultPrefix.endsWith("/")) bld.append(defaultPrefix);
            else bld.append(defaultPrefix).append("/");
        }
        bld.append(context.getPluginID()).append("/").append(context.getNormalizedReferenceName());
        // "_REQUEST" is always appended, whatever the direction.
        bld.append("_").append("REQUEST");

        final String s = bld.toString();
        // All spaces in the whole result, prefix included, become underscores. Prefix "x", plugin
        // "p" and reference "My Ref" give "x/p/My_Ref_REQUEST".
        return s.replaceAll(" ", "_");

    }
}
