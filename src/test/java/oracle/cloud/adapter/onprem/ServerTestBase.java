/*
 * Shared fixtures for the wizard tests. One server per test class is started from stubs/domain
 * with a single user and stopped after the class. The helpers drive the wizard as the host does:
 * wizard() registers the agent plug-in and builds a fresh wizard, connect() and operationsPage()
 * fill and leave the connection page, soaService() picks a composite service, and finish() walks
 * the remaining pages and generates the artifacts. Other helpers read results back from the built
 * model, the connection, the artifacts and the English texts. referredElements() checks a WSDL's
 * element references. Helpers assert as they go, so a test stops at the step that failed.
 */
package oracle.cloud.adapter.onprem;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.cloud.adapter.onprem.designtime.OnPremCloudAdapterFactory;
import oracle.cloud.adapter.onprem.ui.OnPremAdapterUIProvider;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterArtifacts;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractOnPremisesConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.SchemaTypes;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import standin.HostWizard;
import standin.SoaServer;

/**
 * Starts the SOA Suite / Service Bus stand-in on the shipped domain, and drives the plug-in's wizard
 * as the host does.
 */
public abstract class ServerTestBase {
    /**
     * The one user the server is started with; connect() calls in reopen() and operationsPage()
     * log in with it.
     */
    protected static final String USER = "weblogic";
    protected static final String PASSWORD = "welcome1";
    /**
     * Composite ids are in the form the SOA_COMPOSITES field takes. Service paths are in the form
     * SERVICE_FIELD takes, relative to the server's base URL.
     */
    protected static final String ORDERS = "default/OrderProcessing!1.0";
    protected static final String ORDER_SERVICE = "/soa-infra/services/default/OrderProcessing/OrderService?WSDL";
    protected static final String CUSTOMERS = "default/CustomerManagement!2.0";
    protected static final String CUSTOMER_SERVICE =
        "/soa-infra/resources/default/CustomerManagement/CustomerService/application.wadl";
    /**
     * Shared by all tests of a class, and set before any of them runs.
     */
    protected static SoaServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = startServer(Paths.get("stubs/domain"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Tests that need a changed domain start their own server here and must stop it themselves.
     */
    protected static SoaServer startServer(Path domain) throws Exception {
        SoaServer started = new SoaServer(domain, 0, SoaServer.parseUsers(USER + ":" + PASSWORD));
        started.start();
        return started;
    }

    /** A new domain holding a copy of the shipped domain's folder at the given path, for a test to change. */
    protected static Path domainCopy(String folder) throws IOException {
        // Only the given folder is copied, under the same relative path, so a server started on
        // the copy sees just that folder. Files.walk gives a directory before its contents, so
        // each parent exists before a file is copied into it.
        Path domain = Files.createTempDirectory("domain");
        Path shipped = Paths.get("stubs/domain");
        try (Stream<Path> files = Files.walk(shipped.resolve(folder))) {
            // The cast lets the stream feed a for loop while the try block still closes it.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = domain.resolve(shipped.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        return domain;
    }

    /** The connections the connectivity agent made since the last wizard(), through the plug-in's factory. */
    protected static final AtomicInteger agentConnections = new AtomicInteger();

    protected static HostWizard wizard(boolean throughAgent) {
        agentConnections.set(0);
        // Each call registers the counting plug-in anew under SOAAdapter. The plug-in hands
        // creation to a fresh factory.
        AbstractOnPremisesConnection.registerAgentPlugin("SOAAdapter", context -> {
            agentConnections.incrementAndGet();
            return new OnPremCloudAdapterFactory().createAdapter(context);
        });
        CloudAdapterFilter filter = new CloudAdapterFilter(true, "SOAEndpoint");
        filter.setThroughAgent(throughAgent);
        return new HostWizard(new OnPremAdapterUIProvider(), filter);
    }

    /** Reopens the endpoint a wizard generated on its server, as the host does; on its operations page. */
    protected static HostWizard reopen(HostWizard generated, CloudAdapterArtifacts artifacts) {
        // The filter carries the saved model and artifacts so the new wizard starts from them. It
        // logs in again with the base URL saved in the first wizard's connection.
        CloudAdapterFilter filter = new CloudAdapterFilter(true, "SOAEndpoint");
        filter.setSavedEndpoint(generated.getModelBuilder(), artifacts);
        HostWizard wizard = new HostWizard(new OnPremAdapterUIProvider(), filter);
        // Comparing with an empty list makes a failure print the errors.
        assertEquals(new ArrayList<UIError>(),
                     connect(wizard, connectionProperties(generated).getProperty("SOA_BASE_URL"), USER, PASSWORD));
        wizard.open("operations");
        return wizard;
    }

    /** Fills the connection page and leaves it, which tests the connection. @return its errors */
    protected static List<UIError> connect(HostWizard wizard, String url, String user, String password) {
        wizard.open("connection");
        // The fields are set through their objects, and next() then leaves the page, which tests
        // the connection.
        wizard.field("url_value").getObject().setStringValue(url);
        wizard.field("username").getObject().setStringValue(user);
        wizard.field("password").getObject().setStringValue(password);
        return wizard.next();
    }

    /** A wizard connected to the shipped domain, on its operations page. */
    protected static HostWizard operationsPage(boolean throughAgent) {
        HostWizard wizard = wizard(throughAgent);
        assertEquals(new ArrayList<UIError>(), connect(wizard, server.getBaseURL(), USER, PASSWORD));
        wizard.open("operations");
        return wizard;
    }

    /** Leaves the page, then walks the enabled pages after it, and generates the artifacts. */
    protected static CloudAdapterArtifacts finish(HostWizard wizard, String page) {
        assertEquals(new ArrayList<UIError>(), wizard.next());
        List<String> pages = wizard.enabledPages();
        // The walk starts after the given page, and the enabled pages are read again after each
        // leave, since leaving a page can change them. For example, if the enabled pages are
        // [connection, operations, headers, summary] and the page is operations, headers and
        // summary are opened and left in turn. A page not in the list gives index -1, so the walk
        // starts from the first page.
        for (int next = pages.indexOf(page) + 1; next < pages.size(); pages = wizard.enabledPages()) {
            page = pages.get(next++);
            wizard.open(page);
            // Each page's errors are labelled with its page id.
            assertEquals(page, new ArrayList<UIError>(), wizard.next());
        }
        return wizard.generate();
    }

    /** The text of the one artifact of that kind (JCA, WSDL, MISC). */
    protected static String artifact(CloudAdapterArtifacts artifacts, String kind) {
        // Only the first artifact of the kind is read, decoded as UTF-8; a kind with none fails
        // with an exception.
        return new String(artifacts.getGeneratedArtifacts().get(kind).get(0).getBytes(), StandardCharsets.UTF_8);
    }

    /** Checks that each element a part or a ref of the WSDL names is declared once in its types. @return those names */
    protected static Set<QName> referredElements(String wsdl) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getElementsByTagNameNS and getLocalName.
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(wsdl)));
        // A list rather than a set, so a name declared twice is counted twice.
        List<QName> declared = new ArrayList<>();
        Set<QName> referred = new HashSet<>();
        // Every schema element in the document is visited. A top-level one is a declaration keyed
        // by its schema's targetNamespace. A nested one with ref is a reference. A nested one with
        // only a name is neither.
        NodeList elements = document.getElementsByTagNameNS(XMLConstants.W3C_XML_SCHEMA_NS_URI, "element");
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            Element parent = (Element) element.getParentNode();
            if ("schema".equals(parent.getLocalName())) {
                declared.add(new QName(parent.getAttribute("targetNamespace"), element.getAttribute("name")));
            } else if (element.hasAttribute("ref")) {
                referred.add(SchemaTypes.resolve(element, element.getAttribute("ref")));
            }
        }
        NodeList parts = document.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/", "part");
        for (int i = 0; i < parts.getLength(); i++) {
            // Each WSDL part's element attribute is resolved with the namespace prefixes in scope
            // at that part.
            referred.add(SchemaTypes.resolve((Element) parts.item(i), ((Element) parts.item(i)).getAttribute("element")));
        }
        for (QName name : referred) {
            // Zero or two declarations of a referred name fail, with the whole WSDL in the
            // message.
            assertEquals(name + " in " + wsdl, 1, Collections.frequency(declared, name));
        }
        return referred;
    }

    protected static Properties operationProperties(HostWizard wizard) {
        // Read from the first operation mapping of a freshly built model.
        return wizard.getModelBuilder().build().getOperationMappings().get(0).getOperationProperties();
    }

    protected static String value(HostWizard wizard, String field) {
        return wizard.field(field).getObject().getStringValue();
    }

    /** A wizard with a service of a SOA composite of the shipped domain chosen on its operations page. */
    protected static HostWizard soaService(String composite, String service) {
        HostWizard wizard = operationsPage(false);
        wizard.set("SOA_COMPOSITES", composite);
        // Choosing the service must return no errors.
        assertEquals(0, wizard.set("SERVICE_FIELD", service).length);
        return wizard;
    }

    protected static Properties connectionProperties(HostWizard wizard) {
        // The connection the wizard keeps in its context under adapterConnection.
        return ((CloudConnection) wizard.getContext().getContextObject("adapterConnection")).getConnectionProperties();
    }

    protected static String text(String key) {
        // The English locale keeps expected messages independent of the default locale.
        return oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText.getString(java.util.Locale.ENGLISH, key);
    }
}
