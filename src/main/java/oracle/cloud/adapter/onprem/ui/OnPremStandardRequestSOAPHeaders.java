/*
 * Wizard page that shows standard request SOAP headers taken from the shared config wrapper held
 * in the plugin context under "UIC_CONFIG_OBJECT". getPageEditFields passes the wrapper's standard
 * request SOAP headers to displayStdSOAPHeadersTable, which works on this page's field list.
 * Unlike the HTTP header pages, updateBackEndModel writes nothing back to the config wrapper and
 * validatePage runs no checks on the table.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.LinkedHashMap;
import java.util.LinkedList;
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
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

public class OnPremStandardRequestSOAPHeaders extends AbstractCloudAdapterPage {

    protected AdapterPluginContext adapterPluginContext;
    /**
     * Resolved once in the constructor and used for every text lookup and the table display.
     */
    protected Locale locale;
    protected LinkedList<EditField> currentPageFields = new LinkedList<EditField>();
    /**
     * validatePage returns this map; nothing in this class adds to it, so it stays empty.
     */
    private LinkedHashMap<String,UIError[]> errors = new LinkedHashMap<String,UIError[]>();

    public OnPremStandardRequestSOAPHeaders(AdapterPluginContext context) {
        adapterPluginContext = context;
        this.locale = CloudAdapterUtils.getLocale(context);
    }

    public String getPageId() {
        return "SOA_standard_request_soap_hdrs_config_page_id";
    }

    public String getPageName() {
        return OnPremCloudAdapterText.getString(locale,
                "standard.request.soap.headers.page.name");
    }

    public String getPageTitle() {
        return OnPremCloudAdapterText.getString(locale,
                "standard.request.soap.headers.page.title");
    }

    public String getHelpId() {
        // Shares this help topic id with the standard request HTTP headers page.
        return "ICSOA-GUID-0E029345-5801-426A-A0D4-FF558A8DC0A4";
    }

    public String getWelcomeText() {
        return OnPremCloudAdapterText.getString(locale,
                "standard.request.soap.headers.page.welcome.text");
    }

    public LinkedList<EditField> getPageEditFields() {
        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper)adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
        
        // Only the SOAP header values, not the whole wrapper, are passed in; the true and null
        // arguments are fixed for this page.
        OnPremCloudAdapterUIUtils.displayStdSOAPHeadersTable(currentPageFields,uiConfigBean.getStandardRequestSOAPHeaders(),locale, true,null);
        
        return currentPageFields;
    }

    public LinkedHashMap<String,ICloudAdapterPage> getChildrenEditPages() {
        // Returns null rather than a map, so this page supplies no child pages.
        return null;
    }

    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String,ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        // Returns a new page state over the same pages and fields without touching the config
        // wrapper.
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String,ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields,
                                                     String fieldName) throws CloudAdapterException {
        // fieldName is ignored; the state wraps the pages and fields unchanged.
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    @Override
    public LinkedHashMap<String,UIError[]> validatePage(LinkedHashMap<String,ICloudAdapterPage> wizardPages,
                                                        LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        // Returns the same map instance on every call rather than building a fresh one.
        return errors;
    }

}
