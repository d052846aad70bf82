/* Stand-in for the Oracle Integration Cloud adapter SDK: an API (a WSDL port type) grouping operations. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.Collection;

public interface CloudAPINode extends MetadataNode {
    Collection<String> getOperationNames();
}
