/*
 * Finds the base URL of a SOA server over JMX by locating the first fabric MBean, reading its
 * Location key to find the matching server runtime MBean, and then choosing between a cluster
 * front-end URL and the fabric MBean's own effective URL attributes. The logger and locale passed
 * to the constructor are used only when discovery fails: the cause is logged and a localized
 * generic error is thrown in its place. A null connector or an empty fabric query yields null
 * rather than an error.
 */
package oracle.cloud.adapter.onprem.designtime.application.model.soa;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import oracle.cloud.adapter.onprem.designtime.application.discovery.AbstractAddressDiscovery;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;

public class SOAAddressDiscoveryImpl extends AbstractAddressDiscovery {

    
    /**
     * Wildcard query pattern; any fabric MBean in the oracle.soa.config domain matches, whatever
     * its other key properties.
     */
    private final String FABRIC_APP_SEARCH = "oracle.soa.config:name=fabric,*";
    private final String LOCATION_ATTRIBUTE = "Location";
    /**
     * Prefix of the server runtime object name; the location value and ",*" are appended, so a
     * Location of "soa_server1" gives "com.bea:Type=ServerRuntime,Name=soa_server1,*".
     */
    private final String SERVER_OBJECT_NAME_PATTERN = "com.bea:Type=ServerRuntime,Name=";
    private final String CLUSTER_RUNTIME_ATTRIBUTE = "ClusterRuntime";
    private final String EFFECTIVE_SERVER_URL = "EffectiveServerURL";
    private final String EFFECTIVE_HTTP_URL = "EffectiveHttpServerURL";    
    private final String EFFECTIVE_HTTPS_URL = "EffectiveHttpsServerURL";
    
    /**
     * Stores the arguments in the logger and locale fields the superclass provides; a null logger
     * is tolerated because every use is null-checked.
     */
    public SOAAddressDiscoveryImpl(LoggerService loggerSvc, Locale localeObj){
    logger=loggerSvc;
    locale = localeObj;
    }
    
    
    @Override
    protected String discoverAddress(JMXConnector connector)throws Exception {
        MBeanServerConnection connection=null;
        ObjectName fabricQueryName = new ObjectName(FABRIC_APP_SEARCH);
        String url=null;

        if (connector != null) {
            connection = connector.getMBeanServerConnection();
            try {
                Set<ObjectName> fabricNameBeans = connection.queryNames(fabricQueryName, null);

                if (fabricNameBeans != null && fabricNameBeans.size() > 0 ) {
                    Iterator<ObjectName> iter = fabricNameBeans.iterator();
                    // Only the first match is used, so with several fabric MBeans the result
                    // depends on the set's iteration order.
                    ObjectName soaApp = iter.next();       
                        String soaInfraLocation = soaApp.getKeyProperty(LOCATION_ATTRIBUTE);
                        // From the server runtime mbean, get clusterRuntime mbean attribute
                            ObjectName serverObjectNamePattern = new ObjectName(SERVER_OBJECT_NAME_PATTERN + soaInfraLocation+ ",*");
                        Set<ObjectName> serverRT=connection.queryNames(serverObjectNamePattern, null);
                        Iterator<ObjectName> serverRTIter = serverRT.iterator();
                        // An empty server runtime set makes next() throw, which the outer catch
                        // turns into the localized discovery error.
                        ObjectName server = serverRTIter.next();
                        ObjectName clusterRuntime = (ObjectName) connection.getAttribute(server, CLUSTER_RUNTIME_ATTRIBUTE);
                        if (clusterRuntime != null && !"".equals(clusterRuntime)){
                            // A present cluster runtime hands URL selection to the inherited
                            // cluster helper, and the effective URL attributes below are not read.
                            url = getClusterFrontEndURL(clusterRuntime,connection);
                        }else{
                            // Each attribute read swallows its own failure so the next one is
                            // still tried, in this order: generic server URL, then HTTP, then
                            // HTTPS; the first non-empty value wins and may still be null if all
                            // three fail.
                            try {
                                url = (String) connection.getAttribute(soaApp, EFFECTIVE_SERVER_URL);
                            } catch (Exception e) {
                            } 
                            if (url == null || "".equals(url) ){
                                try{
                                    url = (String) connection.getAttribute(soaApp, EFFECTIVE_HTTP_URL);
                                } catch (Exception e) {
                                }
                            }
                            if (url == null || "".equals(url) ){
                                try{
                                    url = (String) connection.getAttribute(soaApp, EFFECTIVE_HTTPS_URL);
                                } catch (Exception e) {
                                }
                            }
                            
                        }
                }
            } catch (Exception exp) {
                if (logger!=null){
                    logger.logSevere(exp.getLocalizedMessage());
                }
                // The original exception is not chained, so its message survives only in the
                // severe log entry.
                throw new Exception(OnPremCloudAdapterText.getString(locale, "error.soa.discovery"));

            }
        }
        
        return url;
    }

    
}
