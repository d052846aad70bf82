/* Stand-in for the Oracle Integration Cloud adapter SDK: a field of a data object. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.model.Annotation;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;

public class FieldImpl implements Field {
    private final String name;
    private final CloudDataObjectNode fieldType;
    private final boolean array;
    private final boolean required;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final Map<Annotation, String> annotations = new HashMap<>();

    public FieldImpl(String name, CloudDataObjectNode fieldType, boolean array, boolean required, boolean nillable) {
        this(name, fieldType, array, required, nillable, false);
    }

    public FieldImpl(String name, CloudDataObjectNode fieldType, boolean array, boolean required, boolean nillable,
                     boolean builtIn) {
        this.name = name;
        this.fieldType = fieldType;
        this.array = array;
        this.required = required;
    }

    public String getName() {
        return name;
    }

    public CloudDataObjectNode getFieldType() {
        return fieldType;
    }

    public boolean isArray() {
        return array;
    }

    public boolean isRequired() {
        return required;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void addAnnotation(Annotation annotation, String value) {
        annotations.put(annotation, value);
    }

    public Map<Annotation, String> getAnnotations() {
        return annotations;
    }
}
