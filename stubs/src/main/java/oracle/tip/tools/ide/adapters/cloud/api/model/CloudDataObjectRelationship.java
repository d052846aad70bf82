/* Stand-in for the Oracle Integration Cloud adapter SDK: a relationship between data objects. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

public interface CloudDataObjectRelationship {
}
