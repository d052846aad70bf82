/*
 * Holds the metadata of one service endpoint, filled through setters and read through getters.
 * Some setters share a field: setWsdl and setWadl both write wsdl, and setEndpointName and
 * setProxyService both write endpointName, so the last call wins. The type is kept as a
 * ServiceType constant parsed from a string.
 */
package oracle.cloud.adapter.onprem.designtime.application.endpoint;

import java.util.Set;

import oracle.cloud.adapter.onprem.designtime.application.ServiceType;

/**
 * Java bean to keep service metadata 
 *
 */
public class EndpointMetadataBean {
    private String endpointURI;
    private String endpointName;
    private ServiceType endpointType;
    private String version;
    private Set<String> owsmPolicy;
    private String wsdl;
    
    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }
    
    /**
     * Upper-cases the input and looks up the matching ServiceType constant. An unknown name throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public void setEndpointType(String endpointType) {
        this.endpointType = ServiceType.valueOf(endpointType.toUpperCase());
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOwsmPolicy(Set<String> owsmPolicy) {
        this.owsmPolicy = owsmPolicy;
    }

    public void setEndpointURI(String endpointURI) {
        this.endpointURI = endpointURI;
    }

    public void setWsdl(String wsdl) {
        this.wsdl = wsdl;
    }

    public void setWadl(String wadl) {
        this.wsdl = wadl;
    }

    public void setProxyService(String proxyService) {
        this.endpointName = proxyService;
    }

    public String getEndpointURI() {
        return endpointURI;
    }
    
    public String getEndpointName() {
        return endpointName;
    }
    
    public ServiceType getEndpointType() {
        return endpointType;
    }
    
    /**
     * Throws NullPointerException if no endpoint type was ever set.
     */
    public String getEndpointTypeStr() {
        return endpointType.toString();
    }

    public String getVersion() {
        return version;
    }

    public Set<String> getOwsmPolicy() {
        return owsmPolicy;
    }

    /**
     * Returns whichever WSDL or WADL name was set last.
     */
    public String getWsdlFileName() {
        return this.wsdl;
    }
}
