/*
 * Supplies the on-premise adapter's UI binding and its localized type label to the cloud adapter
 * framework.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.Locale;

import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterUIProvider;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;

public class OnPremAdapterUIProvider extends CloudAdapterUIProvider {

    @Override
    public ICloudAdapterUIBinding getCloudAdapterUIBinding(CloudAdapterFilter cloudAdapterFilter, Locale locale) throws CloudAdapterException {
        // A new binding is built on each call for the given filter and locale, so no state is
        // shared between calls.
        return new OnPremCloudAdapterUIBinding(cloudAdapterFilter, locale);
    }

    @Override
    public String getLocalizedAdapterType(Locale locale) {
        // Unlike the SOA model's resource paths, this label honours the caller's locale.
        return OnPremCloudAdapterText.getString(locale, "soa.adapter.type");
    }
}
