/*
 * One partition in the SOA browsing tree, using its name both as lookup key and as display text,
 * with composites kept in insertion order and keyed by their distinguished name.
 */
package oracle.cloud.adapter.onprem.designtime.application.model.soa;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;

public class SOAPartitionBean implements BrowsingBeanIntf {
    
            
    private String name;
    private Map<String, BrowsingBeanIntf> composites = new LinkedHashMap<String, BrowsingBeanIntf>();
   
    public SOAPartitionBean() {
        super();
    }

    public void setName(String name) {
        this.name = name;
    }

    public BrowsingBeanIntf getChild(String key) {
        return composites.get(key);
    }

  
    /**
     * Adds to the held composites; a later composite with the same DN replaces the earlier one but
     * keeps its original position.
     */
    public void setComposites(List<SOACompositeBean> composites) {
        if (composites !=null) {
            for(int i=0;i < composites.size();i++){
                BrowsingBeanIntf composite = composites.get(i);
                this.composites.put(composite.getKey(), composite);
            }              
        }
    }

    public String getKey() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public Collection<BrowsingBeanIntf> getChildren() {
        return composites.values();
    }
}
