package oracle.cloud.adapter.onprem.designtime;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

import oracle.cloud.adapter.api.activation.HandlesActivation;
import oracle.cloud.adapter.onprem.designtime.application.ApplicationType;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.AbstractCloudApplicationAdapter;

public class OnPremCloudAdapter extends AbstractCloudApplicationAdapter implements HandlesActivation {
    private static final long serialVersionUID = -1224252998132381389L;


    public OnPremCloudAdapter(AdapterPluginContext pluginContext) {
        super(pluginContext);
    }
    
    @Override
    public CloudConnection getConnection() {
      // A new connection object is built on every call; none is cached.
      return new OnPremCloudAdapterConnection(getPluginContext());
    }
    
    @Override
    public CloudMetadataBrowser getMetadataBrowser(CloudConnection connection) {
      AdapterPluginContext context = getPluginContext();            
      return new OnPremDummyMetaDataBrowser(connection,context);      
     }
    
    
    @Override
    public RuntimeMetadataGenerator getRuntimeMetadataGenerator() {
     return new OnPremRuntimeMetadataGenerator(getPluginContext());
    }
    
    /**
     * Get the name of the adapter
     * @return adapter name as string.
     */
      @Override
      public String getName() {
       return "Oracle SOA Adapter";
      }
    
    /**
     * Copies settings chosen on the composite into the connection and operation properties. Only
     * the first operation mapping is read, so an empty mapping list fails here. The connection
     * properties object is changed in place.
     */
    @Override
    public void handleActivation(AdapterPluginContext context) throws CloudApplicationAdapterException {
    LoggerService logger = (LoggerService)context.getServiceRegistry().getService(LoggerService.class);
    Locale locale=CloudAdapterUtils.getLocale(context);

        /* Context Objects passed from the Composite */

    // To get the Connection set on the composite.
    
    CloudConnection connection =
    (CloudConnection)context.getContextObject("adapterConnection");
    // Later steps write into this object directly. Keys absent from the operation properties leave
    // the existing connection values untouched.
    Properties connectionProperties = connection.getConnectionProperties();
    
    // To get the new Connection properties set from the Application Configuration Table
    Properties newConnectionProperties =
    (Properties)context.getContextObject("newConnectionProperties");
    
    // To get the Transformation Model which allows for reading the operation to be performed.
    TransformationModel model  = (TransformationModel)context.getContextObject("transformationModel");
    
    // To get the first operation made on composite
    OperationMapping opMapping = model.getOperationMappings().get(0);
    Properties operationProperties = opMapping.getOperationProperties();
    
    String securityPolicy = (String)operationProperties.get("securityPolicyName");
    if(securityPolicy != null) {
      // set the security property to the connection Properties.
      connectionProperties.setProperty("security",securityPolicy);
      if(logger != null)
            logger.logFine("Set security policy : " + securityPolicy);
    }
    
    String managedSecurity = (String)operationProperties.get("managedSecurityProperty");
    if(managedSecurity != null) {
      // set the ManagedSecurity property to the connection Properties.
      connectionProperties.setProperty("managedSecurity",managedSecurity);
      if(logger != null)
            logger.logFine("Set ManagedSecurity : " + managedSecurity);
    }
    
    String sdkVersion = (String)operationProperties.get("cloud.adapter.sdk.version");
    if(sdkVersion != null) {
      connectionProperties.setProperty("cloud.adapter.sdk.version",sdkVersion);
      if(logger != null)
            logger.logFine("Set sdkVersion : " + sdkVersion);
    }
        
    /* Get value of the application type selected on the composite */
    String appType = operationProperties.getProperty("SELECTED_APPLICATION_TYPE");
    
    /* To get the base URL of SOA or OSB application based on the application type selected. */ 
    String baseURLValue =  null;
    
    // When the application type is neither SOA nor OSB, or is absent, baseURLValue stays null. Any
    // resource path below is then joined to the text "null", which has no protocol, so URL parsing
    // throws and activation fails.
    if (ApplicationType.SOA.toString().equals(appType)){
      // newConnectionProperties must be non-null whenever the type is SOA or OSB.
      baseURLValue = newConnectionProperties.getProperty("SOA_BASE_URL");
      if(logger != null)
        logger.logFine("Set SOA BASE URL : " + baseURLValue);
      }
    else if (ApplicationType.OSB.toString().equals(appType)){
      baseURLValue = newConnectionProperties.getProperty("OSB_BASE_URL");
      if(logger != null)
        logger.logFine("Set OSB BASE URL : " + baseURLValue);
    }
    
    /* To get the service resource URL of SOA/OSB application to which the adapter would connect. */
    String soapServiceResourcePath = operationProperties.getProperty("SOAP_RESOURCE_PATH");
    if (soapServiceResourcePath != null){
      // Plain concatenation adds no separator, so the base URL and the path must together supply
      // exactly one slash between them.
      String serviceURL = baseURLValue + soapServiceResourcePath;
      // The parsed URL object is discarded; only the string is stored, and only after it parses.
      try {
        // only validates the URL
        new URL(serviceURL);
      } catch (MalformedURLException ex) {
        if(logger != null)
          logger.logSevere("Error occurred while constructing service url" +ex.getLocalizedMessage());
        // The cause is only logged; the thrown exception carries a localized message without it.
        throw new CloudApplicationAdapterException(OnPremCloudAdapterText.getString(locale,"err.constructing_service_url"));
      }  
        /*  Get the SOAP end point URL and set it in connection properties */
        connectionProperties.setProperty("endpointURL", serviceURL);
      }
  
    
    /* To get the service resource URL of SOA/OSB application to which the adapter would connect. */
    String restServiceResourcePath = operationProperties.getProperty("REST_RESOURCE_PATH");
    if (restServiceResourcePath != null){
      // Unlike the SOAP path, the REST URL goes into the operation properties as ResourceURI, not
      // into the connection. When both paths are present, both are set from the same base.
      String serviceURL = baseURLValue + restServiceResourcePath;
      try {
        // only validates the URL
        new URL(serviceURL);
      } catch (MalformedURLException ex) {
        if(logger != null)
          logger.logSevere("Error occurred while constructing service url" +ex.getLocalizedMessage());
        throw new CloudApplicationAdapterException(OnPremCloudAdapterText.getString(locale,"err.constructing_service_url"));
      }  
        /*  Get the REST resource URI and set it in operation properties */
        operationProperties.setProperty("ResourceURI", serviceURL);
    
      }
    }
  }
