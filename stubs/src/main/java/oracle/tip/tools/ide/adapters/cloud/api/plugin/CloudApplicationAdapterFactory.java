/* Stand-in for the Oracle Integration Cloud adapter SDK: the entry point the host loads a plug-in through. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public interface CloudApplicationAdapterFactory {
    CloudApplicationAdapter createAdapter(AdapterPluginContext context);
}
