/* Stand-in for the Oracle Integration Cloud adapter SDK: the kinds of data objects. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

public enum ObjectCategory {
    BUILTIN, STANDARD, CUSTOM
}
