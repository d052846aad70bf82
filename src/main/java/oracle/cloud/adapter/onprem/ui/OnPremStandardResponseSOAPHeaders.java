/*
 * Shows the standard response SOAP headers from the shared UI configuration as a table of edit
 * fields on a wizard page. getPageEditFields reads the configuration object from the plugin
 * context and has the utility class fill the page's field list. The update and refresh callbacks
 * return a state built from the pages and fields they receive. Validation returns an error map
 * that this class never adds to.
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

/**
 * UI Configuration page to display response SOAP headers
 */
public class OnPremStandardResponseSOAPHeaders extends AbstractCloudAdapterPage{

    /**
     * Context given at construction; getPageEditFields reads the configuration object from it.
     */
    protected AdapterPluginContext adapterPluginContext;

    /**
     * Resolved once from the context; used for every page text lookup and for building the header
     * table.
     */
    protected Locale locale;

    /**
     * The same list instance is handed to the table utility and returned by each getPageEditFields
     * call.
     */
    protected LinkedList<EditField> currentPageFields = new LinkedList<EditField>();

    /**
     * No code in this class puts entries here, so validatePage returns an empty map.
     */
    private LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<String, UIError[]>();

    /**
     * Constructor: OnPremStandardResponseSOAPHeaders.
     */
    public OnPremStandardResponseSOAPHeaders(AdapterPluginContext context){
        super();
        this.adapterPluginContext = context;
        // Resolved before any text lookup, since the getters below all read this field.
        this.locale = CloudAdapterUtils.getLocale(context);
    }

    @Override
    public String getPageId(){
        return "SOA_standard_response_soap_hdrs_config_page_id";
    }

    public String getPageName(){
        return OnPremCloudAdapterText.getString(locale, "standard.response.soap.headers.page.name");
    }

    public String getPageTitle(){
        return OnPremCloudAdapterText.getString(locale, "standard.response.soap.headers.page.title");
    }

    public String getHelpId(){
        return "ICSOA-GUID-E87A9D58-7430-451F-A5C1-3932BA1616A9";
    }

    public String getWelcomeText(){
        return OnPremCloudAdapterText.getString(locale, "standard.response.soap.headers.page.welcome.text");
    }

    /**
     * Gets the page edit fields.
     *
     * @return the page edit fields
     */
    @Override
    public LinkedList<EditField> getPageEditFields() {
        // If the context holds no object under this key, the getter call below throws
        // NullPointerException. An object of another type throws ClassCastException here.
        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper) adapterPluginContext.getContextObject(
            "UIC_CONFIG_OBJECT");
        // Fills currentPageFields with a table of the configured response headers in this page's
        // locale.
        OnPremCloudAdapterUIUtils.displayStdSOAPHeadersTable(currentPageFields,
                uiConfigBean.getStandardResponseSOAPHeaders(), this.locale, false, null);
        return this.currentPageFields;
    }

    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages(){
        // This page has no child pages.
        return null;
    }

    @Override
    public CloudAdapterPageState updateBackEndModel(
            LinkedHashMap<String, ICloudAdapterPage> wizardPages,
            LinkedList<EditField> currentPageFields) throws CloudAdapterException{
        // The fields are passed back unchanged, so this page writes nothing into the configuration
        // model.
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    @Override
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields,
                                                     String fieldName) throws CloudAdapterException {
        // A change to any field rebuilds nothing; the same pages and fields are returned with the
        // false flag.
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    /**
     * This method will be invoked by the UI Runtime to validate the given page
     * 
     * @param wizardPages
     * @param currentPageFields
     * @return the validation errors of this page
     * @throws CloudAdapterException
     */
    @Override
    public LinkedHashMap<String, UIError[]> validatePage(final LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields)
            throws CloudAdapterException {

        // Because the map is never filled, validation always reports no errors.
        return errors;
    }

}
