/* Stand-in for the Oracle Integration Cloud adapter SDK: the client security policies of a connection. */
package oracle.cloud.connectivity;

public enum SecurityPolicy {
    NONE("NONE");

    private final String id;

    SecurityPolicy(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }
}
