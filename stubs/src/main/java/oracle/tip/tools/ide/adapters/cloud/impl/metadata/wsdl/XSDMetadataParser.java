/* Stand-in for the Oracle Integration Cloud adapter SDK: adds the global elements and attributes of a schema to a model. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl;

import java.util.Map;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaSchemaElement;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectReferenceImpl;

import org.w3c.dom.Element;

public class XSDMetadataParser {

    public XSDMetadataParser(AdapterPluginContext context) {
    }

    public CloudApplicationModel parse(SchemaSchemaElement schema, CloudApplicationModel model, Object options) {
        SchemaTypes types = new SchemaTypes();
        types.addSchema(schema.getDOMElement());
        for (Map.Entry<QName, Element> element : types.getElements().entrySet()) {
            model.getDataObjectReferences().add(
                new CloudDataObjectReferenceImpl(element.getKey(), types.typeOf(element.getKey(), element.getValue())));
        }
        for (Map.Entry<QName, Element> attribute : types.getAttributes().entrySet()) {
            model.getDataObjectReferences().add(new CloudDataObjectReferenceImpl(
                attribute.getKey(), types.typeOf(attribute.getKey(), attribute.getValue()), true));
        }
        return model;
    }
}
