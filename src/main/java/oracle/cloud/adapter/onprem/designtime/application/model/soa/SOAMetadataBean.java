/*
 * Root of the SOA browsing tree, holding partitions that hold composites that hold services. The
 * lookup helpers walk that tree by key one level at a time and give null as soon as a level is
 * missing, so callers need not check the intermediate beans.
 */
package oracle.cloud.adapter.onprem.designtime.application.model.soa;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.onprem.designtime.application.ApplicationType;
import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;

public class SOAMetadataBean implements BrowsingBeanIntf {
   
    private Map<String, BrowsingBeanIntf> partitions = new LinkedHashMap<String, BrowsingBeanIntf>();    
    
    public SOAMetadataBean() {
        super();
    }

    public BrowsingBeanIntf getPartition(String name){
        return partitions.get(name);
    }
    
    /**
     * Adds to the existing partitions rather than replacing them; a partition whose key is already
     * present overwrites the earlier one in its original position.
     */
    public void setPartitions(List<SOAPartitionBean> partitions) {
        if (partitions !=null) {
            for(int i=0;i < partitions.size();i++){
                BrowsingBeanIntf partition = partitions.get(i);
                this.partitions.put(partition.getKey(), partition);
            }              
        }
    }

    /**
     * The enum constant's name, so the root key stays the same in every locale.
     */
    public String getKey() {
        return ApplicationType.SOA.name();

    }

    public String getDisplayName() {
        return OnPremCloudAdapterText.getString(Locale.ENGLISH, "SOA");

    }

    public Collection<BrowsingBeanIntf> getChildren() {
        return partitions.values();
    }

    public BrowsingBeanIntf getChild(String key) {
        return partitions.get(key);
    }

    /**
     * The serviceURL is matched against each child's getKey value at the composite level, not
     * against a display name.
     */
    public BrowsingBeanIntf getService(String partitionName, String compositeDN,
                                       String serviceURL){
        BrowsingBeanIntf serviceBean = null; 
        BrowsingBeanIntf partitionBean = getChild(partitionName);
        if (partitionBean != null){
            BrowsingBeanIntf compositeBean = partitionBean.getChild(compositeDN);
            if (compositeBean != null){
                serviceBean= compositeBean.getChild(serviceURL);
            }
        }
        return serviceBean;
    }

    /**
     * Gives null both when the partition is unknown and when it holds no composite with that DN.
     */
    public BrowsingBeanIntf getComposite(String partitionName, String compositeDN) {
        BrowsingBeanIntf compositeBean = null; 
        BrowsingBeanIntf partitionBean = getChild(partitionName);
        if (partitionBean != null){
          compositeBean = partitionBean.getChild(compositeDN);
        }
        return compositeBean;
    }
    
}
