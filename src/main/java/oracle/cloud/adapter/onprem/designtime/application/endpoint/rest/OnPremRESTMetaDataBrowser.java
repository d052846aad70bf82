/*
 * Builds a REST application model from a WADL file and answers lookups on it. parseWADLMetadata
 * takes the file path from the connection property "targetWSDLURL", which setWsdlUrl writes,
 * parses it with the one WADL parser that getMetadataParsers supplies, and stores the model in the
 * context. The lookup methods read the model through the context's getCloudApplicationModel to
 * list resources, find operations by name, and keep operations whose request and response media
 * types include JSON or XML. Further helpers build dynamic namespaces, placeholder operation nodes
 * and anonymized copies of data object nodes.
 */
package oracle.cloud.adapter.onprem.designtime.application.endpoint.rest;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParserException;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudAPINode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectRelationship;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.api.model.OperationResponse;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.rest.RESTCloudOperationNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.rest.RESTMetadataDataSource;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.rest.WADLMetadataParser;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.AbstractMetadataBrowser;

/**
 * Metadata Browser for Rest service 
 *
 */
public class OnPremRESTMetaDataBrowser extends
    AbstractMetadataBrowser {

    /**
     * Taken from the plugin's service registry at construction; parseWADLMetadata uses it without
     * a null check.
     */
    private LoggerService logger = null;
    public static final String ORACLE_TYPE_NS =
        "http://xml.oracle.com/types";
    public static final String OPERATION_NAME = "execute";

    public OnPremRESTMetaDataBrowser(CloudConnection cloudConnection,
                             AdapterPluginContext adapterPluginContext) {
        super(cloudConnection, adapterPluginContext);
        logger =
                (LoggerService)adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
    }

    @Override
    protected void preProcess() {
    	super.preProcess();
      
    }

    protected String getVersion() {
        return "1.0";
    }

    /**
     * Always returns a new, empty list.
     */
    protected List<CloudAPINode> getAPINodes() {
        return new ArrayList<CloudAPINode>();
    }
   
    @Override
    public List<CloudDataObjectNode> getDataObjectNodes(CloudOperationNode scope) {
    	return super.getDataObjectNodes(scope);
    }
    
    /**
     * Unfiltered, so data objects that have no operations are included.
     */
    public List<CloudDataObjectNode> getDataObjectNodes() {
    	CloudApplicationModel model = getContext().getCloudApplicationModel();
    	return model.getDataObjects();
    }
    
    /**
     * Keeps only data objects with at least one associated operation. A null model list gives an
     * empty result.
     */
    public List<CloudDataObjectNode> getResourceDataObjectNodes() {
    	CloudApplicationModel model = getContext().getCloudApplicationModel();
    	List<CloudDataObjectNode> allNodes = model.getDataObjects();
    	List<CloudDataObjectNode> resourceNodes = new ArrayList<>();
    	
    	if (allNodes != null) {
    		for (CloudDataObjectNode dataNode : allNodes) {
    			if (dataNode.getAssociatedOperations() != null && dataNode.getAssociatedOperations().size() > 0) {
    				resourceNodes.add(dataNode);
    			}
    		}
    	}
    	
    	return resourceNodes;
    }
    
    /**
     * resourceName must match a data object name exactly; otherwise resourceNode is null and the
     * next line throws NullPointerException. An operation is kept only if both media type checks
     * pass. Any exception drops it silently, including the one thrown when its types contain no
     * JSON or XML entry. An operation with no mediaType attribute is kept, because getMediaTypes
     * then returns null without throwing.
     */
    public List<CloudOperationNode> getFilteredOperations(String resourceName) {
    	CloudDataObjectNode resourceNode = getResourceDataObjectNode(resourceName);
    	
    	List<CloudOperationNode> allOperations = resourceNode.getAssociatedOperations();
    	List<CloudOperationNode> operations = new ArrayList<>();
    	
    	for (CloudOperationNode opNode : allOperations) {
    		try {
				getMediaTypes(opNode, "RequestMediaType", true);
				getMediaTypes(opNode, "ResponseMediaType", true);
				operations.add(opNode);
			} catch (Exception e) {
				//Not adding for Supported Operations
			} 
    	}
    	
    	return operations;
    }
    
    /**
     * Case-sensitive match that returns the first hit, or null when nothing matches or the model
     * has no data objects.
     */
    public CloudDataObjectNode getResourceDataObjectNode(String resourceName) {
    	CloudApplicationModel model = getContext().getCloudApplicationModel();
    	List<CloudDataObjectNode> allNodes = model.getDataObjects();
    	
    	if (allNodes != null) {
    		for (CloudDataObjectNode dataNode : allNodes) {
    			if (resourceName.equals(dataNode.getName())) {
    				return dataNode;
    			}
    		}
    	}
    	return null;
    }
    
    /**
     * Unlike getResourceDataObjectNode, both names are matched ignoring case. The first matching
     * operation is returned, or null.
     */
    public CloudOperationNode getOperationNode(String resourceName, String operationName) {
    	
    	CloudApplicationModel model = getContext().getCloudApplicationModel();
    	List<CloudDataObjectNode> nodes = model.getDataObjects();
    	if (nodes != null) {
    		for (CloudDataObjectNode node : nodes) {
    			if (node.getName().equalsIgnoreCase(resourceName)) {
    				List<CloudOperationNode> opNodes = node.getAssociatedOperations();
    				if (opNodes != null) {
    					for (CloudOperationNode opNode : opNodes) {
    						if (opNode.getName().equalsIgnoreCase(operationName)) {
    							return opNode;
    						}
    					}
    				}
    			}
    		}
    	}

    	return null;
    }
    
    /**
     * Never throws for a list without JSON or XML types; it returns that list, possibly empty.
     */
    public List<String> getMediaTypes(CloudOperationNode opNode, String objectType) throws Exception {
    	return getMediaTypes(opNode, objectType, false);
    }
    
    /**
	 * Returns the JSON and XML media types of the request or response
	 * of a WADL operation.
	 */
	public List<String> getMediaTypes(CloudOperationNode opNode, 
			                          String objectType, boolean checkSupportedTypesExist) throws Exception {
		// The result is null when objectType is neither key, the response is missing, or mediaType
		// is absent or empty; otherwise it is a list, possibly empty. For example,
		// "application/json,text/plain,application/xml" yields [application/json,
		// application/xml]. Entries are not trimmed, so "a/json, b/xml" keeps " b/xml" with its
		// leading space.
		List<String> mediaTypes = null;
		List<String> tempMediaTypes = null;
		Map<String, Object> attributes = null;
		
		// Request media types sit on the operation node itself, response media types on its
		// response node.
		if ("RequestMediaType".equals(objectType)) {
			attributes = opNode.getNodeAttributes();
		} else if ("ResponseMediaType".equals(objectType)) {
			OperationResponse response = opNode.getResponse();
			if (response != null) {
				attributes = response.getNodeAttributes();
			}
		}
		
		if (attributes != null) {
			String mediaTypesString = (String)attributes.get("mediaType");
			if (mediaTypesString != null && !"".equals(mediaTypesString)) {
				tempMediaTypes = new ArrayList<String>(Arrays.asList(mediaTypesString.split(",")));
				mediaTypes = new ArrayList<String>();
				
				for (String tempMediaType : tempMediaTypes) {
					// Case-insensitive substring test, so "text/xml" and
					// "application/vnd.api+json" both qualify.
					if (tempMediaType.toLowerCase().contains("json") ||
    			     		tempMediaType.toLowerCase().contains("xml")) {
    			    	mediaTypes.add(tempMediaType);
    			    }
				}
				
				// Throws only when checking is requested and a non-empty mediaType string, such as
				// "text/plain", gave no JSON or XML entry.
				if (checkSupportedTypesExist && mediaTypes.size() == 0) {
					throw new CloudApplicationAdapterException("Sorry, no supported "+objectType+" found. This operation is not currently supported.");
				}
			}
		}
		
		return mediaTypes;
	}
    
    /**
     * The placeholder gets local part "Wrapper" in the dynamic namespace built from
     * ORACLE_TYPE_NS.
     */
    private RESTCloudOperationNodeImpl createRestCloudOperationNode(String name) {
        RESTCloudOperationNodeImpl opNode =
            new RESTCloudOperationNodeImpl(getQName("Wrapper"));
        opNode.setName(name);
        opNode.setInvocationStyle(inferInvocationStyle());
        return opNode;
    }


    /**
     * isNotification returns false, so every node built here is REQUEST_RESPONSE.
     */
    private InvocationStyle inferInvocationStyle() {
        if (getContext() != null) {
          if (isNotification()) {
            return InvocationStyle.NOTIFICATION;
          }
        }
        return InvocationStyle.REQUEST_RESPONSE;
    }

  
    private boolean isNotification() {
        return false;
    }

    private String getValueFromContext(String key) {
        return getContext().getContextObject(key) != null ?
               getContext().getContextObject(key).toString() : "";
    }

    private String getValueOrBlank(String val) {
        return val != null ? val : "";
    }


    protected boolean filterByAPINodes() {
      return false;
    }
    
	/**
	 * A single WADL parser, which parseMetadata passes to parseWADLMetadata.
	 */
	protected List<MetadataParser> getMetadataParsers() {
		List<MetadataParser> parsers = new ArrayList<MetadataParser>();
		parsers.add(new WADLMetadataParser());
		return parsers;
	}
  
  
  protected void parseMetadata(MetadataParser parser, AdapterPluginContext context) throws CloudApplicationAdapterException {
    parseWADLMetadata(parser, context);
  }
  
  private static final String WSDL_DEFINITION = "wsdlDefinition";
  
	/**
	 * Parser failures and malformed URLs are both wrapped in CloudApplicationAdapterException.
	 */
	public void parseWADLMetadata(MetadataParser parser, AdapterPluginContext context) throws CloudApplicationAdapterException {
		CloudConnection conn = (CloudConnection)context.getContextObject("adapterConnection");
		
		// Cleared before parsing, so a definition left by an earlier parse doesn't stay in the
		// context.
		context.setContextObject(WSDL_DEFINITION, null);
		if(logger.isLevel(LoggerService.Level.FINE))
        	logger.logFine(" Parsing WSDL with \nparser - " + parser +
                           ", context - " + context +
                           ", connection - " + conn);
		
		try {
			// get the wsdl url
			String wsdlUrlString = getWSDLURL();
            if(logger.isLevel(LoggerService.Level.FINE)) 
            	logger.logFine(" Starting localization for wsdlUrlString " + wsdlUrlString);
			// The property is treated as a file path, not a URL, so a relative path resolves
			// against the working directory. A null property throws NullPointerException, which is
			// not caught here.
			URL wsdlUrl = new File(wsdlUrlString).toURI().toURL();
			//wsdlUrl is WADL Url
			// finally create the MetadataDataSource
			RESTMetadataDataSource dataSource = new RESTMetadataDataSource("myApp", wsdlUrl, new Properties(), null);
			CloudApplicationModel model = null;

			try {
				model = parser.parse(dataSource, null);
				// Stores the parsed model under "cloudApplicationModel" and clears
				// "schemaCollection".
				context.setContextObject("cloudApplicationModel", model);
				context.setContextObject("schemaCollection", null);
				
			} catch (MetadataParserException e) {
				throw new CloudApplicationAdapterException(e);
			}
            
            if(logger.isLevel(LoggerService.Level.FINE))
            	logger.logFine(" Setting definition and zip file on context in CAM's source artifacts with context " + context);
		} catch (MalformedURLException e) {
            if(logger.isLevel(LoggerService.Level.FINE))
            	logger.logFine(" Error parsing WADL " + e);
			throw new CloudApplicationAdapterException(e);
		}
	}
	
	/**
	 * @description Take the resource path from the Connection Property
	 */
	private String getWSDLURL() {
		// Returns null when the property was never set.
		CloudConnection connection = getConnection();
		String wsdlUrl = connection.getConnectionProperties().getProperty("targetWSDLURL");
		return wsdlUrl;
	}
	
	/**
	 * @description Set the resource path to the Connection properties
	 */
	public void setWsdlUrl(String wsdlUrl) {
		// Writes the same connection property that getWSDLURL reads, so it must run before
		// parsing.
		CloudConnection connection = getConnection();
		connection.getConnectionProperties().setProperty("targetWSDLURL", wsdlUrl);
	}
    
    /**
     * Returns the first model operation with this name. When none exists, it builds a
     * request-response placeholder node with the given name.
     */
    public CloudOperationNode getOperation(String operationName) {
      List<CloudOperationNode> operations = getModel().findOperations(operationName);
      if (operations.size() > 0) {
        return operations.get(0);
      }
      // If an operation is not found in the model, create a placeholder for mapping.

       CloudOperationNode cloudOperationNode = createRestCloudOperationNode(operationName);
      operations.add(cloudOperationNode);
      return cloudOperationNode;
    }


    public static String getDynamicNameSpace(AdapterPluginContext context,
                                             String inputNS) {
        final StringBuilder bld = new StringBuilder();
        if (inputNS != null && inputNS.length() != 0) {
            if (inputNS.endsWith("/")) {
                bld.append(inputNS);
            } else {
                bld.append(inputNS).append("/");
            }
        }
        bld.append(context.getPluginID()).append("/").append(context.getNormalizedReferenceName());
        bld.append("_").append("REQUEST");
        String s = bld.toString();
        return s.replaceAll(" ", "_");
    }


    private boolean responseRequired(RESTCloudOperationNodeImpl opNode) {
      return !opNode.getInvocationStyle().equals(InvocationStyle.NOTIFICATION);
    }

  private QName getQName(String localPart) {
    return new QName(getDynamicNameSpace(this.getContext(), ORACLE_TYPE_NS), localPart);
  }

    private QName getQName(String namespace, String localPart) {
        return new QName(getDynamicNameSpace(this.getContext(), namespace), localPart);
    }


    /**
     * Matching ignores case, and any unlisted name such as "date" falls back to STRING. A null
     * argument throws NullPointerException.
     */
    public static DataType getDataType(String actualType) {
	  if (actualType.equalsIgnoreCase("string")) {
		  return DataType.STRING;
	  } else if (actualType.equalsIgnoreCase("integer")) {
		  return DataType.INTEGER;
	  } else if (actualType.equalsIgnoreCase("double")) {
		  return DataType.DOUBLE;
	  } else if (actualType.equalsIgnoreCase("boolean")) {
		  return DataType.BOOLEAN;
	  } else if (actualType.equalsIgnoreCase("float")) {
		  return DataType.FLOAT;
	  } else if (actualType.equalsIgnoreCase("short")) {
		  return DataType.SHORT;
	  }
	  
	  return DataType.STRING;
	}

    /**
     * element must be a CloudDataObjectNodeImpl, or the cast throws ClassCastException. The copy
     * keeps the qualified name and data type but uses category CUSTOM. It carries over the node's
     * other properties and adds an "anonymousTypeElement" attribute holding the qualified name.
     * Relationships are added one by one, and a null list is skipped.
     */
    public CloudDataObjectNode getAnonymizedNode(CloudDataObjectNode element)
        throws Exception {
        CloudDataObjectNodeImpl node = (CloudDataObjectNodeImpl)element;
        CloudDataObjectNodeImpl anonymizedNode =
            new CloudDataObjectNodeImpl(node.getParent(), node.getQualifiedName(),
                                        ObjectCategory.CUSTOM,
                                        node.getDataType(), true);
        anonymizedNode.setAnnotations(node.getAnnotations());
        anonymizedNode.setId(node.getId());
        anonymizedNode.setDisplayName(node.getDisplayName());
        anonymizedNode.setDescription(node.getDescription());
        anonymizedNode.setNodeAttributes(node.getNodeAttributes());
        // mark the node as an anonymous type element
        anonymizedNode.getNodeAttributes().put("anonymousTypeElement",
                                               anonymizedNode.getQualifiedName());
        anonymizedNode.setFields(node.getFields());
        anonymizedNode.setFieldGrouping(node.getFieldGrouping());
        anonymizedNode.setAssociatedOperations(node.getAssociatedOperations());
        anonymizedNode.setSupportedEvents(node.getSupportedEvents());
        anonymizedNode.setDescendants(node.getDescendants());
        List<CloudDataObjectRelationship> relationships =
            node.getRelationships();
        if (relationships != null) {
            for (CloudDataObjectRelationship relationship : relationships) {
                anonymizedNode.addRelationship(relationship);
            }
        }
        return anonymizedNode;
    }
}
