package oracle.cloud.adapter.onprem.ui;

import java.util.LinkedList;
import java.util.Locale;

import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterWelcomePage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

/**
 * Wizard welcome page. Only the help id and the welcome text differ from the inherited page.
 */
public class OnPremCloudWelcomePage extends CloudAdapterWelcomePage {

    public OnPremCloudWelcomePage(AdapterPluginContext context){
        super(context);
    }

    /**
     * Returns the help Id of this page.
     *
     * @return The help Id of this page.
     */
    @Override
    public String getHelpId() {
        return "ICSOA-GUID-D1BCD094-7FBD-4BFC-A82B-CF6C090AFE4F";
    }

    /**
     * Returns the welcome text for this page.
     *
     * @return The welcome text for this page.
     */
    @Override
    public String getWelcomeText() {
        Locale locale = CloudAdapterUtils.getLocale(super.adapterPluginContext);
        // The locale is read from the context on every call, so the text follows the context's
        // current locale.
        return OnPremCloudAdapterText.getString(locale, "soa.welcome.page.welcome.text");
    }

    /**
     * Returns a list of UI-Model that needs to be render on the page.
     *
     * @return List of UI objects
     */
    @Override
    public LinkedList<EditField> getPageEditFields() {

        // The fields come from the base welcome page without change.
        LinkedList<EditField> fields = super.getPageEditFields();

        return fields;
    }

}
