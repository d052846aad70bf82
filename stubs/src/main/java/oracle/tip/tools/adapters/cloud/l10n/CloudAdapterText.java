/* Stand-in for the Oracle Integration Cloud adapter SDK: the host's own texts. */
package oracle.tip.tools.adapters.cloud.l10n;

import java.util.Locale;
import java.util.Map;

public class CloudAdapterText {
    private static final Map<String, String> TEXTS = Map.of(
        "operations.page.cloudOperationDesc", "The operation of the service that the endpoint invokes.",
        "welcome.page.description.short.desc", "What this endpoint is for.",
        "welcome.page.name", "Basic Info",
        "welcome.page.title", "Welcome",
        "connection.page.name", "Connection",
        "connection.page.title", "Connection properties",
        "operations.page.name", "Operations",
        "operations.page.title", "Select the service to invoke",
        "summary.page.name", "Summary",
        "summary.page.title", "Summary");

    /** @return the text, or the key itself when the host has none */
    public static String getString(Locale locale, String key) {
        // The locale is ignored in this stub; the SDK gives text localized for it.
        return TEXTS.getOrDefault(key, key);
    }
}
