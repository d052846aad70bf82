/*
 * Stand-in for the Oracle Integration Cloud host: runs a plug-in's wizard as the framework does. It opens
 * the enabled pages in order, sets field values as a user would and hands each change to the page
 * (getUpdatedEditPages), validates and leaves a page (required fields, validatePage, updateBackEndModel),
 * generates the artifacts, and activates the endpoint at deployment as the runtime does (handleActivation).
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.cloud.adapter.api.activation.HandlesActivation;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterArtifacts;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterUIProvider;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.HiddenPropsHandler;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterFactory;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.HostPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.DynamicTableObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.FileBrowserObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TabContainerObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

public class HostWizard {
    private final ICloudAdapterUIBinding binding;
    private LinkedHashMap<String, ICloudAdapterPage> pages;
    private final LinkedHashMap<String, LinkedList<EditField>> leftPages = new LinkedHashMap<>();
    private String pageKey;
    private LinkedList<EditField> fields;

    public HostWizard(CloudAdapterUIProvider provider, CloudAdapterFilter filter) {
        binding = provider.getCloudAdapterUIBinding(filter, Locale.ENGLISH);
        pages = binding.getEditPages(null);
    }

    public AdapterPluginContext getContext() {
        return (AdapterPluginContext) binding.getAdapterConfiguration();
    }

    public ICloudAdapterPage getPage(String key) {
        return pages.get(key);
    }

    /** The keys of the pages enabled now, in wizard order. */
    public List<String> enabledPages() {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, ICloudAdapterPage> page : pages.entrySet()) {
            if (!(page.getValue() instanceof AbstractCloudAdapterPage)
                || !((AbstractCloudAdapterPage) page.getValue()).isDisablePage()) {
                keys.add(page.getKey());
            }
        }
        return keys;
    }

    public LinkedList<EditField> open(String key) {
        pageKey = key;
        fields = pages.get(key).getPageEditFields();
        return fields;
    }

    public LinkedList<EditField> getFields() {
        return fields;
    }

    /** The field of that name on the open page, inside its tabs too; null if there is none. */
    public EditField field(String name) {
        return find(fields, name);
    }

    private static EditField find(List<EditField> fields, String name) {
        for (EditField field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
            List<EditField> nested = nested(field);
            EditField found = nested == null ? null : find(nested, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The fields inside a tab container or a tab; null for any other field. */
    private static List<EditField> nested(EditField field) {
        return field.getObject() instanceof TabContainerObject
            ? ((TabContainerObject) field.getObject()).getTabs()
            : field.getObject() instanceof TabContainerObject.Tab ? ((TabContainerObject.Tab) field.getObject()).getFields() : null;
    }

    /** Sets a value as the user would (text, choice, "true"/"false", comma-separated shuttle values). */
    public UIError[] set(String name, String value) {
        field(name).getObject().setStringValue(value);
        return changed(name);
    }

    public UIError[] upload(String name, String fileName, String content) {
        ((FileBrowserObject) field(name).getObject()).setFile(fileName, content);
        return changed(name);
    }

    public UIError[] setRows(String name, List<String[]> rows) {
        ((DynamicTableObject) field(name).getObject()).setRows(rows);
        return changed(name);
    }

    private UIError[] changed(String name) {
        CloudAdapterPageState state = pages.get(pageKey).getUpdatedEditPages(pages, fields, name);
        fields = state.getPageFields() != null ? state.getPageFields() : fields;
        pages = state.getWizardPages() != null ? state.getWizardPages() : pages;
        return state.getUiErrors() == null ? new UIError[0] : state.getUiErrors();
    }

    /** Validates the open page and, when it has no errors, leaves it. @return the errors */
    public List<UIError> next() {
        List<UIError> errors = new ArrayList<>();
        requiredErrors(fields, errors);
        if (!errors.isEmpty()) {
            return errors;
        }
        for (UIError[] pageErrors : pages.get(pageKey).validatePage(pages, fields).values()) {
            errors.addAll(Arrays.asList(pageErrors));
        }
        if (errors.isEmpty()) {
            CloudAdapterPageState state = pages.get(pageKey).updateBackEndModel(pages, fields);
            if (state.getUiErrors() != null) {
                errors.addAll(Arrays.asList(state.getUiErrors()));
            }
            leftPages.put(pageKey, fields);
        }
        return errors;
    }

    /** The host's own check: a required field, inside the tabs too, may not be empty. */
    private static void requiredErrors(List<EditField> fields, List<UIError> errors) {
        for (EditField field : fields) {
            if (nested(field) != null) {
                requiredErrors(nested(field), errors);
            } else if (field.isRequired() && (field.getObject() == null || field.getObject().getStringValue() == null
                                              || field.getObject().getStringValue().isEmpty())) {
                errors.add(new UIError(field.getName(), "A value is required."));
            }
        }
    }

    public CloudAdapterArtifacts generate() {
        return binding.generateMetadataArtifacts(leftPages);
    }

    /** The saved endpoint: its operation mappings. */
    public TransformationModelBuilder getModelBuilder() {
        return (TransformationModelBuilder) getContext().getContextObject("_ui_ModelBuilder");
    }

    /**
     * Deploys the endpoint: a new adapter with the connection's persistent properties, activated with the
     * new connection properties of the environment. @return the runtime context
     */
    public AdapterPluginContext activate(CloudApplicationAdapterFactory factory, Properties newConnectionProperties)
        throws CloudApplicationAdapterException {
        AdapterPluginContext design = getContext();
        HostPluginContext runtime = new HostPluginContext(design.getPluginID(), design.getReferenceBindingName());
        CloudApplicationAdapter adapter = factory.createAdapter(runtime);
        CloudConnection connection = adapter.getConnection();
        Properties designProperties = ((CloudConnection) design.getContextObject("adapterConnection")).getConnectionProperties();
        for (String name : ((HiddenPropsHandler) connection).getPersistentPropertyNames()) {
            if (designProperties.get(name) != null) {
                connection.getConnectionProperties().put(name, designProperties.get(name));
            }
        }
        runtime.setContextObject("adapterConnection", connection);
        runtime.setContextObject("newConnectionProperties", newConnectionProperties);
        runtime.setContextObject("transformationModel", getModelBuilder().build());
        ((HandlesActivation) adapter).handleActivation(runtime);
        return runtime;
    }
}
