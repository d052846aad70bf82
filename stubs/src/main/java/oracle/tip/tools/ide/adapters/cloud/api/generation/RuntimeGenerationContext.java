/* Stand-in for the Oracle Integration Cloud adapter SDK: the objects a generation run shares with the plug-in. */
package oracle.tip.tools.ide.adapters.cloud.api.generation;

import java.util.HashMap;
import java.util.Map;

public class RuntimeGenerationContext {
    private final Map<String, Object> contextObjects = new HashMap<>();

    public void setContextObject(String key, Object value) {
        contextObjects.put(key, value);
    }

    public Object getContextObject(String key) {
        return contextObjects.get(key);
    }
}
