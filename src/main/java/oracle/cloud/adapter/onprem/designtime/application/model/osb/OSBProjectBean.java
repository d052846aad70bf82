package oracle.cloud.adapter.onprem.designtime.application.model.osb;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cloud.adapter.onprem.designtime.application.ServiceBrowsingBean;
import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;

/**
 * This siginifies a project in OSB.
 * A map with the endpoint URL as key and the proxy service bean as value stores the list of supported proxy services.
 * It also implements methods required to support browser tree representation.
 *
 */
public class OSBProjectBean implements BrowsingBeanIntf {


    private String name;
    private Map<String,BrowsingBeanIntf> proxyServices =
        new LinkedHashMap<String, BrowsingBeanIntf>();
    private String fullName;


    public void setName (String name) {
        this.name = name;
    }

    public void setFullName(String fullNameStr) {
        this.fullName = fullNameStr;
    }

    /**
     * Only services whose isSupported is true are kept, keyed by endpoint URL. A repeated URL
     * replaces the earlier service but keeps its first position. A null list adds nothing.
     */
    public void setProxyServices(List<ServiceBrowsingBean> servicesList) {
        if (servicesList != null) {
            for(int i=0; i < servicesList.size(); i++) {
                ServiceBrowsingBean service = servicesList.get(i);
                if (service.isSupported()) {
                    this.proxyServices.put(service.getEndpointURL(), service);
                }
            }
        }
    }


    @Override
    public String getKey() {
        // The short name is both the key and the label, and OSBMetadataBean indexes projects by
        // this key.
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public Collection<BrowsingBeanIntf> getChildren() {
        return proxyServices.values();
    }

    @Override
    public BrowsingBeanIntf getChild(String key) {
        return proxyServices.get(key);
    }
}
