/* Stand-in for the Oracle Integration Cloud adapter SDK: helpers over the plug-in context. */
package oracle.tip.tools.adapters.cloud.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class CloudAdapterUtils {

    /** The wizard's locale (context "UILocale"), English by default. */
    public static Locale getLocale(AdapterPluginContext context) {
        Object locale = context.getContextObject("UILocale");
        return locale instanceof Locale ? (Locale) locale : Locale.ENGLISH;
    }

    /** The browser of the chosen endpoint (context "UIMetadataBrowser"). */
    public static CloudMetadataBrowser getMetadataBrowser(AdapterPluginContext context) {
        return (CloudMetadataBrowser) context.getContextObject("UIMetadataBrowser");
    }

    public static List<String> getSelectedWSDLOperations(TransformationModel model) {
        List<String> operations = new ArrayList<>();
        for (OperationMapping mapping : model.getOperationMappings()) {
            operations.add(mapping.getNewOperationName() != null ? mapping.getNewOperationName()
                                                                 : mapping.getTargetOperation().getName());
        }
        return operations;
    }
}
