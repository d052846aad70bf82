/*
 * Turns a REST resource and HTTP verb chosen in the UI into the first operation mapping of a
 * transformation model, with request, response and header type mappings and the endpoint
 * properties that go with it. Shared state passes only through the plugin context: the UI config
 * wrapper under "UIC_CONFIG_OBJECT", the metadata browser and the model builder under
 * "_ui_ModelBuilder". attachSecurityPolicy stores the endpoint's policies and picks a client auth
 * policy on the UI config, and populateOperationMapping later copies a selected non-NONE policy
 * into the operation properties. Small static predicates decide which request parameters are
 * payloads, which are query parameters and which types are arrays.
 */
package oracle.cloud.adapter.onprem.designtime.application.endpoint.rest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.cloud.adapter.onprem.designtime.application.endpoint.EndpointMetadataBean;
import oracle.cloud.adapter.onprem.designtime.application.endpoint.MetadataHandlerIntf;
import oracle.cloud.adapter.onprem.ui.OnPremUIConfigWrapper;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;
import oracle.cloud.adapter.onprem.util.OnPremSecurityPolicyUtil;
import oracle.cloud.connectivity.SecurityPolicy;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.ObjectGrouping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMask;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.rest.RESTCloudOperationNodeImpl;

/**
 * Holds no fields, so each call works only on the context and arguments passed in.
 */
public class RESTMetadataHandler implements MetadataHandlerIntf {

    @Override
    public void attachSecurityPolicy(EndpointMetadataBean endpointMetadataBean,
                                     AdapterPluginContext context) throws Exception {
        OnPremSecurityPolicyUtil securityPolicyUtil = new OnPremSecurityPolicyUtil();
        // The UI config wrapper must already be in the context under "UIC_CONFIG_OBJECT", since it
        // is used without a null check.
        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper) context.getContextObject("UIC_CONFIG_OBJECT");
        Locale locale = CloudAdapterUtils.getLocale(context);

        Set<String> allPolicies = endpointMetadataBean.getOwsmPolicy();
        // A missing policy set becomes an empty set, so the UI config and the policy utility
        // always get a non-null set.
        if (allPolicies == null) {
            allPolicies = new HashSet<String>();
        }

        uiConfigBean.setPolicies(allPolicies);

        // The chosen client policy is the value applySecurityParam later reads when
        // populateOperationMapping builds the operation properties.
        uiConfigBean.setSelectedAuthPolicy(securityPolicyUtil.getClientSecurityPolicyToAttach(allPolicies,
                                                                                              locale));

    }

    @Override
    public CloudMetadataBrowser loadMetadataBrowser(CloudConnection connection,
                                                    AdapterPluginContext context) {
        // populateOperationMapping casts the context's browser to OnPremRESTMetaDataBrowser, so
        // the browser in the context has to be of that type.
        return new OnPremRESTMetaDataBrowser(connection, context);
    }

    /**
     * Responsible for populating OperationMapping and also setting adapter specific properties in the TransformationModel.
     */
    @Override
    public void populateOperationMapping(AdapterPluginContext adapterPluginContext,
                                         Map<String, String> schemaGenerationOptions) throws Exception {
        //Read the selection and fill in RequestObjectMapping et al
        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper) adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");

        //metadata browser from the context
        CloudMetadataBrowser browser =
            CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        OnPremRESTMetaDataBrowser restMDBrowser =
            (OnPremRESTMetaDataBrowser) browser;
        
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder) adapterPluginContext.getContextObject("_ui_ModelBuilder");

        String resource = uiConfigBean.getSelectedResource();
        String httpMethod = uiConfigBean.getSelectedVerb();
        String queryParamsString = uiConfigBean.getSelectedQueryParam();
        // The selected query parameters become a list of names; a null list turns off the
        // query-parameter filtering further down.
        List<String> queryParamsList =
            OnPremCloudAdapterUtils.getParamsList(queryParamsString);
        CloudOperationNode opNode =
            restMDBrowser.getOperationNode(resource, httpMethod);
        Properties props = new Properties();

        // When no operation matches the resource and verb, the method returns without touching the
        // model or the UI config.
        if (opNode != null) {
          props.put("ENDPOINT_TYPE", "REST");
          RESTCloudOperationNodeImpl restCloudOpNode =
              (RESTCloudOperationNodeImpl) opNode;
          TransformationModel model = modelBuilder.build();
          OperationMapping opMapping = null;
          // Only the first existing mapping is reused, so running this again retargets that
          // mapping instead of adding a second one.
          if (model.getOperationMappings().size() > 0)
              opMapping = model.getOperationMappings().get(0);
          if (opMapping == null) {
              opMapping =
                  new OperationMapping(opNode, ObjectGrouping.ORDERED, ObjectGrouping.ORDERED,
                                       restCloudOpNode.getName());
              modelBuilder.addOperationMapping(opMapping);
          } else {
              opMapping.setTargetOperation(opNode);
              opMapping.setNewOperationName(opNode.getName());
          }
          //Request
          List<RequestParameter> requestParameters =
              restCloudOpNode.getRequestParameters();
          List<TypeMapping> requestTypeMappings =
              new ArrayList<TypeMapping>();
          String targetNameSpaceforIntegrationSchema = OnPremCloudAdapterUtils.getTargetNameSpaceForSchema(adapterPluginContext);
          // Null parameters and parameters without a data object are skipped and get no type
          // mapping.
          for (RequestParameter param : requestParameters) {
              if (param == null)
                  continue;
              CloudDataObjectNode dataType = param.getDataType();
              if (dataType == null)
                  continue;

              TypeMapping typeMapping = null;
              // Only a body payload is swapped for the browser's anonymized node when it is named.
              // The element name and namespace stored below still come from the original named
              // type, not the anonymized one.
              if (isRequestPayload(httpMethod, dataType)) {
                  if (dataType.isAnonymous()) {
                      typeMapping =
                              new TypeMapping(dataType, isArray(dataType.getDataType()),
                                              true);
                  } else {
                      // here we need the anonymized data type.
                      CloudDataObjectNode anonymizedNode =
                          restMDBrowser.getAnonymizedNode(dataType);
                      typeMapping =
                              new TypeMapping(anonymizedNode, isArray(anonymizedNode.getDataType()),
                                              true);
                  }

                  // When several parameters count as payload, each one overwrites these two
                  // properties, so the last payload wins.
                  props.setProperty("RequestElementName",
                                    dataType.getName()); //Request is responsible for Request Element NS
                  props.setProperty("RequestElementNS",
                                    dataType.getQualifiedName().getNamespaceURI());
              } else {
                  typeMapping =
                          new TypeMapping(dataType, isArray(dataType.getDataType()),
                                          true);
              }
              // Query parameters are added to the mask as exclusions when the user did not select
              // them. For example, with fields limit, offset and q and a selection of just limit,
              // offset and q are excluded.
              if (isQueryParam(dataType)) {
                  //exclude the query parameters the user did not select
                  try {
                      Set<Field> fields = dataType.getFields();
                      // An existing mask is reused, so exclusions already on the mapping are kept
                      // and added to.
                      TypeMask typeMask = typeMapping.getMask();
                      if (typeMask == null) {
                          typeMask = new TypeMask();
                          typeMapping.setMask(typeMask);
                      }
                      if (queryParamsList != null &&
                          dataType.getFields() != null) {
                          Iterator<Field> fieldIter = fields.iterator();
                          while (fieldIter.hasNext()) {
                              Field field = fieldIter.next();
                              if (!queryParamsList.contains(field.getName())) {
                                  typeMask.getExcludedFields().add(field);
                              }
                          }
                      }
                  } catch (Exception e) {
                      throw e;
                  }

              }
              requestTypeMappings.add(typeMapping);
          }
          //add http header type mapping, if selected
          OnPremCloudAdapterUtils.addTypeMappingForHeader(adapterPluginContext,
                                                          uiConfigBean,
                                                          requestTypeMappings,
                                                          true);

          // The request mappings keep the order of the operation's request parameters, with any
          // header mapping added after them.
          opMapping.setRequestObjectMappings(requestTypeMappings);
          //store the template params on the ui config

          String commaSeparatedTemplateParam =
              OnPremCloudAdapterUtils.getCommaSeparatedParams(restCloudOpNode.getTemplateParams());
          uiConfigBean.setSelectedTemplateParams(commaSeparatedTemplateParam);

          //Response here.
          List<TypeMapping> responseTypeMappings =
              new ArrayList<TypeMapping>();

          // A response with a data object maps the same way as a request payload: it is anonymized
          // when named, and its name and namespace are recorded.
          if (opNode.getResponse() != null) {
              CloudDataObjectNode dataType =
                  opNode.getResponse().getResponseObject();
              if (dataType != null) {
                  TypeMapping resTypeMapping = null;
                  props.setProperty("ResponseElementName",
                                    dataType.getName());
                  props.setProperty("ResponseElementNS",
                                    dataType.getQualifiedName().getNamespaceURI());
                  if (dataType.isAnonymous()) {
                      resTypeMapping =
                              new TypeMapping(dataType, isArray(dataType.getDataType()),
                                              true);
                  } else {

                      CloudDataObjectNode anonymizedNode =
                          restMDBrowser.getAnonymizedNode(dataType);
                      resTypeMapping =
                              new TypeMapping(anonymizedNode, isArray(anonymizedNode.getDataType()),
                                              true);
                  }
                  responseTypeMappings.add(resTypeMapping);
              }
          }
          // If there is no response, add a default response mapping
          if (responseTypeMappings == null || responseTypeMappings.size() == 0) {
              props.setProperty("ResponseElementName",
                                restCloudOpNode.getName());
              props.setProperty("ResponseElementNS",
                                targetNameSpaceforIntegrationSchema);
              TypeMapping resTypeMapping =
                  new TypeMapping(new CloudDataObjectNodeImpl(new QName(targetNameSpaceforIntegrationSchema,
                                                                        restCloudOpNode.getName())),
                                  false, true);
              responseTypeMappings.add(resTypeMapping);

          }
          opMapping.setResponseObjectMapping(responseTypeMappings);
          OnPremCloudAdapterUtils.addTypeMappingForHeader(adapterPluginContext,
                                                          uiConfigBean,
                                                          responseTypeMappings,
                                                          false);

          String operationPath = opNode.getOperationPath();
          operationPath = OnPremCloudAdapterUtils.getPath(operationPath);
          // The operation path, after normalization by getPath, is stored as the resource path for
          // runtime.
          props.setProperty("REST_RESOURCE_PATH", operationPath);

          //For Rest NS should not be changed by the user hence setting it to false
          adapterPluginContext.setContextObject("allowChangeDefaultNamespace",
                                                "false");
          // Element form default is copied only when no HTTP header mapping was added.
          if (!uiConfigBean.getHTTPHeaderAdded())
              //copy the value for elementformdefault through metadata if only headers not added
              adapterPluginContext.setContextObject("copyElementFormDefault",
                                                    Boolean.TRUE.toString());
          adapterPluginContext.setContextObject("runtimeConnectionFactory",
                                                "oracle.cloud.connector.rest.RestAdapterConnectionFactory");


          // save the selected options from the ui config
          OnPremCloudAdapterUtils.saveSelectedOptionsInProperties(props,
                                                                   uiConfigBean);
          // apply security policy related param
          applySecurityParam(props, uiConfigBean);

          // The properties are attached last, so they hold every key set in the steps above.
          opMapping.setOperationProperties(props);
        }
    }

    @Override
    public void populateUIConfigWithServiceSelections(AdapterPluginContext context) throws Exception {
        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper) context.getContextObject("UIC_CONFIG_OBJECT");
        // Only marks the service metadata as fetched; this class makes no other service selection.
        uiConfigBean.setServiceMetadataFetched(true);
    }

    /**
     * Decides whether a parameter is a body payload. A GET or DELETE never has one, and otherwise
     * any named object other than TemplateParameters or QueryParameters counts. For example, POST
     * with Order gives true, POST with QueryParameters gives false, and GET with Order gives
     * false. The comparisons are case-sensitive and httpMethod must not be null.
     */
    private static boolean isRequestPayload(String httpMethod,
                                            CloudDataObjectNode dataObject) {
        if (dataObject.getName() == null) {
            return false;
        }
        if (httpMethod.equals("GET") || httpMethod.equals("DELETE")) {
            return false;
        }
        if (!(dataObject.getName().equals("TemplateParameters") ||
              dataObject.getName().equals("QueryParameters"))) {
            return true;
        }
        else
            return false;
    }

    /**
     * An exact, case-sensitive match on the name QueryParameters; an unnamed object is never a
     * query parameter.
     */
    private static boolean isQueryParam(CloudDataObjectNode dataObject) {
        if (dataObject.getName() == null) {
            return false;
        }
        if (dataObject.getName().equals("QueryParameters"))
            return true;
        return false;
    }

    /**
     * A null data type counts as not an array, so callers need no null check.
     */
    private static boolean isArray(DataType dataType) {
        if (dataType == null)
            return false;
        if (dataType.equals(DataType.ARRAY))
            return true;
        return false;
    }

    // set the security policy properties when a policy other than none is selected
    private void applySecurityParam(Properties props, OnPremUIConfigWrapper uiConfig) {
        String securityPolicyStr = uiConfig.getSelectedAuthPolicy();
        // A null policy, or the NONE policy, leaves the properties without any security keys.
        if ((securityPolicyStr != null) &&
            !SecurityPolicy.NONE.getID().equals(securityPolicyStr)) {
            props.setProperty("managedSecurityProperty", "true");
            props.setProperty("securityPolicyName", securityPolicyStr);
        }
    }

}
