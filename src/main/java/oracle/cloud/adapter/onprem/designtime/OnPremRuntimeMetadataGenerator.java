package oracle.cloud.adapter.onprem.designtime;

import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.AbstractRuntimeMetadataGenerator;

/**
 * This is the runtime metadata generator for the adapter. It is responsible for providing the required information in
 * the context to help the adapter generator to generate the required artifacts.
 *
 */
public class OnPremRuntimeMetadataGenerator extends AbstractRuntimeMetadataGenerator {

    public OnPremRuntimeMetadataGenerator(final AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext);
    }

    /**
     * This method sets only the run time connection factory class, copied from the plugin configuration
     * into the runtime generation context.
     * @param runtimeGenerationContext
     */
    protected void initializeContext(final RuntimeGenerationContext runtimeGenerationContext) {
        // run time connection class to initialize the outbound connection
        String runtimeFactoryClassName =
            (String)config.getContextObject("runtimeConnectionFactory");
        // The same key is used on both sides. If the plugin configuration has no value for it,
        // null is copied into the runtime context unchanged.
        runtimeGenerationContext.setContextObject("runtimeConnectionFactory",
                                                  runtimeFactoryClassName);
    }
}
