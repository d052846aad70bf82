/* Stand-in for the Oracle Integration Cloud adapter SDK: a request parameter of an operation. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;

public class RequestParameterImpl implements RequestParameter {
    private String name;
    private QName qualifiedName;
    private CloudDataObjectNode dataType;
    private final Map<String, Object> nodeAttributes = new LinkedHashMap<>();

    /** The parameter's name, else the local part of its qualified name. */
    public String getName() {
        return name != null ? name : qualifiedName == null ? null : qualifiedName.getLocalPart();
    }

    public void setName(String name) {
        this.name = name;
    }

    public QName getQualifiedName() {
        return qualifiedName;
    }

    public void setQualifiedName(QName qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    public CloudDataObjectNode getDataType() {
        return dataType;
    }

    public void setDataType(CloudDataObjectNode dataType) {
        this.dataType = dataType;
    }

    public Map<String, Object> getNodeAttributes() {
        return nodeAttributes;
    }
}
