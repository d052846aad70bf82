package oracle.cloud.adapter.onprem.designtime.application;

import java.net.URL;
import java.util.Collection;
import java.util.List;

import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;

/**
 * A leaf node in the end point tree, keyed by the end point URL.
 */
public class ServiceBrowsingBean implements BrowsingBeanIntf {

    // the base URL of the end point.
    private String endpointURL;

    // the tags information for the end point, which has the service type details
    private List<String> tags;

    // End point service type( SOAP or REST)
    private ServiceType endpointType;

    // The passback path segments
    private List<String> passbacks;

    // flag to check if the corresponding end point is supported by adapter 
    public boolean isSupported() {

        // Also sets endpointType as a side effect, and getDisplayName shows the type only after
        // this has run. Tags must be non-null whenever the URL is non-empty.
        boolean isSupported = false;

        // if the corresponding end point has tag rest or soap then it is considered as supported
        if( endpointURL != null && !"".equals( endpointURL ) ) {
            // The rest tag is checked first. An endpoint tagged rest is supported only with
            // interface.wsdl or nonNativeRest, even if it is also tagged soap.
            if( tags.contains( "rest" ) ) {
                if( tags.contains( "interface.wsdl" ) || tags.contains( "nonNativeRest" ) ) {
                    endpointType = ServiceType.REST;
                    isSupported = true;
                }
            } else if( tags.contains( "soap" ) ) {
                endpointType = ServiceType.SOAP;
                isSupported = true;
            }
        }
        return isSupported;

    }

    /**
     * @return the endpointURL
     */
    public String getEndpointURL() {
        return endpointURL;
    }

    /**
     * @param endpointURL the base URL of the end point to set
     */
    public void setEndpointURL( String endpointURL ) {
        String servicePath = endpointURL;
        String query = null;
        try {
            // keep only the path and query of the end point URL
            URL serviceURL = new URL( endpointURL );
            // Scheme, host and port are dropped. For example, path /a/Svc with query wsdl is
            // stored as /a/Svc?wsdl.
            servicePath = serviceURL.getPath();
            query = serviceURL.getQuery();
            servicePath += ( query != null && !"".equals( query ) ? ( "?" + query ) : "" );
        } catch( Exception e ) {
            // not an absolute URL, keep the value as given
        }
        this.endpointURL = servicePath;
    }

    /**
     * @return the tags
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * @param tags the tags to set
     */
    public void setTags( List<String> tags ) {
        this.tags = tags;
    }

    /**
     * @param passbacks the passbacks to set
     */
    public void setPassbacks( List<String> passbacks ) {
        this.passbacks = passbacks;
    }

    /**
     * @return the passbackStr
     */
    public String getPassbackStr() {
        // For example, passbacks x and y give "/x/y"; null or empty passbacks give "".
        StringBuilder builder = new StringBuilder();
        if( passbacks != null && passbacks.size() > 0 ) {
            for( String passBackValue : passbacks ) {
                builder.append( "/" ).append( passBackValue );
            }
        }
        return builder.toString();
    }

    @Override
    public String getKey() {
        return endpointURL;
    }

    @Override
    public String getDisplayName() {
        String displayname = endpointURL;
        // get the Name of the service from the base URL
        String[] tokens = endpointURL.split( "/" );
        if( tokens != null ) {
            int noOfTokens = tokens.length;
            String tempName = tokens[noOfTokens - 1];
            if( tempName.toLowerCase().endsWith( "?wsdl" ) ) {
                displayname = tempName.substring( 0, tempName.length() - 5 );
            } else if( tempName.toLowerCase().endsWith( "application.wadl" ) ) {
                displayname = tokens[noOfTokens - 2];
            }
        }
        // Adds the type suffix, for example "Svc [ SOAP ] ".
        if( endpointType != null ) {
            displayname += " [ " + endpointType.toString() + " ] ";
        }
        return displayname;
    }

    @Override
    public Collection<BrowsingBeanIntf> getChildren() {
        // This is a leaf node: it has no children and returns null rather than an empty
        // collection.
        return null;
    }

    @Override
    public BrowsingBeanIntf getChild( String key ) {
        return null;
    }
}
