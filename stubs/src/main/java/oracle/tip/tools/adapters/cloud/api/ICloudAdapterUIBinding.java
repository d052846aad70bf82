/* Stand-in for the Oracle Integration Cloud adapter SDK: the wizard of a plug-in. */
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

public interface ICloudAdapterUIBinding {
    LinkedHashMap<String, ICloudAdapterPage> getEditPages(Object adapterConfiguration);

    CloudAdapterArtifacts generateMetadataArtifacts(LinkedHashMap<String, LinkedList<EditField>> wizardUpdatedEditFields)
        throws CloudAdapterException;

    Object getAdapterConfiguration();
}
