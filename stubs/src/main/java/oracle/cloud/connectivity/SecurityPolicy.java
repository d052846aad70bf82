/* Stand-in for the Oracle Integration Cloud adapter SDK: the client security policies of a connection. */
package oracle.cloud.connectivity;

public enum SecurityPolicy {
    NONE("NONE"), USERNAME_PASSWORD_TOKEN("USERNAME_PASSWORD_TOKEN"), BASIC_AUTH("BASIC_AUTH");

    private final String id;

    SecurityPolicy(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }
}
