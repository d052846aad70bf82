/*
 * Tests and reads on-premises SOA and OSB endpoints for an adapter connection, either through a
 * remote agent or by calling the target server directly. ping, getEndpointMetadataArtifacts and
 * getBrowsingMetaDataString each check isOnPremise() and isCloudContext(): when both hold they
 * call sendCommandToAgent, and otherwise they use discoverAddress or OnPremServiceCallUtil
 * themselves. remoteCall handles the "ping" and "browseMetadata" commands; it first switches the
 * cloud context off, so the work it starts goes straight to the server. The connection properties
 * are the shared state: validateInputConnectionDetails blanks the admin host and port, and
 * getStatus writes SOA_BASE_URL and OSB_BASE_URL, which getPersistentPropertyNames lists for
 * persistence.
 */
package oracle.cloud.adapter.onprem.designtime;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.cloud.adapter.onprem.designtime.application.ApplicationType;
import oracle.cloud.adapter.onprem.designtime.application.discovery.AbstractAddressDiscovery;
import oracle.cloud.adapter.onprem.designtime.application.discovery.DiscoveryFactory;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;
import oracle.cloud.adapter.onprem.util.OnPremServiceCallUtil;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractOnPremisesConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AuthenticationScheme;
import oracle.tip.tools.ide.adapters.cloud.api.connection.HiddenPropsHandler;
import oracle.tip.tools.ide.adapters.cloud.api.connection.PingStatus;
import oracle.tip.tools.ide.adapters.cloud.api.connection.UsernamePasswordScheme;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;

/**
 * Acts as both the design-time connection and the handler for commands received through
 * remoteCall, so the same property set serves both roles.
 */
public class OnPremCloudAdapterConnection extends AbstractOnPremisesConnection implements HiddenPropsHandler {
    /**
     * Supplies the locale, the plugin ID passed to sendCommandToAgent, and the arguments for the
     * authentication scheme.
     */
    private AdapterPluginContext context;
    /**
     * Stays null until getAuthenticationScheme first runs.
     */
    private UsernamePasswordScheme authenticationScheme;

    /**
     * Remains null when the context has no service registry, which is why every logging call below
     * is guarded by a null check.
     */
    private LoggerService logger = null;

    public static final String COMMAND = "cmd";
    public static final String GET_DEFINITION = "getDefinition";

    public OnPremCloudAdapterConnection(AdapterPluginContext context) {
        // The reference binding name from the plugin context identifies this connection to the
        // base class.
        super(context.getReferenceBindingName());
        this.context = context;
        if (context.getServiceRegistry() != null) {
            this.logger = (LoggerService) context.getServiceRegistry().getService(LoggerService.class);
        }
    }

    /**
     * @see AbstractOnPremisesConnection#getAuthenticationScheme
     */
    @Override
    public AuthenticationScheme getAuthenticationScheme() {
        // Built on the first call and then returned on every later call, so all callers share one
        // scheme bound to this context and connection.
        if (this.authenticationScheme == null) {
            this.authenticationScheme = new UsernamePasswordScheme(context, this);
        }
        return this.authenticationScheme;
    }

    /**
     * Performs a Test connection on the OnPremisesAdapter connection.
     * If the framework is on-premise and in Cloud Context:
     *      Ping command is sent remotely to the OnPremiseAgent, for discovering and pinging the On-premise server
     *      If the agent returns an exception, it is wrapped into a failed PingStatus.
     * Otherwise:
     *      Pinging is done directly. Any exception is turned into a failed PingStatus with an error message.
     * @return PingStatus indicating ping status is returned back to the caller.
     */
    public PingStatus ping() {
        if (logger != null) {
            logger.logInfo("[OnPremCloudAdapterConnection] ping() method called for On Premise adapter: ");
        }
        // Computed once, so the clock is read only when FINE logging is on; otherwise start and
        // end are both 0 and nothing is logged.
        boolean logTimeTaken = (logger != null) && (logger.isLevel(LoggerService.Level.FINE));

        Properties connectionProps = this.getConnectionProperties();

        // Trimming runs before validation and before discovery reads the same connection
        // properties.
        OnPremCloudAdapterUtils.trimProperties(connectionProps);

        Locale locale = CloudAdapterUtils.getLocale(context);
        PingStatus status = null;
        try {
            // Besides checking url_value, validation blanks admin_server_host and
            // admin_server_port. On a failure no network call is made, and the exception is
            // returned inside a failed PingStatus.
            this.validateInputConnectionDetails(connectionProps, locale);

        } catch (Exception e) {
            if (logger != null) {
                logger.logSevere("OnpremCloudAdapterConnection.ping: Exception occurred in ping method: " + e.getMessage());
            }
            return new PingStatus(e);
        }
        Map<String, String> urlMap = null;
        // Agent path: discovery and testing happen on the agent side, where remoteCall runs
        // discoverAddress.
        if (this.isOnPremise() && this.isCloudContext()) {
            if (logger != null) {
                logger.logFine(" Sending ping command to agent");
            }
            long startTime = logTimeTaken ? System.currentTimeMillis() : 0;
            // The input is null because the agent's ping handler uses its own connection
            // properties. The reply is either a map from application type to base address or an
            // exception object, which is what remoteCall produces for "ping".
            Object returnedStatus = sendCommandToAgent(context.getPluginID(), "ping", null);
            long endTime = logTimeTaken ? System.currentTimeMillis() : 0;

            if (logTimeTaken) {
                logger.logFine("Time Taken (in milliseconds) to discover and ping through agent: " + (endTime - startTime));
            }

            // Agent failures come back as a returned value rather than being thrown here, so they
            // are detected with instanceof.
            if (returnedStatus instanceof Exception) {
                if (logger != null) {
                    logger.logSevere("OnpremCloudAdapterConnection.ping: Exception occurred in ping method: " + ((Exception) returnedStatus).getMessage());
                }
                status = new PingStatus((Throwable) returnedStatus);
            } else {
                // Unchecked cast that relies on the agent returning the Map built by
                // discoverAddress whenever the reply is not an Exception.
                urlMap = (Map<String, String>) returnedStatus;
                status = getStatus(urlMap);
            }

        } else {
            try {
                if (logger != null) {
                    logger.logFine(" Discovering address by connecting directly");
                }
                long startTime = logTimeTaken ? System.currentTimeMillis() : 0;
                // discoverAddress throws at once for SSL or 401 failures, and otherwise throws
                // after its second failed test. An empty map reaches getStatus and becomes a
                // failed status there.
                urlMap = discoverAddress(); //It throws Exception from test connection in the connect logic.
                long endTime = logTimeTaken ? System.currentTimeMillis() : 0;
                if (logTimeTaken) {
                    logger.logFine("Time Taken (in milliseconds) to discover and ping directly: " + (endTime - startTime));
                }
                status = getStatus(urlMap);

            } catch (SecurityException se) {
                if (logger != null) {
                    logger.logSevere("OnpremCloudAdapterConnection.ping: Exception occurred in ping method: " + se.getMessage());
                }
                return new PingStatus(se);

            }catch (Exception e) {

                if (logger != null) {
                    logger.logSevere("OnpremCloudAdapterConnection.ping: Exception occurred in ping method: " + e.getMessage());
                }

                // If the testconnection fails with SSL error, send the ping status as failure with SSL related message
                if (e.getMessage()!= null && (e.getMessage().contains("SSLHandshakeException")
                        || e.getMessage().contains("CertificateException"))) {
                    Exception cloudAdapterException = new CloudApplicationAdapterException(new ErrorDetail(OnPremCloudAdapterText.getFormattedString(locale,
                            "message.soasuite.connection.error.dtl"), OnPremCloudAdapterText.getFormattedString(locale, "message.soasuite.connection.error"), e));
                    return new PingStatus(cloudAdapterException);
                }

                //In case of any other type of exception, send the ping status as failure with http error response message.
                String httpErrorMessage = getHTTPErrorString(e.getMessage());
                Exception cloudAdapterException = new CloudApplicationAdapterException(
                        new ErrorDetail(OnPremCloudAdapterText.getFormattedString(locale, "error.no_soa_osb_instances_found_dtl"),
                                httpErrorMessage));
                return new PingStatus(cloudAdapterException);
              }

        }
        // Reached only from the agent branch or after a direct discovery that threw nothing, so
        // status has been set by then.
        return status;
    }

    /**
     * Builds a map from ApplicationType.toString() to the base address of each application type
     * whose test connection succeeds. An empty map means none answered.
     */
    private Map<String, String> discoverAddress() throws Exception {
        Map<String, String> urlMap = new HashMap<>();
        // Lets one failed test connection pass; the next failure is rethrown.
        boolean firstURLNotFound = false;
        OnPremServiceCallUtil serviceCallUtil = new OnPremServiceCallUtil();
        Locale locale = CloudAdapterUtils.getLocale(context);

        Properties connectionProps = this.getConnectionProperties();
        String adminServerHost = connectionProps.getProperty("admin_server_host");
        String adminServerPort = connectionProps.getProperty("admin_server_port");
        // Fixed to url_type_otd, so each iteration takes the else branch and derives the address
        // from url_value instead of running admin-server discovery.
        String urlType = "url_type_otd";

        String connectionURL = connectionProps.getProperty("url_value");
        String username = connectionProps.getProperty("username");
        String password = connectionProps.getProperty("password");
        // Every application type is tried in enum order, and each one that succeeds adds its own
        // entry.
        for (ApplicationType appType : ApplicationType.values()) {
            if (logger != null) {
                logger.logFine("OnpremCloudAdapterConnection.discoverAddress: for: " + appType.toString());
            }
            String targetAddress = null;
            if("url_type_admin".equals(urlType)){
                if (logger != null) {
                    logger.logFine("OnpremCloudAdapterConnection.discoverAddress: discovering address using admin server host and port: ");
                }
                AbstractAddressDiscovery discoveryBean = DiscoveryFactory.getDiscoveryBean(appType, logger, locale);
                targetAddress = discoveryBean.getAddress(adminServerHost, adminServerPort, username, password);
                if (logger != null) {
                    logger.logFine("OnpremCloudAdapterConnection.discoverAddress: discovered address : " + targetAddress);
                }
            }else {
                if (logger != null) {
                    logger.logFine("OnpremCloudAdapterConnection.discoverAddress: Not discovering, as the OTD connection details are provided ");
                }
                URL targetURL = new URL(connectionURL);
                //Extract target address from the connection details
                targetAddress = targetURL.getProtocol() + "://" + targetURL.getHost() + ":" +(targetURL.getPort() > 0 ? targetURL.getPort() : "");
            }
            // A null or blank address skips this type without any test connection.
            if (targetAddress != null && !"".equals(targetAddress.trim())) {
                // The URL that is tested depends on the application type, while the map stores the
                // shared base address.
                String pingableURL = DiscoveryFactory.getBrowsingURL(targetAddress, appType);
                if (logger != null) {
                    logger.logFine("OnpremCloudAdapterConnection.discoverAddress: Found: " + pingableURL);
                }
                try {
                    // A test that returns false without throwing simply leaves this type out of
                    // the map.
                    if (serviceCallUtil.testConnection(connectionProps, pingableURL)) {
                        if (logger != null) {
                            logger.logFine("OnpremCloudAdapterConnection.discoverAddress: Test connection successful for : " + pingableURL + " for " + appType);
                        }
                        urlMap.put(appType.toString(), targetAddress);
                    }
                } catch (Exception e) {

                    if (logger != null) {
                        logger.logSevere("OnpremCloudAdapterConnection.ping: Exception occurred in ping method: " + e.getMessage());
                    }

                    //If the test connection fails, throw the exception directly using which ping result has to be determined
                    // The exception is thrown if the testconnection fails with any type of SSL related exception and invalid credentials
                    if (e.getMessage() != null && (e.getMessage().contains("SSLHandshakeException")
                            || e.getMessage().contains("CertificateException") ||
                            e.getMessage().contains("HTTP Response Code: 401; Reason: Unauthorized"))) {
                        throw e;
                    }

                    // With urlType fixed to url_type_otd this condition is false, so control
                    // reaches the counting branch.
                    if(!"url_type_otd".equals(urlType)){
                        throw e;
                    }else{
                        // For example, with SOA failing and OSB failing, SOA's failure sets the
                        // flag and OSB's failure is thrown. If only one fails, the other's entry
                        // is returned.
                        if(firstURLNotFound){
                            //throw the exception if two connection tests fail
                            throw e;
                        }
                        //Else mark first attempt has failed and try with second attempt
                        firstURLNotFound = true;
                    }
                }
            }
        }
        // Can be empty when every test returned false or one failure was tolerated; getStatus
        // turns an empty map into a failure.
        return urlMap;
    }

    /**
     * Turns a discovery result into a PingStatus and, on success, stores the SOA and OSB base
     * addresses in the connection properties.
     */
    public PingStatus getStatus(Map<String, String> urlMap) {
        Locale locale = CloudAdapterUtils.getLocale(context);
        // A null reply or an empty map both lead to the failure branch.
        if (urlMap != null && urlMap.size() != 0) {
            Properties connectionProps = this.getConnectionProperties();
            String soaBaseURL = urlMap.get(ApplicationType.SOA.toString());
            // A missing type is stored as an empty string, so a value left by an earlier ping is
            // overwritten instead of kept.
            if (soaBaseURL == null) {
                connectionProps.put("SOA_BASE_URL", "");
            } else {
                if (logger != null) {
                    logger.logFine("Setting SOA_BASE_ADDRESS: " + soaBaseURL);
                }
                connectionProps.setProperty("SOA_BASE_URL", soaBaseURL);
            }

            String osbBaseURL = urlMap.get(ApplicationType.OSB.toString());
            if (osbBaseURL == null) {
                connectionProps.put("OSB_BASE_URL", "");
            } else {
                if (logger != null) {
                    logger.logFine("Setting OSB_BASE_ADDRESS: " + osbBaseURL);
                }
                connectionProps.setProperty("OSB_BASE_URL", osbBaseURL);
            }
            // Success needs only one of the two types; the other is left as an empty string.
            return PingStatus.SUCCESS_STATUS;
        } else {
            // The plain exception carries the short message and becomes the cause inside the
            // localized error detail.
            Exception exp = new Exception(OnPremCloudAdapterText.getString(locale, "error.no_soa_osb_instances_found"));
            if (logger != null) {
                logger.logSevere("[OnPremCloudAdapterConnection] Exception in test connection for On Premise adapter..." + exp.getLocalizedMessage());
            }
            Exception cloudAdapterException = new CloudApplicationAdapterException(new ErrorDetail(OnPremCloudAdapterText.getFormattedString(locale, "error.no_soa_osb_instances_found_dtl"),
                    OnPremCloudAdapterText.getFormattedString(locale, "error.no_soa_osb_instances_found"), exp));
            return new PingStatus(cloudAdapterException);

        }
    }

    /**
     * This indicates the properties which need to be persisted as part of connection properties.
     * @return Set of property names which need to be persisted
     */
    public Set<String> getPersistentPropertyNames() {
        // A new set is built on each call. It includes SOA_BASE_URL and OSB_BASE_URL so the
        // addresses written by getStatus are kept with the connection.
        Set<String> propertyNames = new HashSet<>();
        propertyNames.add("applicationVersion");
        propertyNames.add("endpointURL");
        propertyNames.add("managedSecurity");
        propertyNames.add("cloud.adapter.sdk.version");
        propertyNames.add("cloud.adapter.plugin.version");
        propertyNames.add("security");
        propertyNames.add("SOA_BASE_URL");
        propertyNames.add("OSB_BASE_URL");

        return propertyNames;
    }

    /**
     * Results and failures are both returned as the Object value rather than thrown, and a command
     * that matches neither branch returns null.
     */
    @Override
    public Object remoteCall(String command, Object input) {
        // Remote commands are processed by connecting to the target server directly
        this.setCloudContext(false);
        Object result=null;

            // "ping" is matched case-insensitively, while "browseMetadata" below must match
            // exactly.
            if (command.equalsIgnoreCase("ping")) {

                if (logger != null) {
                    logger.logFine(" Received ping from ICS" );
                }
                try {
                    // On success the result is the address map that the ping caller casts and
                    // passes to getStatus.
                    result = discoverAddress();

                } catch (SecurityException se) {
                    if (logger != null) {
                        logger.logSevere("OnpremCloudAdapterConnection.ping: Exception occurred in ping method: " + se.getMessage());
                    }
                    // Wrapped as an adapter exception so the ping caller's instanceof Exception
                    // check catches it.
                    result = new CloudApplicationAdapterException(se);

                }catch (Exception e) {
                    if (logger != null) {
                        logger.logFine(" Caught exception while processing remote commands " + e);
                    }

                    // If the testconnection fails with SSL error, send the ping status as failure with SSL related message
                    if (e.getMessage()!= null && (e.getMessage().contains("SSLHandshakeException")
                            || e.getMessage().contains("CertificateException"))) {

                        // Messages are formatted in English here rather than in the context locale
                        // used on the direct path.
                        result = new CloudApplicationAdapterException(new ErrorDetail(OnPremCloudAdapterText.getFormattedString(Locale.ENGLISH,
                                "message.soasuite.connection.error.dtl"), OnPremCloudAdapterText.getFormattedString(Locale.ENGLISH, "message.soasuite.connection.error"), e));

                    } else {
                        //In case of any other type of exception, send the ping status as failure with http error response message.
                        String httpErrorMessage = getHTTPErrorString(e.getMessage());

                         // Same summary rule as the direct ping path: the HTTP response part of
                         // the message, or "".
                         result = new CloudApplicationAdapterException(
                                new ErrorDetail(OnPremCloudAdapterText.getFormattedString(Locale.ENGLISH, "error.no_soa_osb_instances_found_dtl"),
                                        httpErrorMessage));
                    }
                }
            }else if(command.equals("browseMetadata")) {
                if (logger != null) {
                    logger.logFine(" Received browseMetadata from ICS");
                }

                Properties props = new Properties();
                // input must be a non-null Map with no null keys or values, because Properties
                // rejects nulls. This step sits outside the try block, so a failure here is thrown
                // rather than returned.
                props.putAll((Map<?, ?>) input);

                try{
                    OnPremServiceCallUtil serviceCallUtil = new OnPremServiceCallUtil();
                    // The browsing flag is checked first, so if both flags are "true" browsing
                    // wins. If neither is "true", result stays null.
                    if(props.get("METADATA_COMMAND_SOA_BROWSING") != null
                            && Boolean.TRUE.toString().equals(props.get("METADATA_COMMAND_SOA_BROWSING"))){

                        String browsingMetadataURL = props.getProperty("BROWSING_METADATA_URL");
                        // Uses this connection's properties for credentials, with the URL sent by
                        // the caller.
                        result = serviceCallUtil.getBrowsingMetadataString(this.getConnectionProperties(),browsingMetadataURL);

                    }else if(props.get("METADATA_COMMAND_ENDPOINT_DTLS") !=null
                            && Boolean.TRUE.toString().equals(props.get("METADATA_COMMAND_ENDPOINT_DTLS"))) {

                        result = serviceCallUtil.getEndpointMetadata(this.getConnectionProperties());
                    }

                } catch (Exception e) {
                    if (logger != null) {
                        logger.logSevere(" Caught exception while processing remote commands " + e);
                    }
                    // The exception is returned as the result; callers detect it with instanceof
                    // and rethrow it wrapped.
                    result = e;
                }
            }
        return result;
    }

    /**
     * This method is used to retrieve the endpoint details.
     */
    @Override
    public Map<String, Object> getEndpointMetadataArtifacts() throws Exception {

        if (logger != null) {
            logger.logInfo("[OnPremCloudAdapterConnection] getEndpointMetadataArtifacts() method called for On Premise adapter...");
        }
        // Same timing rule as ping: the clock is read only at FINE level.
        boolean logTimeTaken = (logger != null) && (logger.isLevel(LoggerService.Level.FINE));
        OnPremCloudAdapterUtils.trimProperties(this.getConnectionProperties());
        Map<String, Object> resultMap = null;

        // Check if framework running on-premises and in Cloud-context
        // then send the browseMetadata command to agent
        if(this.isOnPremise() && this.isCloudContext()) {

            if (logger != null) {
                logger.logFine(" Sending browseMetadata command to agent");
            }
            Map<String, String> propertiesMap = new HashMap<>();
            // These two flags steer remoteCall's browseMetadata branch to endpoint details rather
            // than browsing.
            propertiesMap.put("METADATA_COMMAND_ENDPOINT_DTLS", "true");
            propertiesMap.put("METADATA_COMMAND_SOA_BROWSING", "false");
            long startTime = logTimeTaken ? System.currentTimeMillis() : 0;
            Object returnedObject = sendCommandToAgent(context.getPluginID(), "browseMetadata", propertiesMap);
            long endTime = logTimeTaken ? System.currentTimeMillis() : 0;

            if(logTimeTaken){
                logger.logFine("Time Taken (in milliseconds) to fetch endpointMetadata through agent: " + (endTime - startTime));
            }

            if(returnedObject instanceof Exception){
                Exception e = (Exception) returnedObject;
                if (logger != null) {
                    logger.logSevere(" Exception occurred while fetching endoint metadata " + e.getLocalizedMessage());
                }
                // The agent's exception becomes the cause of the thrown adapter exception.
                throw new CloudApplicationAdapterException(e);
            }
            // Unchecked cast that relies on the agent returning the endpoint metadata map for this
            // flag combination.
            resultMap = (Map<String, Object>) returnedObject;

        }else{
            if (logger != null) {
                logger.logFine(" Calling the target server directly to fetch endpoint metadata ");
            }
            OnPremServiceCallUtil serviceCallUtil = new OnPremServiceCallUtil();
            long startTime = logTimeTaken ? System.currentTimeMillis() : 0;
            // Exceptions from the direct call pass straight to the caller, unlike
            // getBrowsingMetaDataString, which wraps them.
            resultMap = serviceCallUtil.getEndpointMetadata(this.getConnectionProperties());
            long endTime = logTimeTaken ? System.currentTimeMillis() : 0;
            if (logTimeTaken) {
                logger.logFine("Time Taken (in milliseconds) to fetch endpointMetadataDirectly : " + (endTime - startTime));
            }
        }
        return resultMap;
    }

    /**
     * This method validate the input connection details.
     */
    public void validateInputConnectionDetails(Properties connectionProps, Locale locale) throws Exception {
        // urlType is fixed to url_type_otd, so only validateURL runs and updateAdminHostPort is
        // not reached from here.
        String url = connectionProps.getProperty("url_value");
        String urlType = "url_type_otd";

        //Clear the admin details in connectionProps
        connectionProps.put("admin_server_host", "");
        connectionProps.put("admin_server_port", "");
        if ("url_type_otd".equals(urlType)) {
            try {
                // A null or empty url_value passes this check, because validateURL returns null
                // for it without parsing.
                validateURL(url, locale);
            } catch (MalformedURLException e) {
                if (logger != null) {
                    logger.logSevere(" Exception occurred while validating url field. " + e.getLocalizedMessage());
                }
                // Only a parse failure is mapped to the invalid-URL message; the
                // unsupported-protocol exception from validateURL passes through unchanged.
                throw new Exception(OnPremCloudAdapterText.getString(locale, "err.invalid_otd_url"));
            }
        }else if ("url_type_admin".equals(urlType)){
            try{
                updateAdminHostPort(connectionProps,locale);
            }catch (MalformedURLException e){
                if (logger != null) {
                    logger.logSevere(" Exception occurred while validating Admin url field. " + e.getLocalizedMessage());
                }
                throw new Exception(OnPremCloudAdapterText.getString(locale, "err.invalid_admin_url"));
            }
        }
    }

    /*
    * This method will update the admin host and port into connection properties
     */
    public void updateAdminHostPort(Properties connectionProperties, Locale locale) throws Exception {
        // Parses url_value as the admin server address and stores its host and port in the given
        // properties.
        String hostPortString = connectionProperties.getProperty("url_value");
        URL url = null;
        try {
            url = validateURL(hostPortString, locale);
        } catch (MalformedURLException e) {
            if (logger != null) {
                logger.logSevere(" Exception occurred while validating admin server url field. " + e.getLocalizedMessage());
                logger.logSevere(" Will re-attempt validating with http protocol ");
            }
            url = new URL("http://" + hostPortString);
        }

        // url is null only when url_value was null or empty; then nothing is written.
        if (url != null) {
            String host = url.getHost();
            int port = url.getPort();
            if (port == -1) {
                if (logger != null) {
                    logger.logSevere(" invalid port ");
                }
                throw new Exception(OnPremCloudAdapterText.getString(locale, "err.invalid_admin_server_port"));
            }
            connectionProperties.setProperty("admin_server_host", host);
            connectionProperties.setProperty("admin_server_port", String.valueOf(port));
        }
    }

    /**
     * Check whether the connectionURL is a valid URL
     *
     * @param connectionURL URL to validate
     * @return null if connectionURL is null or empty string OR returns
     * a formed URL object
     * @exception: Exception if the URL is invalid
     */
    private URL validateURL(String connectionURL, Locale locale) throws Exception {
        // Returns null for null or empty input, so callers must allow for a null URL.
        URL url = null;
        if (connectionURL != null && connectionURL.length() > 0) {
            // Parsing comes first, so a malformed string raises MalformedURLException, which
            // callers map to their own messages.
            url = new URL(connectionURL);
            // Compared in lower case against the prefix "http", which accepts both http and https.
            if (!connectionURL.toLowerCase().startsWith("http")) {
                throw new Exception(OnPremCloudAdapterText.getString(locale, "err.unsupported_protocol"));
            }
        }
        return url;
    }

    /**
     * Removes at most one trailing slash: "a/" becomes "a" and "a//" becomes "a/". The input must
     * not be null.
     */
    private String trimConnectionURL(String connectionURL) {
        String trimmedURL = null;
        if (connectionURL.endsWith("/")) {
            trimmedURL = connectionURL.substring(0, (connectionURL.length() - 1));
        } else {
            trimmedURL = connectionURL;
        }
        return trimmedURL;
    }

    /*
     * This method is used to retrieve the  browsing metadata JSON string for the given url.
     */
    public String getBrowsingMetaDataString(String url) throws CloudApplicationAdapterException{
        if (logger != null) {
            logger.logInfo("[OnPremCloudAdapterConnection] getBrowsingMetaDataString() method called for On Premise adapter...");
        }
        boolean logTimeTaken = (logger != null) && (logger.isLevel(LoggerService.Level.FINE));
        OnPremCloudAdapterUtils.trimProperties(this.getConnectionProperties());
        String jsonStr=null;
        // Check if framework running on-premises and in Cloud-context , then send the browseMetadata command to agent
        if(this.isOnPremise() && this.isCloudContext()) {

            if (logger != null) {
                logger.logFine(" Sending browseMetadata command to agent");
            }
            Map<String, String> propertiesMap = new HashMap<>();
            // The flags send the agent's browseMetadata branch to SOA browsing, and the URL
            // travels along as BROWSING_METADATA_URL.
            propertiesMap.put("METADATA_COMMAND_SOA_BROWSING", "true");
            propertiesMap.put("METADATA_COMMAND_ENDPOINT_DTLS", "false");
            propertiesMap.put("BROWSING_METADATA_URL", url);
            long startTime = logTimeTaken ? System.currentTimeMillis() : 0;
            Object returnedObject = sendCommandToAgent(context.getPluginID(), "browseMetadata", propertiesMap);
            long endTime = logTimeTaken ? System.currentTimeMillis() : 0;

            if(logTimeTaken){
                logger.logFine("Time Taken (in milliseconds) to fetch browsingMetadata from "+url+" through agent : " + (endTime - startTime));
            }

            if(returnedObject instanceof Exception){
                Exception e = (Exception) returnedObject;
                if (logger != null) {
                    logger.logSevere(" Exception occurred while fetching browsing metadata " + e.getLocalizedMessage());
                }
                throw new CloudApplicationAdapterException(e);
            }
            // Cast to String, since the agent's browsing branch returns the metadata string.
            jsonStr =  (String) returnedObject;

        }else{
            if (logger != null) {
                logger.logFine(" Getting Browsing Metadata by connecting directly");
            }
            try {
                Properties props = this.getConnectionProperties();
                OnPremServiceCallUtil serviceCallUtil = new OnPremServiceCallUtil();
                long startTime = logTimeTaken ? System.currentTimeMillis() : 0;
                jsonStr = serviceCallUtil.getBrowsingMetadataString(props, url);
                long endTime = logTimeTaken ? System.currentTimeMillis() : 0;

                if(logTimeTaken){
                    logger.logFine("Time Taken (in milliseconds) to fetch browsingMetadata from "+url+" directly : " + (endTime - startTime));
                }
            } catch (Exception e) {
                if (logger != null) {
                    logger.logSevere(" Exception occurred while fetching browsing metadata " + e.getLocalizedMessage());
                }
                // On the direct path every failure is wrapped, so callers see only
                // CloudApplicationAdapterException.
                throw new CloudApplicationAdapterException(e);
            }
        }
        return jsonStr;
    }

      /**
       * Matches case-insensitively and keeps the original text from the match onward with a
       * leading space. For example, "Failed: HTTP Response Code: 500" gives " HTTP Response Code:
       * 500". A null message or no match gives "".
       */
      private String getHTTPErrorString(String detailedMessage) {
        String httpErrorMessage="";
        if(detailedMessage != null) {
            int httpResponseIndex=detailedMessage.toLowerCase().indexOf("http response code");
            if(httpResponseIndex != -1) {
                httpErrorMessage = " " + detailedMessage.substring(httpResponseIndex, detailedMessage.length());
            }
        }
        return httpErrorMessage;
    }
}
