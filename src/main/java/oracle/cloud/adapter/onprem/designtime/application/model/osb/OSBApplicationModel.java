/*
 * Supplies the Service Bus side of an application: a base address set by the caller, two resource
 * paths resolved once from the English text bundle, and the browsing tree assigned once metadata
 * has been fetched. The URL getters join the address with those paths, so setAddress must be
 * called first or they return null.
 */
package oracle.cloud.adapter.onprem.designtime.application.model.osb;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.onprem.designtime.application.ApplicationIntf;
import oracle.cloud.adapter.onprem.designtime.application.ApplicationType;
import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;

public class OSBApplicationModel implements ApplicationIntf {
    private final ApplicationType appType = ApplicationType.OSB;
    private String address = null;
    /**
     * Resolved with Locale.ENGLISH when the object is built, whatever the user's locale; it is
     * appended directly to the address, so any separator has to come from the address or the
     * resource text.
     */
    private String browsingMetadataResource =
        OnPremCloudAdapterText.getString(Locale.ENGLISH,
                                         "osb.browsing.metadata.url"); //NOI18N
    private String endpointMDResource =
        OnPremCloudAdapterText.getString(Locale.ENGLISH,
                                         "osb.endpoint.metadata.url"); //NOI18n
    private BrowsingBeanIntf browsingBean = null;


    @Override
    public String getBrowsingMetadataURL() {
        // Null and empty addresses both yield null rather than a bare resource path; otherwise the
        // result is the address immediately followed by the resource text.
        if (address != null && !"".equals(address)) {
            return address + browsingMetadataResource;
        }
        return null;
    }

    @Override
    public String getEndpointMetadataURL() {
        if (address != null && !"".equals(address)) {
            return address + endpointMDResource;
        }
        return null;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String getAddress() {
        return address;
    }


    @Override
    public ApplicationType getApplicationType() {
        return appType;
    }

    @Override
    public BrowsingBeanIntf getBrowsingBean() {
        return browsingBean;
    }

    @Override
    public void setBrowsingBean(BrowsingBeanIntf browsingBean) {
        this.browsingBean = browsingBean;
    }

    @Override
    public String getKeyForBaseAddress() {
        return "OSB_BASE_URL"; //NOI18N
    }

    /**
     * Service Bus endpoint URLs take no extra prefix, so the empty string is returned rather than
     * null.
     */
    @Override
    public String getPrefixForEndpointURL() {
        return "";
    }

    /**
     * A new map is built on each call, so callers may change it without affecting later calls.
     */
    @Override
    public Map<String, String> getSchemaGenerationOptions() {
        Map<String, String> schemaGenerationOptions = new HashMap<String, String>();
        schemaGenerationOptions.put("OVERRIDE_DEFAULT_NS", "true"); //NOI18N
        schemaGenerationOptions.put("USE_INTEG_TARGET_NS", "false"); //NOI18N
        return schemaGenerationOptions;
    }

    /**
     * params must not be null; only project_name is read, so {project_name=Demo} gives
     * ?project_name=Demo, while a missing entry gives the empty string and no query is added.
     */
    @Override
    public String getParamsForFiltering(Map<String, String> params) {
        StringBuilder queryStr = new StringBuilder();
        String projectName = params.get("project_name"); //NOI18N

        if (projectName != null) {
            queryStr.append("?").append("project_name").append("=").append(projectName); //NOI18N
        }

        return queryStr.toString();
    }
    
}
