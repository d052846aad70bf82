/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: base of the metadata browsers. loadMetadata runs
 * preProcess, then parseMetadata with each parser; the model is the one the browser left in the context.
 */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudAPINode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

public abstract class AbstractMetadataBrowser implements CloudMetadataBrowser {
    private final CloudConnection connection;
    private final AdapterPluginContext context;

    public AbstractMetadataBrowser(CloudConnection connection, AdapterPluginContext context) {
        this.connection = connection;
        this.context = context;
    }

    public void loadMetadata(boolean refresh) throws CloudApplicationAdapterException {
        preProcess();
        for (MetadataParser parser : getMetadataParsers()) {
            parseMetadata(parser, context);
        }
    }

    protected void preProcess() {
    }

    protected abstract boolean filterByAPINodes();

    protected abstract List<CloudAPINode> getAPINodes();

    protected abstract List<MetadataParser> getMetadataParsers();

    protected abstract String getVersion();

    protected abstract void parseMetadata(MetadataParser parser, AdapterPluginContext context)
        throws CloudApplicationAdapterException;

    /** The data objects an operation uses: its request parameters' types and its response object. */
    public List<CloudDataObjectNode> getDataObjectNodes(CloudOperationNode scope) {
        List<CloudDataObjectNode> nodes = new ArrayList<>();
        for (RequestParameter parameter : scope.getRequestParameters()) {
            nodes.add(parameter.getDataType());
        }
        if (scope.getResponse() != null && scope.getResponse().getResponseObject() != null) {
            nodes.add(scope.getResponse().getResponseObject());
        }
        return nodes;
    }

    public AdapterPluginContext getContext() {
        return context;
    }

    public CloudConnection getConnection() {
        return connection;
    }

    /** The model the browser stored in the context under "cloudApplicationModel". */
    public CloudApplicationModel getModel() {
        return context.getCloudApplicationModel();
    }
}
