/* Stand-in for the Oracle Integration Cloud adapter SDK: metadata held in memory. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class DefaultMetadataDataSource implements CloudMetadataDataSource {
    private final byte[] bytes;

    public DefaultMetadataDataSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(bytes);
    }
}
