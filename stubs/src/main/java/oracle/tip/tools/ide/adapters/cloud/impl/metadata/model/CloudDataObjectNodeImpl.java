/* Stand-in for the Oracle Integration Cloud adapter SDK: a data object of the application model, a plain live bean. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.ObjectGrouping;
import oracle.tip.tools.ide.adapters.cloud.api.model.Annotation;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectRelationship;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.MetadataNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;

public class CloudDataObjectNodeImpl implements CloudDataObjectNode {
    private final MetadataNode parent;
    private final QName qualifiedName;
    private final ObjectCategory objectCategory;
    private DataType dataType;
    private final boolean anonymous;
    private Map<Annotation, String> annotations = new HashMap<>();
    private String id;
    private String displayName;
    private String description;
    private Map<String, Object> nodeAttributes = new LinkedHashMap<>();
    private Set<Field> fields = new LinkedHashSet<>();
    private ObjectGrouping fieldGrouping = ObjectGrouping.ORDERED;
    private List<CloudOperationNode> associatedOperations;
    private List<String> supportedEvents;
    private List<CloudDataObjectNode> descendants;
    private final List<CloudDataObjectRelationship> relationships = new ArrayList<>();

    public CloudDataObjectNodeImpl(QName qualifiedName) {
        this(null, qualifiedName, ObjectCategory.CUSTOM, DataType.OBJECT, false);
    }

    public CloudDataObjectNodeImpl(MetadataNode parent, QName qualifiedName, ObjectCategory objectCategory) {
        this(parent, qualifiedName, objectCategory,
             objectCategory == ObjectCategory.BUILTIN ? DataType.fromXsdName(qualifiedName.getLocalPart()) : DataType.OBJECT,
             false);
    }

    public CloudDataObjectNodeImpl(MetadataNode parent, QName qualifiedName, ObjectCategory objectCategory,
                                   DataType dataType) {
        this(parent, qualifiedName, objectCategory, dataType, false);
    }

    public CloudDataObjectNodeImpl(MetadataNode parent, QName qualifiedName, ObjectCategory objectCategory,
                                   DataType dataType, boolean anonymous) {
        this.parent = parent;
        this.qualifiedName = qualifiedName;
        this.objectCategory = objectCategory;
        this.dataType = dataType;
        this.anonymous = anonymous;
    }

    public MetadataNode getParent() {
        return parent;
    }

    public String getName() {
        return qualifiedName.getLocalPart();
    }

    public QName getQualifiedName() {
        return qualifiedName;
    }

    public ObjectCategory getObjectCategory() {
        return objectCategory;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public Map<Annotation, String> getAnnotations() {
        return annotations;
    }

    public void setAnnotations(Map<Annotation, String> annotations) {
        this.annotations = annotations;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Map<String, Object> getNodeAttributes() {
        return nodeAttributes;
    }

    public void setNodeAttributes(Map<String, Object> nodeAttributes) {
        this.nodeAttributes = nodeAttributes;
    }

    public Set<Field> getFields() {
        return fields;
    }

    public void setFields(Set<Field> fields) {
        this.fields = fields;
    }

    public void addField(Field field) {
        fields.add(field);
    }

    public ObjectGrouping getFieldGrouping() {
        return fieldGrouping;
    }

    public void setFieldGrouping(ObjectGrouping fieldGrouping) {
        this.fieldGrouping = fieldGrouping;
    }

    public List<CloudOperationNode> getAssociatedOperations() {
        return associatedOperations;
    }

    public void setAssociatedOperations(List<CloudOperationNode> associatedOperations) {
        this.associatedOperations = associatedOperations;
    }

    public List<String> getSupportedEvents() {
        return supportedEvents;
    }

    public void setSupportedEvents(List<String> supportedEvents) {
        this.supportedEvents = supportedEvents;
    }

    public List<CloudDataObjectNode> getDescendants() {
        return descendants;
    }

    public void setDescendants(List<CloudDataObjectNode> descendants) {
        this.descendants = descendants;
    }

    public List<CloudDataObjectRelationship> getRelationships() {
        return relationships;
    }

    public void addRelationship(CloudDataObjectRelationship relationship) {
        relationships.add(relationship);
    }
}
