/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: the host's plug-in context, a map of context
 * objects with the plug-in id, the reference name and a logging service that is always there.
 */
package oracle.tip.tools.ide.adapters.cloud.impl.plugin;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.api.service.ServiceRegistry;

public class HostPluginContext implements AdapterPluginContext {
    private final Map<String, Object> contextObjects = new HashMap<>();
    private final String pluginId;
    private String referenceBindingName;
    private final LoggerService logger = new JdkLogger(Logger.getLogger("oracle.cloud.adapter.host"));

    public HostPluginContext(String pluginId, String referenceBindingName) {
        this.pluginId = pluginId;
        this.referenceBindingName = referenceBindingName;
    }

    public Object getContextObject(String key) {
        return contextObjects.get(key);
    }

    public void setContextObject(String key, Object value) {
        contextObjects.put(key, value);
    }

    public ServiceRegistry getServiceRegistry() {
        return type -> type == LoggerService.class ? logger : null;
    }

    public String getPluginID() {
        return pluginId;
    }

    public String getReferenceBindingName() {
        return referenceBindingName;
    }

    public void setReferenceBindingName(String name) {
        this.referenceBindingName = name;
    }

    /** The reference name with every character that can't stand in an XML name replaced by '_'. */
    public String getNormalizedReferenceName() {
        return referenceBindingName == null ? null : referenceBindingName.replaceAll("[^A-Za-z0-9_.-]", "_");
    }

    public CloudApplicationModel getCloudApplicationModel() {
        return (CloudApplicationModel) contextObjects.get("cloudApplicationModel");
    }

    public Object getRepository() {
        return null;
    }

    private static final class JdkLogger implements LoggerService {
        private final Logger logger;

        JdkLogger(Logger logger) {
            this.logger = logger;
            logger.setLevel(java.util.logging.Level.WARNING);
        }

        public void logFine(String message) {
            logger.fine(message);
        }

        public void logInfo(String message) {
            logger.info(message);
        }

        public void logWarning(String message) {
            logger.warning(message);
        }

        public void logSevere(String message) {
            logger.severe(message);
        }

        public boolean isLevel(LoggerService.Level level) {
            return logger.isLoggable(java.util.logging.Level.parse(level.name()));
        }
    }
}
