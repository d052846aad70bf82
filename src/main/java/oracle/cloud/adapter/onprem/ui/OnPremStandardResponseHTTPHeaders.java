/*
 * Wizard page for choosing standard response HTTP headers. getPageEditFields hands table
 * construction to prepareStdHTTPHeadersDynTable, passing the shared config wrapper from the plugin
 * context and the key "responseStdHttpHeadersDTObj". updateBackEndModel reads that table back as a
 * map into the wrapper's standard response headers, and validatePage checks its rows with isCustom
 * false. Validation errors are filed under the parent response-headers page id, the same parent as
 * the custom response headers page. It mirrors the standard request HTTP headers page, differing
 * in keys, text, parent id and the isRequest flag.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUIUtils;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class OnPremStandardResponseHTTPHeaders extends AbstractCloudAdapterPage {
    
    protected AdapterPluginContext adapterPluginContext;
    protected Locale locale;
    protected LinkedList<EditField> currentPageFields = new LinkedList<EditField>();
    private LinkedHashMap<String,UIError[]> errors = new LinkedHashMap<String,UIError[]>();
    /**
     * Passed to validateHTTPHeaders; false selects the standard-header case, unlike the custom
     * response page.
     */
    private boolean isCustom = false;
    /**
     * Passed to prepareStdHTTPHeadersDynTable; false here distinguishes this page from the request
     * page, which passes true to the same helper.
     */
    private boolean isRequest = false;
    
    public OnPremStandardResponseHTTPHeaders(AdapterPluginContext context) {
        adapterPluginContext = context;
        this.locale = CloudAdapterUtils.getLocale(context);
    }

    public String getPageId() {
        return "SOA_standard_response_http_hdrs_config_page_id";
    }

    /**
     * validatePage stores its errors under this id, which the custom response headers page also
     * returns.
     */
    public String getParentPageId() {
        return "SOA_response_headers_config_page_id";
    }

    public String getPageName() {
        return OnPremCloudAdapterText.getString(locale,
                                                "standard.response.http.headers.page.name");
    }

    public String getPageTitle() {
        return OnPremCloudAdapterText.getString(locale,
                                                "standard.response.http.headers.page.title");
    }

    public String getHelpId() {
        // Shares this help topic id with the custom response HTTP headers page.
        return "ICSOA-GUID-E87A9D58-7430-451F-A5C1-3932BA1616A9";
    }

    public String getWelcomeText() {
        return OnPremCloudAdapterText.getString(locale,
                                                "standard.response.http.headers.page.welcome.text");
    }

    public LinkedList<EditField> getPageEditFields() {
        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper)adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");

        // The helper receives the whole config wrapper and works on currentPageFields under this
        // key, which updateBackEndModel and validatePage reuse to find the table.
        OnPremCloudAdapterUIUtils.prepareStdHTTPHeadersDynTable(currentPageFields,uiConfigBean,locale,
                                                                "responseStdHttpHeadersDTObj",isRequest);

        return currentPageFields;
    }

    public LinkedHashMap<String,ICloudAdapterPage> getChildrenEditPages() {
        // Returns null rather than a map, so this page supplies no child pages.
        return null;
    }

    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String,ICloudAdapterPage> wizardPages,LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        List<UIError> errorList = new ArrayList<UIError>();

        OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper)adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");

        // Rows come back as a String-to-String map that is handed to the config wrapper as the
        // standard response headers.
        Map<String,String> selectedValues = OnPremCloudAdapterUIUtils.getDynTableValuesAsMap(currentPageFields, "responseStdHttpHeadersDTObj");
        uiConfigBean.setStandardResponseHTTPHeaders(selectedValues);

        CloudAdapterPageState pageState = new CloudAdapterPageState(false, wizardPages, currentPageFields);

        //If there are any errors,then add them into the page state.
        if (errorList.size() > 0) {
            // Any errors in errorList are copied into an array and attached to the returned page
            // state.
            UIError[] errorArray = errorList.toArray(new UIError[errorList.size()]);
            pageState.setUiErrors(errorArray);
        }
        return pageState;
    }

    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String,ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields,
                                                     String fieldName) throws CloudAdapterException {
        // fieldName is ignored; a new state wraps the unchanged pages and fields.
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    @Override
    public LinkedHashMap<String,UIError[]> validatePage(LinkedHashMap<String,ICloudAdapterPage> wizardPages,
                                                        LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        // Built fresh on each call, so errors from an earlier validation do not carry over.
        LinkedHashMap<String,UIError[]> errors = new LinkedHashMap<String,UIError[]>();
        UIObject uiObj =
            OnPremCloudAdapterUIUtils.getUIObject(currentPageFields, "responseStdHttpHeadersDTObj");
        List<String[]> headerTableFields =
            UIFactory.getStringValues(uiObj);

        // Same check as the request page, but with the standard response label key.
        List<UIError> errorList = OnPremCloudAdapterUIUtils.validateHTTPHeaders(headerTableFields,locale,"standard.response.http.headers.tab.label",isCustom);
        if (errorList.size() > 0) {
            UIError[] errorArray =
                errorList.toArray(new UIError[errorList.size()]);
            // Errors go under the parent page id; an empty map is returned when the rows pass.
            errors.put(getParentPageId(), errorArray);
        }
        return errors;
    }
}
