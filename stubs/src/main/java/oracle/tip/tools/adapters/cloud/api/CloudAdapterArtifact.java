/* Stand-in for the Oracle Integration Cloud adapter SDK: one generated artifact. */
package oracle.tip.tools.adapters.cloud.api;

public class CloudAdapterArtifact {
    private final String kind;
    private final String name;
    private final byte[] bytes;

    public CloudAdapterArtifact(String kind, String name, byte[] bytes) {
        this.kind = kind;
        this.name = name;
        this.bytes = bytes;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
