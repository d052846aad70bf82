package oracle.cloud.adapter.onprem.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUIUtils;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TabContainerObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Wizard page that hosts up to four response header tabs (standard SOAP, custom SOAP, standard
 * HTTP, custom HTTP) inside the "response_header_tabs" container. Each tab is backed by its own
 * delegator page.
 */
public class OnPremCloudResponseHeadersPage extends AbstractCloudAdapterPage {

    protected AdapterPluginContext adapterPluginContext;
    protected Locale locale;
    /**
     * Kept across calls of getPageEditFields. Tabs for header kinds that are turned off are
     * deleted from this list rather than the list being rebuilt.
     */
    protected LinkedList<EditField> currentPageFields = new LinkedList<EditField>();

    private LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<String, UIError[]>();
    protected boolean isEditMode;
    
    /**
     * A null delegator means its tab is not shown. All four are reassigned on every
     * getPageEditFields call.
     */
    private AbstractCloudAdapterPage customSoapHeadersDelegator = null;
    private AbstractCloudAdapterPage standardSoapHeadersDelegator = null;
    private AbstractCloudAdapterPage customHTTPHeadersDelegator = null;
    private AbstractCloudAdapterPage standardHTTPHeadersDelegator = null;

    /**
     * Constructor
     * @param context  Adapter Context Object
     */
    public OnPremCloudResponseHeadersPage(AdapterPluginContext context) {
        this.adapterPluginContext = context;
        // Resolved once here; every text lookup on this page uses this locale.
        this.locale = CloudAdapterUtils.getLocale(context);
    }

    /**
     * Identifier used to identify which page it is in the wizard.
     *
     * @return id of the page
     */
    @Override
    public String getPageId() {
        return "SOA_response_headers_config_page_id";
    }

    /**
     * Name of the page. This will appear in the left navigator panel for this
     * page.
     *
     * @return page name
     */
    public String getPageName() {
        return OnPremCloudAdapterText.getString(locale,"response.headers.page.name");
    }

    /**
     * Title of the page. This will appear on the top of the panel area.
     *
     * @return title of the page
     */
    public String getPageTitle() {
        return OnPremCloudAdapterText.getString(locale,"response.headers.page.title");
    }

    /**
     * Help id of the page. The help topic will be launched when user clicks on
     * help icon.
     *
     * @return help id
     */
    public String getHelpId() {
        return "ICSOA-GUID-E87A9D58-7430-451F-A5C1-3932BA1616A9";
    }

    /**
     * Welcome text of the page
     *
     * @return welcome text
     */
    public String getWelcomeText() {
        return OnPremCloudAdapterText.getString(locale,"response.headers.page.welcome.text");
    }


    /**
     * validate method for the response page of the wizard
     *
     * With this method the user exits the page using Previous or OK options of
     * the wizard. This method will validate the UI data mapping to ensure the
     * fields are of correct type and matches the business constraints.
     *
     * @return LinkedHashMap of errors as returned by the delegate method.
     */
    @Override
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> linkedList) throws CloudAdapterException {
       // A new map on every call, so errors from an earlier validation never carry over.
       LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<String, UIError[]>();
       LinkedList<EditField> tabEditFields = OnPremCloudAdapterUIUtils.getTabEditFields(currentPageFields, "response_header_tabs");
       // Errors from each delegator are merged into the same map in this order.
       OnPremCloudAdapterUIUtils.validateDelegator(wizardPages, customSoapHeadersDelegator, tabEditFields, errors);
       OnPremCloudAdapterUIUtils.validateDelegator(wizardPages, standardHTTPHeadersDelegator, tabEditFields, errors);      
       OnPremCloudAdapterUIUtils.validateDelegator(wizardPages, customHTTPHeadersDelegator, tabEditFields, errors);
       return errors;
    }

    /**
     * Updated the list of fields to be displayed after the completion of action
     * specified by current fieldName.
     *
     * @param wizardPages all other pages available in the wizard to be edited
     * @param currentPageFields fields of the current page
     * @param fieldName field on which the action has happened
     * @return page state of the current page
     * @throws CloudAdapterException 
     */
      @Override
      public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
            LinkedList<EditField> currentPageFields, String fieldName) throws CloudAdapterException {
          List<UIError> errorList = new ArrayList<UIError>();
          // Narrows the page fields to those inside the response header tab container before
          // delegating.
          LinkedList<EditField> tabEditFields = OnPremCloudAdapterUIUtils.getTabEditFields(currentPageFields , "response_header_tabs");
          
          // Upload operation on Custom SOAP Xsd
          if (fieldName.equals("response_hdr_xsd_upload_field")) {
              // Only the upload field is routed to a tab. Any other field name returns the fields
              // unchanged with no errors.
              LinkedList<EditField> tabPageFields =
                  OnPremCloudAdapterUIUtils.getTabSpecificEditFields(tabEditFields, "SOA_custom_response_soap_hdrs_config_page_id");
              // Uses the custom SOAP delegator built in getPageEditFields. It is null when custom
              // SOAP response headers are not sent.
              CloudAdapterPageState customSOAPHeaderPageState =
                  this.customSoapHeadersDelegator.getUpdatedEditPages(wizardPages, tabPageFields, fieldName);
              // Errors raised by the tab are copied into this page's list so they surface on the
              // parent page state.
              OnPremCloudAdapterUIUtils.addChildPageStateErrorToParent(errorList, customSOAPHeaderPageState.getUiErrors());        
          }
          // Return state object
          CloudAdapterPageState pageState = new CloudAdapterPageState(false, wizardPages, currentPageFields);
          // UI errors are set only when some exist, so an action without errors leaves them at the
          // page state's default.
          if (errorList.size() > 0) {
              UIError[] errorArray = errorList.toArray(new UIError[errorList.size()]);
              pageState.setUiErrors(errorArray);
          }
                    
          return pageState;
      }

    /**
     *
     * This method is used to update the back end model from the current page
     * fields through the header tab delegators and will return a
     * CloudAdapterPageState object.
     *
     * @return a new CloudAdapterPageState for the wizard pages
     * @throws CloudAdapterException
     */
    @Override
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        CloudAdapterPageState pageState = new CloudAdapterPageState(false, wizardPages, currentPageFields);
        LinkedList<EditField> tabEditFields = OnPremCloudAdapterUIUtils.getTabEditFields(currentPageFields , "response_header_tabs");
        // The delegators run in this order and all write into the same page state object.
        OnPremCloudAdapterUIUtils.updateBackEndModelDelegator(wizardPages, customSoapHeadersDelegator,tabEditFields, pageState);
        OnPremCloudAdapterUIUtils.updateBackEndModelDelegator(wizardPages, standardHTTPHeadersDelegator,tabEditFields, pageState);
        OnPremCloudAdapterUIUtils.updateBackEndModelDelegator(wizardPages, customHTTPHeadersDelegator,tabEditFields, pageState);        
        return pageState;            
    }

          /**
         * This page has no child edit pages.
         *
         * @return null
         */
        public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
            // Returns null, not an empty map, so callers must check for null.
            return null;
        }
        
    /**
    * This method is used to construct the list of all fields to be shown to
    * the user in the UI configuration
    *
    * @return linkedlist of order fields
    */
    @Override
    public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {

        // The context must already hold an OnPremUIConfigWrapper under "UIC_CONFIG_OBJECT". A null
        // entry fails at the first getter call below, and any other type fails this cast.
        OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper)
                                             adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");

        String headerPageLabel =
        OnPremCloudAdapterText.get(this.locale, "response.header.tab.welcome.text");

        UIObject responseHeadersCaptionLabelUIObj = UIFactory.createLabelObject(null, headerPageLabel, ILabelObject.Alignment.LEFT);

        OnPremCloudAdapterUIUtils.createOrUpdateField(this.currentPageFields, "responseHeadersCaption", null, null,
                                                     false, false, responseHeadersCaptionLabelUIObj,
                                                     EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1,
                                                     EditField.LabelFieldAlignment.LEFT_LEFT);

        // Collects the tab objects built during this call only; every createTab below receives it.
        LinkedList<EditField> tabObjs = new LinkedList<EditField>();

        // Create tab ids for response headers
        String customSoapHeadersTabId =  TabContainerObject.constructTabObjectId("response_header_tabs", "SOA_custom_response_soap_hdrs_config_page_id");
        // Each id joins the container id with a child page id. The custom SOAP child id above must
        // match the id getUpdatedEditPages passes to getTabSpecificEditFields.
        String standardSoapHeadersTabId = TabContainerObject.constructTabObjectId("response_header_tabs", "SOA_standard_response_soap_hdrs_config_page_id");
        String customHTTPHeadersTabId =  TabContainerObject.constructTabObjectId("response_header_tabs", "SOA_custom_response_http_hdrs_config_page_id"); 
        String standardHTTPHeadersTabId = TabContainerObject.constructTabObjectId("response_header_tabs", "SOA_standard_response_http_hdrs_config_page_id");
        
        // A null list and an empty list both count as no standard SOAP headers.
        boolean standardSOAPHeadersPresent =
            uiConfigBean.getStandardResponseSOAPHeaders()!= null &&  uiConfigBean.getStandardResponseSOAPHeaders().size() > 0;
        
        // The standard SOAP tab needs both headers present and isSendHeaders; failing either
        // removes the tab.
        if (standardSOAPHeadersPresent && uiConfigBean.isSendHeaders()) {
           // A new delegator is created on every call, so state held by an earlier delegator
           // instance is not carried over.
           standardSoapHeadersDelegator = new OnPremStandardResponseSOAPHeaders(this.adapterPluginContext);
           OnPremCloudAdapterUIUtils.createTab(this.currentPageFields, tabObjs, standardSoapHeadersDelegator, standardSoapHeadersTabId,
                                              "response.standard.soap.header.tab.label",
                                              "response_header_tabs", this.locale, true);

       } else {
           // Clearing the delegator along with the tab stops later update and validate calls from
           // using a delegator whose tab is gone.
           standardSoapHeadersDelegator = null;
           OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields, standardSoapHeadersTabId);
       }
       
        if (uiConfigBean.isSendCustomResponseSOAPHeaders())  {
           customSoapHeadersDelegator = new OnPremCustomRespSOAPHeaders(this.adapterPluginContext);
           // The last createTab flag is true for the standard SOAP tab. The custom SOAP tab gets
           // it only when no standard SOAP headers exist. If they exist but isSendHeaders is
           // false, no tab gets it.
           OnPremCloudAdapterUIUtils.createTab(this.currentPageFields, tabObjs, customSoapHeadersDelegator, customSoapHeadersTabId,
                                              "response.custom.soap.header.tab.label",
                                              "response_header_tabs", this.locale, 
                                              !standardSOAPHeadersPresent);
        } else {
            customSoapHeadersDelegator = null;
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields, customSoapHeadersTabId);
        }
       
       if (uiConfigBean.isSendStandardResponseHTTPHeaders()) {
           standardHTTPHeadersDelegator = new OnPremStandardResponseHTTPHeaders(this.adapterPluginContext);
           OnPremCloudAdapterUIUtils.createTab(this.currentPageFields, tabObjs, standardHTTPHeadersDelegator, standardHTTPHeadersTabId,
                                              "response.standard.http.header.tab.label",
                                              "response_header_tabs", this.locale, false);
       } else {
           standardHTTPHeadersDelegator = null;
           OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields, standardHTTPHeadersTabId);
       }
       
       if (uiConfigBean.isSendCustomResponseHTTPHeaders()) {
           customHTTPHeadersDelegator = new OnPremCustomResponseHTTPHeaders(this.adapterPluginContext);
           OnPremCloudAdapterUIUtils.createTab(this.currentPageFields, tabObjs, customHTTPHeadersDelegator, customHTTPHeadersTabId,
                                              "response.custom.http.header.tab.label",
                                              "response_header_tabs", this.locale, false);
       } else {
           customHTTPHeadersDelegator = null;
           OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields, customHTTPHeadersTabId);
       }        

        // Returns the page's own list instance, not a copy.
        return this.currentPageFields;
    }
}
