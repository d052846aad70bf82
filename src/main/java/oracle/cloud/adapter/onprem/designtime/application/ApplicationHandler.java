package oracle.cloud.adapter.onprem.designtime.application;

import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.cloud.adapter.onprem.designtime.OnPremCloudAdapterConnection;
import oracle.cloud.adapter.onprem.designtime.application.endpoint.EndpointMetadataBean;
import oracle.cloud.adapter.onprem.designtime.application.endpoint.MetadataHandlerIntf;
import oracle.cloud.adapter.onprem.designtime.application.endpoint.rest.RESTMetadataHandler;
import oracle.cloud.adapter.onprem.designtime.application.endpoint.soap.SOAPMetadataHandler;
import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanFactory;
import oracle.cloud.adapter.onprem.designtime.application.model.BrowsingBeanIntf;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.ui.OnPremUIConfigWrapper;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterFileUtils;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * This class is responsible for calling appropriate handler specific to the chosen application.
 */
public class ApplicationHandler {

    //Method to load application model
    public ApplicationModel loadApplicationModel( OnPremCloudAdapterConnection connection,
                                                  OnPremUIConfigWrapper uiConfigBean ) throws Exception {

        Properties connectionProps = connection.getConnectionProperties();

        ApplicationModel applicationModel = new ApplicationModel();

        // loop through all the applications(SOA, OSB ..etc)
        for( ApplicationIntf applicationBean : applicationModel.getApplicationBeans() ) {
            
            // get the base URL for the chosen application.
            String address = connectionProps.getProperty( applicationBean.getKeyForBaseAddress() );
            // Applications with a missing or empty base-address property are skipped and get no
            // address or browsing bean.
            if( address!=null && !"".equals( address ) ) {
                String selectedApplication = uiConfigBean.getSelectedApplication();
                boolean defaultFetched = false;

                // With no application selected, every configured application is fetched. With one
                // selected, only the type whose name matches it (ignoring case) is fetched; the
                // others get an empty tree.
                if( selectedApplication != null && !"".equals( selectedApplication ) ) {

                    //If applications are not same.
                    if( !applicationBean.getApplicationType().toString().equalsIgnoreCase( selectedApplication ) || defaultFetched ) {
                        applicationBean.setAddress( address );
                        // An empty JSON array still yields a browsing bean, so unselected
                        // applications never have a null browsing bean.
                        String jsonStr = "[]";
                        // Returns blank tree
                        BrowsingBeanIntf browsingBean = BrowsingBeanFactory.getMetadataBrowsingBean( applicationBean.getApplicationType(), jsonStr );
                        applicationBean.setBrowsingBean( browsingBean );
                        // Skips the remote fetch for this application.
                        continue;
                    }
                }
                // The filtering parameters are appended to the browsing URL exactly as returned,
                // with no separator added here.
                applicationBean.setAddress( address );
                // get the filtering query parameters

                String queryParams = applicationBean.getParamsForFiltering( uiConfigBean.getSelectionMap() );
                // fetch the browsing metadata from the filtered URL
                String jsonStr = connection.getBrowsingMetaDataString( applicationBean.getBrowsingMetadataURL() + queryParams );

                // each application belongs to the particular bean
                BrowsingBeanIntf browsingBean = BrowsingBeanFactory.getMetadataBrowsingBean( applicationBean.getApplicationType(), jsonStr );
                applicationBean.setBrowsingBean( browsingBean );

                defaultFetched = true;
            }
        }
        return applicationModel;
    }

    public void loadEndpointMetaData( AdapterPluginContext adapterPluginContext, String endpointURL ) throws Exception {

        // The context object must be an OnPremCloudAdapterConnection, or the cast throws
        // ClassCastException.
        OnPremCloudAdapterConnection connection = (OnPremCloudAdapterConnection)adapterPluginContext.getContextObject( "adapterConnection" );
        Properties props = connection.getConnectionProperties();
        // Set before the endpoint metadata artifacts are requested below.
        props.setProperty( "ENDPOINT_URL", endpointURL );

        String filePath = null;
        // get the meta data information from the hosted cloud(SOA or OSB) for the selected end point
        Map<String, Object> metadata = connection.getEndpointMetadataArtifacts();

        // parse the meta data information and get the json object
        String jsonStr = ( String )metadata.get( "ENDPOINT_MD_JSON" );
        EndpointMetadataBean endpointMetadataBean =
            ( EndpointMetadataBean )OnPremCloudAdapterUtils.getObjectFromJson( jsonStr, EndpointMetadataBean.class );

        // get the metadatahandler appropriate to the service type like
        // SOAP service or RestService for the selected end point
        MetadataHandlerIntf metadataHandler = getMetadataHandler( endpointMetadataBean.getEndpointType() );

        // download the zip file and unzip the artifacts from the metadata
        filePath = OnPremCloudAdapterFileUtils.downloadAndUnzipFromMetadataResult( metadata );

        // get the path of the WSDL and update the connection with the path
        String wsdlPath = OnPremCloudAdapterFileUtils.getFullPath( filePath, endpointMetadataBean.getWsdlFileName() );

        // Set before the metadata browser is created and loaded below.
        props.setProperty( "targetWSDLURL", wsdlPath );

        // load the meta data information based on the selected endpoint's service type
        final CloudMetadataBrowser browser =
            metadataHandler.loadMetadataBrowser( ( CloudConnection )adapterPluginContext.getContextObject( "adapterConnection" ),
                                                 adapterPluginContext );

        // The browser is stored before loadMetadata runs, so it stays in the context even when
        // loading fails.
        adapterPluginContext.setContextObject( "UIMetadataBrowser", browser );

        try {
            browser.loadMetadata( false );
        } catch( Exception e ) {
            // Logging is skipped when no LoggerService is registered, but the exception is still
            // thrown.
            LoggerService logger =
                ( LoggerService )adapterPluginContext.getServiceRegistry().getService( LoggerService.class );
            if( logger != null ) {
                logger.logSevere( "Exception occurred while parsing the service definition : " + e.getLocalizedMessage() );
                logger.logWarning( ExceptionUtils.getFullStackTrace( e ) );
            }
            Locale locale = CloudAdapterUtils.getLocale( adapterPluginContext );
            String errorMessage = e.getLocalizedMessage();
            // A null message becomes empty so that "null" is not appended after the localized
            // text.
            errorMessage = errorMessage == null ? "" : errorMessage;
            // Only the message is carried into the new exception; the stack trace goes to the log.
            throw new Exception( OnPremCloudAdapterText.getString( locale,
                                                                  "err.parsing_service_definition" ) + errorMessage );
        }

        OnPremUIConfigWrapper uiConfigWrapper =
            ( OnPremUIConfigWrapper )adapterPluginContext.getContextObject( "UIC_CONFIG_OBJECT" );

        // After Metadata fetched successfully , update the security policy information
        metadataHandler.attachSecurityPolicy( endpointMetadataBean, adapterPluginContext );

        // These flags are only updated after parsing and security policy attachment succeed; an
        // exception above leaves them unchanged.
        uiConfigWrapper.setSelectedServiceType( endpointMetadataBean.getEndpointTypeStr() );
        uiConfigWrapper.setServiceMetadataFetched( true );

        // Store the metadata information related to the selected endpoint in the application model
        // The model can be used for further processing later
        ApplicationModel applicationModel = ( ApplicationModel )adapterPluginContext.getContextObject( "APPLICATION_MODEL" );
        // Kept here so populateOperationMappings can use it later. The application model must
        // already be in the context under this key.
        applicationModel.setEndpointMetadataBean( endpointMetadataBean );

    }

    /**
     * Requires loadEndpointMetaData to have run first, since the endpoint metadata bean is read
     * from the stored application model.
     */
    public void populateOperationMappings( AdapterPluginContext adapterPluginContext ) throws Exception {

        ApplicationModel applicationModel =
            ( ApplicationModel )adapterPluginContext.getContextObject( "APPLICATION_MODEL" );
        EndpointMetadataBean endpointMetadataBean = applicationModel.getEndpointMetadataBean();
        
        // get the metadatahandler appropriate to the service type like SOAP service or RestService for the selected end point
        // then call populatemapping on the metadatahandler to get the meta data from the end point
        MetadataHandlerIntf metadataHandler = getMetadataHandler( endpointMetadataBean.getEndpointType() );

        OnPremUIConfigWrapper uiConfigWrapper =
            ( OnPremUIConfigWrapper )adapterPluginContext.getContextObject( "UIC_CONFIG_OBJECT" );
        // valueOf needs the selected application to match an ApplicationType name exactly,
        // including case. A null name throws NullPointerException; an unknown name throws
        // IllegalArgumentException.
        ApplicationIntf application = applicationModel.getApplicationBean( ApplicationType.valueOf( uiConfigWrapper.getSelectedApplication() ) );

        Map<String, String> schemaGenerationOptions = application.getSchemaGenerationOptions();
        metadataHandler.populateOperationMapping( adapterPluginContext, schemaGenerationOptions );

    }

    /*
     * Returns the MetadataHandler for the chosen ServiceType(SOAP/REST)
     */
    private static MetadataHandlerIntf getMetadataHandler( ServiceType serviceType ) {
        MetadataHandlerIntf metadataHandler;
        // A null service type throws NullPointerException. Every current ServiceType value has a
        // case.
        switch( serviceType ) {
        case SOAP:
            metadataHandler = new SOAPMetadataHandler();
            break;
        case REST:
            metadataHandler = new RESTMetadataHandler();
            break;
        default:
            metadataHandler = null;
        }
        return metadataHandler;
    }
}
