/* Stand-in for the Oracle Integration Cloud adapter SDK: a REST operation (an HTTP method of a resource). */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.rest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.NormalizedCloudOperationNode;

public class RESTCloudOperationNodeImpl extends NormalizedCloudOperationNode {
    private final List<CloudDataObjectNode> templateParams = new ArrayList<>();
    private final List<CloudDataObjectNode> queryParams = new ArrayList<>();

    public RESTCloudOperationNodeImpl(QName qualifiedName) {
        setQualifiedName(qualifiedName);
    }

    public List<CloudDataObjectNode> getTemplateParams() {
        return templateParams;
    }

    public List<CloudDataObjectNode> getQueryParams() {
        return queryParams;
    }
}
