/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: base of a plug-in's wizard. It creates the
 * plug-in context with what the host supplies (locale, filter, model builder, re-entrant mode) and,
 * for an added connection, wires the adapter's connection and runtime metadata generator into it.
 */
package oracle.tip.tools.adapters.cloud.impl;

import java.util.Locale;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractOnPremisesConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.AbstractCloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.HostPluginContext;

public abstract class AbstractCloudAdapterUIBinding implements ICloudAdapterUIBinding {
    protected AdapterPluginContext context;
    private final CloudAdapterFilter filter;

    protected AbstractCloudAdapterUIBinding(CloudAdapterFilter filter, Locale locale, String adapterName) {
        this.filter = filter;
        context = new HostPluginContext(adapterName, filter.getReferenceName());
        context.setContextObject("UILocale", locale);
        context.setContextObject("UICloudAdapterFilter", filter);
        TransformationModelBuilder saved = filter.getSavedModelBuilder();
        context.setContextObject("_ui_ModelBuilder", saved != null ? saved : new TransformationModelBuilder());
        if (saved != null) {
            context.setContextObject("UIReEntrantMode", Boolean.TRUE);
        }
    }

    /** Puts the adapter's connection (with the properties the host holds) and generator into the context. */
    public void useApplicationAdapterToInitialise(AbstractCloudApplicationAdapter adapter) {
        CloudConnection connection = adapter.getConnection();
        connection.getConnectionProperties().putAll(filter.getConnectionProperties());
        if (filter.isThroughAgent() && connection instanceof AbstractOnPremisesConnection) {
            ((AbstractOnPremisesConnection) connection).setOnPremise(true);
            ((AbstractOnPremisesConnection) connection).setCloudContext(true);
        }
        context.setContextObject("adapterConnection", connection);
        context.setContextObject("CA_UI_connection", connection);
        context.setContextObject("UIRunTimeMetadataGenerator", adapter.getRuntimeMetadataGenerator());
    }

    protected String getFormattedInternalRefName(String referenceName, String key, String suffix) {
        return referenceName + suffix;
    }
}
