package oracle.cloud.adapter.onprem.designtime.application.model;

import oracle.cloud.adapter.onprem.designtime.application.ApplicationType;
import oracle.cloud.adapter.onprem.designtime.application.model.osb.OSBMetadataBean;
import oracle.cloud.adapter.onprem.designtime.application.model.soa.SOAMetadataBean;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;

/**
 * This factory class manages creation of different Java Bean based on the
 * ApplicationType and intialize the bean with a give JSON representation.
 *
 */
public class BrowsingBeanFactory {

    /**
     * Creates an browsing metadata bean based on the application type and initializes with given json string
     * @param app application type
     * @param jsonStr serialized browsing metadata for the application
     * @return browsing metadata bean
     * @throws Exception if the json string cannot be converted
     */
    public static BrowsingBeanIntf getMetadataBrowsingBean(ApplicationType app, String jsonStr) throws Exception {
        // The JSON passed in is only the value of the root property. It is wrapped into an object,
        // so a SOA input "[...]" becomes " { \"partitions\" : [...] } ". Any application type
        // other than SOA or OSB returns null instead of throwing.
        switch (app) {
        case SOA:
            return (BrowsingBeanIntf) OnPremCloudAdapterUtils.getObjectFromJson(getPrefix(app) + jsonStr + " } ", SOAMetadataBean.class); //NOI18N
        case OSB:
            return (BrowsingBeanIntf) OnPremCloudAdapterUtils.getObjectFromJson(getPrefix(app) + jsonStr + " } ", OSBMetadataBean.class); //NOI18N
        default:
            return null;
        }
    }

    /**
     * Returns a prefix which is same as the root element name defined in the corresponding model class for the application type
     */
    private static String getPrefix(ApplicationType appType) {
        // Each prefix must name the root property of the bean class chosen for that type in
        // getMetadataBrowsingBean, or the wrapped JSON will not fill that bean.
        switch (appType) {
        case SOA: return " { \"partitions\" : "; //NOI18N
        case OSB: return " { \"projects\" : "; //NOI18N
        default: return null;
        }
    }
}
