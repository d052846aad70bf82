package oracle.cloud.adapter.onprem.designtime.application.model.osb;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.onprem.designtime.application.ApplicationType;
import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;

/**
 * This is the browsing metadata representation for Oracle Service Bus(OSB).
 * A map with key as project name and value as the corresponding OSBProjectBean
 * maintains the project list. It also implements methods required to support browser tree representation.
 *
 */
public class OSBMetadataBean implements BrowsingBeanIntf {

    /**
     * Projects are keyed by project name, and LinkedHashMap keeps them in the order they were
     * added for tree display.
     */
    private Map<String,BrowsingBeanIntf> projects = new LinkedHashMap<String, BrowsingBeanIntf>(); //NOI18N
    
    public OSBMetadataBean(){}

    @Override
    public String getKey() {
        // The root key is the application type name, the same type the factory uses to choose this
        // bean.
        return ApplicationType.OSB.name();
    }

    @Override
    public String getDisplayName() {
        return OnPremCloudAdapterText.getString(Locale.ENGLISH, "OSB");
    }

    @Override
    public Collection<BrowsingBeanIntf> getChildren() {
        return projects.values();
    }
    
    public BrowsingBeanIntf getProject(String key) {
        return projects.get(key);
    }

    /**
     * This is a two-level lookup: the project by name, then the service by its key within that
     * project. It returns null if either level is missing.
     */
    public BrowsingBeanIntf getService(String projectName, String proxyService) {
        BrowsingBeanIntf serviceBean = null;
        BrowsingBeanIntf projectBean = getChild(projectName);
        if (projectBean != null) {
            serviceBean = projectBean.getChild (proxyService); 
        }
        return serviceBean;
    }

    @Override
    public BrowsingBeanIntf getChild(String key) {
        return projects.get(key);
    }

    /**
     * This fills the "projects" array that the factory wraps around the input. Entries are added
     * to the existing ones, and a later project with the same key replaces the earlier one. A null
     * list changes nothing.
     */
    public void setProjects(List<OSBProjectBean> projects) {
        if (projects != null) {
            for (int i = 0; i < projects.size(); i++) {
                BrowsingBeanIntf projectBean = projects.get(i);
                this.projects.put(projectBean.getKey(), projectBean);
            }
        }
    }
    
}
