/* Stand-in for the Oracle Integration Cloud adapter SDK: the defaults of the host's own pages (welcome, connection, operations, summary). */
package oracle.tip.tools.adapters.cloud.impl;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

public abstract class HostPage extends AbstractCloudAdapterPage {
    protected AdapterPluginContext adapterPluginContext;
    private final String pageId;

    protected HostPage(AdapterPluginContext adapterPluginContext, String pageId) {
        this.adapterPluginContext = adapterPluginContext;
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageName() {
        return CloudAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), pageId + ".page.name");
    }

    public String getPageTitle() {
        return CloudAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), pageId + ".page.title");
    }

    public String getHelpId() {
        return null;
    }

    public String getWelcomeText() {
        return "";
    }

    public LinkedList<EditField> getPageEditFields() {
        return new LinkedList<>();
    }

    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields, String fieldName) {
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) {
        return new LinkedHashMap<>();
    }

    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) {
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
        return null;
    }
}
