/*
 * Builds and refreshes the wizard page where a user picks an on-premises SOA or OSB service and,
 * for SOAP services, its port and operation. getPageEditFields loads or reuses the browsing model
 * through ApplicationHandler, then renders a chain of fields; each field reads the selections that
 * earlier fields default into the OnPremUIConfigWrapper held in the plugin context.
 * getUpdatedEditPages records a changed selection and its filter text, then re-renders the page.
 * validatePage checks the selections, and updateBackEndModel enables or disables later wizard
 * pages based on the chosen service type. The plugin context is the shared store for the
 * connection, the config bean, the application model and the parsed WSDL definition.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.Port;
import javax.wsdl.Service;

import oracle.cloud.adapter.onprem.designtime.OnPremCloudAdapterConnection;
import oracle.cloud.adapter.onprem.designtime.application.ApplicationHandler;
import oracle.cloud.adapter.onprem.designtime.application.ApplicationIntf;
import oracle.cloud.adapter.onprem.designtime.application.ApplicationModel;
import oracle.cloud.adapter.onprem.designtime.application.ApplicationType;
import oracle.cloud.adapter.onprem.designtime.application.ServiceType;
import oracle.cloud.adapter.onprem.designtime.application.endpoint.soap.SOAPMetadataHandler;
import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUIUtils;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;
import oracle.cloud.adapter.onprem.util.OnPremSOAPUtils;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterOperationsPage;
import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class OnPremAdapterCloudOperationsPage extends CloudAdapterOperationsPage {    

	/**
	 * Kept so every method can reach the context objects stored under the keys UIC_CONFIG_OBJECT,
	 * APPLICATION_MODEL and adapterConnection.
	 */
	protected AdapterPluginContext adapterPluginContext;
	/**
	 * This field stays null when the context has no service registry at construction time.
	 */
	private LoggerService logger = null;	

	@SuppressWarnings({ "unused" })
	private final boolean isRequired =true, isDisabled =true, hasEvent =true;
	@SuppressWarnings({ "unused" })
	private final boolean isReadOnly =true, displayItemDesc =true,filterRequired =true;

	/**
	 * Holds the filter text typed into each searchable select. getUpdatedEditPages captures it
	 * from the changed field, and the display methods push it back into the rebuilt select, so a
	 * re-render keeps what the user typed. servicesFilter is also applied to the port and
	 * operation selects. The no-argument getPageEditFields clears all three.
	 */
	private String compositesFilter = null;
	private String projectsFilter = null;
	private String servicesFilter = null;

	/**
	 * Looks up the logger once, only when a service registry exists.
	 */
	public OnPremAdapterCloudOperationsPage(AdapterPluginContext adapterPluginContext) {
		super(adapterPluginContext);       
	    this.adapterPluginContext = adapterPluginContext;
	    if(adapterPluginContext.getServiceRegistry() != null) {
	      logger = (LoggerService)adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
	    }
	}
  
   	/**
   	 * Fills the context's APPLICATION_MODEL, either reusing the stored model as-is or building a
   	 * new one from the connection and config bean and storing it back. When a model exists and
   	 * getEndpointURLForSelectedService returns a URL, the endpoint metadata is loaded as well, and
   	 * this happens whether or not the model was reused. Any failure is rethrown as
   	 * CloudAdapterException carrying only the original message.
   	 */
   	public void loadMetadata(AdapterPluginContext adapterPluginContext, boolean reuseBrowsingMetadata) throws CloudAdapterException {
		ApplicationHandler applicationHandler = new ApplicationHandler();
		try {

			OnPremCloudAdapterConnection connection = (OnPremCloudAdapterConnection) adapterPluginContext
					.getContextObject("adapterConnection");

			OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) adapterPluginContext
					.getContextObject("UIC_CONFIG_OBJECT");

			ApplicationModel applicationModel = null;
			// reuse the browsing metadata already held in the context when asked to
			if (reuseBrowsingMetadata) {
				// If the context holds no model yet, this yields null and the endpoint step below
				// is skipped.
				applicationModel = (ApplicationModel) adapterPluginContext
						.getContextObject("APPLICATION_MODEL"); // reuse
																// previously
																// loaded
																// model
			} else {
				// Storing the new model makes it available to getPageEditFields and to later calls
				// that pass reuse as true.
				applicationModel = applicationHandler.loadApplicationModel(
						connection, uiConfigBean); // retrieve run time
													// configuration from scratch
				adapterPluginContext.setContextObject(
						"APPLICATION_MODEL", applicationModel);
			}

			if (applicationModel != null) {

				String endpointURL = OnPremCloudAdapterUtils
						.getEndpointURLForSelectedService(uiConfigBean,
								applicationModel);
				// A null URL means no endpoint to fetch, so only the browsing model is loaded.
				if (endpointURL != null) {
					applicationHandler.loadEndpointMetaData(
							adapterPluginContext, endpointURL);
				}
			}
		} catch (Exception e) {
			throw new CloudAdapterException(e.getMessage());
		}
	}

	public String getHelpId() {       
		return "ICSOA-GUID-4377268D-A6DB-4731-AC52-6DFC473C8D48";
	}

	public String getWelcomeText() {
		return OnPremCloudAdapterText.getString(
				CloudAdapterUtils.getLocale(adapterPluginContext),
				"soa.operations.page.welcome.text");
	}

	/**
	 * Entry point for a fresh render of the page: it forgets filter text from any previous visit
	 * and forces a full metadata reload instead of reusing the cached model.
	 */
	public LinkedList<EditField> getPageEditFields() {
		compositesFilter = null;
		projectsFilter = null;
		servicesFilter = null;
		return getPageEditFields(false);
	}     

	/**
	 * Rebuilds the fields in a fixed order because each step reads the selection the previous one
	 * may have defaulted. The order is application type, partition (SOA), composite within that
	 * partition, project (OSB), service within the composite or project, then the SOAP port,
	 * operation, request/response and MEP. Exceptions from loadMetadata and the
	 * missing-application error leave as CloudAdapterException, which getUpdatedEditPages catches.
	 */
	public LinkedList<EditField> getPageEditFields(boolean reuseBrowsingMetadata) {       
    	LinkedList<EditField> fields = new LinkedList<EditField>();
    	Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);

    	// this step will call the entire meta data load
    	loadMetadata(adapterPluginContext, reuseBrowsingMetadata);

    	// now update the UI
    	ApplicationModel applicationModel = (ApplicationModel) adapterPluginContext
    			.getContextObject("APPLICATION_MODEL");

    	OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) adapterPluginContext
    			.getContextObject("UIC_CONFIG_OBJECT");

    	UIError[] applicationTypeErrors = displayApplicationType(fields, locale, applicationModel, uiConfigBean);
    	// Only the no-application case returns errors; its single error becomes the exception
    	// message, so no fields are returned at all.
    	if (applicationTypeErrors != null) {
    		throw new CloudAdapterException(applicationTypeErrors[0].getMessage());
    	}
    	displayPartitionsList(fields, locale, applicationModel, uiConfigBean);
    	displayCompositesList(fields, locale, applicationModel, uiConfigBean);
    	displayProjectsList(fields, locale, applicationModel, uiConfigBean);
    	displayServicesList(fields, locale, applicationModel, uiConfigBean);
    	// Runs last because it needs the service chosen by the steps above and the SOAP state held
    	// in the config bean.
    	displaySOAPServiceRelatedFields(fields, locale, uiConfigBean);

    	return fields;
    }

	// render the application type choice field
	private UIError[] displayApplicationType(LinkedList<EditField> fields,
			Locale locale, ApplicationModel applicationModel,
			OnPremUIConfigWrapper uiConfigBean) {
		// Returns null unless no application has browsing metadata. An application type counts
		// only if its bean carries a browsing bean.
		UIError[] errorArray = null;

		Collection<ApplicationIntf> applicationBeans = applicationModel
				.getApplicationBeans();
		List<String> populatedApplicationTypes = new ArrayList<String>();
		for (ApplicationIntf applicationBean : applicationBeans) {
			if (applicationBean.getBrowsingBean() != null) {
				// if there exist some browsing metadata for (BPEL or OSB), include
				// it in the combo of choices
				populatedApplicationTypes.add(applicationBean
						.getApplicationType().toString());
			}
		}

		// Both SOA and OSB lack browsing metadata here, so the page cannot offer anything to pick.
		if (populatedApplicationTypes.size() == 0) { // means
															// neither SOA nor
															// OSB exists
			errorArray = new UIError[] {
					new UIError("SELECTED_APPLICATION_TYPE",
							"Neither SOA nor OSB found in this domain") };
		} else if (populatedApplicationTypes.size() == 1) {

			// Only an unset or empty choice is overwritten, so a choice already stored in the
			// config bean survives re-renders. For example, with only OSB populated and nothing
			// chosen, the selection becomes OSB.
			if (uiConfigBean.getSelectedApplication() == null
					|| "".equals(uiConfigBean.getSelectedApplication()))
				uiConfigBean
						.setSelectedApplication(populatedApplicationTypes.get(0));

			// if only one type of application is found, display it as disabled
			// textbox
			TextBoxObject operationTextBoxObj = UIFactory.createTextBox(
					OnPremCloudAdapterText.getString(
							locale,
							"application.type.displayname."
									+ populatedApplicationTypes.get(0)), 20,
					true);
			// With a single type there is nothing to choose, so the field is neither required nor
			// editable.
			OnPremCloudAdapterUIUtils.createOrUpdateField(fields, "SELECTED_APPLICATION_TYPE",
					OnPremCloudAdapterText.getString(locale,
							"application.type.label"),
					OnPremCloudAdapterText.getString(locale,
							"application.type.desc"), false, false,
					operationTextBoxObj,
					EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
					OnPremCloudAdapterText.getString(locale,
							"application.type.short.desc"), -1,
					EditField.LabelFieldAlignment.LEFT_LEFT);

			// Only this single-type branch publishes the type to the context; the multi-type
			// branch leaves that key untouched.
			adapterPluginContext.setContextObject("SELECTED_APPLICATION_TYPE",
					uiConfigBean.getSelectedApplication()); // put the single
															// application type
															// in the context
		} else if (populatedApplicationTypes.size() > 1) {

			// With several types and nothing chosen yet, SOA becomes the default selection.
			if (uiConfigBean.getSelectedApplication() == null
					|| "".equals(uiConfigBean.getSelectedApplication()))
				uiConfigBean.setSelectedApplication(ApplicationType.SOA
						.toString()); // default to SOA

			String[] appTypeValues = new String[populatedApplicationTypes
					.size()];
			String[] appTypeDisplayNames = new String[populatedApplicationTypes
					.size()];

			// Values are the ApplicationType names, and labels come from the bundle key
			// application.type.displayname followed by the name. For example, SOA reads
			// application.type.displayname.SOA.
			for (int count = 0; count < populatedApplicationTypes.size(); count++) {
				appTypeValues[count] = populatedApplicationTypes.get(count);
				appTypeDisplayNames[count] = OnPremCloudAdapterText
						.getString(
								locale,
								"application.type.displayname."
										+ populatedApplicationTypes.get(count));
			}

			// The current selection is passed in, so a re-render keeps the user's choice
			// highlighted.
			UIObject applnSelectUIObj = UIFactory.createSelectObject(
					appTypeValues, appTypeDisplayNames,
					uiConfigBean.getSelectedApplication(), 2, true);
			OnPremCloudAdapterUIUtils.createOrUpdateField(fields, "SELECTED_APPLICATION_TYPE",
					OnPremCloudAdapterText.getString(locale,
							"application.type.choice.label"),
					OnPremCloudAdapterText.getString(locale,
							"application.type.choice.desc"), true, false,
					applnSelectUIObj,
					EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
					OnPremCloudAdapterText.getString(locale,
							"application.type.choice.short.desc"), 3,
					EditField.LabelFieldAlignment.LEFT_LEFT);
		}
		return errorArray;
	}    

	// Render partitions select
	private void displayPartitionsList(LinkedList<EditField> currentPageFields,
			Locale locale, ApplicationModel applicationModel,
			OnPremUIConfigWrapper uiConfigBean) {

		// Partitions are shown only for SOA. For any other type the field is removed, so a
		// previous SOA render leaves no stale partition select.
		boolean display = false;
		String applicationType = uiConfigBean.getSelectedApplication();

		if (ApplicationType.SOA.toString().equals(applicationType)) {
			display = true;
		}

		if (display) {// if SOA
			// getPartitions yields display names, and displayCompositesList later looks up the
			// partition by that same string through getChild.
			String[] partitions = getPartitions(applicationModel
					.getApplicationBean(ApplicationType.SOA).getBrowsingBean());
			// With no partitions, nothing is added and any existing partition field is left as it
			// is.
			if (partitions != null && partitions.length > 0) {
				// The first partition becomes the default when none is selected yet, which lets
				// the composite list render on first visit.
				if (uiConfigBean.getSelectedPartition() == null
						|| uiConfigBean.getSelectedPartition().equals(""))
					uiConfigBean.setSelectedPartition(partitions[0]);
				String selectedPartition = uiConfigBean.getSelectedPartition();
				// Partition names serve as both the values and the labels of the select.
				UIObject metadataSelectUIObj = UIFactory.createSelectObject(
						partitions, partitions, selectedPartition, 0, true);
				OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "SOA_PARTITIONS",
						OnPremCloudAdapterText.getString(locale,
								"operations.page.partition.selection.label"),
						OnPremCloudAdapterText.getString(locale,
								"operations.page.partition.selection.desc"),
						true, false, metadataSelectUIObj,
						EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
						OnPremCloudAdapterText.getString(locale,
								"operations.page.partition.selection.help.text"),
						1, EditField.LabelFieldAlignment.LEFT_LEFT);
			}
		} else {
			OnPremCloudAdapterUIUtils.deleteField(currentPageFields,
					"SOA_PARTITIONS");
		}
	}

	// Render projects select
	private void displayProjectsList(LinkedList<EditField> currentPageFields,
			Locale locale, ApplicationModel applicationModel,
			OnPremUIConfigWrapper uiConfigBean) {

		// Projects are shown only for OSB; otherwise the field is deleted. The select lists every
		// child of the OSB browsing bean.
		boolean display = false;

		String applicationType = uiConfigBean.getSelectedApplication();

		if (ApplicationType.OSB.toString().equals(applicationType)) {
			display = true;
		}
		if (display) {// if OSB
			List<ISelectItem> selectedItems = null;
			String filterPlaceHolderText = OnPremCloudAdapterText.getString(
					locale, "projects.filter.placeholder.text");
			BrowsingBeanIntf osbMetadataBean = applicationModel
					.getApplicationBean(ApplicationType.OSB).getBrowsingBean();
			Collection<BrowsingBeanIntf> children = osbMetadataBean
					.getChildren();
			// With no projects, the selection stays as it was and the select is empty.
			if (children.size() > 0) {
				// The first project becomes the default when none is chosen, so the services list
				// can render straight away.
				if (uiConfigBean.getSelectedProject() == null
						|| "".equals(uiConfigBean.getSelectedProject()))
					uiConfigBean.setSelectedProject(children.iterator().next()
							.getKey());
			}

			String selectedProject = uiConfigBean.getSelectedProject();
			selectedItems = createSelectItems(children);
			SelectObject selectProjectObject = UIFactory.createSelectObject(
					selectedItems, false, selectedProject, selectedProject,
					true, true, filterPlaceHolderText, null,
					null, "width:600px", 7);
			// Restores the filter text captured by getUpdatedEditPages so the list stays narrowed
			// after the refresh.
			selectProjectObject.setFilterText(projectsFilter);

			OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "OSB_PROJECT",
					OnPremCloudAdapterText.getString(locale,
							"operations.page.project.selection.label"),
					OnPremCloudAdapterText.getString(locale,
							"operations.page.project.selection.desc"), true,
					false, selectProjectObject,
					EditField.LabelFieldLayout.TWO_ROW_LAYOUT,
					OnPremCloudAdapterText.getString(locale,
							"operations.page.project.selection.help.text"), 4,
					EditField.LabelFieldAlignment.LEFT_LEFT);
		} else {
			OnPremCloudAdapterUIUtils.deleteField(currentPageFields,
					"OSB_PROJECT");
		}
	}

	// Render composites select
	private void displayCompositesList(LinkedList<EditField> currentPageFields,
			Locale locale, ApplicationModel applicationModel,
			OnPremUIConfigWrapper uiConfigBean) {

		// Composites are shown only for SOA and come from the partition whose name matches the
		// selected partition.
		boolean display = false;

		String applicationType = uiConfigBean.getSelectedApplication();
		if (ApplicationType.SOA.toString().equals(applicationType)) {
			display = true;
		}

		if (display) {// if SOA

			List<ISelectItem> selectItems = null;
			Collection<BrowsingBeanIntf> children = null;

			String filterPlaceHolderText = OnPremCloudAdapterText.getString(
					locale, "composites.filter.placeholder.text");
			BrowsingBeanIntf soaMetadataBean = applicationModel
					.getApplicationBean(ApplicationType.SOA).getBrowsingBean();
			BrowsingBeanIntf partitionBean = soaMetadataBean
					.getChild(uiConfigBean.getSelectedPartition());

			// If no partition matches, children stays null and createSelectItems returns an empty
			// list, so an empty composite select is still shown.
			if (partitionBean != null) {
				children = partitionBean.getChildren();
				// The first composite of the partition becomes the default only when no composite
				// is selected yet. A composite chosen under another partition therefore stays
				// selected after a partition change.
				if (children.size() > 0) {
					if (uiConfigBean.getSelectedComposite() == null
							|| "".equals(uiConfigBean.getSelectedComposite()))
						uiConfigBean.setSelectedComposite(children.iterator()
								.next().getKey());
				}
			}
			selectItems = createSelectItems(children);
			String selectedComposite = uiConfigBean.getSelectedComposite();
			SelectObject selectCompositesObject = UIFactory.createSelectObject(
					selectItems, false, selectedComposite, selectedComposite,
					true, true, filterPlaceHolderText, null,
					null, "width:600px", 7);
			selectCompositesObject.setFilterText(compositesFilter);

			OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "SOA_COMPOSITES",
					OnPremCloudAdapterText.getString(locale,
							"operations.page.composite.selection.label"),
					OnPremCloudAdapterText.getString(locale,
							"operations.page.composite.selection.desc"), true,
					false, selectCompositesObject,
					EditField.LabelFieldLayout.TWO_ROW_LAYOUT,
					OnPremCloudAdapterText.getString(locale,
							"operations.page.composite.selection.help.text"),
					4,
					null);
		} else {
			OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "SOA_COMPOSITES");
		}
	}

	// Render services select
	private void displayServicesList(LinkedList<EditField> currentPageFields,
			Locale locale, ApplicationModel applicationModel,
			OnPremUIConfigWrapper uiConfigBean) {
		// Reads the application type by its enum name, so the selected application must already
		// hold an ApplicationType name; displayApplicationType sets one whenever it was empty and
		// at least one type is populated.
		ApplicationType appType = ApplicationType.valueOf(uiConfigBean
				.getSelectedApplication());

		BrowsingBeanIntf metaDataBean = applicationModel.getApplicationBean(
				appType).getBrowsingBean();
		boolean display = false;
		Collection<BrowsingBeanIntf> services = null;

		// collect the services of the selected composite (SOA) or of the
		// selected project (OSB)
		if (ApplicationType.SOA.equals(appType)) {
			// For SOA the path is partition, then composite, then the composite's children. The
			// field appears only when both lookups succeed.
			BrowsingBeanIntf partition = metaDataBean
					.getChild(uiConfigBean.getSelectedPartition());
			if (partition != null) {
				BrowsingBeanIntf composite = partition
						.getChild(uiConfigBean.getSelectedComposite());
				if (composite != null) {
					display = true;
					services = composite.getChildren();
				}
			}
		} else {
			// Any non-SOA type walks a single level: the selected project's children.
			BrowsingBeanIntf project = metaDataBean
					.getChild(uiConfigBean.getSelectedProject());
			if (project != null) {
				display = true;
				services = project.getChildren();
			}
		}
		if (display) {
			String filterPlaceHolderText = OnPremCloudAdapterText.getString(
					locale, "services.filter.placeholder.text");

			// Unlike the composite and project selects, no default service is chosen here, so the
			// user must pick one; validatePage reports when they have not.
			List<ISelectItem> selectedItems = createSelectItems(services);

			SelectObject servicesSelectUIObj = UIFactory
					.createSelectObject(selectedItems, false, "",
							uiConfigBean.getSelectedService(), true, true,
							filterPlaceHolderText, null,
							null, "width:600px", 7);
			servicesSelectUIObj.setFilterText(servicesFilter);

			OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "SERVICE_FIELD",
					OnPremCloudAdapterText.getString(locale,
							"operations.page.service.selection.label"),
					OnPremCloudAdapterText.getString(locale,
							"operations.page.service.selection.desc"), true,
					false, servicesSelectUIObj,
					EditField.LabelFieldLayout.TWO_ROW_LAYOUT,
					OnPremCloudAdapterText.getString(locale,
							"operations.page.service.selection.help.text"), 5,
					EditField.LabelFieldAlignment.LEFT_LEFT);

			// Registered through setNextPageDependency, as the port and operation selects are
			// below.
			OnPremCloudAdapterUIUtils.setNextPageDependency(currentPageFields,
					"SERVICE_FIELD");
		} else{
			// Removed when a lookup fails. For example, switching to a partition that lacks the
			// selected composite makes getChild return null, so no services are listed.
			OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "SERVICE_FIELD");
		}
	}


    private void displaySOAPServiceRelatedFields(LinkedList<EditField> currentPageFields, Locale locale,
                                        OnPremUIConfigWrapper uiConfigBean) {
        // Runs only after the selected service's metadata is fetched and its type is SOAP. It
        // reads the parsed WSDL Definition from the cloud application model's source artifacts and
        // continues only when the definition declares exactly one service. It then drops RPC-style
        // ports and renders the port, the operation and, once an operation is chosen, the
        // request/response objects and MEP. Exceptions are caught and logged at FINE, so a WSDL
        // that fails here leaves these fields unrendered instead of failing the page.
        Map ports = null;

        boolean display = uiConfigBean.isServiceMetadataFetched() &&
        		ServiceType.SOAP.toString().equals(uiConfigBean.getSelectedServiceType());

        
        if (display) {
        	LoggerService logger = (LoggerService) adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
        	Definition definition =
        		(Definition)adapterPluginContext.getCloudApplicationModel().getSourceArtifacts().get("wsdlDefinition");
        	try {
        		Map services = definition.getServices();
        		// proceed if only one service is present
        		if (services != null && services.size() == 1) {
        			Collection servicesInMap = services.values();
        			// The single service is taken from the first slot of the array.
        			Object[] serviceArr = servicesInMap.toArray(new Object[1]);
        			Service service = (Service)serviceArr[0];
        			ports = service.getPorts();
        			
        			// filter out ports where binding style is rpc
        			Map rpcPorts = OnPremSOAPUtils.getPortsWithRPCStyle(ports);
        			if (rpcPorts != null && rpcPorts.size() > 0) {
        				for (Object o : rpcPorts.keySet()) {
        					String next = (String)o;
        					// Removes from the map returned by service.getPorts(), so only the
        					// remaining ports drive both the port list and the lookup below.
        					ports.remove(next); // remove port that has rpc style encoding
        				}
        			}
        			displayPortsList(currentPageFields, locale, uiConfigBean, ports) ;
        			// An empty string means no port is chosen; displayPortsList has just set the
        			// selection when exactly one port remains.
        			if (!"".equals(uiConfigBean.getSelectedPort())) {
        				// port is selected, display operation
        				Port port = (Port)ports.get(uiConfigBean.getSelectedPort());
        				displayOperation(currentPageFields, locale, uiConfigBean, port);
        				
        				if (!"".equals(uiConfigBean.getSelectedOperation())) {
        					// operation is selected, display request/response and mep
        					
        					// now populate uiconfig wrapper with the required info
        					 SOAPMetadataHandler soapMetadataHandler = new SOAPMetadataHandler();
        					 // Must run before the two display calls below, which read the request
        					 // and response objects and the MEP from the config bean.
        					 soapMetadataHandler.populateUIConfigWithServiceSelections(adapterPluginContext);
        					
        					displayRequestResponse(currentPageFields, locale, uiConfigBean);
        					displayMEP(currentPageFields, locale, uiConfigBean);
        				}
        			}
        		}
        		
        	} catch (Exception ex) {
        		if (logger != null && logger.isLevel(LoggerService.Level.FINE)) {
   					logger.logFine(" Caught exception while fetching port types " + ex.getMessage());
              }
        	}
        }
    }


    private void displayPortsList(LinkedList<EditField> currentPageFields, Locale locale,
                                  OnPremUIConfigWrapper uiConfigBean, Map ports) {

        // Repeats its caller's SOAP check; when the check fails, the port field is removed.
        boolean display = uiConfigBean.isServiceMetadataFetched() &&
        		ServiceType.SOAP.toString().equals(uiConfigBean.getSelectedServiceType());

        if (display) {
            // With zero ports this test fails, and the else branch shows an empty select.
            if (ports.size() == 1) { // if number of ports is 1, just display it as disabled text box
                String port = ((Port)ports.values().iterator().next()).getName();
            	// The box width is derived from the port name's length through calcTextBoxSize.
            	TextBoxObject portTextBoxObj = UIFactory.createTextBox(port, OnPremCloudAdapterUIUtils.calcTextBoxSize(port.length()),
						true);
                OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "PORT_FIELD",
                                    OnPremCloudAdapterText.getString(locale, "operations.page.port.field.label"),
                                    OnPremCloudAdapterText.getString(locale, "operations.page.port.field.desc"),
                                    false, false, portTextBoxObj,
                                    EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 9,
                                    EditField.LabelFieldAlignment.LEFT_LEFT);
                // A single port becomes the selection only if none is set, so
                // displaySOAPServiceRelatedFields can go on to show its operations without user
                // input.
                if (uiConfigBean.getSelectedPort() == null ||
                		"".equals(uiConfigBean.getSelectedPort())) // not set yet
                	uiConfigBean.setSelectedPort(port); // in that case set the selected port
            } else { // display combo box
                String filterPlaceHolderText =
                    OnPremCloudAdapterText.getString(locale,
                                                     "operations.page.port.filter.placeholder.text");
                 
                // Two or more ports give a filterable select whose items are port names.
                List<ISelectItem> selectedItems = createSelectItems(ports);
                SelectObject portSelectUIObj =
                    UIFactory.createSelectObject(selectedItems, false, "", uiConfigBean.getSelectedPort(), true,
                                                 true, filterPlaceHolderText, null, null,
                                                 "width:600px", 7);
                portSelectUIObj.setFilterText(servicesFilter);
                OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "PORT_FIELD",
                                    OnPremCloudAdapterText.getString(locale, "operations.page.port.selection.label"),
                                    OnPremCloudAdapterText.getString(locale, "operations.page.port.selection.desc"),
                                    true, false, portSelectUIObj,
                                    EditField.LabelFieldLayout.TWO_ROW_LAYOUT,
                                    OnPremCloudAdapterText.getString(locale, "operations.page.port.selection.help.text"),
                                    7, EditField.LabelFieldAlignment.LEFT_LEFT);

                OnPremCloudAdapterUIUtils.setNextPageDependency(currentPageFields, "PORT_FIELD");
            }
        } else{
            OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "PORT_FIELD");
        }
    }

	/**
	 * Turns browsing beans into select items built from each bean's key and display name; the key
	 * is what ends up stored as the selection. A null collection yields an empty list, which keeps
	 * the composite select renderable when no partition matched.
	 */
	private static List<ISelectItem> createSelectItems(
			Collection<BrowsingBeanIntf> dataNodes) {
		List<ISelectItem> selectItems = new ArrayList<ISelectItem>();
		if (dataNodes != null) {
			selectItems = new ArrayList<ISelectItem>(dataNodes.size());
			for (BrowsingBeanIntf dataNode : dataNodes) {
				selectItems.add(UIFactory.createSelectItem(dataNode.getKey(),
						dataNode.getDisplayName(), dataNode.getKey()));
			}
		}
		return selectItems;
	}

 

	@SuppressWarnings("unused")
	private void displayServiceFetchedMessage(LinkedList<EditField> fields,
			Locale locale, OnPremUIConfigWrapper uiConfigBean) {
		if (uiConfigBean.isServiceMetadataFetched() && 
				ServiceType.REST.toString().equals(uiConfigBean.getSelectedServiceType())) {
			String serviceFetchedMsgStr = OnPremCloudAdapterText.getString(
					locale, "message.rest.service.fetched");
			TextBoxObject serviceFetchedMsg = UIFactory.createTextBox("", 50,
					true);
			OnPremCloudAdapterUIUtils.createOrUpdateField(fields, "MESSAGE_SERVICE_FETCHED",
					serviceFetchedMsgStr, "", false, false, serviceFetchedMsg,
					EditField.LabelFieldLayout.TWO_ROW_LAYOUT, null, 9,
					EditField.LabelFieldAlignment.LEFT_LEFT);
		} else {
			OnPremCloudAdapterUIUtils.deleteField(fields, "MESSAGE_SERVICE_FETCHED");
		}
	}

    private void displayOperation(LinkedList<EditField> fields, Locale locale,
                                  OnPremUIConfigWrapper uiConfigBean, Port port) {
        // Reached only with a non-empty port from the caller. Operations come from the port's
        // binding and then its port type, through the javax.wsdl API.
        boolean display = !"".equals(uiConfigBean.getSelectedPort());

        if (display) {
        	List operations = port.getBinding().getPortType().getOperations();
        	// A null operations list adds no field and removes none.
        	if (operations != null)  {
	        	// One operation is shown read-only and becomes the selection if none is set. Two
	        	// or more operations give a filterable select keyed by operation name.
	        	if (operations.size() == 1) { // if there is only one operation, display it as text box that is 
	        		// disabled
	        		String operationName = ((Operation)operations.get(0)).getName();
            		TextBoxObject operationTextBoxObj = UIFactory.createTextBox(operationName, OnPremCloudAdapterUIUtils.calcTextBoxSize(operationName.length()),
						true);
                	OnPremCloudAdapterUIUtils.createOrUpdateField(fields, "SELECTED_OPERATION",
                                    OnPremCloudAdapterText.getString(locale, "soap.operation.desc.label"),
                                    CloudAdapterText.getString(locale, "operations.page.cloudOperationDesc"),
                                    false, false, operationTextBoxObj,
                                    EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 9,
                                    EditField.LabelFieldAlignment.LEFT_LEFT);
                	if (uiConfigBean.getSelectedOperation() == null ||
                			"".equals(uiConfigBean.getSelectedOperation())) // not set yet
                		uiConfigBean.setSelectedOperation(operationName); // in that case set the selected operation
                } else {
		            String filterPlaceHolderText =
		                OnPremCloudAdapterText.getString(locale,
		                                                 "operations.page.operation.names.filter.placeholder.text");
		             
		            List<ISelectItem> selectedItems = createOperationSelectItems(operations);
		            SelectObject operationsSelectUIObj =
		                UIFactory.createSelectObject(selectedItems, false, "", uiConfigBean.getSelectedOperation(), true,
		                                             true, filterPlaceHolderText, null, null,
		                                             "width:600px", 7);
		            operationsSelectUIObj.setFilterText(servicesFilter);
		            OnPremCloudAdapterUIUtils.createOrUpdateField(fields, "SELECTED_OPERATION",
		                                OnPremCloudAdapterText.getString(locale,
		                                                                 "operations.page.operation.selection.label"),
		                                OnPremCloudAdapterText.getString(locale,
		                                                                 "operations.page.operation.selection.desc"),
		                                true, false, operationsSelectUIObj,
		                                EditField.LabelFieldLayout.TWO_ROW_LAYOUT,
		                                OnPremCloudAdapterText.getString(locale,
		                                                                 "operations.page.operation.selection.help.text"),
		                                7, EditField.LabelFieldAlignment.LEFT_LEFT);
		            OnPremCloudAdapterUIUtils.setNextPageDependency(fields, "SELECTED_OPERATION");
        		}    
        	}
        } else {
        	OnPremCloudAdapterUIUtils.deleteField(fields, "SELECTED_OPERATION");
        }
    }


	/**
	 * Shows the MEP read-only when the config bean holds one, otherwise removes the field. When a
	 * callback was detected, the callback-not-supported text is appended after three spaces.
	 */
	public void displayMEP(LinkedList<EditField> fields, Locale locale,
			OnPremUIConfigWrapper uiConfigBean) {

		String operationMEP = uiConfigBean.getSelectedMEP();
		if (operationMEP != null && !"".equals(operationMEP)) {
			// read only field
			TextBoxObject operationTypeTextBoxObj = UIFactory.createTextBox(operationMEP + (uiConfigBean.isCallbackPresenceFound() ? 
					"   " + OnPremCloudAdapterText.getString(locale, "message.callback.not.supported") : ""), 
					OnPremCloudAdapterUIUtils.calcTextBoxSize(operationMEP.length()), true);
			OnPremCloudAdapterUIUtils.createOrUpdateField(fields, "SELECTED_OPERATION_MEP",
					OnPremCloudAdapterText.getString(locale,
							"summary.page.operation.mep.label"),
					OnPremCloudAdapterText.getString(locale,
							"summary.page.operation.mep.desc"), false, false,
					operationTypeTextBoxObj,
					EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
					OnPremCloudAdapterText.getString(locale,
							"message.callback.warning.string"),
					10,
					EditField.LabelFieldAlignment.LEFT_LEFT);
		} else {
			OnPremCloudAdapterUIUtils.deleteField(fields, "SELECTED_OPERATION_MEP");
		}
	}
    
    /**
     * Shows the request and response object names read-only once an operation is chosen, sizing
     * each box from its text length. Both getters must then return non-null values because
     * length() is called on them. Without an operation, both fields are removed.
     */
    public void displayRequestResponse(LinkedList<EditField> fields, Locale locale,
    		OnPremUIConfigWrapper uiConfigBean) {
    	String operationName = uiConfigBean.getSelectedOperation();
        
        if (operationName != null && !"".equals(operationName)) {
        	// Request / Response Objects
        
			TextBoxObject requestTextBoxObj = UIFactory.createTextBox(uiConfigBean
					.getSelectedRequestObject(), OnPremCloudAdapterUIUtils.calcTextBoxSize(uiConfigBean
							.getSelectedRequestObject().length()), true);
			OnPremCloudAdapterUIUtils.createOrUpdateField(fields, "SELECTED_OPERATION_REQ_OBJ",
					OnPremCloudAdapterText.getString(locale,
							"soap.operation.request.desc.label"),
					OnPremCloudAdapterText.getString(locale,
							"soap.operation.request.desc.area.desc"), false,
					false, // not required, not disabled
					requestTextBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
					null, 11, EditField.LabelFieldAlignment.LEFT_LEFT);

			TextBoxObject responseTextBoxObj = UIFactory.createTextBox(uiConfigBean
					.getSelectedResponseObject(), OnPremCloudAdapterUIUtils.calcTextBoxSize(uiConfigBean
							.getSelectedResponseObject().length()), true);
			OnPremCloudAdapterUIUtils.createOrUpdateField(fields, "SELECTED_OPERATION_RESP_OBJ",
					OnPremCloudAdapterText.getString(locale,
							"soap.operation.response.desc.label"),
					OnPremCloudAdapterText.getString(locale,
							"soap.operation.response.desc.area.desc"), false,
					false, // not required, not disabled
					responseTextBoxObj,
					EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 12,
					EditField.LabelFieldAlignment.LEFT_LEFT);
        } else {
        	OnPremCloudAdapterUIUtils.deleteField(fields, "SELECTED_OPERATION_REQ_OBJ");
        	OnPremCloudAdapterUIUtils.deleteField(fields, "SELECTED_OPERATION_RESP_OBJ");
        }
    }



	/**
	 * Collects the display names of the SOA bean's direct children in iteration order. An empty
	 * collection gives an empty array, which displayPartitionsList treats as nothing to show.
	 */
	private static String[] getPartitions(BrowsingBeanIntf soaMetadataBean) {
		Collection<BrowsingBeanIntf> partitions = soaMetadataBean.getChildren();
		String partitionNames[] = new String[partitions.size()];
		int index = 0;
		for (BrowsingBeanIntf partition : partitions) {
			partitionNames[index] = partition.getDisplayName();
			index++;
		}
		return partitionNames;
	}
	
	/**
	 * Port variant of createSelectItems: the port name fills every part of the item, so the stored
	 * selection is the name that displaySOAPServiceRelatedFields uses to look up the Port.
	 */
	private static List<ISelectItem> createSelectItems(Map ports) {
		List<ISelectItem> selectItems = new ArrayList<ISelectItem>();
		if (ports != null) {
			selectItems = new ArrayList<ISelectItem>(ports.size());
			Collection portObs = ports.values();
			for (Object port : portObs) {
				String portName = ((Port) port).getName();
				selectItems.add(UIFactory.createSelectItem(portName,
						portName, portName));
			}
		}
		return selectItems;
	}
	
	/**
	 * Operation variant: the operation name fills every part of the item and becomes the stored
	 * selected operation.
	 */
	private static List<ISelectItem> createOperationSelectItems(List operations) {
		List<ISelectItem> selectItems = new ArrayList<ISelectItem>();
		if (operations != null) {
			selectItems = new ArrayList<ISelectItem>(operations.size());
			for (Object operation : operations) {
				String operationName = ((Operation) operation).getName();
				selectItems.add(UIFactory.createSelectItem(operationName,
						operationName, operationName));
			}
		}
		return selectItems;
	}

	// Listener to the field change events (auto refresh)
	// Stores the new selection in the config object,
	// then calls get pagefields to re-render the page
	public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
			LinkedList<EditField> currentPageFields,
			String fieldName) {

		// Stays false for changes that alter the browsing path, so application type, partition,
		// composite and project changes rebuild the model. Service, port and operation changes set
		// it true; the model is then reused and only the endpoint load is repeated.
		boolean reuseBrowsingMetadata = false;

		List<UIError> errorList = new ArrayList<UIError>();

		// Maps field names to UI objects so the new value and any filter text can be read by field
		// name.
		Map<String, UIObject> fieldsMap = EditField.getObjectMap(currentPageFields
				.toArray(new EditField[currentPageFields.size()]));

		String newValue = UIFactory.getStringValue(fieldsMap, fieldName);
		OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) adapterPluginContext
				.getContextObject("UIC_CONFIG_OBJECT");

		// Application type and partition changes store the value even when it is null. The later
		// fields ignore a null value and keep their previous selection.
		if (fieldName.equals("SELECTED_APPLICATION_TYPE")) {
			uiConfigBean.setSelectedApplication(newValue);
		} else if (fieldName.equals("SOA_PARTITIONS")) {
			uiConfigBean.setSelectedPartition(newValue);
		} else if (fieldName.equals("SOA_COMPOSITES")) {
			if (newValue != null) {
				uiConfigBean.setSelectedComposite(newValue);
			}
			// Keeps the composite filter typed so far and clears the services and projects
			// filters, because the services list is rebuilt for the new composite.
			SelectObject compositeSelectObject = (SelectObject) fieldsMap
					.get("SOA_COMPOSITES");
			compositesFilter = compositeSelectObject.getFilterText();
			servicesFilter = null;
			projectsFilter = null;
		} else if (fieldName.equals("OSB_PROJECT")) {
			if (newValue != null) {
				uiConfigBean.setSelectedProject(newValue);
			}
			// Keeps the project filter and clears the composite and services filters for the same
			// reason.
			SelectObject projectSelectObject = (SelectObject) fieldsMap
					.get("OSB_PROJECT");
			projectsFilter = projectSelectObject.getFilterText();
			compositesFilter = null;
			servicesFilter = null;
		} else if (fieldName.equals("SERVICE_FIELD")) {
			if (newValue != null) {

				uiConfigBean.setSelectedService(newValue);
			}
			// Keeps the services filter and leaves the composite and project filters as they were,
			// because the lists above the service field do not change.
			SelectObject servicesSelectObject = (SelectObject) fieldsMap
					.get("SERVICE_FIELD");
			servicesFilter = servicesSelectObject.getFilterText();
			reuseBrowsingMetadata = true;
		} else if (fieldName.equals("PORT_FIELD")) {
            if (newValue != null) {
            	uiConfigBean.setSelectedPort(newValue);
            }
			reuseBrowsingMetadata = true;			
        } else if (fieldName.equals("SELECTED_OPERATION")) {
            if (newValue != null) {
            	uiConfigBean.setSelectedOperation(newValue);
            }
			reuseBrowsingMetadata = true;        		
		}

		try {
			// On success, the rebuilt fields replace the incoming ones. On failure, the incoming
			// fields are returned unchanged with an error attached to the changed field.
			currentPageFields = getPageEditFields(reuseBrowsingMetadata);
		} catch (Exception e) {
			errorList.add(new UIError(fieldName, e.getLocalizedMessage()));
			// Clears the selection that led to the failure so the next render does not try it
			// again. Application type and partition changes keep their new value.
			if (fieldName.equals("SOA_COMPOSITES")) {
				uiConfigBean.setSelectedComposite(null);
			} else if (fieldName.equals("OSB_PROJECT")) {
				uiConfigBean.setSelectedProject(null);
			} else if (fieldName.equals("SERVICE_FIELD")) {
				uiConfigBean.setSelectedService(null);
			} else if (fieldName.equals("PORT_FIELD")) {
				uiConfigBean.setSelectedPort(null);				
			} else if (fieldName.equals("SELECTED_OPERATION")) {
				uiConfigBean.setSelectedOperation(null);	 			
			}
		}
		// The page state is built from whichever field list survived the refresh.
		CloudAdapterPageState pageState = new CloudAdapterPageState(false,
				wizardPages, currentPageFields);
		if(errorList.size()!=0){
			UIError[] errorArray = errorList.toArray(new UIError[errorList.size()]);
			pageState.setUiErrors(errorArray);
		}
		return pageState;
	}   

	/**
	 * Validate method performs validation on fields of the page.
	 * Validate method is called when call to next page, call to previous page, call to generate/done method is made.
	 * 
	 * Can return single or multiple errors for different conditions been validated.
	 * 
	 * @param wizardPages Wizard pages
	 * @param currentPageFields page fields
	 * @throws CloudAdapterException - if validation failed because of any exception.
	 */
	public LinkedHashMap<String,UIError[]> validatePage(LinkedHashMap<String,ICloudAdapterPage> wizardPages, 
			LinkedList<EditField> currentPageFields) throws CloudAdapterException {

		// Checks in browsing order and reports only the first missing selection. For example, SOA
		// with a composite but no service yields a single SERVICE_FIELD error. Any type other than
		// SOA is checked as OSB.
		List<UIError> errorList = new ArrayList<UIError>();
		LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<String, UIError[]>();
		Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);

		OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper)adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");		

		// SOA / BPM- type of Browsing Metadata (partition and composites)
		if (ApplicationType.SOA.toString().equals(uiConfigBean.getSelectedApplication())) {
			if( uiConfigBean.getSelectedComposite() == null || 
					"".equals(uiConfigBean.getSelectedComposite())) {
				errorList.add(new UIError("SOA_COMPOSITES", OnPremCloudAdapterText.getString(locale,"message.please.select.composite")));
			} else if (uiConfigBean.getSelectedService() == null ||
					"".equals(uiConfigBean.getSelectedService()))  {
				errorList.add(new UIError("SERVICE_FIELD", OnPremCloudAdapterText.getString(locale,"message.please.select.service")));
			}
		} else { // OSB
			if (uiConfigBean.getSelectedProject() == null || "".equals(uiConfigBean.getSelectedProject()) )  {
				errorList.add(new UIError("OSB_PROJECT", OnPremCloudAdapterText.getString(locale,"message.please.select.project")));
			} else if (uiConfigBean.getSelectedService() == null ||
					"".equals(uiConfigBean.getSelectedService()))  {
				errorList.add(new UIError("SERVICE_FIELD", OnPremCloudAdapterText.getString(locale,"message.please.select.service")));
			}				
		}

		// check for the unsupported auth - we need a client auth policy that is supported
		String clientSecurityPolicy = uiConfigBean.getSelectedAuthPolicy();
		// A null auth policy adds its own SERVICE_FIELD error even when a selection error is
		// already present, so up to two errors can be returned.
		if (clientSecurityPolicy == null)
			errorList.add(new UIError("SERVICE_FIELD", OnPremCloudAdapterText.getString(locale,"message.unsupported.auth")));

		UIError[] errorArray = new UIError[errorList.size()];
		int count = 0;
		for(UIError error : errorList){
			errorArray[count++] = error;
		}
		// The page id is always present in the result, with an empty array when every check
		// passes.
		errors.put(getPageId(), errorArray);
		
		return errors;
	}

	/**
	 * Called when moved from edit page to another page. This page update the back end model.
	 * @param wizardPages Wizard pages
	 * @param currentPageFields Current page whose model need to be updated. 
	 * @return Updated pages
	 */	
	public CloudAdapterPageState updateBackEndModel(
			LinkedHashMap<String, ICloudAdapterPage> wizardPages,
			LinkedList<EditField> currentPageFields) {
		
		
		// Enables the resource page only for REST services and the headers page only when
		// displayHeadersPage approves. Both page ids are expected in wizardPages.
		OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) adapterPluginContext
				.getContextObject("UIC_CONFIG_OBJECT");
		
		AbstractCloudAdapterPage resourceWizardPage = (AbstractCloudAdapterPage) wizardPages
				.get("SOA_resource_config_page_id");
		boolean disableResourcePage = !ServiceType.REST.toString().equals(
				uiConfigBean.getSelectedServiceType());
		resourceWizardPage.setDisablePage(disableResourcePage);
		AbstractCloudAdapterPage headersWizardPage = (AbstractCloudAdapterPage) wizardPages
				.get("SOA_headers_config_page_id");
		boolean disableHeadersPage = !OnPremCloudAdapterUtils.displayHeadersPage(uiConfigBean);
		headersWizardPage.setDisablePage(disableHeadersPage);
		// Applied after the two toggles above, so its settings take effect wherever it touches the
		// same pages.
		OnPremCloudAdapterUIUtils.enableDisableHeaderPages(wizardPages, uiConfigBean);
		// No fields change here; the state only carries the updated wizard pages onward.
		CloudAdapterPageState pageState = new CloudAdapterPageState(false, wizardPages,	currentPageFields);
		return pageState;
	}
}
