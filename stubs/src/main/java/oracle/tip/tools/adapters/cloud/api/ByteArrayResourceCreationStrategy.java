/* Stand-in for the Oracle Integration Cloud adapter SDK: keeps generated artifacts of one kind in memory. */
package oracle.tip.tools.adapters.cloud.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ResourceCreationStrategy;

public class ByteArrayResourceCreationStrategy implements ResourceCreationStrategy {
    private final String kind;
    private String keyName;
    private final List<CloudAdapterArtifact> artifacts = new ArrayList<>();
    private final Map<String, byte[]> byteArrayMap = new LinkedHashMap<>();

    public ByteArrayResourceCreationStrategy(String kind) {
        this.kind = kind;
    }

    /** The key ("REQUEST", "ENDPOINT", ...) of the artifacts created next. */
    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void createResource(String name, byte[] content) {
        artifacts.add(new CloudAdapterArtifact(kind, name, content));
        byteArrayMap.put(keyName == null ? name : keyName + "/" + name, content);
    }

    public List<CloudAdapterArtifact> getArtifacts() {
        return artifacts;
    }

    public Map<String, byte[]> getByteArrayMap() {
        return byteArrayMap;
    }
}
