/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: what the host opens the wizard with: a new
 * connection or not, the reference name, and, to reopen a configured endpoint, its saved operation
 * mappings and artifacts and the saved connection properties.
 */
package oracle.tip.tools.adapters.cloud.api;

import java.util.Properties;

import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

public class CloudAdapterFilter {
    private final boolean addConnection;
    private final String referenceName;
    private final Properties connectionProperties = new Properties();
    private TransformationModelBuilder savedModelBuilder;
    private CloudAdapterArtifacts cloudAdapterArtifacts;
    private boolean throughAgent;

    public CloudAdapterFilter(boolean addConnection, String referenceName) {
        this.addConnection = addConnection;
        this.referenceName = referenceName;
    }

    public boolean isAddConnection() {
        return addConnection;
    }

    /** The connection reaches the server through the connectivity agent. */
    public boolean isThroughAgent() {
        return throughAgent;
    }

    public void setThroughAgent(boolean throughAgent) {
        this.throughAgent = throughAgent;
    }

    public String getReferenceName() {
        return referenceName;
    }

    /** Properties the host already holds for the connection (saved ones, when reopening). */
    public Properties getConnectionProperties() {
        return connectionProperties;
    }

    /** @return the saved endpoint's mappings when it is reopened, else null */
    public TransformationModelBuilder getSavedModelBuilder() {
        return savedModelBuilder;
    }

    public CloudAdapterArtifacts getCloudAdapterArtifacts() {
        return cloudAdapterArtifacts;
    }

    /** Reopens a configured endpoint from what was generated for it. */
    public void setSavedEndpoint(TransformationModelBuilder savedModelBuilder, CloudAdapterArtifacts artifacts) {
        this.savedModelBuilder = savedModelBuilder;
        this.cloudAdapterArtifacts = artifacts;
    }
}
