/* Stand-in for the Oracle Integration Cloud adapter SDK: a service and port chosen in a WSDL. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl;

import javax.wsdl.Port;
import javax.wsdl.Service;

public class WSDLFilter {
    private final Service service;
    private final Port port;

    public WSDLFilter(Service service, Port port) {
        this.service = service;
        this.port = port;
    }

    public Service getService() {
        return service;
    }

    public Port getPort() {
        return port;
    }
}
