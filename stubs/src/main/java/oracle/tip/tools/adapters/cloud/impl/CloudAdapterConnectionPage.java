/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: the host's connection page. It shows url_value,
 * username and password, puts them into the connection's properties and tests the connection when the
 * page is validated; a failed test is a page error.
 */
package oracle.tip.tools.adapters.cloud.impl;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.PingStatus;
import oracle.tip.tools.ide.adapters.cloud.api.connection.UsernamePasswordScheme;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class CloudAdapterConnectionPage extends HostPage {
    private static final String[] FIELDS = { "url_value", "username", "password" };

    public CloudAdapterConnectionPage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext, "connection");
    }

    private CloudConnection connection() {
        return (CloudConnection) adapterPluginContext.getContextObject("adapterConnection");
    }

    @Override
    public LinkedList<EditField> getPageEditFields() {
        LinkedList<EditField> fields = new LinkedList<>();
        Properties properties = connection().getConnectionProperties();
        for (String name : FIELDS) {
            fields.add(new EditField(name, name, null, true, false,
                                     UIFactory.createTextBox(properties.getProperty(name, ""), 60, false),
                                     EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null));
        }
        return fields;
    }

    /** Tests the connection with the values of the page. */
    @Override
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) {
        Map<String, UIObject> values = EditField.getObjectMap(currentPageFields.toArray(new EditField[0]));
        CloudConnection connection = connection();
        connection.getConnectionProperties().setProperty("url_value", value(values, "url_value"));
        if (connection.getAuthenticationScheme() instanceof UsernamePasswordScheme) {
            ((UsernamePasswordScheme) connection.getAuthenticationScheme())
                .setCredentials(value(values, "username"), value(values, "password"));
        }
        PingStatus status = connection.ping();
        LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<>();
        if (!status.isSuccess()) {
            errors.put(getPageId(), new UIError[] { new UIError(null, status.getErrorMessage()) });
        }
        return errors;
    }

    private static String value(Map<String, UIObject> values, String name) {
        String value = UIFactory.getStringValue(values, name);
        return value == null ? "" : value;
    }
}
