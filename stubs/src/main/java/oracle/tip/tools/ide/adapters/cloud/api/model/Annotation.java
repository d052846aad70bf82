/* Stand-in for the Oracle Integration Cloud adapter SDK: annotations of fields. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

public enum Annotation {
    DESCRIPTION
}
