/*
 * Builds and keeps up to date a wizard page where the user picks a REST resource, an HTTP verb,
 * request and response media types, and query parameters for an on-premises adapter endpoint. The
 * user's choices live in an OnPremUIConfigWrapper stored in the plugin context under
 * "UIC_CONFIG_OBJECT". Metadata comes from an OnPremRESTMetaDataBrowser stored under
 * "UIMetadataBrowser". getPageEditFields rebuilds the whole field list from that shared bean in a
 * fixed order, where each step reads what the step before chose: resource, then that resource's
 * verbs, then the media types and query parameters of the resource and verb. getUpdatedEditPages
 * writes a changed field into the bean and rebuilds the page, validatePage checks that a resource
 * and a verb are set, and updateBackEndModel saves the final query parameter choice.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.onprem.designtime.application.endpoint.rest.OnPremRESTMetaDataBrowser;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUIUtils;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.rest.RESTCloudOperationNodeImpl;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.IMessageObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.IShuttleObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Page implementation for the cloud adapter wizard framework. It holds no selection fields of its
 * own, so the page can be rebuilt at any time from the shared bean.
 */
public class OnPremAdapterParamsDefnPage extends AbstractCloudAdapterPage {
	/**
	 * Supplies the locale, the shared config bean, the metadata browser and the service registry.
	 * Every method reads these through the context instead of caching them.
	 */
	protected AdapterPluginContext adapterPluginContext;
	/**
	 * Stays null when the context has no service registry.
	 */
	private LoggerService logger = null;
	/**
	 * Passed to the resource and verb item builders as their formatting flag.
	 */
	private final boolean displayItemDesc = true;
	private final boolean hasEvent = true;
	private final boolean filterRequired = true;
	private final boolean isRequired = true;
	private final boolean isDisabled = true;
	private final boolean isReadOnly = true;


	public OnPremAdapterParamsDefnPage(AdapterPluginContext context) {
		this.adapterPluginContext = context;
		// The registry may be absent, so the logger is looked up only when one exists.
		if (this.adapterPluginContext.getServiceRegistry() != null) {
			this.logger =((LoggerService)this.adapterPluginContext.getServiceRegistry().getService(LoggerService.class));
		}
	}

	public String getPageId()
	{
		// Fixed id that validatePage uses as the key for this page's errors.
		return "SOA_resource_config_page_id";
	}

 
	public String getPageName()
	{
		
		// Name, title and welcome text are looked up with the context's locale, so they follow the
		// user's language.
		return OnPremCloudAdapterText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "parameters.selection.page.name");
	}

 
	public String getPageTitle()
	{
		
		return OnPremCloudAdapterText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "parameters.selection.page.title");
	}

 
	public String getHelpId()
	{
		
		// Fixed help topic id returned to the framework.
		return "ICSOA-GUID-A6C2755A-68C5-4E2B-AEB7-1127D30A651F";
	}

 
	public String getWelcomeText()
	{	
		return OnPremCloudAdapterText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext), "parameters.selection.page.welcome.text");
	}

 
 
	public LinkedList<EditField> getPageEditFields()
	{
		// A new list is built on every call, so all fields come from the bean and the metadata
		// browser, not from what the page showed before.
		LinkedList<EditField> fields = new LinkedList<EditField>();
		Locale locale = CloudAdapterUtils.getLocale(this.adapterPluginContext);
		
		// Shared bean with the user's choices. Every display step reads it, and some steps write
		// defaults back into it.
		OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) this.adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
		// Order matters: displayResource may store a default resource that displayHTTPVerb then
		// uses. The verb that step may default is what the media type and query parameter steps
		// need. Reordering these calls would leave later steps reading a resource or verb not yet
		// set.
		displayResource(fields, locale, uiConfigBean);
		displayHTTPVerb(fields, locale, uiConfigBean);
		displayRequestMediaType(fields, locale, uiConfigBean);
		displayResponseMediaType(fields, locale, uiConfigBean);
		displayQueryShuttleBox(fields, locale, uiConfigBean);
		
		return fields;
	}


	public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages, 
													 LinkedList<EditField> currentPageFields, String fieldName)
	{

		UIError[] errorArray = null;
		
		OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) this.adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");

		// Collects the current widgets by field name so the changed field's value can be read.
		Map<String, UIObject> uiElements = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
		String newValue = UIFactory.getStringValue(uiElements, fieldName);
		// Only the field named by fieldName is copied into the bean. Other choices keep their
		// stored values, and the rebuild below fills in defaults only where a value is still
		// empty. A change to any other field, such as the shuttle, stores nothing in this block.
		if(fieldName.equals("REST_RESOURCE"))
		{
			uiConfigBean.setSelectedResource(newValue);
			}
			else{
		if(fieldName.equals("HttpVerb"))
		{
			uiConfigBean.setSelectedVerb(newValue);
		}
		else if(fieldName.equals("RequestMediaType"))
		{
			uiConfigBean.setSelectedRequestMediaType(newValue);
		}
		else if(fieldName.equals("ResponseMediaType"))
		{
			uiConfigBean.setSelectedResponseMediaType(newValue);
		}
			}
		// The shuttle selection is saved on every change, whichever field fired, so it survives
		// the rebuild from the bean. If no shuttle is on the page, the stored value becomes an
		// empty string.
		uiConfigBean.setSelectedQueryParams(this.getQueryShuttleBoxSelection(currentPageFields));
		
		
		// Refresh the current page
		currentPageFields = this.getPageEditFields();
		
		// The rebuilt list, not the list passed in, goes into the page state below. The fields
		// returned therefore reflect the bean updates made above.
		boolean refresh = false;

		CloudAdapterPageState pageState = new CloudAdapterPageState(refresh, wizardPages, currentPageFields);

		if ((errorArray != null) && (errorArray.length > 0)) {
			pageState.setUiErrors(errorArray);
		}

		return pageState;
	}

	
 		 	 
	public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages, 
			 LinkedList<EditField> currentPageFields)
    throws CloudAdapterException
    {
        List<UIError> errorList = new ArrayList<>();
        LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<>();
        Locale locale = CloudAdapterUtils.getLocale(this.adapterPluginContext);
        OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) this.adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
        // Validation reads the bean, not the page fields. It relies on getUpdatedEditPages and the
        // display defaults having stored the choices.
        String resourceSelected = uiConfigBean.getSelectedResource();
        // A null or empty resource gives one error on the resource field, and the verb is then not
        // checked, so at most one error is reported.
        if ((resourceSelected == null) || (resourceSelected.equals(""))) {
          errorList.add(new UIError("REST_RESOURCE", OnPremCloudAdapterText.getString(locale, "message.please.select.resource")));
        } else {
          String operationSelected = uiConfigBean.getSelectedVerb();
          if ((operationSelected == null) || (operationSelected.equals(""))) {
            errorList.add(new UIError("HttpVerb", OnPremCloudAdapterText.getString(locale, "message.please.select.operation")));
          }
        }
        
        // Copies the list into an array; when nothing failed, the array has length zero.
        UIError[] errorArray = new UIError[errorList.size()];
        
        int count = 0;
        for (UIError error : errorList) {
          errorArray[count++] = error;
        }
        
        // The page id is always put in the map, even with an empty array. Callers must check the
        // array length, not whether the key is present.
        errors.put(getPageId(), errorArray);
        
        return errors;
    }

	
	public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages, 
												  	LinkedList<EditField> currentPageFields)
 	{

		OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper) this.adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
		// Only the query parameter choice is stored here. Resource, verb and media types reach the
		// bean through getUpdatedEditPages and the display defaults.
		uiConfigBean.setSelectedQueryParams(this.getQueryShuttleBoxSelection(currentPageFields));

		boolean refresh = false;
		CloudAdapterPageState pageState = new CloudAdapterPageState(refresh, wizardPages, currentPageFields);

		return pageState;
	}

	
	public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages()
	{
		// Returns null: the page defines no child edit pages.
		return null;
	}

	
	private void displayResource(LinkedList<EditField> currentPageFields, Locale locale, OnPremUIConfigWrapper uiConfig)
	{
		try 
		{
			// Metadata browser shared through the context. If the entry is missing or the browser
			// fails, control goes to the catch block below.
			OnPremRESTMetaDataBrowser restMetaDataBrowser = (OnPremRESTMetaDataBrowser)this.adapterPluginContext.getContextObject("UIMetadataBrowser");
			List<CloudDataObjectNode> resources  = restMetaDataBrowser.getResourceDataObjectNodes();

			List<ISelectItem> resourceSelectedItems = null;
			// A null resource list is handled like an empty one, which leads to the warning
			// branch.
			if (resources == null ) {
				resourceSelectedItems = new ArrayList<ISelectItem>();
			} else {
				resourceSelectedItems = createResourcesSelectItems(resources, this.displayItemDesc);
				// Defaults to the first resource in the order the browser returned, not the sorted
				// drop-down order. For resources [/orders, /accounts] the default is /orders,
				// although /accounts is listed first. A choice already stored is never replaced
				// here.
				if ((uiConfig.getSelectedResource() == null || "".equals(uiConfig.getSelectedResource())) && (resources.size() > 0)){
					uiConfig.setSelectedResource(resources.get(0).getName());
				}
			}

			if (resourceSelectedItems.size() > 0) 
			{
				// Removes any no-resources warning so the warning and the resource field never
				// appear together.
				OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "MESSAGE_NO_RESOURCES_FOUND");

				// With exactly one resource, its name goes into a text box instead of a drop-down.
				// resources.get(0) is that same resource, because the item list is built
				// one-for-one from it.
				if (resourceSelectedItems.size() == 1)
				{
					String resourceName = resources.get(0).getName();
					TextBoxObject resourcesTextBoxObj = UIFactory.createTextBox(resourceName, 20, true);
					OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "REST_RESOURCE", 
							OnPremCloudAdapterText.getString(locale, "operations.page.single.resource.label"), 
							OnPremCloudAdapterText.getString(locale, "operations.page.single.resource.desc"),
							true, 
							false, 
							resourcesTextBoxObj, 
							EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
							OnPremCloudAdapterText.getString(locale, "operations.page.single.resource.help.text"), 
							1, EditField.LabelFieldAlignment.LEFT_LEFT);
				} else {
					String selectedResource = uiConfig.getSelectedResource();
					// The drop-down preselects the bean's current resource, which is non-empty
					// here because of the default above.
					UIObject servicesSelectUIObj = OnPremCloudAdapterUIUtils.createSelectObject(resourceSelectedItems, false, "", selectedResource, true, false, "", 
							null);

					OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "REST_RESOURCE", 
							OnPremCloudAdapterText.getString(locale, "operations.page.resource.selection.label"), 
							OnPremCloudAdapterText.getString(locale, "operations.page.resource.selection.desc"),
							true, 
							false, 
							servicesSelectUIObj, 
							EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
							OnPremCloudAdapterText.getString(locale, "operations.page.resource.selection.help.text"), 
							1, EditField.LabelFieldAlignment.LEFT_LEFT);
				}
			} else {
				// No resources: the resource field is removed and a warning message takes its
				// place.
				OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "REST_RESOURCE");

				String noResourcesWarningStr = OnPremCloudAdapterText.getString(locale, "message.no.rest.resources.found");
				IMessageObject noResourcesWarningMsg = 
						UIFactory.createMessageObject(noResourcesWarningStr, IMessageObject.MessageType.WARNING);
				OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "MESSAGE_NO_RESOURCES_FOUND"
						, noResourcesWarningStr, "", false, false, 
						(UIObject)
						noResourcesWarningMsg, EditField.LabelFieldLayout.TWO_ROW_LAYOUT, null, -1, null);
			}
		}
		catch (Exception ex)
		{
			// Unlike the other display steps, a failure here is logged at FINE and then rethrown
			// as a CloudAdapterException carrying only the message, so the caller of
			// getPageEditFields sees it.
			if (this.logger.isLevel(LoggerService.Level.FINE)) {
				this.logger.logFine(" Caught exception while generating edit fields " + 
										ex.getMessage() + ", using connection - " + 
										this.adapterPluginContext.getContextObject("adapterConnection"));
			}
			throw new CloudAdapterException(ex.getMessage());
		}

	}

	private void displayHTTPVerb(LinkedList<EditField> currentPageFields, Locale locale, OnPremUIConfigWrapper uiConfig)
	{
		try 
		{
			OnPremRESTMetaDataBrowser restMetaDataBrowser = (OnPremRESTMetaDataBrowser)this.adapterPluginContext.getContextObject("UIMetadataBrowser");
			// Verbs are looked up for the resource currently stored in the bean, so this step
			// depends on displayResource having run first.
			List<CloudOperationNode> operations = restMetaDataBrowser.getFilteredOperations(uiConfig.getSelectedResource());
			
			List<ISelectItem> verbSelectionItems = null;
			if (operations == null) {
				verbSelectionItems = new ArrayList<ISelectItem>();
			}
			else
			{
				verbSelectionItems = createOperationVerbSelectItems(operations,this.displayItemDesc);
				// Defaults to the first operation's name in browser order, and only when no verb
				// is stored. A verb chosen under an earlier resource is kept.
				if ((uiConfig.getSelectedVerb() == null || "".equals(uiConfig.getSelectedVerb())) && (operations.size() > 0)){
					uiConfig.setSelectedVerb(operations.get(0).getName());
				}
			}

			if (verbSelectionItems.size() > 0) {
				OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "MESSAGE_NO_VERBS_FOUND");

				// A single verb is shown as a text box holding that operation's name, the same
				// pattern as the single-resource case.
				if (verbSelectionItems.size() == 1) 
				{
					String verb = operations.get(0).getName();
					TextBoxObject verbTextBoxObj = UIFactory.createTextBox(verb, 20, true);
					OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "HttpVerb", 
							OnPremCloudAdapterText.getString(locale, "operations.page.single.verb.label"),
							OnPremCloudAdapterText.getString(locale, "operations.page.single.verb.desc"), 
							true, 
							false, 
							verbTextBoxObj, 
							EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
							OnPremCloudAdapterText.getString(locale, "operations.page.single.verb.help.text"), 
							2, EditField.LabelFieldAlignment.LEFT_LEFT);

				} else {

					String selectedVerb = uiConfig.getSelectedVerb();
					UIObject verbSelectUIObj = OnPremCloudAdapterUIUtils.createSelectObject(verbSelectionItems, false, "", selectedVerb, true, false, "", 
							null);

					OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "HttpVerb", 
							OnPremCloudAdapterText.getString(locale, "operations.page.verb.selection.label"),
							OnPremCloudAdapterText.getString(locale, "operations.page.verb.selection.desc"), 
							true, 
							false, 
							verbSelectUIObj, 
							EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
							OnPremCloudAdapterText.getString(locale, "operations.page.verb.selection.help.text"), 2,
							EditField.LabelFieldAlignment.LEFT_LEFT);
				}
			} else {
				// No verbs: the verb field is replaced by a warning. Later steps still run,
				// because the verb stored in the bean is unchanged.
				OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "HttpVerb");

				String noVerbsWarningStr = OnPremCloudAdapterText.getString(locale, "message.no.rest.verbs.found");
				IMessageObject noVerbsFoundMessageObj = 
						UIFactory.createMessageObject(noVerbsWarningStr, IMessageObject.MessageType.WARNING);
				OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "MESSAGE_NO_VERBS_FOUND"
						, noVerbsWarningStr, "", false, false, 
						(UIObject)
						noVerbsFoundMessageObj, EditField.LabelFieldLayout.TWO_ROW_LAYOUT, null, -1, null);
			}
		}
		catch (Exception ex)
		{
			// Failures are logged at FINE and not rethrown, so the page still builds with the
			// fields added before the error.
			if (this.logger.isLevel(LoggerService.Level.FINE)) {
				this.logger.logFine(" Caught exception while generating edit fields " + 
										ex.getMessage() + ", using connection - " + 
										this.adapterPluginContext.getContextObject("adapterConnection"));
			}
		}

	}

	private void displayRequestMediaType(LinkedList<EditField> currentPageFields, Locale locale, OnPremUIConfigWrapper uiConfig)
	{
		String selectedVerb = uiConfig.getSelectedVerb();
		boolean display = false;
		List<String> mediaTypes = null;
		
		// Without a verb there is no operation to ask about, so display stays false and the field
		// is removed.
		if((selectedVerb != null) && !("".equals(selectedVerb)))
		{
			try
			{
				OnPremRESTMetaDataBrowser restMetaDataBrowser = (OnPremRESTMetaDataBrowser)this.adapterPluginContext.getContextObject("UIMetadataBrowser");
				// Looks up the operation for the stored resource and verb, then its request media
				// types. Any exception leaves display false.
				CloudOperationNode operation = restMetaDataBrowser.getOperationNode(uiConfig.getSelectedResource(),selectedVerb);
				mediaTypes = restMetaDataBrowser.getMediaTypes(operation, "RequestMediaType");
				// Any non-null list turns display on, including an empty one. An empty list
				// matches neither branch below, so no field is created or removed.
				if(mediaTypes!=null)
				{
					display=true;
				}
			}
			catch (Exception ex)
			{
				if (this.logger.isLevel(LoggerService.Level.FINE)) {
					this.logger.logFine(" Caught exception while getting the Request Media Type " + 
											ex.getLocalizedMessage());
				}
			}
		}
			
			if(display)
			{
				// With one media type, the bean is overwritten with it each time the page is
				// built, so the stored value always matches the only choice.
				if(mediaTypes.size() == 1)
				{
					String reqMediaType = mediaTypes.get(0);
					TextBoxObject reqMediaTypeTextBoxObj = UIFactory.createTextBox(reqMediaType, 20, true);
					OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "RequestMediaType", 
							OnPremCloudAdapterText.getString(locale, "RequestMediaType.single.label"),
							OnPremCloudAdapterText.getString(locale, "RequestMediaType.single.desc"), 
							true, 
							false, 
							reqMediaTypeTextBoxObj, 
							EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
							OnPremCloudAdapterText.getString(locale, "RequestMediaType.single.help.text"),
							3, EditField.LabelFieldAlignment.LEFT_LEFT);
					uiConfig.setSelectedRequestMediaType(reqMediaType);
				}
				else if(mediaTypes.size() > 1)
				{
					List<ISelectItem> mediaSelectionItems = createSelectItemsFromList(mediaTypes);
					// Defaults to the first media type in browser order when none is stored. A
					// value stored earlier stays as the preselection.
					if ((uiConfig.getSelectedRequestMediaType() == null || "".equals(uiConfig.getSelectedRequestMediaType())) ){
						uiConfig.setSelectedRequestMediaType(mediaTypes.get(0));
					}
					String selectedMediaType = uiConfig.getSelectedRequestMediaType();
					UIObject verbSelectUIObj = OnPremCloudAdapterUIUtils.createSelectObject(mediaSelectionItems, false, "", selectedMediaType, true, false, "", 
							null);

					OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "RequestMediaType", 
							OnPremCloudAdapterText.getString(locale, "RequestMediaType.selection.label"),
							OnPremCloudAdapterText.getString(locale, "RequestMediaType.selection.desc"), 
							true, 
							false, 
							verbSelectUIObj, 
							EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
							OnPremCloudAdapterText.getString(locale, "RequestMediaType.selection.help.text"), 
							3, EditField.LabelFieldAlignment.LEFT_LEFT);
				}
			}
			else
			{
				OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "RequestMediaType");
			}
			
	}
		
		/**
		 * Same steps as displayRequestMediaType, for the response side, with the ResponseMediaType
		 * key and field.
		 */
		private void displayResponseMediaType(LinkedList<EditField> currentPageFields, Locale locale, OnPremUIConfigWrapper uiConfig)
		{
			String selectedVerb = uiConfig.getSelectedVerb();
			boolean display = false;
			List<String> mediaTypes = null;
			
			if((selectedVerb != null) && !("".equals(selectedVerb)))
			{
				try
				{
					OnPremRESTMetaDataBrowser restMetaDataBrowser = (OnPremRESTMetaDataBrowser)this.adapterPluginContext.getContextObject("UIMetadataBrowser");
					CloudOperationNode operation = restMetaDataBrowser.getOperationNode(uiConfig.getSelectedResource(),selectedVerb);
					mediaTypes = restMetaDataBrowser.getMediaTypes(operation, "ResponseMediaType");
					if(mediaTypes!=null)
					{
						display=true;
					}
				}
				catch (Exception ex)
				{
					if (this.logger.isLevel(LoggerService.Level.FINE)) {
						this.logger.logFine(" Caught exception while getting the Response Media Type " + 
												ex.getLocalizedMessage());
					}
				}
			}
				
				if(display)
				{
					// Same rule as the request side: a single type is written to the bean every
					// time. Several types are offered in a sorted drop-down, with the first type
					// in browser order as the default.
					if(mediaTypes.size() == 1)
					{
						String respMediaType = mediaTypes.get(0);
						TextBoxObject respMediaTypeTextBoxObj = UIFactory.createTextBox(respMediaType, 20, true);
						OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "ResponseMediaType", 
								OnPremCloudAdapterText.getString(locale, "ResponseMediaType.single.label"),
								OnPremCloudAdapterText.getString(locale, "ResponseMediaType.single.desc"), 
								true, 
								false, 
								respMediaTypeTextBoxObj, 
								EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
								OnPremCloudAdapterText.getString(locale, "ResponseMediaType.single.help.text"),
								4, EditField.LabelFieldAlignment.LEFT_LEFT);
						uiConfig.setSelectedResponseMediaType(respMediaType);
					}
					else if(mediaTypes.size() > 1)
					{
						List<ISelectItem> mediaSelectionItems = createSelectItemsFromList(mediaTypes);
						if ((uiConfig.getSelectedResponseMediaType() == null || "".equals(uiConfig.getSelectedResponseMediaType())) ){
							uiConfig.setSelectedResponseMediaType(mediaTypes.get(0));
						}
						String selectedMediaType = uiConfig.getSelectedResponseMediaType();
						UIObject verbSelectUIObj = OnPremCloudAdapterUIUtils.createSelectObject(mediaSelectionItems, false, "", selectedMediaType, true, false, "", 
								null);

						OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "ResponseMediaType", 
								OnPremCloudAdapterText.getString(locale, "ResponseMediaType.selection.label"),
								OnPremCloudAdapterText.getString(locale, "ResponseMediaType.selection.desc"), 
								true, 
								false, 
								verbSelectUIObj, 
								EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
								OnPremCloudAdapterText.getString(locale, "ResponseMediaType.selection.help.text"), 
								4, EditField.LabelFieldAlignment.LEFT_LEFT);
					}
				}
				else
				{
					OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "ResponseMediaType");
				}
				
		}
	
	private void displayQueryShuttleBox(LinkedList<EditField> currentPageFields, Locale locale, OnPremUIConfigWrapper uiConfig)
	{
		// Like the media type steps, the query parameters depend on a stored verb; without one,
		// the shuttle and its caption are removed.
		String selectedVerb = uiConfig.getSelectedVerb();
		boolean display = false;
		List<CloudDataObjectNode> queryParams = null;
		
		if((selectedVerb != null) && !("".equals(selectedVerb)))
		{
			try
			{
				OnPremRESTMetaDataBrowser restMetaDataBrowser = (OnPremRESTMetaDataBrowser)this.adapterPluginContext.getContextObject("UIMetadataBrowser");
				// The operation is cast to the REST node type to reach its query parameters. A
				// failed cast, a null operation or a browser error is caught below and leaves
				// display false, which removes the shuttle and its caption.
				RESTCloudOperationNodeImpl operation = (RESTCloudOperationNodeImpl) restMetaDataBrowser.getOperationNode(uiConfig.getSelectedResource(),uiConfig.getSelectedVerb());
				queryParams = operation.getQueryParams();
				// A null or empty parameter list hides the shuttle, unlike the media type steps,
				// where an empty list still sets display.
				if((queryParams !=null) && (queryParams.size() > 0))
				{
					display = true;
				}
			}
			catch (Exception ex)
			{
				if (this.logger.isLevel(LoggerService.Level.FINE)) {
					this.logger.logFine(" Caught exception while getting Query Parameters " + 
											ex.getLocalizedMessage());
				}
			}
		}
		if(display)
		{
			// Maps each parameter name to its description; if a name repeats, the description of
			// its last occurrence wins.
			Map<String, String> queryParamsWithDescription = new HashMap<>();
			if (queryParams != null)
			{
				for (int index = 0; index < queryParams.size(); index++)
				{
					// Each description goes through translate, so it is looked up as a
					// localization key, not shown as is.
					queryParamsWithDescription.put(queryParams.get(index).getName(), 
							translate(this.adapterPluginContext,queryParams.get(index).getDescription()));
				}
			}
			
			UIObject queryParamCaptionLabelUIObj = UIFactory.createLabelObject(null, 
					OnPremCloudAdapterText.getString(locale, "operations.page.query.params.label"), ILabelObject.Alignment.LEFT);

			// A separate caption label field goes above the shuttle.
			OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "QUERY_PARAM_CAPTION", null, null, false, false, queryParamCaptionLabelUIObj, 
					  EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
					  null, 5, EditField.LabelFieldAlignment.LEFT_LEFT);
			
			try
			{
				// The stored selection string is passed so the shuttle reopens with the parameters
				// chosen earlier. A failure here is logged, and the caption stays without a
				// shuttle.
				configureQueryShuttleBox(currentPageFields, queryParamsWithDescription, uiConfig.getSelectedQueryParam());
			}
			catch (Exception ex)
			{
				if (this.logger.isLevel(LoggerService.Level.FINE)) {
					this.logger.logFine(" Caught exception while creating shuttlebox for Query Parameters " + 
											ex.getLocalizedMessage());
				}
			}
			
		}
		else
		{
			// With no parameters to offer, the shuttle and its caption are removed together.
			OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "QueryParameters");
			OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "QUERY_PARAM_CAPTION");
		}
		
		}
	
	private void configureQueryShuttleBox(LinkedList<EditField> currentPageFields, 
										  Map<String,String> queryParameters, 
										  String selectedQueryParams)
	{
		// Builds the available list from the name-to-description map. Its order comes from HashMap
		// iteration and is not sorted.
		List<ISelectItem> selectItems = createSelectItems(queryParameters);
		List<String> selectedValues = new ArrayList<String>();
		// Starts with a single empty entry, which is used when no selection is stored.
		selectedValues.add("");
		String[] queryParamList =null;
		
		if(selectedQueryParams!=null)
		{
			// The stored selection is a comma-separated list: "limit,offset" becomes two selected
			// values. An empty string splits into one empty element, which gives the same single
			// empty entry as null.
			queryParamList = selectedQueryParams.split(",");
		}
		
		Locale locale = CloudAdapterUtils.getLocale(this.adapterPluginContext);
		
		// Replaces the placeholder with the split values, in their stored order.
		if(queryParamList!=null && (queryParamList.length > 0))
		{
			selectedValues.clear();
			for(int count=0; count<queryParamList.length ; count++)
			{
				selectedValues.add(queryParamList[count]);
			}
		}
		
		UIObject queryParamObj = UIFactory.createShuttleObject(selectItems, 
															   OnPremCloudAdapterText.getString(locale, "operations.page.query.params.available.label"), 
															   selectedValues, 
															   OnPremCloudAdapterText.getString(locale, "operations.page.query.params.selected.label"), 
															   IShuttleObject.MultiSelectComponentType.SELECT_ORDER_SHUTTLE, 
															   false, true, 
															   OnPremCloudAdapterText.getString(locale, "operations.page.query.params.enter.ghosttext"), 
															   false, null, null);
		
		// Stored under the name QueryParameters, which getQueryShuttleBoxSelection reads and
		// displayQueryShuttleBox deletes.
		OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, 
													  "QueryParameters", 
													  null, null, false, false, queryParamObj, 
													  EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
													  null, -1,EditField.LabelFieldAlignment.LEFT_LEFT);
	}
	
	/**
	 * Looks up id as a localization key in the context's locale. Used to turn query parameter
	 * descriptions into display text.
	 */
	public static String translate(AdapterPluginContext context, String id)
	{
		return OnPremCloudAdapterText.getString(CloudAdapterUtils.getLocale(context), id);
	}
	
	/**
	 * One item per resource, using the resource name for every text the item carries. Items are
	 * sorted ascending by value, and a null list gives an empty list.
	 */
	private static List<ISelectItem> createResourcesSelectItems(List<CloudDataObjectNode> resources, boolean needFormatting)
	{
		List<ISelectItem> selectItems = new ArrayList<>();
		if (resources != null)
		{
			for (CloudDataObjectNode resource : resources) {
				selectItems.add(UIFactory.createSelectItem(resource.getName(), 
						resource.getName(), resource.getName()));
			}
			Collections.sort(selectItems, new Comparator<ISelectItem>()
			{
				public int compare(ISelectItem o1, ISelectItem o2)
				{
					return o1.getValue().compareTo(o2.getValue());
				}
			});
		}
		return selectItems;
	}
	
	/**
	 * Same as createResourcesSelectItems, but for operations: one item per operation name, sorted
	 * by value.
	 */
	private static List<ISelectItem> createOperationVerbSelectItems(List<CloudOperationNode> operations,
																	boolean needFormatting)
	{
		List<ISelectItem> selectItems = new ArrayList<>();
		if (operations != null)
		{
			for (CloudOperationNode operation : operations) {
				selectItems.add(UIFactory.createSelectItem(operation.getName(), 
						operation.getName(), operation.getName()));
			}
			Collections.sort(selectItems, new Comparator<ISelectItem>()
			{
				public int compare(ISelectItem o1, ISelectItem o2)
				{
					return o1.getValue().compareTo(o2.getValue());
				}
			});
		}
		return selectItems;
	}
	
	/**
	 * Turns plain strings, here media types, into items sorted by value. Duplicate strings give
	 * duplicate items.
	 */
	private static List<ISelectItem> createSelectItemsFromList(List<String> elements)
	{
		List<ISelectItem> selectItems = new ArrayList<>();
		if (elements != null)
		{
			for (String element : elements) {
				selectItems.add(UIFactory.createSelectItem(element, 
						element,element));
			}

			Collections.sort(selectItems, new Comparator<ISelectItem>()
			{
				public int compare(ISelectItem o1, ISelectItem o2)
				{
					return o1.getValue().compareTo(o2.getValue());
				}
			});
		}
		return selectItems;
	}
	
	/**
	 * Skips null or blank names, so such a parameter never reaches the shuttle. A null description
	 * becomes an empty string.
	 */
	private List<ISelectItem> createSelectItems(Map<String, String> queryParameters)
	{
		List<ISelectItem> selectItems = new ArrayList<>();
		if (queryParameters != null)
		{
			Iterator<String> queryParamsIterator = queryParameters.keySet().iterator();
			String value = null;
			String description = null;
			while (queryParamsIterator.hasNext())
			{
				value = queryParamsIterator.next();
				if ((value != null) && (value.trim().length() > 0))
				{
					description = queryParameters.get(value);
					if (description == null) {
						description = "";
					}
					selectItems.add(UIFactory.createSelectItem(value, description));
				}
			}
		}
		return selectItems;
	}
	
	/**
	 * Returns an empty string when no shuttle is on the page, which clears the stored query
	 * parameters when a caller saves the result.
	 */
	private String getQueryShuttleBoxSelection(LinkedList<EditField> currentPageFields)
	{
		String selection = "";
		Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
		if (map.get("QueryParameters") != null)
		{
			// Reads the shuttle's chosen values and converts them with
			// OnPremCloudAdapterUtils.getParamsFromList into the stored string.
			// configureQueryShuttleBox later splits that string on commas.
			List<String[]> shuttleSelectedValues = UIFactory.getStringValues(map, "QueryParameters");
			selection = OnPremCloudAdapterUtils.getParamsFromList(shuttleSelectedValues);
		}
		return selection;
	}

}
