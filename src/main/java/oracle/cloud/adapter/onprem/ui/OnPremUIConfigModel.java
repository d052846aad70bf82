package oracle.cloud.adapter.onprem.ui;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;

/**
 * This class contains all the UI Configuration details of On Premise adapter.
 * Most setters of the selected values initialize the field to an empty string
 * when they are given a null value.
 * 
 */
public class OnPremUIConfigModel{

    /**
     * Every selected value starts as "". Except for selectedPort, each setter turns null into "",
     * so those getters never return null.
     */
    private String selectedPartition = "";

    private String selectedComposite = "";

    private String selectedService = "";

    private String selectedProject = "";

    private String selectedResource = "";

    private String selectedVerb = "";

    private String selectedRequestMediaType = "";

    private String selectedResponseMediaType = "";

    private String selectedQueryParam = "";

    private String selectedOperation = "";

    private String selectedRequestObject = "";

    private String selectedResponseObject = "";

    private String selectedMEP = "";

    private String selectedApplication = "";

    private String selectedServiceType = "";

    private String selectedAuthPolicy = "";

    private String selectedTemplateParams = "";

    private boolean serviceMetadataFetched = false;

    private boolean callbackPresenceFound = false;

    /**
     * The wrapper QNames and sdkVersion start null, and their setters store whatever is passed,
     * null included.
     */
    private String requestWrapperQName = null;

    private String responseWrapperQName = null;

    /**
     * enableWrapper is independent of whether the request or response wrapper QNames are set.
     */
    private boolean enableWrapper = false;

    private String sdkVersion = null;

    private boolean httpHeaderAdded = false;

    private String selectedPort = "";

    /**
     * sendHeaders is not derived from the per-kind send flags below. Each flag is set on its own,
     * and no setter here changes another.
     */
    private boolean sendHeaders = false;

    private boolean sendCustomRequestSOAPHeaders = false;

    private boolean sendCustomResponseSOAPHeaders = false;

    /**
     * The SOAP header sets, the HTTP header maps and customSOAPSchemas all start null. Their
     * getters return null until a setter or addCustomSOAPSchema assigns them.
     */
    private Set<String> customRequestSOAPHeaders;

    private Set<String> customResponseSOAPHeaders;

    private Set<String> standardRequestSOAPHeaders;

    private Set<String> standardResponseSOAPHeaders;

    private Map<String, String> customSOAPSchemas;

    private boolean sendStandardRequestHTTPHeaders = false;

    private boolean sendStandardResponseHTTPHeaders = false;

    private boolean sendCustomRequestHTTPHeaders = false;

    private boolean sendCustomResponseHTTPHeaders = false;

    private Map<String, String> customRequestHTTPHeaders;

    private Map<String, String> customResponseHTTPHeaders;

    private Map<String, String> standardRequestHTTPHeaders;

    private Map<String, String> standardResponseHTTPHeaders;

    /**
     * policies is the only collection created up front, and setPolicies also replaces null.
     * Together these keep getPolicies from ever returning null.
     */
    private Set<String> policies = new HashSet<String>();

    public String getSelectedTemplateParams() {
        return selectedTemplateParams;
    }

    public void setSelectedTemplateParams(String selectedTemplateParams) {
        // This follows the same null-to-"" rule as the other selected values.
        this.selectedTemplateParams = selectedTemplateParams == null?"":selectedTemplateParams;
    }

    /**
     * This method is to return selected partition.
     * 
     * @return selected partition.
     */
    public String getSelectedPartition() {
        return this.selectedPartition;
    }

    /**
     * This method is to set selected partition by value of
     * 'selectedPartition'.
     * 
     * @param selectedPartition
     */
    public void setSelectedPartition(String selectedPartition) {
        this.selectedPartition = selectedPartition == null?"":selectedPartition;
    }

    /**
     * Getter method for "selectedComposite".
     * 
     * @return "selectedComposite" , which is the selected composite.
     */
    public String getSelectedComposite() {
        return this.selectedComposite;
    }

    /**
     * Setter method for "selectedComposite".
     * 
     * @param selectedComposite
     *        The value to be set.
     */
    public void setSelectedComposite(String selectedComposite) {
        this.selectedComposite = selectedComposite == null?"":selectedComposite;
    }

    /**
     * Getter method for selected service
     * @return the selected service
     */
    public String getSelectedService() {
        return selectedService;
    }

    /*
     * Setter method for selected service
     */
    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService == null?"":selectedService;
    }

    public String getSelectedProject() {
        return selectedProject;
    }

    public void setSelectedProject(String selectedProject) {
        this.selectedProject = selectedProject == null?"":selectedProject;
    }

    /*
     * Getter and setter for selectedResource
     */
    public String getSelectedResource() {
        return selectedResource;
    }

    public void setSelectedResource(String selectedResource) {
        this.selectedResource = selectedResource == null?"":selectedResource;
    }

    /*
     * Getter and setter for selectedVerb
     */
    public String getSelectedVerb() {
        return selectedVerb;
    }

    public void setSelectedVerb(String selectedVerb) {
        this.selectedVerb = selectedVerb == null?"":selectedVerb;
    }

    /*
     * Getter and setter for selectedRequestMediaType
     */
    public String getSelectedRequestMediaType() {
        return selectedRequestMediaType;
    }

    public void setSelectedRequestMediaType(String selectedRequestMediaType) {
        this.selectedRequestMediaType = selectedRequestMediaType == null?"":selectedRequestMediaType;
    }

    /*
     * Getter and setter for selectedResponseMediaType
     */
    public String getSelectedResponseMediaType() {
        return selectedResponseMediaType;
    }

    public void setSelectedResponseMediaType(String selectedResponseMediaType) {
        this.selectedResponseMediaType = selectedResponseMediaType == null?"":selectedResponseMediaType;
    }

    /*
     * Getter and setter for selectedQueryParam
     */
    public String getSelectedQueryParam() {
        return selectedQueryParam;
    }

    public void setSelectedQueryParam(String selectedQueryParam) {
        this.selectedQueryParam = selectedQueryParam == null?"":selectedQueryParam;
    }

    public String getSelectedOperation() {
        return selectedOperation;
    }

    public void setSelectedOperation(String selectedOperation) {
        this.selectedOperation = selectedOperation == null?"":selectedOperation;
    }

    public String getSelectedRequestObject() {
        return selectedRequestObject;
    }

    public void setSelectedRequestObject(String selectedRequestObject) {
        this.selectedRequestObject = selectedRequestObject == null?"":selectedRequestObject;
    }

    public String getSelectedResponseObject() {
        return selectedResponseObject;
    }

    public void setSelectedResponseObject(String selectedResponseObject) {
        this.selectedResponseObject = selectedResponseObject == null?"":selectedResponseObject;
    }

    public String getSelectedMEP() {
        return selectedMEP;
    }

    public void setSelectedMEP(String selectedMEP) {
        this.selectedMEP = selectedMEP == null?"":selectedMEP;
    }

    public String getSelectedApplication() {
        return selectedApplication;
    }

    public void setSelectedApplication(String selectedApplication) {
        this.selectedApplication = selectedApplication == null?"":selectedApplication;
    }

    public String getSelectedServiceType() {
        return selectedServiceType;
    }

    public void setSelectedServiceType(String selectedServiceType) {
        this.selectedServiceType = selectedServiceType == null?"":selectedServiceType;
    }

    public String getSelectedAuthPolicy() {
        return selectedAuthPolicy;
    }

    public void setSelectedAuthPolicy(String selectedAuthPolicy) {
        this.selectedAuthPolicy = selectedAuthPolicy == null?"":selectedAuthPolicy;
    }

    public boolean isServiceMetadataFetched() {
        return serviceMetadataFetched;
    }

    public void setServiceMetadataFetched(boolean serviceMetadataFetched) {
        this.serviceMetadataFetched = serviceMetadataFetched;
    }

    public boolean isCallbackPresenceFound() {
        return callbackPresenceFound;
    }

    public void setCallbackPresenceFound(boolean callbackPresenceFound) {
        this.callbackPresenceFound = callbackPresenceFound;
    }

    public Set<String> getPolicies() {
        // This returns the live set, so adding to or removing from it changes the model directly.
        return policies;
    }

    public void setPolicies(Set<String> policies) {
        // A null argument becomes a fresh empty set. A non-null set is kept by reference, so the
        // caller's later changes to it show up here.
        this.policies = policies == null ? new HashSet<String>()
                : policies;
    }

    public void setRequestWrapperQName(String requestWrapperQName){
        this.requestWrapperQName = requestWrapperQName;
    }

    public String getRequestWrapperQName(){
        return this.requestWrapperQName;
    }

    public void setResponseWrapperQName(String responseWrapperQName){
        this.responseWrapperQName = responseWrapperQName;
    }

    public String getResponseWrapperQName(){
        return this.responseWrapperQName;
    }

    public boolean isEnableWrapper(){
        return this.enableWrapper;
    }

    public void setEnableWrapper(boolean enableWrapper){
        this.enableWrapper = enableWrapper;
    }

    public boolean isSendHeaders() {
        return sendHeaders;
    }

    public void setSendHeaders(boolean sendHeaders) {
        // The boolean overload stores the value directly, while the String overload maps text onto
        // the same field.
        this.sendHeaders = sendHeaders;
    }

    public Set<String> getCustomRequestSOAPHeaders() {
        return customRequestSOAPHeaders;
    }

    public void setCustomRequestSOAPHeaders(Set<String> customRequestSOAPHeaders) {
        // The set is stored by reference. A null argument is kept, and getCustomRequestSOAPHeaders
        // then returns null.
        this.customRequestSOAPHeaders = customRequestSOAPHeaders;
    }

    public Set<String> getCustomResponseSOAPHeaders() {
        return customResponseSOAPHeaders;
    }

    public void setCustomResponseSOAPHeaders(
            Set<String> customResponseSOAPHeaders) {
        // The set is stored by reference, and a null argument is kept as null.
        this.customResponseSOAPHeaders = customResponseSOAPHeaders;
    }

    public boolean isSendCustomRequestSOAPHeaders() {
        return sendCustomRequestSOAPHeaders;
    }

    public void setSendCustomRequestSOAPHeaders(
            boolean sendCustomRequestSOAPHeaders) {
        this.sendCustomRequestSOAPHeaders = sendCustomRequestSOAPHeaders;
    }

    public boolean isSendCustomResponseSOAPHeaders() {
        return sendCustomResponseSOAPHeaders;
    }

    public void setSendCustomResponseSOAPHeaders(
            boolean sendCustomResponseSOAPHeaders) {
        this.sendCustomResponseSOAPHeaders = sendCustomResponseSOAPHeaders;
    }

    /**
     * This method is used to set the custom request SOAP headers.  The string
     * that is passed as a parameter is converted to a set of headers.
     * 
     * @param customRequestSOAPHeaders - delimited string of SOAP headers
     */
    public void setCustomRequestSOAPHeaderString(String customRequestSOAPHeaders) {
        // Create a set from a delimited String
        this.customRequestSOAPHeaders = OnPremCloudAdapterUtils
                .getStringAsSet(customRequestSOAPHeaders);
    }

    /**
     * This method is used to set the custom response SOAP headers.  The string
     * that is passed as a parameter is converted to a set of headers.
     * 
     * @param customResponseSOAPHeaders - delimited string of SOAP headers
     */
    public void setCustomResponseSOAPHeaderString(String customResponseSOAPHeaders) {
        // Create a set from a delimited String
        this.customResponseSOAPHeaders = OnPremCloudAdapterUtils
                .getStringAsSet(customResponseSOAPHeaders);
    }

    /**
     * This method is used to set the custom request HTTP headers.  The string
     * that is passed as a parameter is converted to a map of header names
     * and values.
     * 
     * @param customRequestHTTPHeaders - encoded string of HTTP headers
     */
    public void setCustomRequestHTTPHeaderString(
            String customRequestHTTPHeaders) {
        // Create a map from an encoded String
        this.customRequestHTTPHeaders = OnPremCloudAdapterUtils
                .getHttpHeadersFromEncodedString(customRequestHTTPHeaders);
    }

    /**
     * This method is used to set the custom response HTTP headers.  The string
     * that is passed as a parameter is converted to a map of header names
     * and values.
     * 
     * @param customResponseHTTPHeaders - encoded string of HTTP headers
     */
    public void setCustomResponseHTTPHeaderString(
            String customResponseHTTPHeaders) {
        // Create a map from an encoded String
        this.customResponseHTTPHeaders = OnPremCloudAdapterUtils
                .getHttpHeadersFromEncodedString(customResponseHTTPHeaders);
    }

    /**
     * This method is used to set the standard request HTTP headers.  The string
     * that is passed as a parameter is converted to a map of header names
     * and values.
     * 
     * @param standardRequestHTTPHeaders - encoded string of HTTP headers
     */
    public void setStandardRequestHTTPHeaderString(
            String standardRequestHTTPHeaders) {
        // Create a map from an encoded String
        this.standardRequestHTTPHeaders = OnPremCloudAdapterUtils
                .getHttpHeadersFromEncodedString(standardRequestHTTPHeaders);
    }

    /**
     * This method is used to set the standard response HTTP headers.  The string
     * that is passed as a parameter is converted to a map of header names
     * and values.
     * 
     * @param standardResponseHTTPHeaders - encoded string of HTTP headers
     */
    public void setStandardResponseHTTPHeaderString(
            String standardResponseHTTPHeaders) {
        // Create a map from an encoded String
        this.standardResponseHTTPHeaders = OnPremCloudAdapterUtils
                .getHttpHeadersFromEncodedString(standardResponseHTTPHeaders);
    }

    /**
     * Sets whether to send headers from its string form.
     * 
     * @param sendHeaders
     *        - the value to set, "true" enables sending headers
     */
    public void setSendHeaders(String sendHeaders) {
        // The comparison is against "true" and is case-sensitive: "true" gives true, while "TRUE",
        // "yes" or null give false. A literal null argument always selects this String overload,
        // because a boolean parameter cannot take null.
        this.sendHeaders = Boolean.TRUE.toString().equals(sendHeaders);
    }

    /**
     * Getter method for standardRequestSOAPHeaders
     * @return standardRequestSOAPHeaders - set of standard request headers
     */
    public Set<String> getStandardRequestSOAPHeaders() {
        return standardRequestSOAPHeaders;
    }

    /**
     * Setter method for standard request headers to be set as a set.
     * @param standardRequestSOAPHeaders
     */
    public void setStandardRequestSOAPHeaders(
            Set<String> standardRequestSOAPHeaders) {
        // The set is stored by reference, so the caller's later changes are visible through the
        // getter. A null argument is kept as null.
        this.standardRequestSOAPHeaders = standardRequestSOAPHeaders;
    }

    /**
     * Getter method for standardResponseSOAPHeaders
     * 
     * @return standardResponseSOAPHeaders - set of standard response headers
     */
    public Set<String> getStandardResponseSOAPHeaders() {
        return standardResponseSOAPHeaders;
    }

    /**
     * Setter method for standard response headers to be set as a set.
     * @param standardResponseSOAPHeaders
     */
    public void setStandardResponseSOAPHeaders(
            Set<String> standardResponseSOAPHeaders) {
        // The set is stored by reference, and a null argument is kept as null. The response SOAP
        // headers page reads this set when it builds its table.
        this.standardResponseSOAPHeaders = standardResponseSOAPHeaders;
    }

    /**
     * Getter method for custom SOAP Header schemas.
     * @return Map of target namespace and schema documents.
     */
    public Map<String, String> getCustomSOAPSchemas() {
        return customSOAPSchemas;
    }
    
    /**
     * Setter method for custom SOAP header schemas
     * @param soapHeaderSchemas - Map of target namespace and schema documents.
     */
    public void setCustomSOAPSchemas(Map<String, String> soapHeaderSchemas){
        // The map is kept by reference, not copied, and addCustomSOAPSchema later writes into it.
        this.customSOAPSchemas = soapHeaderSchemas;
    }
    
    /**
     * Adds a Schema to the map of schemas with target namespace as key
     *
     * @param targetNS - target namespace associated with the schema
     * @param schema - Schema document
     */
    public void addCustomSOAPSchema(String targetNS, String schema){
        // The map is created on first use, so a schema can be added without a prior
        // setCustomSOAPSchemas call.
        if(customSOAPSchemas == null){
            customSOAPSchemas = new HashMap<String, String>();
        }
        // A second schema for the same target namespace replaces the first. If the map came from
        // setCustomSOAPSchemas, the entry is written into that caller's map, and a read-only map
        // there makes put throw UnsupportedOperationException. The HashMap created above keeps no
        // insertion order.
        customSOAPSchemas.put(targetNS, schema);
    }

    /**
     * Getter method for sendStandardRequestHTTPHeaders
     * 
     * @return sendStandardRequestHTTPHeaders -
     *         true if standard request headers should be passed to the client,
     *         otherwise false
     */
    public boolean isSendStandardRequestHTTPHeaders() {
        return sendStandardRequestHTTPHeaders;
    }

    /**
     * Setter method for sendStandardRequestHTTPHeaders
     * 
     * @param sendStandardRequestHTTPHeaders 
     */
    public void setSendStandardRequestHTTPHeaders(
            boolean sendStandardRequestHTTPHeaders) {
        this.sendStandardRequestHTTPHeaders = sendStandardRequestHTTPHeaders;
    }

    /**
     * Getter method for sendStandardResponseHTTPHeaders
     * 
     * @return sendStandardResponseHTTPHeaders -
     *         true if standard response headers should be passed to the client,
     *         otherwise false
     */
    public boolean isSendStandardResponseHTTPHeaders() {
        return sendStandardResponseHTTPHeaders;
    }

    /**
     * Setter method for sendStandardResponseHTTPHeaders
     * 
     * @param sendStandardResponseHTTPHeaders 
     */
    public void setSendStandardResponseHTTPHeaders(
            boolean sendStandardResponseHTTPHeaders) {
        this.sendStandardResponseHTTPHeaders = sendStandardResponseHTTPHeaders;
    }
    
    /**
     * Getter method for sendCustomRequestHTTPHeaders
     * 
     * @return sendCustomRequestHTTPHeaders -
     *         true if custom request headers should be passed to the client,
     *         otherwise false
     */
    public boolean isSendCustomRequestHTTPHeaders() {
        return sendCustomRequestHTTPHeaders;
    }

    /**
     * Setter method for sendCustomRequestHTTPHeaders
     * 
     * @param sendCustomRequestHTTPHeaders 
     */
    public void setSendCustomRequestHTTPHeaders(
            boolean sendCustomRequestHTTPHeaders) {
        this.sendCustomRequestHTTPHeaders = sendCustomRequestHTTPHeaders;
    }


    /**
     * Getter method for sendCustomResponseHTTPHeaders
     * 
     * @return sendCustomResponseHTTPHeaders -
     *         true if custom response headers should be passed to the client,
     *         otherwise false
     */
    public boolean isSendCustomResponseHTTPHeaders() {
        return sendCustomResponseHTTPHeaders;
    }

    /**
     * Setter method for sendCustomResponseHTTPHeaders
     * 
     * @param sendCustomResponseHTTPHeaders 
     */
    public void setSendCustomResponseHTTPHeaders(
            boolean sendCustomResponseHTTPHeaders) {
        this.sendCustomResponseHTTPHeaders = sendCustomResponseHTTPHeaders;
    }
    
    /*
     * This method gets the custom request headers
     */
    public Map<String, String> getCustomRequestHTTPHeaders(){
        return customRequestHTTPHeaders;
    }
    
    public void setCustomRequestHTTPHeaders(Map<String, String> customRequestHTTPHeaders) {
        // This replaces the whole map. Entries from an earlier setCustomRequestHTTPHeaderString
        // call are dropped, not merged, because both setters assign the same field.
        this.customRequestHTTPHeaders = customRequestHTTPHeaders;
    }

    /*
     * This method gets the custom response headers
     */
    public Map<String, String> getCustomResponseHTTPHeaders(){
        return customResponseHTTPHeaders;
    }
    
    public void setCustomResponseHTTPHeaders (Map<String, String> customResponseHTTPHeaders) {
        // This replaces the whole map, including any result of setCustomResponseHTTPHeaderString.
        // A null argument is kept, and the getter then returns null.
        this.customResponseHTTPHeaders = customResponseHTTPHeaders;
    }
    
    /*
     * This method gets the standard request headers
     */
    public Map<String, String> getStandardRequestHTTPHeaders(){
        return standardRequestHTTPHeaders;
    }
    
    public void setStandardRequestHTTPHeaders (Map<String, String> standardRequestHTTPHeaders) {
        // This replaces the whole map, including any result of setStandardRequestHTTPHeaderString.
        // A null argument is kept as null.
        this.standardRequestHTTPHeaders = standardRequestHTTPHeaders;
    }
    
   /*
     * This method gets the standard response headers
     */
    public Map<String, String> getStandardResponseHTTPHeaders(){
        return standardResponseHTTPHeaders;
    }
    
    public void setStandardResponseHTTPHeaders( Map<String, String> standardResponseHTTPHeaders) {
        // This replaces the whole map, including any result of
        // setStandardResponseHTTPHeaderString. A null argument is kept as null.
        this.standardResponseHTTPHeaders = standardResponseHTTPHeaders;
    }
    
    public void setSdkVersion(String sdkVersion){
        this.sdkVersion = sdkVersion;
    }
    public String getSdkVersion(){
        return this.sdkVersion;
    }
    
    /*
     * Setter for httpHeaderAdded to check the http header is added in model or not
     */
    public void setHTTPHeaderAdded(boolean httpHeaderAdded){
        this.httpHeaderAdded = httpHeaderAdded;
    }
    /*
     * Getter for httpHeaderAdded to check the header is added in model or not
     */
    public boolean getHTTPHeaderAdded(){
        // This reports only the flag last given to setHTTPHeaderAdded. Nothing in this class
        // derives it from the header maps, so the two are kept in step only by callers.
        return this.httpHeaderAdded;
    }

    /**
     * @return the selectedPort
     */
    public String getSelectedPort() {
        return selectedPort;
    }

    /**
     * @param selectedPort the selectedPort to set
     */
    public void setSelectedPort(String selectedPort) {
        // Unlike the other selected values, null is stored as given, so getSelectedPort can return
        // null.
        this.selectedPort = selectedPort;
    }
}
