/* Stand-in for the Oracle Integration Cloud adapter SDK: a global element or attribute and its type. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import javax.xml.namespace.QName;

public interface CloudDataObjectReference {
    String getName();

    QName getQualifiedName();

    CloudDataObjectNode getDataObject();
}
