package oracle.cloud.adapter.onprem.designtime.application;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.cloud.adapter.onprem.designtime.application.endpoint.EndpointMetadataBean;

/**
 * The model for loading the meta data related to the corresponding application.
 */
public class ApplicationModel {

    // A collection of application beans corresponding to SOA, OSB, ... etc.
    private Map<ApplicationType, ApplicationIntf> applicationBeans = new HashMap<ApplicationType, ApplicationIntf>();

    // The meta data bean populated once the fetch for the corresponding end point is completed
    private EndpointMetadataBean endpointMetadataBean = null;

    /**
     * Every ApplicationType value gets an entry, created here. The entry is null if the factory
     * has no case for that type.
     */
    public ApplicationModel() {
        // loop through the possible values in ApplicationType enum and get
        // the corresponding application beans
        for( ApplicationType appType : ApplicationType.values() ) {
            ApplicationIntf applicationBean = ApplicationFactory.getInstance( appType );
            applicationBeans.put( appType, applicationBean );
        }
    }

    public ApplicationIntf getApplicationBean( ApplicationType appType ) {
        return applicationBeans.get( appType );
    }

    /**
     * @return the metaDataBean
     */
    public EndpointMetadataBean getEndpointMetadataBean() {
        return endpointMetadataBean;
    }

    /**
     * @param endpointMetadataBean the metaDataBean to set
     */
    public void setEndpointMetadataBean( EndpointMetadataBean endpointMetadataBean ) {
        this.endpointMetadataBean = endpointMetadataBean;
    }

    public Collection<ApplicationIntf> getApplicationBeans() {
        // This is a view backed by a HashMap, so the order in which applications are visited is
        // not fixed.
        return applicationBeans.values();
    }
}
