/* Stand-in for the Oracle Integration Cloud adapter SDK: an API of the application model (a WSDL port type). */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudAPINode;

public class CloudAPINodeImpl implements CloudAPINode {
    private final QName qualifiedName;
    private final List<String> operationNames = new ArrayList<>();

    public CloudAPINodeImpl(QName qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    public String getName() {
        return qualifiedName.getLocalPart();
    }

    public QName getQualifiedName() {
        return qualifiedName;
    }

    public Collection<String> getOperationNames() {
        return operationNames;
    }
}
