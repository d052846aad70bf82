/*
 * Browses SOAP endpoint metadata by parsing a WSDL from a local file path, kept in the connection
 * property "targetWSDLURL", into a cloud application model. It overrides AbstractMetadataBrowser
 * hooks: getMetadataParsers supplies the WSDL parser, and parseMetadata sends WSDL-capable parsers
 * to parseWSDLMetadata. That method publishes the model in the context and keeps the parsed
 * Definition in the model's source artifacts. Operation lookups search that model and may wrap the
 * node in OnpremSOAPCloudOperationNode, depending on the UI config or a caller flag. setWsdlUrl
 * changes the file to parse and has to be called before parsing to take effect.
 */
package oracle.cloud.adapter.onprem.designtime.application.endpoint.soap;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.xml.namespace.QName;

import oracle.cloud.adapter.onprem.ui.OnPremUIConfigWrapper;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParserException;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParserRegistry;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.WSDLMetadataDataSource;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudAPINode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.CloudApplicationModelImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.AbstractMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.WSDLFilter;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.WSDLMetadataParser;

public class OnPremSOAPMetaDataBrowser extends AbstractMetadataBrowser {
    private static final String CRUD = "CRUD";
    private static final String MAX_VERSION = "1.2";
    private String currentVersion;
    /**
     * API node list returned by getAPINodes and read by getAPIForOperation and processAPINodes;
     * nothing in this class adds to it.
     */
    private List<CloudAPINode> apiNodeList = new ArrayList<CloudAPINode>();
    private LoggerService logger;
    private static final String WSDL =".wsdl";
    /**
     * Constructor
     * @param connection
     * @param context
     */
    public OnPremSOAPMetaDataBrowser(CloudConnection connection, AdapterPluginContext context) {
        super(connection, context);
        // The logger comes from the context's service registry, and every log call below is
        // guarded by a check for FINE level.
        this.logger =
            (LoggerService)context.getServiceRegistry().getService(LoggerService.class);
        
    }


    /**
     * preprocess
     */

    @Override
    protected void preProcess() {
        // API nodes are set up before the base class's preprocessing runs.
        setupAPINodes();
        super.preProcess();
    }

    private void setupAPINodes() {
        /* API nodes are not used for SOAP services */
    }

    protected boolean filterByAPINodes() {
        return false;
    }

    protected List<CloudAPINode> getAPINodes() {
        return apiNodeList;
    }

    /**
     * Returns the first API node whose operation names contain this operation's name, or null if
     * none does.
     */
    private CloudAPINode getAPIForOperation(CloudOperationNode operation) {
        for (CloudAPINode node : apiNodeList) {
            if (node.getOperationNames() != null && node.getOperationNames().contains(operation.getName())) {
                return node;
            }
        }
        return null;
    }

    protected List<MetadataParser> getMetadataParsers() {
        List<MetadataParser> parsers = new ArrayList<MetadataParser>();
        MetadataParser wsdlMetadataParser = MetadataParserRegistry.getParser("application/wsdl+xml");
        parsers.add(wsdlMetadataParser);

        return  parsers;
              
        }

    /**
     * Reports version 1.0 to the base class, not the MAX_VERSION constant.
     */
    protected String getVersion() {
        return "1.0";
    }

    /**
     * Returns null if the connection has no targetWSDLURL property.
     */
    private String getWSDLURL() {
        CloudConnection connection = getConnection();
        return connection.getConnectionProperties().getProperty("targetWSDLURL");
    }
    /**
     * Writes to the same connection properties that getWSDLURL reads.
     */
    public void setWsdlUrl(String wsdlUrl) {
    	getConnection().getConnectionProperties().setProperty("targetWSDLURL",wsdlUrl);
        }

    protected void parseMetadata(MetadataParser parser, AdapterPluginContext context) throws CloudApplicationAdapterException {
        // Parsers that do not support the WSDL media type are ignored without error.
        if (parser.getSupportedMediaTypes().contains("application/wsdl+xml")) {
            parseWSDLMetadata(parser, context);
        }
    }

    private void parseWSDLMetadata(MetadataParser parser, AdapterPluginContext context) throws CloudApplicationAdapterException {
        // The connection properties used to load the WSDL come from the context's
        // "adapterConnection" object, while the WSDL path comes from this browser's own
        // connection.
        CloudConnection conn = (CloudConnection)context.getContextObject("adapterConnection");
            if (logger.isLevel(LoggerService.Level.FINE)) {
                logger.logFine(" Parsing WSDL with \nparser - " + parser + ", context - " + context + ", connection - " +
                                                             conn);
            }
         try {
            String wsdlUrlString = getWSDLURL();
            if (logger.isLevel(LoggerService.Level.FINE)) {
                logger.logFine(" Starting localization for wsdlUrlString " +
                               wsdlUrlString);
            }
            // the WSDL location is a local file path
            URL wsdlUrl = new File(wsdlUrlString).toURI().toURL();
            Definition def = getWSDLDefinition(wsdlUrl, conn.getConnectionProperties());
                if (logger.isLevel(LoggerService.Level.FINE)) {
                    logger.logFine(" Created new definition " + def + " using WSDL url " + wsdlUrl.toString());
                }
                WSDLMetadataParser wsdlParser = (WSDLMetadataParser)parser;
                CloudApplicationModel cam = new CloudApplicationModelImpl();
                // The parser fills a fresh model, which replaces any "cloudApplicationModel"
                // already in the context.
                wsdlParser.parse(def, cam);
                context.setContextObject("cloudApplicationModel", cam);
                cam.getSourceArtifacts().put("wsdlDefinition", def);
                if (logger.isLevel(LoggerService.Level.FINE)) {
                    logger.logFine(" Setting definition and zip file on context in CAM's source artifacts with context " +
                                                                 context);
                }
                
                return;
            
        } catch (MalformedURLException e) {
            if (logger.isLevel(LoggerService.Level.FINE)) {
                logger.logFine(" Error parsing WSDL " + e);
            }
            throw new CloudApplicationAdapterException(e);
        } catch (WSDLException e) {
            if (logger.isLevel(LoggerService.Level.FINE)) {
                logger.logFine(" Caught exception " + e);
            }
            throw new CloudApplicationAdapterException(e);
        } catch (IOException e) {
            if (logger.isLevel(LoggerService.Level.FINE)) {
                logger.logFine(" Caught exception " + e);
            }
            throw new CloudApplicationAdapterException(e);
        }
    }

    public Definition getWSDLDefinition(URL wsdlUrl, Properties connProps) throws WSDLException, IOException,
                                                                                 MetadataParserException {
        WSDLMetadataParser parser = (WSDLMetadataParser)MetadataParserRegistry.getParser("application/wsdl+xml");
        // Builds a data source from the context's reference binding name, the WSDL URL, the
        // connection properties and the repository, and loads the Definition through the
        // registered WSDL parser.
        return parser.getDefinition(new WSDLMetadataDataSource(this.getContext().getReferenceBindingName(),
                                                               wsdlUrl,
                                                               connProps,
                                                               this.getContext().getRepository()),
                                    connProps);
    }

    /**
     * Takes the first service and then its first port in the maps' iteration order, so which one
     * is picked depends on the map implementation. It returns null when the services map or the
     * service's ports map is null.
     */
    private WSDLFilter selectFirstServiceAndPort(Map services) {
        if (services == null)
            return null;

        Service service = null;
        String port = null;

        Iterator it = services.keySet().iterator();
        if (it.hasNext()) {
            QName serviceName = (QName)it.next();
            service = (Service)services.get(serviceName);
        }

        Map ports = service.getPorts();
        if (ports == null)
            return null;

        it = ports.keySet().iterator();
        if (it.hasNext()) {
            port = (String)it.next();
        }

        return new WSDLFilter(service, service.getPort(port));
    }
    
    private WSDLFilter selectServiceAndPort(Definition def, QName serviceName, String portName) {
        Service service = def.getService(serviceName);
        Port port = null;
        if (service != null)
            port = service.getPort(portName);
        // Returns a filter only when both the named service and the named port exist; otherwise it
        // returns null.
        return (service != null && port != null) ? new WSDLFilter(service, port)  : null;
    }
    
    /**
     * Takes the first operation with this name, whatever its parent. It wraps the node only when a
     * UI config is present with wrapping enabled, and returns null when no operation matches.
     */
    public CloudOperationNode getOperation(String operationName) {
      List<CloudOperationNode> operations = this.getModel().findOperations(operationName);
      CloudOperationNode operation = operations.size() > 0 ? operations.get(0) : null;
      
      if (operation != null) {
          OnPremUIConfigWrapper uiConfigWrapper = (OnPremUIConfigWrapper)getContext().getContextObject("UIC_CONFIG_OBJECT");
          if (uiConfigWrapper!= null && uiConfigWrapper.isEnableWrapper()) {
              operation = new OnpremSOAPCloudOperationNode(operation,getContext());
          }
      }
      return operation;
  }
    
    /**
     * Each API node not already in the model, by equals, is added. When the model has no APIs,
     * every node is added without that check.
     */
    public void processAPINodes() {
        // add the API nodes that are not yet in the model
        List<CloudAPINode> apiNodes = this.getAPINodes();
        List<CloudAPINode> existingAPINodes = this.getModel().getAPIs();
        for (int i = 0; i < apiNodes.size(); i++) {
            CloudAPINode node = apiNodes.get(i);
            if (existingAPINodes != null && existingAPINodes.size() > 0) {
                if (!existingAPINodes.contains(node)) {
                    this.getModel().addAPI(node);
                }
            } else {
                this.getModel().addAPI(node);
            }

        }
    }
    
    @Override
    public List<CloudDataObjectNode> getDataObjectNodes(CloudOperationNode scope) {
        return super.getDataObjectNodes(scope);
    }
    
    /**
     * Finds the operation with this name whose parent's name is parentName, and wraps it only when
     * enableWrapping is true, regardless of the UI config. For example, create under OrderService
     * and under CustomerService with parentName CustomerService returns the second one.
     */
    public CloudOperationNode getOperation(String operationName, String parentName, boolean enableWrapping) {
        List<CloudOperationNode> operations =
            this.getModel().findOperations(operationName);

        for (Iterator<CloudOperationNode> iterator = operations.iterator();
             iterator.hasNext(); ) {
            CloudOperationNode operation = iterator.next();
            if (operation.getParent().getName().equals(parentName)) {
                if (enableWrapping){
                    operation = new OnpremSOAPCloudOperationNode(operation,getContext());
                }
                return operation;
            }
        }

        // When no parent matches, the first operation with this name is returned unwrapped even if
        // enableWrapping is true, and null is returned when none exists.
        return operations.size() > 0 ? operations.get(0) : null;
    }
    
 
}
