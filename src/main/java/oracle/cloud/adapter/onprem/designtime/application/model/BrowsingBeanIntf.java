package oracle.cloud.adapter.onprem.designtime.application.model;

import java.util.Collection;

/**
 * This interface represents the application specific browsing metadata and
 * uses a tree based structure to store information specific to the application
 * <p>
 * The independent part of this hierarchy has any unique application constructs
 * like for example Partition in SOA. This is at the highest level of this
 * hiearchy.
 *
 */
public interface BrowsingBeanIntf {

    public String getKey();

    public String getDisplayName();

    public Collection<BrowsingBeanIntf> getChildren();

    /**
     * Looks up a direct child by the value that child returns from getKey. The OSB beans here
     * return null when no child has that key.
     */
    public BrowsingBeanIntf getChild(String key);
}
