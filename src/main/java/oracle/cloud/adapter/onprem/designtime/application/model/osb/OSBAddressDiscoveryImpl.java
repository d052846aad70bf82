/*
 * Finds the base HTTP or HTTPS address of the WebLogic server that hosts the Service Bus WSIL
 * inspection application, by querying domain runtime MBeans over a JMX connection. discoverAddress
 * starts at the DomainRuntimeService MBean and walks its ServerRuntimes. It picks the first server
 * that has exactly one matching sbinspection.wsil web-app component. A standalone server's URL is
 * built from its SSL or plain listen address and port, while a clustered server's URL comes from
 * the inherited getClusterFrontEndURL. The logger and locale given to the constructor are used
 * only when a failure is reported.
 */
package oracle.cloud.adapter.onprem.designtime.application.model.osb;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import oracle.cloud.adapter.onprem.designtime.application.discovery.AbstractAddressDiscovery;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;

/**
 * This class provides an implementation to discover the OSB address using JMX mbean. 
 *
 */
public class OSBAddressDiscoveryImpl extends AbstractAddressDiscovery {
    /**
     * Fixed name of the domain runtime service MBean, the entry point from which each server
     * runtime in the domain is reached.
     */
    private final String domainRuntimeServiceQueryStr =
        "com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean"; //NOI18N
    String serverRuntimesAttributeStr = "ServerRuntimes"; //NOI18N
    String clusterRuntimesAttributeStr = "ClusterRuntime"; //NOI18N
    String nameAttributeStr = "Name"; //NOI18N
    /**
     * The three parts wrap the server name twice, so a server named osb1 gives
     * com.bea:Name=*sbinspection.wsil,ServerRuntime=osb1,Location=osb1,Type=WebAppComponentRuntime,ApplicationRuntime=Service
     * Bus WSIL; the leading * in the Name value makes this an ObjectName pattern for queryNames.
     */
    String sbInspectionQueryStrPart1 =
        "com.bea:Name=*sbinspection.wsil,ServerRuntime="; //NOI18N
    String sbInspectionQueryStrPart2 = ",Location="; //NOI18N
    String sbInspectionQueryStrPart3 =
        ",Type=WebAppComponentRuntime,ApplicationRuntime=Service Bus WSIL"; //NOI18N


    /**
     * Fills the logger and locale fields declared in AbstractAddressDiscovery; a null logger is
     * tolerated because the error path checks it before use.
     */
    public OSBAddressDiscoveryImpl(LoggerService loggerSvc, Locale localeObj) {
        logger = loggerSvc;
        locale = localeObj;
    }


    /**
     * Returns null when the connector is null, when no DomainRuntimeService MBean is found, or
     * when no server hosts the WSIL application; an exception from the queries, casts or attribute
     * reads inside the try is logged and replaced by a localized error.osb.discovery exception.
     */
    @Override
    protected String discoverAddress(JMXConnector connector) throws Exception {
        MBeanServerConnection connection = null;
        ObjectName domainRuntimeService = null;
        ObjectName osbServer = null;
        String url = null;
        if (connector != null) {
            // Called outside the try, so a failure to obtain the connection propagates as is
            // instead of becoming the localized discovery error.
            connection = connector.getMBeanServerConnection();
            try {
                domainRuntimeService =
                        new ObjectName(domainRuntimeServiceQueryStr);
                Set<ObjectName> domainRuntimeServiceMBeans =
                    connection.queryNames(domainRuntimeService, null);
                if (domainRuntimeServiceMBeans != null) {
                    /*since there will be only one DomainRuntimeService MBean,
                                  get the first ObjectName and make query on it to get the
                                  ServerRuntime Name attributes
                                  */
                    Iterator<ObjectName> mbeanIter =
                        domainRuntimeServiceMBeans.iterator();
                    // Only the first returned name is used; an empty set leaves url null.
                    if (mbeanIter.hasNext()) {
                        ObjectName domainRuntimeServiceMBean =
                            mbeanIter.next();
                        ObjectName[] serverRuntimeObjects =
                            (ObjectName[])connection.getAttribute(domainRuntimeServiceMBean,
                                                                  serverRuntimesAttributeStr);
                        if (serverRuntimeObjects != null) {
                            for (ObjectName serverRuntime :
                                 serverRuntimeObjects) {
                                String serverName =
                                    (String)connection.getAttribute(serverRuntime,
                                                                    nameAttributeStr);
                                Set<ObjectName> sbInspectionWSILBeans =
                                    connection.queryNames(new ObjectName(sbInspectionQueryStrPart1 +
                                                                         serverName +
                                                                         sbInspectionQueryStrPart2 +
                                                                         serverName +
                                                                         sbInspectionQueryStrPart3),
                                                          null);
                                // A server is chosen only when the pattern matches exactly one
                                // MBean; zero or several matches move on to the next server, and
                                // the loop stops at the first hit.
                                if (sbInspectionWSILBeans != null &&
                                    sbInspectionWSILBeans.size() == 1) {
                                    osbServer = serverRuntime;
                                    break;
                                }
                            }
                        }
                        // osbServer stays null when no server qualifies, so the method returns
                        // null without raising an error.
                        if (osbServer != null) {
                            ObjectName clusterRuntime =
                                (ObjectName)connection.getAttribute(osbServer,
                                                                    clusterRuntimesAttributeStr);
                            // A null ClusterRuntime means the server is not a cluster member, so
                            // its own listen settings form the address.
                            if (clusterRuntime == null) {
                                Boolean sslListenPortEnabled =
                                    (Boolean)connection.getAttribute(osbServer,
                                                                     "SSLListenPortEnabled");
                                // The SSL address and port take precedence whenever the SSL listen
                                // port is enabled, giving an https URL.
                                if (sslListenPortEnabled) {
                                    String tempListenAddress =
                                        (String)connection.getAttribute(osbServer,
                                                                        "SSLListenAddress");
                                    String[] tokens =
                                        tempListenAddress.split("/");
                                    String listenAddress = tokens[0];
                                    Integer listenPort =
                                        (Integer)connection.getAttribute(osbServer,
                                                                         "SSLListenPort");
                                    url =
                                            "https://" + listenAddress + ":" + listenPort;
                                } else {
                                    String tempListenAddress =
                                        (String)connection.getAttribute(osbServer,
                                                                        "ListenAddress");
                                    String[] tokens =
                                        tempListenAddress.split("/");
                                    String listenAddress = tokens[0];
                                    Integer listenPort =
                                        (Integer)connection.getAttribute(osbServer,
                                                                         "ListenPort");
                                    url =
                                            "http://" + listenAddress + ":" + listenPort;
                                }
                            } else {
                                // For a clustered server the address comes from the cluster
                                // runtime rather than from the individual member's listen
                                // settings.
                                url =
                                        getClusterFrontEndURL(clusterRuntime, connection);
                            }
                        }
                    }
                }
            } catch (Exception exp) {
                // The underlying message goes only to the log; the thrown exception carries just
                // the localized text and does not chain the cause.
                if (logger != null) {
                    logger.logSevere(exp.getLocalizedMessage());
                }
                throw new Exception(OnPremCloudAdapterText.getString(locale,
                                                                     "error.osb.discovery")); //NOI18N
            }

        }
        return url;
    }


}
