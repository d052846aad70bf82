/*
 * Builds the read-only summary page that ends the on-premise adapter wizard. getPageEditFields
 * resolves the locale and fills a new field list from three sources: the context's normalized
 * reference name, an optional description context object, and the selections held by the
 * OnPremUIConfigWrapper stored under "UIC_CONFIG_OBJECT". It then asks ApplicationHandler to
 * populate operation mappings against the same context. Any exception on that path is rethrown as
 * a CloudAdapterException. The two page-state methods only build a state from the pages and fields
 * they receive, so nothing on this page changes the back-end model.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;

import oracle.cloud.adapter.onprem.designtime.application.ApplicationHandler;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUIUtils;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterSummaryPage;
import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudAdapterErrorCode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.TextAreaObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

public class OnPremCloudSummaryPage  extends CloudAdapterSummaryPage {
    /**
     * Set from the same constructor argument as the inherited super.adapterPluginContext;
     * populateInitialFields and the mapping step read this copy, while getWelcomeText and
     * getPageEditFields read the inherited one for the locale.
     */
    AdapterPluginContext adapterPluginContext;
    /**
     * Looked up from the context's service registry, both in the constructor and again in
     * populateInitialFields.
     */
    LoggerService logger;
    public OnPremCloudSummaryPage(AdapterPluginContext adapterPluginContext){
        super(adapterPluginContext);

        // Uses the constructor parameter directly, because the adapterPluginContext field is only
        // assigned below.
        logger = (LoggerService)adapterPluginContext.getServiceRegistry().getService(LoggerService.class);


        this.adapterPluginContext = adapterPluginContext;
    }
    /**
     * Returns the help Id of this page.
     *
     * @return The help Id of this page.
     */
    @Override
    public String getHelpId() {
        return "ICSOA-GUID-B4590C36-078F-41A9-A670-345D21197835";
    }

    /**
     * Returns the welcome text for this page.
     *
     * @return The welcome text for this page.
     */
    @Override
    public String getWelcomeText() {
        // The locale comes from the inherited context, and the key is resolved through the
        // adapter's own text bundle rather than the shared CloudAdapterText bundle.
        Locale locale = CloudAdapterUtils.getLocale(super.adapterPluginContext);
        return OnPremCloudAdapterText.getString(locale, "soa.summary.page.welcome.text");
    }

    /**
     * Returns a list of UI-Model that needs to be render on the page.
     *
     * @return List of UI objects
     * @throws CloudAdapterException  exception thrown while creating a cloud adapter service.
     */
    @Override
    public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {


        // A new list is built on every call, so fields from an earlier rendering are never carried
        // over.
        LinkedList<EditField> currentPageFields = new LinkedList<EditField>();
        Locale locale;


        // Field building and mapping population share one try block. A failure in either yields no
        // list at all, not a partial page. For example, a missing config object fails in
        // populateInitialFields before the mappings are touched.
        try{

            locale = CloudAdapterUtils.getLocale(super.adapterPluginContext);
            populateInitialFields(locale, currentPageFields);

            // Runs only after every field is built, so a failure while reading the wizard
            // selections means the mappings are never populated.
            ApplicationHandler applicationHandler = new ApplicationHandler();
            applicationHandler.populateOperationMappings(adapterPluginContext);

        }catch(Exception ex){
            // Wraps the cause under the adapter-specific error code, passing its message as the
            // only message argument.
            ErrorDetail detail =  ErrorDetail.create( CloudAdapterErrorCode.ERR_ADAPTER_SPECIFIC_ERROR,
                    ex, new String[]{ex.getMessage()});
            throw new CloudAdapterException(detail);
        }

        return currentPageFields;
    }

    @Override
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields)
            throws CloudAdapterException {

        // Nothing on this page is written back. The state passes the incoming pages and fields
        // straight through with the flag set to false.
        CloudAdapterPageState state = new CloudAdapterPageState(false, wizardPages, currentPageFields);
        return state;

    }

    @Override
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields,
                                                     String fieldName) {

         // fieldName is not consulted, so a change to any field produces the same state as
         // updateBackEndModel: no rebuild, and the flag set to false.
         CloudAdapterPageState pageState =
                new CloudAdapterPageState(false, wizardPages, currentPageFields);


        return pageState;

    }

    /**
     * Appends fields in the order of the calls below: endpoint name, then the optional
     * description, resource, verb, request and response media types, query parameters, port,
     * operation and exchange pattern, and finally the header tables. Every text box is read-only,
     * and each field is marked neither required nor disabled.
     */
    private void populateInitialFields(Locale locale, LinkedList<EditField> fields){
        logger = (LoggerService)adapterPluginContext.getServiceRegistry().getService(LoggerService.class);

        boolean isFieldRequired = false;
        boolean isFieldDisabled = false;
        boolean readOnly = true;
        // The endpoint name is the one field added unconditionally. Its length is read below, so a
        // null reference name throws and is wrapped by getPageEditFields.
        String bindingNameForDisplay = adapterPluginContext.getNormalizedReferenceName();
        // Width comes from calcTextBoxSize applied to the value's length; a 12-character name is
        // sized by calcTextBoxSize(12). Each later text box follows the same rule.
        TextBoxObject endpointName = UIFactory.createTextBox(bindingNameForDisplay,
                OnPremCloudAdapterUIUtils.calcTextBoxSize(bindingNameForDisplay.length()), readOnly);
        OnPremCloudAdapterUIUtils.createOrUpdateField( fields, "SUMMARY_PAGE_ENDPOINT_NAME_TEXT",
                OnPremCloudAdapterText.getString(locale, "summary.page.endpoint.name.label"), OnPremCloudAdapterText.getString(locale, "summary.page.endpoint.name.desc" ),
                isFieldRequired, isFieldDisabled,
                endpointName, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1,
                EditField.LabelFieldAlignment.LEFT_LEFT);

        // The cast means a non-String object under this key throws a ClassCastException, which
        // getPageEditFields turns into a CloudAdapterException.
        String endpointDesc = ( String ) adapterPluginContext.getContextObject(
                "cloudAdapterDescriptionArtifact" );
        if ( ( endpointDesc != null ) && !"".equals( endpointDesc ) ) {
            // Unlike the text boxes, the description area is created with fixed sizes 59 and 1
            // instead of sizes derived from the text length.
            TextAreaObject endpointDescArea = UIFactory.createTextArea(
                    endpointDesc, 59,
                    1, readOnly );
            OnPremCloudAdapterUIUtils.createOrUpdateField( fields, "descriptionName",
                    OnPremCloudAdapterText.getString( locale,"summary.page.description" ),
                    CloudAdapterText.getString( locale,"welcome.page.description.short.desc" ), isFieldRequired,
                    isFieldDisabled,  endpointDescArea, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                    null, -1, EditField.LabelFieldAlignment.LEFT_LEFT );
        }

        // The config object must be present. If it is null, the next line throws a
        // NullPointerException, so none of the selection fields or header tables are added.
        OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper)adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
        String resourceSelected = uiConfigBean.getSelectedResource();

        // Each optional selection is shown only when it is non-null and non-empty. For example, a
        // resource of "" adds no field rather than an empty box.
        if(resourceSelected != null && !"".equals(resourceSelected)){

            TextBoxObject resourceName = UIFactory.createTextBox(resourceSelected,
                    OnPremCloudAdapterUIUtils.calcTextBoxSize(resourceSelected.length()), readOnly);

            OnPremCloudAdapterUIUtils.createOrUpdateField( fields, "SUMMARY_PAGE_RESOURCE_NAME_TEXT",
                    OnPremCloudAdapterText.getString(locale, "summary.page.resource.label"), OnPremCloudAdapterText.getString(locale,"summary.page.resource.desc" ),
                    isFieldRequired, isFieldDisabled,
                    resourceName, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1,
                    EditField.LabelFieldAlignment.LEFT_LEFT);
        }

        String httpVerb = uiConfigBean.getSelectedVerb();
        if(httpVerb != null && !"".equals(httpVerb)){

            TextBoxObject httpVerbField =  UIFactory.createTextBox(httpVerb,
                    OnPremCloudAdapterUIUtils.calcTextBoxSize(httpVerb.length()), readOnly);

            OnPremCloudAdapterUIUtils.createOrUpdateField( fields, "SUMMARY_PAGE_HTTP_VERB_TEXT",
                    OnPremCloudAdapterText.getString(locale, "summary.page.http.verb.label"), OnPremCloudAdapterText.getString(locale,"summary.page.http.verb.desc" ),
                    isFieldRequired, isFieldDisabled,
                    httpVerbField, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1,
                    EditField.LabelFieldAlignment.LEFT_LEFT);
        }

        String requestMediaType = uiConfigBean.getSelectedRequestMediaType();

        if(requestMediaType != null && !"".equals(requestMediaType)){

            TextBoxObject requestMediaTypeField =  UIFactory.createTextBox(requestMediaType,
                    OnPremCloudAdapterUIUtils.calcTextBoxSize(requestMediaType.length()), readOnly);

            OnPremCloudAdapterUIUtils.createOrUpdateField( fields, "SUMMARY_PAGE_REQUEST_MEDIA_TEXT",
                    OnPremCloudAdapterText.getString(locale, "summary.page.request.media.label"),
                    OnPremCloudAdapterText.getString(locale,"summary.pagerequest.media.desc" ),
                    isFieldRequired, isFieldDisabled,
                    requestMediaTypeField, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1,
                    EditField.LabelFieldAlignment.LEFT_LEFT);
        }

        String responseMediaType = uiConfigBean.getSelectedResponseMediaType();

        if(responseMediaType != null && !"".equals(responseMediaType)){

            TextBoxObject responseMediaTypeField =  UIFactory.createTextBox(responseMediaType,
                    OnPremCloudAdapterUIUtils.calcTextBoxSize(responseMediaType.length()), readOnly);

            OnPremCloudAdapterUIUtils.createOrUpdateField( fields, "SUMMARY_PAGE_RESPONSE_MEDIA_TEXT",
                    OnPremCloudAdapterText.getString(locale, "summary.page.response.media.label"),
                    OnPremCloudAdapterText.getString(locale,"summary.page.response.media.desc" ),
                    isFieldRequired, isFieldDisabled,
                    responseMediaTypeField, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1,
                    EditField.LabelFieldAlignment.LEFT_LEFT);
        }

        String queryParameters= uiConfigBean.getSelectedQueryParam();
        if(queryParameters != null && !"".equals(queryParameters)){

            TextBoxObject QueryParametersField =  UIFactory.createTextBox(queryParameters,
                    OnPremCloudAdapterUIUtils.calcTextBoxSize(queryParameters.length()), readOnly);

            // The same label key serves as both the label and the description of the query
            // parameter field.
            OnPremCloudAdapterUIUtils.createOrUpdateField( fields, "QueryParameters",
                    OnPremCloudAdapterText.getString(locale, "operations.page.query.params.label"),
                    OnPremCloudAdapterText.getString(locale,"operations.page.query.params.label" ),
                    isFieldRequired, isFieldDisabled,
                    QueryParametersField, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1,
                    EditField.LabelFieldAlignment.LEFT_LEFT);
        }

        String port = uiConfigBean.getSelectedPort();
        if(port!= null && !"".equals(port)){
            TextBoxObject portTextBoxObj =  UIFactory.createTextBox(port,
                    OnPremCloudAdapterUIUtils.calcTextBoxSize(port.length()), readOnly);

            // The port and operation fields pass 9 where the other fields pass -1, and the
            // exchange pattern field passes 10.
            OnPremCloudAdapterUIUtils.createOrUpdateField( fields,
                    "SELECTED_PORT",
                    OnPremCloudAdapterText.getString(locale, "soap.port.desc.label"),
                    OnPremCloudAdapterText.getString(locale,"soap.port.desc.label" ),
                    isFieldRequired, isFieldDisabled,
                    portTextBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 9,
                    EditField.LabelFieldAlignment.LEFT_LEFT);
        }


        // Labelled with the adapter's own text bundle, but described with the shared
        // CloudAdapterText bundle.
        String operationName = uiConfigBean.getSelectedOperation();
        if(operationName!= null && !"".equals(operationName)){
            TextBoxObject operationTextBoxObj =  UIFactory.createTextBox(operationName,
                    OnPremCloudAdapterUIUtils.calcTextBoxSize(operationName.length()), readOnly);

            OnPremCloudAdapterUIUtils.createOrUpdateField( fields,
                    "SELECTED_OPERATION",
                    OnPremCloudAdapterText.getString(locale, "soap.operation.desc.label"),
                    CloudAdapterText.getString(locale,"operations.page.cloudOperationDesc" ),
                    isFieldRequired, isFieldDisabled,
                    operationTextBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 9,
                    EditField.LabelFieldAlignment.LEFT_LEFT);
        }

        String operationType = uiConfigBean.getSelectedMEP();
        if(operationType!= null && !"".equals(operationType)){
            TextBoxObject operationTypeTextBoxObj =  UIFactory.createTextBox(operationType,
                    OnPremCloudAdapterUIUtils.calcTextBoxSize(operationType.length()), readOnly);

            OnPremCloudAdapterUIUtils.createOrUpdateField( fields,
                    "SELECTED_OPERATION_MEP",
                    OnPremCloudAdapterText.getString(locale, "summary.page.operation.mep.label"),
                    OnPremCloudAdapterText.getString(locale, "summary.page.operation.mep.desc"),
                    isFieldRequired, isFieldDisabled,
                    operationTypeTextBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 10,
                    EditField.LabelFieldAlignment.LEFT_LEFT);
        }


        // The eight header tables appear only when header sending is selected. With it off, the
        // page ends at the exchange pattern field, even if header lists are set on the config
        // object.
        boolean sendHeaders = uiConfigBean.isSendHeaders();
        if (sendHeaders){

            // The request tables come first, SOAP before HTTP and standard before custom within
            // each. Each call passes the header list, a field name and a label key.
            OnPremCloudAdapterUIUtils.displayPHeadersAsTable(uiConfigBean.getStandardRequestSOAPHeaders(), locale,
                    fields, "standardRequestSOAPHeaders",
                    "standard.request.soap.headers.tab.label");

            OnPremCloudAdapterUIUtils.displayPHeadersAsTable(uiConfigBean.getCustomRequestSOAPHeaders(), locale,
                    fields, "customRequestSOAPHeaders",
                    "custom.request.soap.headers.tab.label");

            OnPremCloudAdapterUIUtils.displayPHeadersAsTable(uiConfigBean.getStandardRequestHTTPHeaders(), locale, fields,
                    "standardRequestHTTPHeaders",
                    "standard.request.http.headers.tab.label");

            OnPremCloudAdapterUIUtils.displayPHeadersAsTable(uiConfigBean.getCustomRequestHTTPHeaders(), locale, fields,
                    "customRequestHTTPHeaders",
                    "custom.request.http.headers.tab.label");


            // The response tables follow the same order as the request tables above, so the page
            // lists all request headers before any response headers.
            OnPremCloudAdapterUIUtils.displayPHeadersAsTable(uiConfigBean.getStandardResponseSOAPHeaders(), locale,
                    fields, "standardResponseSOAPHeaders",
                    "standard.response.soap.headers.tab.label");

            OnPremCloudAdapterUIUtils.displayPHeadersAsTable(uiConfigBean.getCustomResponseSOAPHeaders(), locale,
                    fields, "customResponseSOAPHeaders",
                    "custom.response.soap.headers.tab.label");

            OnPremCloudAdapterUIUtils.displayPHeadersAsTable(uiConfigBean.getStandardResponseHTTPHeaders(), locale, fields,
                    "standardResponseHTTPHeaders",
                    "standard.response.http.headers.tab.label");

            OnPremCloudAdapterUIUtils.displayPHeadersAsTable(uiConfigBean.getCustomResponseHTTPHeaders(), locale, fields,
                    "customResponseHTTPHeaders",
                    "custom.response.http.headers.tab.label");



        }


    }
}
