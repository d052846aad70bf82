/*
 * Supplies a metadata browser in which every hook yields nothing: no API nodes, no metadata
 * parsers, no data objects and no operation. The version reported is "1.0" and the pre-processing
 * and parsing steps do no work.
 */
package oracle.cloud.adapter.onprem.designtime;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudAPINode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.AbstractMetadataBrowser;

/**
 * Placeholder metadata browser that exposes an empty service tree.
 */
public class OnPremDummyMetaDataBrowser extends AbstractMetadataBrowser {

    public OnPremDummyMetaDataBrowser(CloudConnection connection, AdapterPluginContext context) {
        super(connection, context);
    }

    @Override
    protected void preProcess() {
    }

    /**
     * Returns false, so API-node filtering is not requested; the node list is empty in any case.
     */
    protected boolean filterByAPINodes() {
        return false;
    }

    /**
     * Each call builds a new empty list, so a caller that adds to it does not affect later calls.
     */
    protected List<CloudAPINode> getAPINodes() {
        return new ArrayList<CloudAPINode>();
    }

    protected List<MetadataParser> getMetadataParsers() {
        return new ArrayList<MetadataParser>();
    }

    protected String getVersion() {
        return "1.0";
    }

    /**
     * Does nothing with the parser or context and never throws.
     */
    protected void parseMetadata(MetadataParser parser, AdapterPluginContext context) throws CloudApplicationAdapterException {
    }

    /**
     * Returns null for every operation name, so callers must handle a missing operation.
     */
    public CloudOperationNode getOperation(String operationName) {
     return null;
    }

    /**
     * The scope is ignored; each call returns a fresh empty list.
     */
    @Override
    public List<CloudDataObjectNode> getDataObjectNodes(CloudOperationNode scope) {
        return new ArrayList<CloudDataObjectNode>();
    }

}
