/* Stand-in for the Oracle Integration Cloud adapter SDK: a WADL read from a URL. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.rest;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataDataSource;

public class RESTMetadataDataSource implements CloudMetadataDataSource {
    private final URL url;

    public RESTMetadataDataSource(String name, URL url, Properties connectionProperties, Object repository) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }

    public InputStream getInputStream() throws IOException {
        return url.openStream();
    }
}
