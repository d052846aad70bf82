/*
 * Keeps one shared OnPremUIConfigModel and gives callers one-line getters and setters for its
 * selection values, flags and header collections. Most selection setters first clear every value
 * that depends on the one being changed, then store the new value. The dependencies form a chain:
 * application leads to partition, then composite, then service, and separately to project, then
 * service. Service leads to resource, verb, media types and query parameter, then port, then
 * operation, then the header selections. getSelectionMap reads back the non-empty partition,
 * composite and project values as a keyed map.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Provides read and write access to specific value holders in the
 * OnPremUIConfigModel so that the app code can work
 * on the value in one line instead of navigating
 * the model object tree. Changing a selection clears
 * the selections that depend on it.
 * 
 */

public class OnPremUIConfigWrapper {

	/**
	 * Holds the only state: every method reads or writes through this model. The constructor
	 * stores it without a check, so a null model makes the first call to any method throw
	 * NullPointerException.
	 */
	private OnPremUIConfigModel uiConfigModel;

	public OnPremUIConfigWrapper(OnPremUIConfigModel uiConfigModel) {
		super();
		this.uiConfigModel = uiConfigModel;
	}

	/**
	 * Resetting before writing matters: the reset blanks the project, partition, composite and
	 * service chains. If the two steps were swapped, the new application would be kept but the
	 * reset would leave the rest blank in a different order. The service chain is cleared twice
	 * here, once through the project path and once through the composite path, with the same
	 * result both times.
	 */
	public void setSelectedApplication(String applicationType) {
		resetApplicationDetails();
		uiConfigModel.setSelectedApplication(applicationType);
	}

	/**
	 * The reset writes "" to the partition and then clears the composite and everything under it.
	 * The partition is written after the reset, so the new value is not wiped.
	 */
	public void setSelectedPartition(String partition) {
		resetPartitionDetails();
		uiConfigModel.setSelectedPartition(partition);
	}

	public void setSelectedComposite(String composite) {
		resetCompositeDetails();
		uiConfigModel.setSelectedComposite(composite);
	}

	public void setSelectedService(String service) {
		resetServiceDetails();
		uiConfigModel.setSelectedService(service);
	}
	
	/**
	 * Clears the old port along with the operation, message objects, MEP, wrapper names, policies
	 * and header selections. It leaves the service and resource untouched.
	 */
	public void setSelectedPort(String port) {
		resetPortDetails();
		uiConfigModel.setSelectedPort(port);
	}
	
	/**
	 * Unlike the setters above, this stores the value without clearing any dependent selection.
	 * The same holds for the media type, operation, object, MEP, auth policy and parameter setters
	 * below.
	 */
	public void setSelectedServiceType(String serviceType) {
		uiConfigModel.setSelectedServiceType(serviceType);
	}

	public void setSelectedProject(String project) {
		resetProjectDetails();
		uiConfigModel.setSelectedProject(project);
	}

	/**
	 * Clears the resource, verb, media types, query parameter and the whole port and operation
	 * chain before storing. The service and auth policy stay selected.
	 */
	public void setSelectedResource(String resource) {
		resetResourceDetails();
		uiConfigModel.setSelectedResource(resource);
	}

	/**
	 * Uses its own reset, so the resource and port selections survive a change of verb.
	 */
	public void setSelectedVerb(String verb) {
		resetVerbDetails();
		uiConfigModel.setSelectedVerb(verb);
	}

	public void setSelectedRequestMediaType(String requestMediaType) {
		uiConfigModel.setSelectedRequestMediaType(requestMediaType);
	}

	public void setSelectedResponseMediaType(String responseMediaType) {
		uiConfigModel.setSelectedResponseMediaType(responseMediaType);
	}

	/**
	 * Request and response objects and the MEP selected for a previous operation are left as they
	 * were; only setSelectedPort or a higher-level setter clears them.
	 */
	public void setSelectedOperation(String operation) {
		uiConfigModel.setSelectedOperation(operation);
	}

	public void setSelectedRequestObject(String requestObject) {
		uiConfigModel.setSelectedRequestObject(requestObject);
	}

	public void setSelectedResponseObject(String responseObject) {
		uiConfigModel.setSelectedResponseObject(responseObject);
	}

	public void setSelectedMEP(String mep) {
		uiConfigModel.setSelectedMEP(mep);
	}

	public void setSelectedAuthPolicy(String authPolicy) {
		uiConfigModel.setSelectedAuthPolicy(authPolicy);
	}

	public void setSelectedTemplateParams(String templateParams) {
		uiConfigModel.setSelectedTemplateParams(templateParams);
	}
	
	/**
	 * The plural parameter is stored through the model's singular query-param setter, and
	 * getSelectedQueryParam reads it back.
	 */
	public void setSelectedQueryParams(String queryParams) {
		uiConfigModel.setSelectedQueryParam(queryParams);
	}

	/**
	 * Does not write the application itself. The caller, setSelectedApplication, stores it right
	 * after this returns.
	 */
	private void resetApplicationDetails() {
		resetProjectDetails();
		resetPartitionDetails();
	}

	private void resetPartitionDetails() {
		uiConfigModel.setSelectedPartition("");
		resetCompositeDetails();
	}

	private void resetCompositeDetails() {
		uiConfigModel.setSelectedComposite("");
		resetServiceDetails();
	}

	private void resetProjectDetails() {
		uiConfigModel.setSelectedProject("");
		resetServiceDetails();
	}

	/**
	 * Besides blanking the service, this sets the metadata-fetched flag to false.
	 * isServiceMetadataFetched therefore reports false after any change at service level or above,
	 * until a caller sets it again.
	 */
	private void resetServiceDetails() {
		uiConfigModel.setSelectedService("");
		uiConfigModel.setSelectedAuthPolicy("");
		uiConfigModel.setSelectedServiceType("");
		uiConfigModel.setServiceMetadataFetched(false);
		resetServiceComponentDetails();
	}

	/**
	 * Clears resource-level values, then descends into the port and operation chain. Both service
	 * and resource changes rely on it.
	 */
	private void resetServiceComponentDetails() {
		uiConfigModel.setSelectedResource("");
		uiConfigModel.setSelectedVerb("");
		uiConfigModel.setSelectedRequestMediaType("");
		uiConfigModel.setSelectedResponseMediaType("");
		uiConfigModel.setSelectedQueryParam("");
		resetPortDetails();
	}
	
	private void resetPortDetails() {
		uiConfigModel.setSelectedPort("");
		resetOperationDetails();
	}
	
	/**
	 * Policies are replaced with a new empty set rather than null, so getPolicies keeps returning
	 * a usable set after this reset. The wrapper qualified names become null, not "".
	 */
	private void resetOperationDetails() {
		uiConfigModel.setSelectedOperation("");
		uiConfigModel.setSelectedRequestObject("");
		uiConfigModel.setSelectedResponseObject("");
		uiConfigModel.setSelectedMEP("");
		uiConfigModel.setCallbackPresenceFound(false);
		uiConfigModel.setPolicies(new HashSet<String>());
		uiConfigModel.setRequestWrapperQName(null);
		uiConfigModel.setResponseWrapperQName(null);
		resetHeaderSelections();
	}
	
	private void resetResourceDetails() {
		resetServiceComponentDetails();
	}

	/**
	 * Clears much of what resetOperationDetails does, but it keeps the selected port, resource,
	 * policies and callback flag. It is the only reset that also sets the standard request and
	 * response SOAP header sets to null.
	 */
	private void resetVerbDetails() {
		uiConfigModel.setSelectedVerb("");
		uiConfigModel.setSelectedRequestMediaType("");
		uiConfigModel.setSelectedResponseMediaType("");
		uiConfigModel.setSelectedQueryParam("");
		uiConfigModel.setSelectedOperation("");
		uiConfigModel.setSelectedRequestObject("");
		uiConfigModel.setSelectedResponseObject("");
		uiConfigModel.setSelectedMEP("");
		uiConfigModel.setRequestWrapperQName(null);
		uiConfigModel.setResponseWrapperQName(null);
		resetHeaderSelections();
		uiConfigModel.setStandardRequestSOAPHeaders(null);
		uiConfigModel.setStandardResponseSOAPHeaders(null);
	}

	/**
	 * Turns off the master send flag and clears each of the six header groups. The standard SOAP
	 * header sets are not touched here, and neither are custom SOAP schemas.
	 */
	private void resetHeaderSelections() {
		uiConfigModel.setSendHeaders(false);
		resetCustomRequestSOAPHeaderSelections();
		resetCustomResponseSOAPHeaderSelections();
		resetStandardRequestHTTPHeaderSelections();
		resetStandardResponseHTTPHeaderSelections();
		resetCustomRequestHTTPHeaderSelections();
		resetCustomResponseHTTPHeaderSelections();
	}

	/**
	 * Each group reset sets its send flag to false and hands the model null for its collection.
	 * After any reset, callers should expect whatever the model returns for a null collection.
	 */
	private void resetCustomRequestSOAPHeaderSelections() {
		uiConfigModel.setSendCustomRequestSOAPHeaders(false);
		uiConfigModel.setCustomRequestSOAPHeaders(null);
	}

	private void resetCustomResponseSOAPHeaderSelections() {
		uiConfigModel.setSendCustomResponseSOAPHeaders(false);
		uiConfigModel.setCustomResponseSOAPHeaders(null);
	}

	private void resetStandardRequestHTTPHeaderSelections() {
		uiConfigModel.setSendStandardRequestHTTPHeaders(false);
		uiConfigModel.setStandardRequestHTTPHeaders(null);
	}

	private void resetStandardResponseHTTPHeaderSelections() {
		uiConfigModel.setSendStandardResponseHTTPHeaders(false);
		uiConfigModel.setStandardResponseHTTPHeaders(null);
	}

	private void resetCustomRequestHTTPHeaderSelections() {
		uiConfigModel.setSendCustomRequestHTTPHeaders(false);
		uiConfigModel.setCustomRequestHTTPHeaders(null);
	}

	private void resetCustomResponseHTTPHeaderSelections() {
		uiConfigModel.setSendCustomResponseHTTPHeaders(false);
		uiConfigModel.setCustomResponseHTTPHeaders(null);
	}

	/**
	 * Returns whatever the model holds. After a reset that is "", not null, because the resets
	 * write empty strings to selection values.
	 */
	public String getSelectedPartition() {
		return uiConfigModel.getSelectedPartition();
	}

	public String getSelectedComposite() {
		return uiConfigModel.getSelectedComposite();
	}

	public String getSelectedService() {
		return uiConfigModel.getSelectedService();
	}

	public String getSelectedProject() {
		return uiConfigModel.getSelectedProject();
	}

	public String getSelectedResource() {
		return uiConfigModel.getSelectedResource();
	}

	public String getSelectedVerb() {
		return uiConfigModel.getSelectedVerb();
	}

	public String getSelectedRequestMediaType() {
		return uiConfigModel.getSelectedRequestMediaType();
	}

	public String getSelectedResponseMediaType() {
		return uiConfigModel.getSelectedResponseMediaType();
	}

	public String getSelectedQueryParam() {
		return uiConfigModel.getSelectedQueryParam();
	}

	public String getSelectedOperation() {
		return uiConfigModel.getSelectedOperation();
	}

	public String getSelectedRequestObject() {
		return uiConfigModel.getSelectedRequestObject();
	}

	public String getSelectedResponseObject() {
		return uiConfigModel.getSelectedResponseObject();
	}

	public String getSelectedMEP() {
		return uiConfigModel.getSelectedMEP();
	}

	public String getSelectedApplication() {
		return uiConfigModel.getSelectedApplication();
	}

	public String getSelectedServiceType() {
		return uiConfigModel.getSelectedServiceType();
	}

	public String getSelectedAuthPolicy() {
		return uiConfigModel.getSelectedAuthPolicy();
	}

	public String getSelectedTemplateParams() {
		return uiConfigModel.getSelectedTemplateParams();
	}

	public boolean isServiceMetadataFetched() {
		return uiConfigModel.isServiceMetadataFetched();
	}

	public void setServiceMetadataFetched(boolean serviceMetadataFetched) {
		uiConfigModel.setServiceMetadataFetched(serviceMetadataFetched);
	}

	public boolean isCallbackPresenceFound() {
		return uiConfigModel.isCallbackPresenceFound();
	}

	public void setCallbackPresenceFound(boolean callbackPresenceFound) {
		uiConfigModel.setCallbackPresenceFound(callbackPresenceFound);
	}

	public Set<String> getPolicies() {
		return uiConfigModel.getPolicies();
	}

	public void setPolicies(Set<String> policies) {
		uiConfigModel.setPolicies(policies);
	}

	/**
	 * Adds an entry only for values that are neither null nor "", so the map has between zero and
	 * three keys. Example: composite "C1", partition "", project null gives {composite_dn=C1}.
	 */
	public Map<String, String> getSelectionMap() {
		Map<String, String> selections = new HashMap<String, String>();

		String selectedComposite = getSelectedComposite();
		if (selectedComposite != null && !("".equals(selectedComposite))) {
			selections.put("composite_dn", selectedComposite);
		}

		String selectedPartition = getSelectedPartition();
		if (selectedPartition != null && !("".equals(selectedPartition))) {
			selections.put("partition_name", selectedPartition);
		}

		String selectedProject = getSelectedProject();
		if (selectedProject != null && !("".equals(selectedProject))) {
			selections.put("project_name", selectedProject);
		}

		return selections;
	}
	
	public void setRequestWrapperQName(String requestWrapperQName) {
		uiConfigModel.setRequestWrapperQName(requestWrapperQName);
	}
	
	public String getRequestWrapperQName() {
		return uiConfigModel.getRequestWrapperQName();
	}
	
	public void setResponseWrapperQName(String responseWrapperQName) {
		uiConfigModel.setResponseWrapperQName(responseWrapperQName);
	}
	
	public String getResponseWrapperQName() {
		return uiConfigModel.getResponseWrapperQName();
	}
	
	public boolean isEnableWrapper() {
		return uiConfigModel.isEnableWrapper();
	}
	
	public void setEnableWrapper(boolean enableWrapper) {
		uiConfigModel.setEnableWrapper(enableWrapper);
	}
	
	public boolean isSendHeaders() {
		return uiConfigModel.isSendHeaders();
	}
	
	/**
	 * The reset runs before the flag is stored, so any call, even with the current value or true,
	 * empties all six header groups. The caller must set the header collections again after
	 * enabling.
	 */
	public void setSendHeaders(boolean sendHeaders) {
		resetHeaderSelections();
		uiConfigModel.setSendHeaders(sendHeaders);
	}
	
	public Set<String> getCustomRequestSOAPHeaders() {
		return uiConfigModel.getCustomRequestSOAPHeaders();
	}
	
	/**
	 * Stores the set as given, with no reset. Only the matching send-flag setter or a higher-level
	 * reset clears it.
	 */
	public void setCustomRequestSOAPHeaders(Set<String> customRequestSOAPHeaders) {
		uiConfigModel.setCustomRequestSOAPHeaders(customRequestSOAPHeaders);
	}

	public Set<String> getCustomResponseSOAPHeaders() {
		return uiConfigModel.getCustomResponseSOAPHeaders();
	}
	
	public void setCustomResponseSOAPHeaders(Set<String> customResponseSOAPHeaders) {
		uiConfigModel.setCustomResponseSOAPHeaders(customResponseSOAPHeaders);
	}
	
	public boolean isSendCustomRequestSOAPHeaders() {
		return uiConfigModel.isSendCustomRequestSOAPHeaders();
	}
	
	/**
	 * Clears the custom request SOAP header set, then stores the flag. Setting the flag to the
	 * value it already has still discards the headers chosen before. The other send-flag setters
	 * below follow the same reset-then-write order for their own group.
	 */
	public void setSendCustomRequestSOAPHeaders(boolean sendCustomRequestSOAPHeaders) {
		resetCustomRequestSOAPHeaderSelections();
		uiConfigModel.setSendCustomRequestSOAPHeaders(sendCustomRequestSOAPHeaders);
	}
	
	public boolean isSendCustomResponseSOAPHeaders() {
		return uiConfigModel.isSendCustomResponseSOAPHeaders();
	}
	
	public void setSendCustomResponseSOAPHeaders(boolean sendCustomResponseSOAPHeaders) {
		resetCustomResponseSOAPHeaderSelections();
		uiConfigModel.setSendCustomResponseSOAPHeaders(sendCustomResponseSOAPHeaders);
	}
	
	public Set<String> getStandardRequestSOAPHeaders() {
		return uiConfigModel.getStandardRequestSOAPHeaders();
	}
	
	/**
	 * These standard SOAP header sets are cleared only by a verb change, never by
	 * resetHeaderSelections.
	 */
	public void setStandardRequestSOAPHeaders(Set<String> standardRequestSOAPHeaders) {
		uiConfigModel.setStandardRequestSOAPHeaders(standardRequestSOAPHeaders);
	}

	public Set<String> getStandardResponseSOAPHeaders() {
		return uiConfigModel.getStandardResponseSOAPHeaders();
	}
	
	public void setStandardResponseSOAPHeaders(Set<String> standardResponseSOAPHeaders) {
		uiConfigModel.setStandardResponseSOAPHeaders(standardResponseSOAPHeaders);
	}
	
	/**
	 * No reset path touches custom SOAP schemas, so schemas added for one service remain after the
	 * selection changes.
	 */
	public Map<String, String> getCustomSOAPSchemas(){
		return uiConfigModel.getCustomSOAPSchemas();
	}
	
	public void setCustomSOAPSchemas(Map<String, String> schemas) {
		uiConfigModel.setCustomSOAPSchemas(schemas);
	}
	
	/**
	 * Passes the namespace and schema to the model unchanged; how a repeated namespace is treated
	 * depends on the model's addCustomSOAPSchema.
	 */
	public void addCustomSOAPSchema(String targetNS, String schema) {
		uiConfigModel.addCustomSOAPSchema(targetNS, schema);
	}
	
	public boolean isSendStandardRequestHTTPHeaders() {
		return uiConfigModel.isSendStandardRequestHTTPHeaders();
	}
	
	public void setSendStandardRequestHTTPHeaders(boolean sendStandardRequestHTTPHeaders) {
		resetStandardRequestHTTPHeaderSelections();
		uiConfigModel.setSendStandardRequestHTTPHeaders(sendStandardRequestHTTPHeaders);
	}

	public boolean isSendStandardResponseHTTPHeaders() {
		return uiConfigModel.isSendStandardResponseHTTPHeaders();
	}

	public void setSendStandardResponseHTTPHeaders(boolean sendStandardResponseHTTPHeaders) {
		resetStandardResponseHTTPHeaderSelections();
		uiConfigModel.setSendStandardResponseHTTPHeaders(sendStandardResponseHTTPHeaders);
	}

	public boolean isSendCustomRequestHTTPHeaders() {
		return uiConfigModel.isSendCustomRequestHTTPHeaders();
	}

	public void setSendCustomRequestHTTPHeaders(boolean sendCustomRequestHTTPHeaders) {
		resetCustomRequestHTTPHeaderSelections();
		uiConfigModel.setSendCustomRequestHTTPHeaders(sendCustomRequestHTTPHeaders);
	}

	public boolean isSendCustomResponseHTTPHeaders() {
		return uiConfigModel.isSendCustomResponseHTTPHeaders();
	}

	public void setSendCustomResponseHTTPHeaders(boolean sendCustomResponseHTTPHeaders) {
		resetCustomResponseHTTPHeaderSelections();
		uiConfigModel.setSendCustomResponseHTTPHeaders(sendCustomResponseHTTPHeaders);
	}

	public Map<String, String> getCustomRequestHTTPHeaders() {
		return uiConfigModel.getCustomRequestHTTPHeaders();
	}

	/**
	 * Stores the map as given; setSendCustomRequestHTTPHeaders or any reset from port level up
	 * sets it back to null.
	 */
	public void setCustomRequestHTTPHeaders(Map<String, String> customRequestHTTPHeaders) {
		uiConfigModel.setCustomRequestHTTPHeaders(customRequestHTTPHeaders);
	}

	public Map<String, String> getCustomResponseHTTPHeaders() {
		return uiConfigModel.getCustomResponseHTTPHeaders();
	}

	public void setCustomResponseHTTPHeaders(Map<String, String> customResponseHTTPHeaders) {
		uiConfigModel.setCustomResponseHTTPHeaders(customResponseHTTPHeaders);
	}

	public Map<String, String> getStandardRequestHTTPHeaders() {
		return uiConfigModel.getStandardRequestHTTPHeaders();
	}

	public void setStandardRequestHTTPHeaders(Map<String, String> standardRequestHTTPHeaders) {
		uiConfigModel.setStandardRequestHTTPHeaders(standardRequestHTTPHeaders);
	}
	
	public Map<String, String> getStandardResponseHTTPHeaders() {
		return uiConfigModel.getStandardResponseHTTPHeaders();
	}

	public void setStandardResponseHTTPHeaders(Map<String, String> standardResponseHTTPHeaders) {
		uiConfigModel.setStandardResponseHTTPHeaders(standardResponseHTTPHeaders);
	}
	
	/**
	 * The SDK version, the wrapper-enable flag and the HTTP-header-added flag are outside every
	 * reset chain. They keep their values across selection changes.
	 */
	public void setSdkVersion(String sdkVersion) {
		uiConfigModel.setSdkVersion(sdkVersion);
	}
	
	public String getSdkVersion() {
		return uiConfigModel.getSdkVersion();
	}
	
	public void setHTTPHeaderAdded(boolean httpHeaderAdded) {
		uiConfigModel.setHTTPHeaderAdded(httpHeaderAdded);
	}
	
	public boolean getHTTPHeaderAdded() {
		return uiConfigModel.getHTTPHeaderAdded();
	}
	
	/**
	 * The port is blanked by setSelectedPort, setSelectedResource and every setter at service
	 * level or above. After such a change this returns "" until a new port is set.
	 */
	public String getSelectedPort() {
		return uiConfigModel.getSelectedPort();
	}

}
