/* Stand-in for the Oracle Integration Cloud adapter SDK: how the objects of a mapping are grouped. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

public enum ObjectGrouping {
    ORDERED
}
