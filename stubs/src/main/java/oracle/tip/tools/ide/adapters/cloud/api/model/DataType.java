/* Stand-in for the Oracle Integration Cloud adapter SDK: the built-in data types, each with its XML Schema name. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

public enum DataType {
    STRING("string"), INTEGER("integer"), INT("int"), LONG("long"), DOUBLE("double"), BOOLEAN("boolean"),
    FLOAT("float"), SHORT("short"), DECIMAL("decimal"), DATE("date"), DATETIME("dateTime"), ARRAY("array"),
    OBJECT("object");

    private final String dataType;

    DataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataType() {
        return dataType;
    }

    /** @return the type of that XML Schema name, or null */
    public static DataType fromXsdName(String name) {
        for (DataType type : values()) {
            if (type != ARRAY && type != OBJECT && type.dataType.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
