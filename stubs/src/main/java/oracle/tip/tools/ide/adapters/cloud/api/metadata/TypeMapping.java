/* Stand-in for the Oracle Integration Cloud adapter SDK: a part of an operation's request or response. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;

public class TypeMapping {
    private final String name;
    private final CloudDataObjectNode dataObject;
    private QName qualifiedName;
    private TypeMask mask;

    public TypeMapping(CloudDataObjectNode dataObject, boolean array, boolean required) {
        this(dataObject.getName(), dataObject, array, !required);
    }

    public TypeMapping(String name, CloudDataObjectNode dataObject, boolean array, boolean optional) {
        this.name = name;
        this.dataObject = dataObject;
        this.qualifiedName = dataObject == null ? null : dataObject.getQualifiedName();
    }

    public TypeMapping(CloudDataObjectReference reference) {
        this(reference.getName(), reference.getDataObject(), false, false);
        this.qualifiedName = reference.getQualifiedName();
    }

    /** The element this part stands for. */
    public QName getQualifiedName() {
        return qualifiedName;
    }

    public String getName() {
        return name;
    }

    public CloudDataObjectNode getDataObject() {
        return dataObject;
    }

    public TypeMask getMask() {
        return mask;
    }

    public void setMask(TypeMask mask) {
        this.mask = mask;
    }
}
