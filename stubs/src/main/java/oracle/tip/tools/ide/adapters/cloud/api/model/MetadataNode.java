/* Stand-in for the Oracle Integration Cloud adapter SDK: a named node of the application model. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import javax.xml.namespace.QName;

public interface MetadataNode {
    String getName();

    QName getQualifiedName();
}
