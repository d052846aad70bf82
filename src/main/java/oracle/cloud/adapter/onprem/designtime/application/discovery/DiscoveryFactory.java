/*
 * Maps an application type to its address discovery implementation and to the metadata URL
 * suffixes appended to a discovered address. Each switch handles SOA and OSB and returns null for
 * any other type. The suffixes are read from the text bundle with a fixed English locale, so they
 * don't change with the user's locale.
 */
package oracle.cloud.adapter.onprem.designtime.application.discovery;

import java.util.Locale;

import oracle.cloud.adapter.onprem.designtime.application.ApplicationType;
import oracle.cloud.adapter.onprem.designtime.application.model.osb.OSBAddressDiscoveryImpl;
import oracle.cloud.adapter.onprem.designtime.application.model.soa.SOAAddressDiscoveryImpl;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;

/**
 * Factory class of Address discovery 
 *
 */

public class DiscoveryFactory{
    public DiscoveryFactory() {
        super();
    }
    
    /**
     * Creates a new instance on every call. Callers must check for null on unsupported types, and
     * a null app throws NullPointerException in the switch.
     */
    public static AbstractAddressDiscovery getDiscoveryBean(ApplicationType app, LoggerService logger, Locale locale){
        switch(app){
            case SOA:
                return new SOAAddressDiscoveryImpl(logger, locale);            
            case OSB:
                return new OSBAddressDiscoveryImpl(logger, locale); 
            default:
                return null;
        }
    }
    
    /**
     * The suffix is concatenated as is, with no separator, so any slash must come from the address
     * or the bundle text.
     */
    public static String getBrowsingURL(String address, ApplicationType app){
        switch(app){
            case SOA:
                return address + OnPremCloudAdapterText.getString(Locale.ENGLISH, "soa.browsing.metadata.url");             
            case OSB:
                return address + OnPremCloudAdapterText.getString(Locale.ENGLISH, "osb.browsing.metadata.url");
            default:
                return null;
        }
    }
    
    /**
     * Same rules as getBrowsingURL, but uses the endpoint metadata suffix keys.
     */
    public static String getEnpointURL(String address, ApplicationType app){
        switch(app){
            case SOA:
                return address + OnPremCloudAdapterText.getString(Locale.ENGLISH, "soa.endpoint.metadata.url");       
            case OSB:
                return address + OnPremCloudAdapterText.getString(Locale.ENGLISH, "osb.endpoint.metadata.url");
            default:
                return null;
        }
    }
}
