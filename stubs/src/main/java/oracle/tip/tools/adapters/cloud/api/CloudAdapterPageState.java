/* Stand-in for the Oracle Integration Cloud adapter SDK: what a page hands back to the wizard: its fields and errors. */
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

public class CloudAdapterPageState {
    private final boolean refresh;
    private final LinkedHashMap<String, ICloudAdapterPage> wizardPages;
    private final LinkedList<EditField> pageFields;
    private UIError[] uiErrors;

    public CloudAdapterPageState(boolean refresh, LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                 LinkedList<EditField> pageFields) {
        this.refresh = refresh;
        this.wizardPages = wizardPages;
        this.pageFields = pageFields;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public LinkedHashMap<String, ICloudAdapterPage> getWizardPages() {
        return wizardPages;
    }

    public LinkedList<EditField> getPageFields() {
        return pageFields;
    }

    public UIError[] getUiErrors() {
        return uiErrors;
    }

    public void setUiErrors(UIError[] uiErrors) {
        this.uiErrors = uiErrors;
    }
}
