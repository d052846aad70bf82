/* Stand-in for the Oracle Integration Cloud adapter SDK: a global element or attribute of a schema and its type. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;

public class CloudDataObjectReferenceImpl implements CloudDataObjectReference {
    private final QName qualifiedName;
    private final CloudDataObjectNode dataObject;
    private final boolean globalAttribute;

    public CloudDataObjectReferenceImpl(QName qualifiedName, CloudDataObjectNode dataObject) {
        this(qualifiedName, dataObject, false);
    }

    public CloudDataObjectReferenceImpl(QName qualifiedName, CloudDataObjectNode dataObject, boolean globalAttribute) {
        this.qualifiedName = qualifiedName;
        this.dataObject = dataObject;
        this.globalAttribute = globalAttribute;
    }

    public String getName() {
        return qualifiedName.getLocalPart();
    }

    public QName getQualifiedName() {
        return qualifiedName;
    }

    public CloudDataObjectNode getDataObject() {
        return dataObject;
    }

    public boolean isGlobalAttribute() {
        return globalAttribute;
    }
}
