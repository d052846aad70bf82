/*
 * One composite in the SOA browsing tree, keyed by its distinguished name and holding its
 * supported services as children, in the order they were first added.
 */
package oracle.cloud.adapter.onprem.designtime.application.model.soa;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cloud.adapter.onprem.designtime.application.ServiceBrowsingBean;
import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;

public class SOACompositeBean implements BrowsingBeanIntf {

    private String name;
    private String compositeDN;
    private String revision;
    private Map<String, BrowsingBeanIntf> services = new LinkedHashMap<String, BrowsingBeanIntf>();

    public SOACompositeBean() {
        super();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompositeDN(String compositeDN) {
        this.compositeDN = compositeDN;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    /**
     * Skips unsupported services and adds to whatever is already held; a repeated key replaces the
     * earlier service but keeps its original position in the iteration order.
     */
    public void setServices(List<ServiceBrowsingBean> servicesList) {
        if (servicesList !=null){
            for (int i = 0; i < servicesList.size(); i++) {
                ServiceBrowsingBean service = servicesList.get(i);
                if(service.isSupported()){
                    services.put(service.getKey(), service);
                }
            }
        }    
    }
    
    public String getKey() {
       return compositeDN;
    }

    /**
     * A name "OrderProc" at revision "1.0" displays as "OrderProc [ 1.0 ] ", trailing space
     * included.
     */
    public String getDisplayName() {
        return (name+" [ "+revision+" ] ");
    }

    /**
     * Returns a live view of the map, so later setServices calls show up in collections already
     * handed out.
     */
    public Collection<BrowsingBeanIntf> getChildren() {
        return services.values();
    }

    public BrowsingBeanIntf getChild(String key) {
        return services.get(key);
    }
}
