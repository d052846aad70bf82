/*
 * Drives the design-time wizard for the on-premises adapter and turns its choices into runtime
 * metadata. The constructor registers an application adapter when a connection is being added,
 * rebuilds the user's earlier choices (or defaults) into a config wrapper and stores it in the
 * shared context under "UIC_CONFIG_OBJECT". getEditPages and generateMetadataArtifacts both read
 * that wrapper back from the context, so the constructor must have run first. Generation runs the
 * context's runtime metadata generator once per model builder and collects the JCA, WSDL and
 * miscellaneous outputs into one artifacts object.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.cloud.adapter.onprem.designtime.OnPremCloudAdapter;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUIUtils;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;
import oracle.cloud.adapter.onprem.util.OnPremSOAPUtils;
import oracle.cloud.connectivity.services.util.VersionUtil;
import oracle.tip.tools.adapters.cloud.api.ByteArrayResourceCreationStrategy;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterArtifacts;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterUIBinding;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterConnectionPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.adapters.cloud.view.DrawerEnabled;
import oracle.tip.tools.adapters.cloud.view.SummaryDisabled;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractCloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.AbstractCloudApplicationAdapter;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

/**
 * All state this binding shares with its pages and with the metadata generator passes through the
 * inherited context, keyed by strings such as "UIC_CONFIG_OBJECT", "_ui_ModelBuilder" and
 * "CA_UI_connection".
 */
@DrawerEnabled
@SummaryDisabled
public class OnPremCloudAdapterUIBinding extends AbstractCloudAdapterUIBinding {

    /**
     * Any exception raised while setting up, including a failed cast of a context object, is
     * rethrown as a CloudAdapterException.
     */
    public OnPremCloudAdapterUIBinding(CloudAdapterFilter cloudAdapterFilter,
                                       Locale locale) throws CloudAdapterException {
        super(cloudAdapterFilter, locale, "SOAAdapter");
        try {     
            // The adapter is created and stored under "applicationAdapter" only in the
            // add-connection flow, and it is stored before the superclass initialises from it.
            if(cloudAdapterFilter.isAddConnection()){
                AbstractCloudApplicationAdapter cloudApplicationAdapter =
                    new OnPremCloudAdapter(context);

                context.setContextObject("applicationAdapter",
                                         cloudApplicationAdapter);

                //initialize the application adapter for the UI.
                super.useApplicationAdapterToInitialise(cloudApplicationAdapter);
            }
            // A missing "UIReEntrantMode" value means a new configuration, so editMode is false;
            // editMode is true only when the stored object is a Boolean equal to true.
            Object reEntrantMode =
                context.getContextObject("UIReEntrantMode");
            boolean editMode =
                reEntrantMode != null && (Boolean)reEntrantMode == true;
            
            OnPremUIConfigModel uiConfigModel =
                new OnPremUIConfigModel();
            // The wrapper must be in the context before the edit-mode schema loading below and
            // before any page or generator call reads it.
            OnPremUIConfigWrapper uiConfigBean =
                initializeUIConfig(uiConfigModel, editMode);
            context.setContextObject("UIC_CONFIG_OBJECT",
                                     uiConfigBean);
            
            //process custom schemas for SOAP adapter.
            if (editMode) {
                // Custom SOAP schemas are reloaded only when re-entering, and they are loaded into
                // the wrapper that was just stored.
                OnPremSOAPUtils.loadCustomSOAPSchemasFromMiscArtifacts(context,
                                                                   cloudAdapterFilter,
                                                                   uiConfigBean);
            }
        } catch (Exception e) {
            // Only the message of the original exception is carried into the new one.
            throw new CloudAdapterException(e.getMessage());
        }
    }

    /**
     * Insertion order into the LinkedHashMap sets the page order: welcome, connection (when adding
     * one), operations, resource config, the three header pages, then summary.
     */
    public LinkedHashMap<String, ICloudAdapterPage> getEditPages(Object adapterConfiguration) {
        LinkedHashMap<String, ICloudAdapterPage> editPages =
            new LinkedHashMap<String, ICloudAdapterPage>();

        editPages.put("welcome", new OnPremCloudWelcomePage(context));

        // The connection page is included only when the filter in the context reports the
        // add-connection flow.
        CloudAdapterFilter filter =
            (CloudAdapterFilter)context.getContextObject("UICloudAdapterFilter");
        if (filter.isAddConnection()) {
            editPages.put("connection",
                          new CloudAdapterConnectionPage(context));
        }

        editPages.put("operations", new OnPremAdapterCloudOperationsPage(context));
        // The resource definition page is always added in the disabled state.
        ICloudAdapterPage requestDefnPage =
            new OnPremAdapterParamsDefnPage(context);
        ((AbstractCloudAdapterPage)requestDefnPage).setDisablePage(true);
        editPages.put("SOA_resource_config_page_id",
                      requestDefnPage);

        /** SOA custom mixin */
        ICloudAdapterPage configureHeadersPage =
            new OnPremCloudHeadersPage(context);
        editPages.put("SOA_headers_config_page_id",
                      configureHeadersPage);

        ICloudAdapterPage configureRequestHeadersPage =
            new OnPremCloudRequestHeadersPage(context);
        editPages.put("SOA_request_headers_config_page_id",
                      configureRequestHeadersPage);


        ICloudAdapterPage configureResponseHeadersPage =
            new OnPremCloudResponseHeadersPage(context);
        editPages.put("SOA_response_headers_config_page_id",
                      configureResponseHeadersPage);


        // The headers page is enabled only when displayHeadersPage approves the current config
        // wrapper.
        OnPremUIConfigWrapper uiConfigBean =
            (OnPremUIConfigWrapper)context.getContextObject("UIC_CONFIG_OBJECT");
        ((AbstractCloudAdapterPage)configureHeadersPage).setDisablePage(!OnPremCloudAdapterUtils.displayHeadersPage(uiConfigBean));

        // This receives the whole page map, so it has to run after all three header pages have
        // been put into it.
        OnPremCloudAdapterUIUtils.enableDisableHeaderPages(editPages,
                                                           uiConfigBean);

        /** SOA custom mixin */


        editPages.put("summary", new OnPremCloudSummaryPage(context));

        // Summary was put last, so the caller sees it as the final page.
        return editPages;
    }

    /**
     * In edit mode the model is refilled from the operation properties of the first operation
     * mapping; each missing property yields null for its setter. A new configuration gets the
     * wrapper and HTTP-header defaults. Either way a missing SDK version is then filled in before
     * the model is wrapped.
     */
    private OnPremUIConfigWrapper initializeUIConfig(OnPremUIConfigModel initialSelectionBean,
                                                 boolean editMode) throws Exception {

        if (editMode) {
            //Restore the previous selections from the operation properties
            TransformationModelBuilder tbuilder =
                (TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder");
            // This needs the model builder in the context and at least one operation mapping;
            // otherwise the exception reaches the constructor's catch.
            OperationMapping omapping =
                tbuilder.build().getOperationMappings().get(0);
            Properties props = omapping.getOperationProperties();

            initialSelectionBean.setSelectedApplication(props.getProperty("SELECTED_APPLICATION_TYPE"));
            initialSelectionBean.setSelectedPartition(props.getProperty("SELECTED_PARTITION"));
            initialSelectionBean.setSelectedComposite(props.getProperty("SELECTED_COMPOSITE"));
            initialSelectionBean.setSelectedProject(props.getProperty("SELECTED_PROJECT"));
            initialSelectionBean.setSelectedService(props.getProperty("SELECTED_SERVICE"));
            initialSelectionBean.setSelectedServiceType(props.getProperty("ENDPOINT_TYPE"));
            initialSelectionBean.setSelectedPort(props.getProperty("SELECTED_PORT"));
            // Older saved properties may lack "SELECTED_PORT"; in that case "targetPort" is used,
            // for example a config with only targetPort set still restores its port.
            if (initialSelectionBean.getSelectedPort() == null) {
                initialSelectionBean.setSelectedPort(props.getProperty("targetPort"));
            }
            initialSelectionBean.setSelectedOperation(props.getProperty("SELECTED_OPERATION"));
            initialSelectionBean.setSelectedRequestObject(props.getProperty("SELECTED_OPERATION_REQ_OBJ"));
            initialSelectionBean.setSelectedResponseObject(props.getProperty("SELECTED_OPERATION_RESP_OBJ"));
            initialSelectionBean.setSelectedMEP(props.getProperty("SELECTED_OPERATION_MEP"));
            initialSelectionBean.setSelectedResource(props.getProperty("REST_RESOURCE"));
            initialSelectionBean.setSelectedVerb(props.getProperty("HttpVerb"));
            initialSelectionBean.setSelectedRequestMediaType(props.getProperty("RequestMediaType"));
            initialSelectionBean.setSelectedResponseMediaType(props.getProperty("ResponseMediaType"));
            initialSelectionBean.setSelectedQueryParam(props.getProperty("QueryParameters"));
            initialSelectionBean.setSelectedTemplateParams(props.getProperty("TemplateParameters"));

            /** SOA custom mixin */
            initialSelectionBean.setRequestWrapperQName(props.getProperty("hasRequestWrapper"));
            initialSelectionBean.setResponseWrapperQName(props.getProperty("hasResponseWrapper"));
            // The wrapper option is turned on when either wrapper QName was saved; it is not
            // turned off here when both are null.
            if(initialSelectionBean.getRequestWrapperQName()!=null || initialSelectionBean.getResponseWrapperQName()!=null){
                initialSelectionBean.setEnableWrapper(true);
            }
            initialSelectionBean.setSendHeaders(props.getProperty("sendHeaders"));
            initialSelectionBean.setCustomRequestSOAPHeaderString(props.getProperty("customRequestSOAPHeaders"));
            // The send flag is raised only when the getter yields non-null after the string was
            // set, so a config with no saved custom request headers keeps the flag's default.
            if(initialSelectionBean.getCustomRequestSOAPHeaders()!=null){
                initialSelectionBean.setSendCustomRequestSOAPHeaders(true);
            }
            initialSelectionBean.setCustomResponseSOAPHeaderString(props.getProperty("customResponseSOAPHeaders"));
            if(initialSelectionBean.getCustomResponseSOAPHeaders()!=null){
                initialSelectionBean.setSendCustomResponseSOAPHeaders(true);
            }
            initialSelectionBean.setStandardRequestHTTPHeaderString(props.getProperty("standardRequestHTTPHeaders"));
            // Unlike the SOAP flags above, the HTTP header flags are assigned directly, so each
            // becomes false when its property is absent.
            initialSelectionBean.setSendStandardRequestHTTPHeaders((initialSelectionBean.getStandardRequestHTTPHeaders()!=null));
            
            initialSelectionBean.setStandardResponseHTTPHeaderString(props.getProperty("standardResponseHTTPHeaders"));
            initialSelectionBean.setSendStandardResponseHTTPHeaders((initialSelectionBean.getStandardResponseHTTPHeaders()!=null));
            
            initialSelectionBean.setCustomRequestHTTPHeaderString(props.getProperty("customRequestHTTPHeaders"));
            initialSelectionBean.setSendCustomRequestHTTPHeaders((initialSelectionBean.getCustomRequestHTTPHeaders()!=null));
            
            initialSelectionBean.setCustomResponseHTTPHeaderString(props.getProperty("customResponseHTTPHeaders"));
            initialSelectionBean.setSendCustomResponseHTTPHeaders((initialSelectionBean.getCustomResponseHTTPHeaders()!=null));
            initialSelectionBean.setSdkVersion(props.getProperty("cloud.adapter.sdk.version"));
            // Only a case-insensitive "true" counts, so a missing or other value restores as
            // false.
            initialSelectionBean.setHTTPHeaderAdded("true".equalsIgnoreCase(props.getProperty("HTTPHeadersAdded")));

            /** SOA custom mixin */
            
          } else {
             // A new configuration starts with the wrapper enabled and HTTP headers marked as
             // added.
             initialSelectionBean.setEnableWrapper(true);
             initialSelectionBean.setHTTPHeaderAdded(Boolean.TRUE);
        }

        // This covers both a new configuration and an edited one saved without
        // "cloud.adapter.sdk.version".
        if (initialSelectionBean.getSdkVersion() == null) {
            initialSelectionBean.setSdkVersion(VersionUtil.getSDKVersion(context));
        }

        // The wrapper built here is the object stored under "UIC_CONFIG_OBJECT".
        return new OnPremUIConfigWrapper(initialSelectionBean);
    }

    /**
     * The generator is pointed at the shared connection and output collectors, then run once per
     * model builder; each run writes into the same three collectors under its key name, and the
     * selected WSDL operations are recorded per key.
     */
    public CloudAdapterArtifacts generateMetadataArtifacts(LinkedHashMap<String, LinkedList<EditField>> wizardUpdatedEditFields) throws CloudAdapterException {
        RuntimeMetadataGenerator metadataGen =
            (RuntimeMetadataGenerator)context.getContextObject("UIRunTimeMetadataGenerator");
        // Partner link generation is switched off for every run of the generator.
        metadataGen.setGeneratorOption("generatePartnerLink",
                                       "false");

        CloudAdapterArtifacts artifacts = null;
        try {
            
            //Start - SOA custom mixin
            //Set the connection on the metadata generator
            AbstractCloudConnection connection =
                (AbstractCloudConnection)context.getContextObject("CA_UI_connection");
            metadataGen.setConnection(connection);
            
            // The JCA and WSDL collectors are attached up front; the miscellaneous collector is
            // attached only when custom SOAP headers are being saved.
            ByteArrayResourceCreationStrategy jcaLoc =
                new ByteArrayResourceCreationStrategy("JCA");
            ByteArrayResourceCreationStrategy wsdlLoc =
                new ByteArrayResourceCreationStrategy("WSDL");
            ByteArrayResourceCreationStrategy miscLoc =
                new ByteArrayResourceCreationStrategy("MISC");
            metadataGen.setJCAResourceOutput(jcaLoc);
            metadataGen.setWSDLResourceOutput(wsdlLoc);
            
            OnPremUIConfigWrapper uiConfigBean =
                (OnPremUIConfigWrapper)context.getContextObject("UIC_CONFIG_OBJECT");
            
            Map<String, TransformationModelBuilder> builders =
                (Map<String, TransformationModelBuilder>)context.getContextObject("UI_MODEL_BUILDER_MAP");
            // When no builder map is present or it is empty, the single builder under
            // "_ui_ModelBuilder" is used with the key "REQUEST".
            if (builders == null || builders.isEmpty()) {
                TransformationModelBuilder modelBuilder =
                    (TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder");
                builders = new HashMap<String, TransformationModelBuilder>();
                builders.put("REQUEST", modelBuilder);
            }

            // The original reference name is saved because the loop overwrites it for each key.
            String referenceName = context.getReferenceBindingName();
            Map<String, List<String>> selectedOpsMap = new HashMap<String, List<String>>();
            // Keys come from a HashMap, so the order of generation runs follows the map's
            // iteration order.
            for (String key : builders.keySet()) {
                jcaLoc.setKeyName(key);
                wsdlLoc.setKeyName(key);
                miscLoc.setKeyName(key);
                // Each key gets its own internal reference name, formatted from the original name
                // and the key.
                context.setReferenceBindingName(super.getFormattedInternalRefName(referenceName,
                                                                                  key,
                                                                                  ""));
                //Signal the metadata generator to copy elements from the source schema accordingly
                if ("ENDPOINT".equals(key) &&
                    context.getContextObject("copySourceSchemaElements") !=
                    null) {
                    // The schema copy option is set only for the "ENDPOINT" key and only when the
                    // context holds a value for it; once set it stays on the generator for later
                    // keys.
                    metadataGen.setGeneratorOption("copySourceSchemaElements",
                                                   context.getContextObject("copySourceSchemaElements"));
                }
                
                // Custom SOAP headers in either direction cause the schemas to be written as
                // miscellaneous resources.
                boolean saveCustomSOAPHeaders =
                    (uiConfigBean.isSendCustomRequestSOAPHeaders() ||
                     uiConfigBean.isSendCustomResponseSOAPHeaders());
                if (saveCustomSOAPHeaders) {
                    metadataGen.setMiscellaneousOutput(miscLoc);
                    // Process custom SOAP schemas
                    if (uiConfigBean.getCustomSOAPSchemas() != null) {
                        Set<String> schemas =
                            OnPremCloudAdapterUtils.getRelevantSchemaNS(uiConfigBean);
                        // Every schema is parsed, but only relevant namespaces are written,
                        // numbered in iteration order: with three schemas where the first and
                        // third are relevant, the files are schema_resource0.xsd and
                        // schema_resource1.xsd. The count restarts for each key.
                        int count = 0;
                        for (String schemaNS :
                            uiConfigBean.getCustomSOAPSchemas().keySet()) {
                            byte[] schemaBytes =
                                uiConfigBean.getCustomSOAPSchemas().get(schemaNS).getBytes();
                            OnPremSOAPUtils.parseSchema(schemaBytes, context);
                            if (schemas.contains(schemaNS)) {
                                miscLoc.createResource("schema_resource" +
                                                       count++ + ".xsd",
                                                       schemaBytes);
                            }
                        }
                    }
                }
                //End - custom mixin
                
                TransformationModel tm = builders.get(key).build();
                // The model is built fresh for each key and handed over before generate, so each
                // run uses its own key's model.
                metadataGen.setTransformationModel(tm);
                metadataGen.generate();
                List<String> selectedOps =
                    CloudAdapterUtils.getSelectedWSDLOperations(tm);
                selectedOpsMap.put(key, selectedOps);
            }
            // reset context reference binding name back to original
            context.setReferenceBindingName(referenceName);
            // The collectors now hold the output of every key's run, and the artifacts are built
            // from that combined output.
            artifacts =
                    new CloudAdapterArtifacts(jcaLoc.getArtifacts(), wsdlLoc.getArtifacts(), 
                                              miscLoc.getArtifacts(), 
                                              referenceName);

            artifacts.setJcaByteArrayMap(jcaLoc.getByteArrayMap());
            artifacts.setWsdlByteArrayMap(wsdlLoc.getByteArrayMap());
            // The operations map links each builder key to the WSDL operations selected in that
            // key's model.
            artifacts.setWsdlOperationsMap(selectedOpsMap);
            artifacts.setReferenceName(context.getReferenceBindingName());
            // Set the artifact description from context object.
            artifacts.setDescription((String)context.getContextObject("cloudAdapterDescriptionArtifact"));
        } catch (Exception ex) {
            // Unlike the constructor, the original exception is kept as the cause.
            throw new CloudAdapterException(ex.getMessage(), ex);

        }
        return artifacts;
    }

    /**
     * Returns the shared context that the pages and generator use, not a separate configuration
     * object.
     */
    public AdapterPluginContext getAdapterConfiguration() {
        return context;
    }

}
