/* Stand-in for the Oracle Integration Cloud adapter SDK: a SOAP header of an operation (a soap:header of its binding). */
package oracle.tip.tools.ide.adapters.cloud.api.model;

public class Header {
    private final String name;
    private final String namespace;
    private final CloudDataObjectNode type;
    private final boolean required;

    public Header(String name, String namespace, CloudDataObjectNode type, boolean required) {
        this.name = name;
        this.namespace = namespace;
        this.type = type;
        this.required = required;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public CloudDataObjectNode getType() {
        return type;
    }

    public boolean required() {
        return required;
    }
}
