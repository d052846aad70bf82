/* Stand-in for the Oracle Integration Cloud adapter SDK: where a generator writes an artifact. */
package oracle.tip.tools.ide.adapters.cloud.api.generation;

public interface ResourceCreationStrategy {
    void createResource(String name, byte[] content) throws Exception;
}
