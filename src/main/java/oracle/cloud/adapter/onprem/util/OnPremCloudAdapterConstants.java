/*
 * Holds the shared string and int constants of an adapter that connects to SOA and OSB endpoints
 * over SOAP or REST. The constants cover keys for storing and looking up values, wizard page and
 * help identifiers, UI field names, media types, query parameter names and the XML element names
 * used to store headers. There are no methods and no instance state, so classes share these values
 * only by referencing them. String and int fields here are compile-time constants, which Java
 * inlines into each class that uses them, so a changed value takes effect only in classes that are
 * recompiled.
 */
package oracle.cloud.adapter.onprem.util;

/**
 * All members are static, so an instance of this class carries no state of its own.
 */
public class OnPremCloudAdapterConstants {
    
    // Constants  
    public static final String ADAPTER_NAME = "SOAAdapter";
    
    /**
     * ENDPOINT is used as a key for an artifact, not as the endpoint address itself, which is
     * stored under ENDPOINT_URL.
     */
    public static final String ARTIFACT_KEY_ENDPOINT = "ENDPOINT";
    
    /**
     * Both factory class names are plain strings, so the compiler does not check them; a renamed
     * or moved factory class would only surface when something tries to use the name at runtime.
     */
    public static final String SOAP_CONNECTION_FACTORY_CLASS = "oracle.cloud.connector.soap.SoapConnectionFactory";
    public static final String REST_CONNECTION_FACTORY_CLASS = "oracle.cloud.connector.rest.RestAdapterConnectionFactory";
    
    /**
     * The ENDPOINT_TYPE key pairs with the two values below, SOAP or REST, which match the two
     * connection factory classes above.
     */
    public static final String ENDPOINT_TYPE = "ENDPOINT_TYPE";
    public static final String ENDPOINT_TYPE_SOAP = "SOAP";
    public static final String ENDPOINT_TYPE_REST = "REST";
    
    /**
     * The constant name and its value differ: lookups made with this constant use the key
     * "INSTANCE_ID", not "INSTANCE_CODE".
     */
    public static final String INSTANCE_CODE = "INSTANCE_ID";
    
    /**
     * Default Credential Map
     */
    public static final String CREDENTIAL_MAP = "oracle.cloud.adapter";
    
    /**
     * Each *_PAGE_ID is paired with a *_HELP_ID. The page ID values share the "SOA_" prefix and
     * end in "_page_id".
     */
    public static final String OPERATIONS_PAGE_ID = "SOA_operations_page_id"; 
    public static final String OPERATIONS_HELP_ID = "ICSOA-GUID-4377268D-A6DB-4731-AC52-6DFC473C8D48"; 
    
    public static final String WELCOME_PAGE_ID = "SOA_welcome_page_id"; 
    public static final String WELCOME_HELP_ID = "ICSOA-GUID-D1BCD094-7FBD-4BFC-A82B-CF6C090AFE4F";
    
    public static final String SUMMARY_PAGE_ID = "SOA_summary_page_id"; 
    public static final String SUMMARY_HELP_ID = "ICSOA-GUID-B4590C36-078F-41A9-A670-345D21197835"; 
    
    public static final String PARAM_PAGE_ID = "SOA_resource_config_page_id";
    public static final String PARAM_HELP_ID = "ICSOA-GUID-A6C2755A-68C5-4E2B-AEB7-1127D30A651F";
    
    public static final String HEADERS_PAGE_ID = "SOA_headers_config_page_id";
    public static final String HEADERS_HELP_ID = "ICSOA-GUID-4B4B43A5-9E4D-4417-A80D-A6030C43EB42";
    
    //General header page help ids
    public static final String REQUEST_HEADERS_PAGE_ID = "SOA_request_headers_config_page_id";
    /**
     * The request header help ID value is repeated verbatim in the custom and standard SOAP and
     * HTTP request header help IDs. Each page has its own constant, so changing this one leaves
     * the others unchanged.
     */
    public static final String REQUEST_HEADERS_PAGE_HELP_ID = "ICSOA-GUID-0E029345-5801-426A-A0D4-FF558A8DC0A4";

    public static final String RESPONSE_HEADERS_PAGE_ID = "SOA_response_headers_config_page_id";
    /**
     * The response header help ID value is likewise repeated in all four specific response header
     * help IDs below, each kept as a separate constant.
     */
    public static final String RESPONSE_HEADERS_PAGE_HELP_ID = "ICSOA-GUID-E87A9D58-7430-451F-A5C1-3932BA1616A9";
    
    //Dedicated pages for soap header pages
    public static final String CUSTOM_REQUEST_SOAP_HEADERS_PAGE_ID = "SOA_custom_request_soap_hdrs_config_page_id";
    public static final String CUSTOM_REQUEST_SOAP_HEADERS_PAGE_HELP_ID = "ICSOA-GUID-0E029345-5801-426A-A0D4-FF558A8DC0A4";

    public static final String CUSTOM_RESPONSE_SOAP_HEADERS_PAGE_ID = "SOA_custom_response_soap_hdrs_config_page_id";
    public static final String CUSTOM_RESPONSE_SOAP_HEADERS_PAGE_HELP_ID = "ICSOA-GUID-E87A9D58-7430-451F-A5C1-3932BA1616A9";
    
    public static final String STANDARD_REQUEST_SOAP_HEADERS_PAGE_ID = "SOA_standard_request_soap_hdrs_config_page_id";
    public static final String STANDARD_REQUEST_SOAP_HEADERS_PAGE_HELP_ID = "ICSOA-GUID-0E029345-5801-426A-A0D4-FF558A8DC0A4";

    public static final String STANDARD_RESPONSE_SOAP_HEADERS_PAGE_ID = "SOA_standard_response_soap_hdrs_config_page_id";
    public static final String STANDARD_RESPONSE_SOAP_HEADERS_PAGE_HELP_ID = "ICSOA-GUID-E87A9D58-7430-451F-A5C1-3932BA1616A9";
   
    
    /**
     * The HTTP header page IDs follow the same request/response and standard/custom split as the
     * SOAP header pages above.
     */
    public static final String STANDARD_REQUEST_HTTP_HEADERS_PAGE_ID = "SOA_standard_request_http_hdrs_config_page_id";
    public static final String STANDARD_REQUEST_HTTP_HEADERS_PAGE_HELP_ID = "ICSOA-GUID-0E029345-5801-426A-A0D4-FF558A8DC0A4";   
    
    public static final String STANDARD_RESPONSE_HTTP_HEADERS_PAGE_ID = "SOA_standard_response_http_hdrs_config_page_id";
    public static final String STANDARD_RESPONSE_HTTP_HEADERS_PAGE_HELP_ID = "ICSOA-GUID-E87A9D58-7430-451F-A5C1-3932BA1616A9";
    
    public static final String CUSTOM_REQUEST_HTTP_HEADERS_PAGE_ID = "SOA_custom_request_http_hdrs_config_page_id";
    public static final String CUSTOM_REQUEST_HTTP_HEADERS_PAGE_HELP_ID = "ICSOA-GUID-0E029345-5801-426A-A0D4-FF558A8DC0A4";   
    
    public static final String CUSTOM_RESPONSE_HTTP_HEADERS_PAGE_ID = "SOA_custom_response_http_hdrs_config_page_id";
    public static final String CUSTOM_RESPONSE_HTTP_HEADERS_PAGE_HELP_ID = "ICSOA-GUID-E87A9D58-7430-451F-A5C1-3932BA1616A9";

    /**
     * Unlike the mixed-case keys below, this key's value is identical to its constant name.
     */
    public static final String QUERY_PARAM_CAPTION = "QUERY_PARAM_CAPTION";
    
    /**
     * These seven keys use CamelCase values. A lookup must match that case exactly, so
     * "RequestMediaType" and "REQUEST_MEDIA_TYPE" are different keys.
     */
    public static final String REQUEST_MEDIA_TYPE = "RequestMediaType";
    public static final String REQUEST_ELEMENT_NAME = "RequestElementName";
    public static final String REQUEST_ELEMENT_NS = "RequestElementNS";
    public static final String RESPONSE_MEDIA_TYPE = "ResponseMediaType";
    public static final String RESPONSE_ELEMENT_NAME = "ResponseElementName";
    public static final String RESPONSE_ELEMENT_NS = "ResponseElementNS";
    public static final String RESOURCE_URI = "ResourceURI";
    
    /**
     * These are standard MIME type strings, in lowercase with no charset parameter.
     */
    public static final String APPLICATION_JSON_CONTENT_TYPE = "application/json";
    public static final String APPLICATION_XML_CONTENT_TYPE = "application/xml";
    
    public static final String METADATA_BROWSER = "UIMetadataBrowser";
    /**
     * Credential property names are lowercase. The password key is named CRED_PASS but holds the
     * plain word "password".
     */
    public static final String USERNAME = "username";
    public static final String CRED_PASS = "password";
    public static final String ADMIN_SERVER_HOST = "admin_server_host";
    public static final String ADMIN_SERVER_PORT = "admin_server_port";
    /**
     * URL_TYPE is a key whose values are URL_TYPE_OTD or URL_TYPE_ADMIN; the URL itself is stored
     * separately under URL_VALUE.
     */
    public static final String URL_TYPE = "url_type";
    public static final String URL_TYPE_OTD = "url_type_otd";
    public static final String URL_TYPE_ADMIN = "url_type_admin";
    public static final String URL_VALUE = "url_value";
    
    /**
     * SELECTED_APPLICATION_TYPE is a key whose values are CONNECTION_TYPE_SOA or
     * CONNECTION_TYPE_OSB.
     */
    public static final String SELECTED_APPLICATION_TYPE = "SELECTED_APPLICATION_TYPE";
    public static final String CONNECTION_TYPE_SOA = "SOA";
    public static final String CONNECTION_TYPE_OSB = "OSB";
    
    public static final String SERVICE_FIELD = "SERVICE_FIELD";
    public static final String PORT_FIELD = "PORT_FIELD";
    
    /**
     * The values are plural ("SOA_PARTITIONS", "SOA_COMPOSITES") while the constant names are
     * singular, so lookups match on the plural form.
     */
    public static final String SOA_PARTITION = "SOA_PARTITIONS";
    public static final String SOA_COMPOSITE = "SOA_COMPOSITES";
    
    public static final String REST_RESOURCE = "REST_RESOURCE";
    /**
     * REST_VERB's value is "HttpVerb", so it does not follow the REST_* naming pattern of the key
     * above it.
     */
    public static final String REST_VERB = "HttpVerb";
    
    public static final String OSB_PROJECT = "OSB_PROJECT";
    
    public static final String ENDPOINT_URL = "ENDPOINT_URL";
    public static final String ENDPOINT_MD_JSON = "ENDPOINT_MD_JSON";
    public static final String ENDPOINT_MD_ZIP = "ENDPOINT_MD_ZIP";
    public static final String METADATA_COMMAND_ENDPOINT_DTLS = "METADATA_COMMAND_ENDPOINT_DTLS";
    public static final String SUMMARY_PAGE_ENDPOINT_NAME_TEXT = "SUMMARY_PAGE_ENDPOINT_NAME_TEXT";
    public static final String SUMMARY_PAGE_RESOURCE_NAME_TEXT = "SUMMARY_PAGE_RESOURCE_NAME_TEXT";
    public static final String SUMMARY_PAGE_HTTP_VERB_TEXT = "SUMMARY_PAGE_HTTP_VERB_TEXT";
    public static final String SUMMARY_PAGE_REQUEST_MEDIA_TEXT = "SUMMARY_PAGE_REQUEST_MEDIA_TEXT";
	public static final String SUMMARY_PAGE_RESPONSE_MEDIA_TEXT = "SUMMARY_PAGE_RESPONSE_MEDIA_TEXT";
    public static final String SELECTED_PARTITION = "SELECTED_PARTITION";
    public static final String SELECTED_COMPOSITE = "SELECTED_COMPOSITE";
    public static final String SELECTED_SERVICE = "SELECTED_SERVICE";
    public static final String SELECTED_PORT = "SELECTED_PORT";
    public static final String SELECTED_OPERATION = "SELECTED_OPERATION";
    
    public static final String MESSAGE_CALLBACK_WARNING = "MESSAGE_CALLBACK_WARNING";
    
    /**
     * Holds a lowercase word rather than a key name.
     */
    public static final String CALLBACK_PATTERN = "callback";
    
    public static final String SELECTED_OPERATION_REQ_OBJ = "SELECTED_OPERATION_REQ_OBJ";
    public static final String SELECTED_OPERATION_RESP_OBJ = "SELECTED_OPERATION_RESP_OBJ";
    public static final String SELECTED_OPERATION_MEP = "SELECTED_OPERATION_MEP";
    public static final String SELECTED_PROJECT = "SELECTED_PROJECT"; 
    /**
     * A lowercase key, unlike the CamelCase REQUEST_MEDIA_TYPE and RESPONSE_MEDIA_TYPE above.
     */
    public static final String MEDIA_TYPE = "mediaType";
    public static final String QUERY_PARAMETERS = "QueryParameters";
    /**
     * These are uppercase HTTP method names. A case-sensitive comparison against lowercase input
     * would not match them.
     */
    public static final String GET_METHOD = "GET";
    public static final String DELETE_METHOD = "DELETE";
    public static final String TEMP_PARAMS = "TemplateParameters";
    
    /**
     * The namespace root ends with a slash, so a segment can be appended directly. For example,
     * NS_ROOT + "x" gives the root followed by "x" with no extra separator.
     */
    public static final String NS_ROOT = "http://xmlns.oracle.com/cloud/adapter/";
    
    /**
     * A lowercase style value rather than an upper-case key.
     */
    public static final String RPC = "rpc";
    
    /**
     * These four values are dotted, lowercase property-style names, while the keys below them use
     * upper-case underscore form. A SOA and an OSB variant exist for both browsing and endpoint
     * metadata URLs.
     */
    public static final String SOA_BROWSING_METADATA_URL = "soa.browsing.metadata.url";
    public static final String SOA_ENDPOINT_METADATA_URL = "soa.endpoint.metadata.url";
    public static final String OSB_BROWSING_METADATA_URL = "osb.browsing.metadata.url";
    public static final String OSB_ENDPOINT_METADATA_URL = "osb.endpoint.metadata.url";
    public static final String ADDRESS = "ADDRESS";
    public static final String SOA_BASE_URL = "SOA_BASE_URL";
    public static final String OSB_BASE_URL = "OSB_BASE_URL";
    public static final String SOAP_RESOURCE_PATH = "SOAP_RESOURCE_PATH";
    public static final String REST_RESOURCE_PATH = "REST_RESOURCE_PATH";
    public static final String BROWSING_METADATA_URL = "BROWSING_METADATA_URL";
    public static final String APPLICATION_MODEL = "APPLICATION_MODEL";
    public static final String METADATA_COMMAND_SOA_BROWSING = "METADATA_COMMAND_SOA_BROWSING";
    public static final String UIC_CONFIG_OBJECT = "UIC_CONFIG_OBJECT";
    public static final String OVERRIDE_DEFAULT_NS = "OVERRIDE_DEFAULT_NS";
    public static final String USE_INTEG_TARGET_NS = "USE_INTEG_TARGET_NS";
    
    public static final String MESSAGE_SERVICE_FETCHED = "MESSAGE_SERVICE_FETCHED";
    public static final String MESSAGE_NO_COMPOSITES_FOUND = "MESSAGE_NO_COMPOSITES_FOUND";
    public static final String MESSAGE_NO_PROJECTS_FOUND = "MESSAGE_NO_PROJECTS_FOUND";
    public static final String MESSAGE_NO_RESOURCES_FOUND = "MESSAGE_NO_RESOURCES_FOUND";
	public static final String MESSAGE_NO_VERBS_FOUND = "MESSAGE_NO_VERBS_FOUND";

    /**
     * Query parameter names are lowercase with underscores. They are separate from the upper-case
     * SELECTED_* keys that hold the chosen partition, composite and project.
     */
    public static final String QUERY_PARAM_PARTITION_NAME = "partition_name";
    public static final String QUERY_PARAM_COMPOSITE_DN = "composite_dn";
    public static final String QUERY_PARAM_PROJECT_NAME = "project_name";

    /**
     * Two property names in camelCase, with no spaces around "=" in the declaration.
     */
    public static final String MANAGED_SECURITY_PROPERTY="managedSecurityProperty";
    public static final String SECURITY_POLICY_NAME_PROPERTY="securityPolicyName";
    /**
     * This value contains spaces and is lowercase, so it is a phrase rather than a key in the
     * style of the others.
     */
    public static final String HTTP_RESPONSE_CODE_STR = "http response code";
    
  /**
   * Both are appended suffixes. "/types" starts with a slash so it can follow a namespace
   * directly. Appending "Response" to an operation name such as "getOrder" gives
   * "getOrderResponse".
   */
  public static final String INTG_WSDL_TYPE_SUFFIX = "/types";
  public static final String RESPONSE_WRAPPER_SUFFIX = "Response";  
  

    /**
     * Yes/No selection choices
     */
    public static final String CHOICE_YES = "Yes";
    public static final String CHOICE_NO = "No";
    /**
     * The order is fixed as No first, then Yes, so index 0 is "No" and index 1 is "Yes".
     */
    public static final String[] OBJECT_SELECTION_CHOICES = {CHOICE_NO, CHOICE_YES};
    
    //Header page field names
    public static final String CONFIGURE_HEADERS_FIELD = "configureHeaders";
    /**
     * The header field name values are camelCase and end in "Field".
     */
    public static final String HDR_LBL_FLD = "headerLabelField";
    public static final String HDR_QUESTION_INFO_FLD = "headerQuestionInfoField";
    public static final String HDR_HDRINFO_FLD = "headerInfoField";
    public static final String HDR_TXT_FLD = "headerTxtField";
    public static final String HDR_SOAP_HEADERS_INFO_FLD = "headerSOAPHeadersInfoField";
    
    /**
     * The request and response section field names differ only in their first word.
     * HEADER_SECTION_SPACER is the upper-case exception in this group.
     */
    public static final String REQUEST_HDR_SECTION_FLD = "requestHeaderSectionField";    
    public static final String RESPONSE_HDR_SECTION_FLD = "responseHeaderSectionField";
    public static final String HEADER_SECTION_SPACER = "HEADER_SECTION_SPACER";
    
    
    /**
     * Each checkbox name ("…CB") has a matching label name formed by appending "Txt", for example
     * "requestCSOAPHeadersCB" and "requestCSOAPHeadersCBTxt".
     */
    public static final String CUSTOM_REQUEST_HEADERS_CB_NAME = "requestCSOAPHeadersCB";
    public static final String CUSTOM_REQUEST_HEADERS_CB_LABEL_NAME = "requestCSOAPHeadersCBTxt";
    public static final String CUSTOM_RESPONSE_HEADERS_CB_NAME = "responseCSOAPHeadersCB";;
    public static final String CUSTOM_RESPONSE_HEADERS_CB_LABEL_NAME = "responseCSOAPHeadersCBTxt";
    public static final String STANDARD_REQUEST_HEADERS_CB_NAME = "requestStdSOAPHeadersCB";
    public static final String STANDARD_REQUEST_HEADERS_CB_LABEL_NAME = "requestStdSOAPHeadersCBTxt";
    public static final String STANDARD_RESPONSE_HEADERS_CB_NAME = "responseStdSOAPHeadersCB";
    public static final String STANDARD_RESPONSE_HEADERS_CB_LABEL_NAME = "responseStdSOAPHeadersCBTxt";
    
    /**
     * In the HTTP checkbox names, "CHTTP" marks custom and "StdHTTP" marks standard, mirroring the
     * "CSOAP"/"StdSOAP" pattern of the SOAP checkbox names.
     */
    public static final String CUSTOM_REQUEST_HTTP_HEADERS_CB_NAME = "requestCHTTPHeadersCB";
    public static final String CUSTOM_REQUEST_HTTP_HEADERS_CB_LABEL_NAME = "requestCHTTPHeadersCBTxt";
    public static final String CUSTOM_RESPONSE_HTTP_HEADERS_CB_NAME = "responseCHTTPHeadersCB";
    public static final String CUSTOM_RESPONSE_HTTP_HEADERS_CB_LABEL_NAME = "responseCHTTPHeadersCBTxt";
    public static final String STANDARD_REQUEST_HTTP_HEADERS_CB_NAME = "requestStdHTTPHeadersCB";
    public static final String STANDARD_REQUEST_HTTP_HEADERS_CB_LABEL_NAME = "requestStdHTTPHeadersCBTxt";
    public static final String STANDARD_RESPONSE_HTTP_HEADERS_CB_NAME = "responseStdHTTPHeadersCB";
    public static final String STANDARD_RESPONSE_HTTP_HEADERS_CB_LABEL_NAME = "responseStdHTTPHeadersCBTxt";
    
    
    //index positions into vetoable change
    public static final int INDEX_HDR_LBL  = 10;
    /**
     * The index values are even numbers spaced by two, from 10 to 18.
     */
    public static final int INDEX_HDR_INFO  = 12;
    public static final int INDEX_HDR_TEXT  = 14;
    public static final int INDEX_SOAP_HEADERS_INFO  = 16;
    public static final int INDEX_HDR_OPTION  = 18;
           
    //variables for vetoableChange for header and Tabs
    public static final String REQUEST_HEADER_CAPTION = "reqeustHeadersCaption";
    /**
     * The request and response header groups each have a caption, a tabs name, an XSD upload field
     * name and a custom SOAP header shuttle name. The tabs and upload values use snake_case, while
     * the caption and shuttle values use camelCase.
     */
    public static final String REQUEST_HEADER_TABS = "request_header_tabs";
    public static final String REQUEST_HEADER_XSD_UPLOAD_FIELD = "request_hdr_xsd_upload_field";    
    public static final String CUSTOM_REQUEST_SOAP_HDR_SHUTTLE = "customRequestSOAPHeaderShuttle";
    
    public static final String RESPONSE_HEADER_CAPTION = "responseHeadersCaption";
    public static final String RESPONSE_HEADER_TABS = "response_header_tabs";
    public static final String RESPONSE_HEADER_XSD_UPLOAD_FIELD = "response_hdr_xsd_upload_field";    
    public static final String CUSTOM_RESPONSE_SOAP_HDR_SHUTTLE = "customResponseSOAPHeaderShuttle";
               
    
    
    /**
     * These keys differ only in REQUEST versus RESPONSE.
     */
    public static final String LOADED_REQUEST_CLOUD_DATA_OBJS = "LOADED_REQUEST_CLOUD_DATA_OBJS";
    public static final String LOADED_RESPONSE_CLOUD_DATA_OBJS = "LOADED_RESPONSE_CLOUD_DATA_OBJS";
    
    
    /*
     *Header page constants 
     */    
    
    public static final String SEND_HEADERS = "sendHeaders";
        
    /*SOAP request/reponse variables*/    
    public static final String STANDARD_REQUEST_SOAP_HEADERS = "standardRequestSOAPHeaders";  //don't change (used to retrieve headers)    
    /**
     * These values must stay distinct from the HTTP header names below. The SOAP and HTTP sets
     * differ only by "SOAP" versus "HTTP" in the middle.
     */
    public static final String STANDARD_RESPONSE_SOAP_HEADERS = "standardResponseSOAPHeaders";
    public static final String CUSTOM_REQUEST_SOAP_HEADERS = "customRequestSOAPHeaders";    
    public static final String CUSTOM_RESPONSE_SOAP_HEADERS = "customResponseSOAPHeaders";
    
      
    /**
     * These four HTTP header names mirror the SOAP set above, with "HTTP" in place of "SOAP".
     */
    public static final String STANDARD_REQUEST_HTTP_HEADERS = "standardRequestHTTPHeaders";    
    public static final String STANDARD_RESPONSE_HTTP_HEADERS = "standardResponseHTTPHeaders";
    public static final String CUSTOM_REQUEST_HTTP_HEADERS = "customRequestHTTPHeaders";    
    public static final String CUSTOM_RESPONSE_HTTP_HEADERS = "customResponseHTTPHeaders";

    /**
     * The label, table object and separator names use short "req"/"res" prefixes, not the full
     * "request"/"response" used elsewhere in this class.
     */
    public static final String REQUEST_STD_SOAP_LABEL = "reqStdSOAPHdrLabel";
    public static final String RESPONSE_STD_SOAP_LABEL = "resStdSOAPHdrLabel";
    
    public static final String REQUEST_STD_SOAP_HEADERS_DT_OBJ = "reqStdSOAPHdrsTableObj";
    public static final String RESPONSE_STD_SOAP_HEADERS_DT_OBJ = "resStdSOAPHdrsTableObj";
    public static final String REQUEST_STD_HDR_SEPARATOR = "reqSeparator";
    public static final String RESPONSE_STD_HDR_SEPARATOR = "resSeparator";
    
    /**
     * The extension includes its leading dot, so it can be appended to a base name or tested with
     * endsWith without adding a separator.
     */
    public static final String FILE_EXTENSION_XSD = ".xsd";
        
       
    /**
     * The standard and custom HTTP header table object names differ only in "Std" versus "Custom".
     */
    public static final String REQUEST_STD_HEADERS_DT_OBJ = "requestStdHttpHeadersDTObj";    
    public static final String RESPONSE_STD_HEADERS_DT_OBJ = "responseStdHttpHeadersDTObj"; 
    
    public static final String REQUEST_CUSTOM_HEADERS_DT_OBJ = "requestCustomHttpHeadersDTObj";
    public static final String RESPONSE_CUSTOM_HEADERS_DT_OBJ = "responseCustomHttpHeadersDTObj";   
    
    //names used to look up header UI objects
    public static final String HEADER_NAME_OBJECT = "headerNameUIObject";
    /**
     * These names are lookup keys for header UI objects. They hold no header values themselves.
     */
    public static final String HEADER_DESC_OBJECT = "headerDescUIObject";
    
    //delimiter for custom header descriptions
    public static final String CUSTOM_HEADER_DESC_DELIM = "<EOD>";
    
    //XML element names for stored headers
    public static final String STD_REQUEST_HEADERS = "StandardRequestHeaders";  //don't change (used to retrieve headers)    
    /**
     * These are element names, so they must be valid XML names; they use CamelCase with no spaces
     * or punctuation.
     */
    public static final String CUST_REQUEST_HEADERS = "CustomRequestHeaders";
    public static final String XML_HTTP_HEADERS = "HTTPHeaders";    
    public static final String XML_STD_HTTP_HEADERS = "StandardHTTPHeaders";  
    public static final String XML_CUST_HTTP_HEADERS = "CustomHTTPHeaders";
    /**
     * HTTP_HEADERS_ADDED follows the CamelCase pattern of the XML element names above it.
     */
    public static final String HTTP_HEADERS_ADDED = "HTTPHeadersAdded";
    
}
