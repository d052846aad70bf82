package oracle.cloud.adapter.onprem.designtime.application;

import java.util.Map;

import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;

/**
 * The interface which should be implemented for all the applications(SOA, OSB ...etc) which are exposed as 
 * cloud end points.
 */
public interface ApplicationIntf {

    /**
     * Sets the address for the corresponding application
     * @param address
     */
    void setAddress( String address );

    /**
     * Returns the address for the corresponding application
     * @return
     */
    String getAddress();

    /**
     * Returns the metadata URL for browsing the endpoints hosted in the cloud for the corresponding application
     * @return
     */
    String getBrowsingMetadataURL();

    /**
    * Returns the metadata URL for a particular endpoint hosted in the cloud for the corresponding application
    * @return
    */
    String getEndpointMetadataURL();

    /**
     * Returns the type of application to which this interface is implemented.
     * @return
     */
    ApplicationType getApplicationType();

    /**
    * Sets the browsing bean which parses the JSON document retrieved when the url returned by 
    * getBrowsingMetadataURL() is called.
    * @param browsingBean
    */
    void setBrowsingBean( BrowsingBeanIntf browsingBean );

    /**
    * Returns the browsing bean which parses the JSON document retrieved when the url returned by 
    * getBrowsingMetadataURL() is called.
    * @return
    */
    BrowsingBeanIntf getBrowsingBean();

    /**
     * Returns the name of the key whose value provides the base URL for the corresponding endpoint
     * @return
     */
    String getKeyForBaseAddress();

    /**
     * Returns the prefix for cloud endpoitns, the value from getKeyForBaseAddress() if added  to the 
     * returned prefix can be used to load the metadata for a particular endpoint.
     * @return
     */
    String getPrefixForEndpointURL();

    /**
     * Returns the options used for schema generation of the corresponding application.
     * @return
     */
    Map<String, String> getSchemaGenerationOptions();
    
    /**
     * Returns the query parameters used to filter the browsed endpoints, built from the user's selections.
     * @param selectionMap
     * @return
     */
    String getParamsForFiltering( Map<String, String> selectionMap );
}
