/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: a connection to an on-premises application,
 * reached either directly or through the connectivity agent. The agent is played in-process: it makes
 * its own connection through the plug-in's factory and runs the command there.
 */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterFactory;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.HostPluginContext;

public abstract class AbstractOnPremisesConnection extends AbstractCloudConnection {
    private static final Map<String, CloudApplicationAdapterFactory> AGENT_PLUGINS = new ConcurrentHashMap<>();

    private boolean onPremise;
    private boolean cloudContext;

    protected AbstractOnPremisesConnection(String name) {
        super(name);
    }

    /** Installs a plug-in on the connectivity agent, as the agent's plug-in descriptor would. */
    public static void registerAgentPlugin(String pluginId, CloudApplicationAdapterFactory factory) {
        AGENT_PLUGINS.put(pluginId, factory);
    }

    public boolean isOnPremise() {
        return onPremise;
    }

    public void setOnPremise(boolean onPremise) {
        this.onPremise = onPremise;
    }

    public boolean isCloudContext() {
        return cloudContext;
    }

    public void setCloudContext(boolean cloudContext) {
        this.cloudContext = cloudContext;
    }

    /**
     * Sends a command to the agent: the agent creates its own connection through the plug-in's factory,
     * gives it a copy of this connection's properties and runs remoteCall there.
     * @return the result of remoteCall, or the exception it ended with
     */
    public Object sendCommandToAgent(String pluginId, String command, Object input) {
        CloudApplicationAdapterFactory factory = AGENT_PLUGINS.get(pluginId);
        if (factory == null) {
            return new IllegalStateException("No plug-in " + pluginId + " installed on the connectivity agent");
        }
        try {
            HostPluginContext agentContext = new HostPluginContext(pluginId, getName());
            AbstractOnPremisesConnection agentConnection =
                (AbstractOnPremisesConnection) factory.createAdapter(agentContext).getConnection();
            agentConnection.getConnectionProperties().putAll(getConnectionProperties());
            return agentConnection.remoteCall(command, input);
        } catch (Exception e) {
            return e;
        }
    }

    /** Runs on the agent, against the on-premises server. */
    public abstract Object remoteCall(String command, Object input);

    public abstract Map<String, Object> getEndpointMetadataArtifacts() throws Exception;
}
