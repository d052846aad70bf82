/* Stand-in for the Oracle Integration Cloud adapter SDK: a service and port chosen in a WSDL. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl;

import javax.wsdl.Port;
import javax.wsdl.Service;

public class WSDLFilter {
    public WSDLFilter(Service service, Port port) {
    }
}
