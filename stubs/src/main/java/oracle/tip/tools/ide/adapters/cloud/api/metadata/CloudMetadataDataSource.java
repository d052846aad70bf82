/* Stand-in for the Oracle Integration Cloud adapter SDK: where a metadata parser reads from. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import java.io.IOException;
import java.io.InputStream;

public interface CloudMetadataDataSource {
    /** @return a new stream on every call */
    InputStream getInputStream() throws IOException;
}
