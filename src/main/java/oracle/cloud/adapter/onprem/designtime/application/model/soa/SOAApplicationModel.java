/*
 * Describes a SOA application endpoint as a base address plus fixed resource paths, and carries
 * the browsing tree and the options used when generating schemas and filtering queries. The
 * resource suffixes are read from the English text bundle once per instance, so the locale never
 * affects the URLs.
 */
package oracle.cloud.adapter.onprem.designtime.application.model.soa;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.onprem.designtime.application.ApplicationIntf;
import oracle.cloud.adapter.onprem.designtime.application.ApplicationType;
import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;

public class SOAApplicationModel implements ApplicationIntf {

    private final ApplicationType appType=ApplicationType.SOA;
    private String address=null;
   
   private String browsingMetadataResource=OnPremCloudAdapterText.getString(Locale.ENGLISH, "soa.browsing.metadata.url");   
   private String endpointMDResource=OnPremCloudAdapterText.getString(Locale.ENGLISH ,"soa.endpoint.metadata.url");
   private BrowsingBeanIntf browsingBean=null;
   
    public SOAApplicationModel() {
        
    }
    
     /**
      * Concatenates the address and the suffix with no separator, so the address must end the way
      * the suffix expects; null or empty addresses give null instead of a bare suffix.
      */
     public String getBrowsingMetadataURL() {
        if (address !=null && !("".equals(address))) {
         return (address+browsingMetadataResource);
        }
        return null;  
    }
    
    public String getEndpointMetadataURL() {
        if (address !=null && !("".equals(address))) {
                   return (address+endpointMDResource);
        }
        return null;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public ApplicationType getApplicationType() {
        return appType;
    }

    public BrowsingBeanIntf getBrowsingBean() {
        return browsingBean;
    }

    public void setBrowsingBean(BrowsingBeanIntf browsingBean) {
        this.browsingBean = browsingBean;
    }

    public String getKeyForBaseAddress() {
        return "SOA_BASE_URL";
        
    }

    /**
     * Returns the raw address, which may be null or empty because no check is made here.
     */
    public String getPrefixForEndpointURL() {
        return address;
    }

    /**
     * Builds a new map on each call, so callers may change it without affecting later calls.
     */
    public Map<String, String> getSchemaGenerationOptions() {
        Map<String, String> schemaGenerationOptions = new HashMap<String, String>();
        schemaGenerationOptions.put("OVERRIDE_DEFAULT_NS","false");
        schemaGenerationOptions.put("USE_INTEG_TARGET_NS","true");

            return schemaGenerationOptions;
    }

    /**
     * Builds a query string from two optional keys; partition_name "default" and composite_dn "c1"
     * give "?partition_name=default&composite_dn=c1", and a map with neither key gives "".
     */
    public String getParamsForFiltering(Map<String, String> params) {
        StringBuilder queryStr = new StringBuilder();
        String partitionName =params.get("partition_name");
        String compositeDn = params.get("composite_dn");
            if (partitionName != null) {
                queryStr.append("?");
                queryStr.append("partition_name").append("=").append(partitionName);
            }
            if (compositeDn != null) {
                queryStr.append("&").append("composite_dn").append("=").append(compositeDn);
            }
        return queryStr.toString();    }
}
