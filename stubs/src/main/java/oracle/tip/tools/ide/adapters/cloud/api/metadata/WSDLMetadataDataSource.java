/* Stand-in for the Oracle Integration Cloud adapter SDK: a WSDL read from a URL. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class WSDLMetadataDataSource implements CloudMetadataDataSource {
    private final URL url;

    public WSDLMetadataDataSource(String name, URL url, Properties connectionProperties, Object repository) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }

    public InputStream getInputStream() throws IOException {
        return url.openStream();
    }
}
