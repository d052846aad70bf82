/*
 * Stand-in for the Oracle Integration Cloud host: one run of the Oracle SOA Adapter's wizard, as the
 * framework would do it. It walks the enabled pages in order and prints their fields; fills and tests the
 * connection; applies each FIELD=value that names a field of the page (FIELD=@file uploads a file,
 * FIELD=name:description;... gives the rows of a table); validates and leaves each page; then generates
 * and prints the artifacts, and activates the endpoint as the runtime does.
 *
 *     java standin.HostExample --url http://127.0.0.1:7101 [--user weblogic] [--password welcome1]
 *                              [--agent] [--edit] FIELD=value ...
 *
 * --agent reaches the server through the connectivity agent; --edit reopens the generated endpoint.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.cloud.adapter.onprem.designtime.OnPremCloudAdapterFactory;
import oracle.cloud.adapter.onprem.ui.OnPremAdapterUIProvider;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterArtifact;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterArtifacts;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractOnPremisesConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.DynamicTableObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.FileBrowserObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ShuttleObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TabContainerObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class HostExample {
    private static final String PLUGIN_ID = "SOAAdapter";

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new LinkedHashMap<>();
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--agent") || args[i].equals("--edit")) {
                options.put(args[i], "true");
            } else if (args[i].startsWith("--")) {
                options.put(args[i], args[++i]);
            } else {
                choices.add(args[i]);
            }
        }
        String[] credentials = { options.get("--url"), options.getOrDefault("--user", "weblogic"),
                                 options.getOrDefault("--password", "welcome1") };
        // the connectivity agent has the plug-in installed
        AbstractOnPremisesConnection.registerAgentPlugin(PLUGIN_ID, new OnPremCloudAdapterFactory());
        CloudAdapterFilter filter = new CloudAdapterFilter(true, "SOAEndpoint");
        filter.setThroughAgent(options.containsKey("--agent"));
        HostWizard wizard = new HostWizard(new OnPremAdapterUIProvider(), filter);
        if (!walk(wizard, credentials, choices)) {
            System.exit(1);
        }

        CloudAdapterArtifacts artifacts = wizard.generate();
        for (List<CloudAdapterArtifact> kind : artifacts.getGeneratedArtifacts().values()) {
            for (CloudAdapterArtifact artifact : kind) {
                System.out.println("== Artifact " + artifact.getKind() + " " + artifact.getName() + "\n"
                                   + new String(artifact.getBytes(), StandardCharsets.UTF_8));
            }
        }

        Properties connection = ((CloudConnection) wizard.getContext().getContextObject("adapterConnection")).getConnectionProperties();
        Properties newConnectionProperties = new Properties();
        newConnectionProperties.setProperty("SOA_BASE_URL", connection.getProperty("SOA_BASE_URL", ""));
        newConnectionProperties.setProperty("OSB_BASE_URL", connection.getProperty("OSB_BASE_URL", ""));
        AdapterPluginContext runtime = wizard.activate(new OnPremCloudAdapterFactory(), newConnectionProperties);
        System.out.println("== Activated: endpointURL = "
            + ((CloudConnection) runtime.getContextObject("adapterConnection")).getConnectionProperties().getProperty("endpointURL")
            + ", ResourceURI = " + wizard.getModelBuilder().build().getOperationMappings().get(0).getOperationProperties().getProperty("ResourceURI"));

        if (options.containsKey("--edit")) {
            CloudAdapterFilter reopen = new CloudAdapterFilter(true, "SOAEndpoint");
            reopen.setThroughAgent(options.containsKey("--agent"));
            reopen.setSavedEndpoint(wizard.getModelBuilder(), artifacts);
            System.out.println("== Reopening the endpoint");
            walk(new HostWizard(new OnPremAdapterUIProvider(), reopen), credentials, new ArrayList<>());
        }
    }

    /** Walks the enabled pages in order. @return false when a page has errors */
    static boolean walk(HostWizard wizard, String[] credentials, List<String> choices) throws Exception {
        String key = null;
        while ((key = nextPage(wizard, key)) != null) {
            wizard.open(key);
            if (key.equals("connection")) {
                wizard.field("url_value").getObject().setStringValue(credentials[0]);
                wizard.field("username").getObject().setStringValue(credentials[1]);
                wizard.field("password").getObject().setStringValue(credentials[2]);
            }
            for (Iterator<String> it = choices.iterator(); it.hasNext(); ) {
                String choice = it.next();
                String name = choice.substring(0, choice.indexOf('='));
                String value = choice.substring(choice.indexOf('=') + 1);
                EditField field = wizard.field(name);
                if (field != null) {
                    it.remove();
                    print(apply(wizard, field, name, value));
                }
            }
            System.out.println("== Page " + key + ": " + wizard.getPage(key).getPageTitle());
            print(wizard.getFields(), "  ");
            List<UIError> errors = wizard.next();
            if (!errors.isEmpty()) {
                print(errors.toArray(new UIError[0]));
                return false;
            }
        }
        return true;
    }

    private static UIError[] apply(HostWizard wizard, EditField field, String name, String value) throws Exception {
        if (field.getObject() instanceof FileBrowserObject && value.startsWith("@")) {
            Path file = Paths.get(value.substring(1));
            return wizard.upload(name, file.getFileName().toString(), new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        }
        if (field.getObject() instanceof DynamicTableObject) {
            List<String[]> rows = new ArrayList<>();
            for (String row : value.split(";")) {
                if (!row.isEmpty()) {
                    rows.add(row.split(":", 2));
                }
            }
            return wizard.setRows(name, rows);
        }
        return wizard.set(name, value);
    }

    private static String nextPage(HostWizard wizard, String current) {
        List<String> enabled = wizard.enabledPages();
        int index = current == null ? 0 : enabled.indexOf(current) + 1;
        return index < enabled.size() ? enabled.get(index) : null;
    }

    private static void print(UIError[] errors) {
        for (UIError error : errors) {
            System.out.println("  ERROR " + error);
        }
    }

    private static void print(List<EditField> fields, String indent) {
        for (EditField field : fields) {
            UIObject object = field.getObject();
            StringBuilder line = new StringBuilder(indent).append(field.getName());
            if (field.getLabel() != null && !field.getLabel().isEmpty()) {
                line.append(" \"").append(field.getLabel()).append('"');
            }
            if (object instanceof FileBrowserObject) {
                line.append(" = file ").append(((FileBrowserObject) object).getFileName());
            } else if (!(object instanceof TabContainerObject) && !(object instanceof TabContainerObject.Tab) && object != null) {
                line.append(" = ").append(object.getStringValue());
            }
            List<ISelectItem> items = object instanceof SelectObject ? ((SelectObject) object).getItems()
                : object instanceof ShuttleObject ? ((ShuttleObject) object).getItems() : null;
            if (items != null) {
                List<String> values = new ArrayList<>();
                for (ISelectItem item : items) {
                    values.add(item.getValue() + (item.getDisplayName() == null || item.getDisplayName().equals(item.getValue())
                                                  ? "" : " (" + item.getDisplayName() + ")"));
                }
                line.append("  choices: ").append(values);
            }
            System.out.println(line);
            if (object instanceof TabContainerObject) {
                print(((TabContainerObject) object).getTabs(), indent + "  ");
            } else if (object instanceof TabContainerObject.Tab) {
                print(((TabContainerObject.Tab) object).getFields(), indent + "  ");
            }
        }
    }
}
