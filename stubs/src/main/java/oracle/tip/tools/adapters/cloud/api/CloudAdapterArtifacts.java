/* Stand-in for the Oracle Integration Cloud adapter SDK: the artifacts generated for an endpoint, by kind (JCA, WSDL, MISC). */
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CloudAdapterArtifacts {
    private final Map<String, List<CloudAdapterArtifact>> generatedArtifacts = new LinkedHashMap<>();
    private Map<String, byte[]> jcaByteArrayMap;
    private Map<String, byte[]> wsdlByteArrayMap;
    private Map<String, List<String>> wsdlOperationsMap;
    private String referenceName;
    private String description;

    public CloudAdapterArtifacts(List<CloudAdapterArtifact> jca, List<CloudAdapterArtifact> wsdl,
                                 List<CloudAdapterArtifact> misc, String referenceName) {
        generatedArtifacts.put("JCA", jca);
        generatedArtifacts.put("WSDL", wsdl);
        generatedArtifacts.put("MISC", misc);
        this.referenceName = referenceName;
    }

    public Map<String, List<CloudAdapterArtifact>> getGeneratedArtifacts() {
        return generatedArtifacts;
    }

    public void setJcaByteArrayMap(Map<String, byte[]> jcaByteArrayMap) {
        this.jcaByteArrayMap = jcaByteArrayMap;
    }

    public void setWsdlByteArrayMap(Map<String, byte[]> wsdlByteArrayMap) {
        this.wsdlByteArrayMap = wsdlByteArrayMap;
    }

    public void setWsdlOperationsMap(Map<String, List<String>> wsdlOperationsMap) {
        this.wsdlOperationsMap = wsdlOperationsMap;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
