/* Stand-in for the Oracle Integration Cloud adapter SDK: the UI entry point of a plug-in. */
package oracle.tip.tools.adapters.cloud.api;

import java.util.Locale;

public abstract class CloudAdapterUIProvider {
    public abstract ICloudAdapterUIBinding getCloudAdapterUIBinding(CloudAdapterFilter filter, Locale locale)
        throws CloudAdapterException;

    public abstract String getLocalizedAdapterType(Locale locale);
}
