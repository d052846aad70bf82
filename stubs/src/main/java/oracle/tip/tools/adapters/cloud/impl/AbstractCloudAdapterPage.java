/* Stand-in for the Oracle Integration Cloud adapter SDK: base of the wizard pages, which the host can disable. */
package oracle.tip.tools.adapters.cloud.impl;

import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;

public abstract class AbstractCloudAdapterPage implements ICloudAdapterPage {
    private boolean disablePage;

    public AbstractCloudAdapterPage() {
    }

    public void setDisablePage(boolean disablePage) {
        this.disablePage = disablePage;
    }

    /** A disabled page is skipped by the wizard. */
    public boolean isDisablePage() {
        return disablePage;
    }
}
