/*
 * Opens a JMX connection to a WebLogic domain runtime MBean server over the t3 protocol with the
 * given credentials, hands the open connector to a subclass's discoverAddress, and always closes
 * it afterwards. getAddress is the entry point, initConnection builds the service URL and
 * credential environment, and subclasses implement discoverAddress. Subclasses may call
 * getClusterFrontEndURL, which reads a cluster's front-end host and port to build a base URL. The
 * logger and locale fields are shared with subclasses, and logging is skipped whenever the logger
 * is null.
 */
package oracle.cloud.adapter.onprem.designtime.application.discovery;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;

/**
 * Base class of Discovery Bean 
 *
 */
 
public abstract class AbstractAddressDiscovery {
    /**
     * Optional; when null, connection failures are still thrown but nothing is logged.
     */
    protected LoggerService logger = null;
    /**
     * Used here only to localize the generic connection error message.
     */
    protected Locale locale = null;

    private JMXConnector initConnection(String hostname, 
                                        String portString,
                                        String username, 
                                        String password) throws Exception{

        final String T3_PROTOCOL = "t3";
        final String JNDI_ROOT = "/jndi/";
        final String DOMAIN_RUNTIME_MBEAN_JNDI =
            "weblogic.management.mbeanservers.domainruntime";
        final String WEBLOGIC_MGMT_REMOTE = "weblogic.management.remote";

        try {

            // A non-numeric port throws NumberFormatException, which the generic catch below
            // replaces with the localized connection error.
            int port = Integer.parseInt(portString);

            JMXServiceURL serviceURL =
                new JMXServiceURL(T3_PROTOCOL, hostname, port, JNDI_ROOT + DOMAIN_RUNTIME_MBEAN_JNDI);

            Hashtable environment = new Hashtable();
            environment.put(Context.SECURITY_PRINCIPAL, username);
            environment.put(Context.SECURITY_CREDENTIALS, password);
            // Names the package where the connector factory looks for the t3 protocol provider.
            environment.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
                  WEBLOGIC_MGMT_REMOTE);
            return JMXConnectorFactory.connect(serviceURL, environment);
            
        } catch (SecurityException e) {
            if (logger != null) {
                logger.logSevere(e.getLocalizedMessage());
            }
            throw e;
            
        } catch (Exception e) {
            if (logger != null) {
                logger.logSevere(e.getLocalizedMessage());
            }
            throw new Exception(OnPremCloudAdapterText.getString(locale, "error.jmx.connection"));
        }
    }

    /**
     * The connector is closed in the finally block even when discovery throws. If the connection
     * itself fails, connector stays null and nothing is closed. The result is whatever
     * discoverAddress returns, null included.
     */
    public String getAddress(String hostname, String portString, 
                             String username, String password) throws Exception{
        JMXConnector connector = null;
        String address = null;
        try{
            connector = initConnection(hostname, portString,
                                       username, password);
            address = discoverAddress(connector);
        } finally{
            if (connector != null){
                connector.close();
            }
        }
        return address;
    }

    /**
     * Receives an open connector that getAddress closes as soon as this returns, so
     * implementations must not keep it.
     */
    protected abstract String discoverAddress(JMXConnector connector) throws Exception;


    protected String getClusterFrontEndURL(ObjectName clusterRuntime,
                                            MBeanServerConnection connection) throws  Exception{

        final String NAME_ATTRIBUTE = "Name";
        final String CLUSTER_OBJECT_NAME_PATTERN ="com.bea:Type=Cluster,Name=";
        final String FRONTEND_HTTPS_PORT="FrontendHTTPSPort";
        final String FRONTEND_HTTP_PORT="FrontendHTTPPort";
        final String FRONTEND_HOST ="FrontendHost";
        String url = null;

        if (clusterRuntime != null){
            String clusterName =
                (String)connection.getAttribute(clusterRuntime, NAME_ATTRIBUTE);
            ObjectName clusterObjectNamePattern =
                    new ObjectName(CLUSTER_OBJECT_NAME_PATTERN+clusterName+",*");
            Set<ObjectName> clusterMBeans =
                connection.queryNames(clusterObjectNamePattern, null);
            Iterator<ObjectName> clusterIter = clusterMBeans.iterator();
            ObjectName clusterMBean = clusterIter.next();
            int port =
                (Integer)connection.getAttribute(clusterMBean, FRONTEND_HTTPS_PORT);
            if (port != 0){
                String host =
                    (String)connection.getAttribute(clusterMBean, FRONTEND_HOST);
                url = "https://" + host + ":" + port;
            } else{
                port =
                    (Integer)connection.getAttribute(clusterMBean, FRONTEND_HTTP_PORT);
                if (port != 0){
                    String host =
                        (String)connection.getAttribute(clusterMBean, FRONTEND_HOST);
                    url = "http://" + host + ":" + port;
                }
            }
        }
        return url;
    }

}
