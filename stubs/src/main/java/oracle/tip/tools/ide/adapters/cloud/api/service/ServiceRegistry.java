/* Stand-in for the Oracle Integration Cloud adapter SDK: the host's service registry, keyed by service type. */
package oracle.tip.tools.ide.adapters.cloud.api.service;

public interface ServiceRegistry {
    Object getService(Class<?> serviceType);
}
