/*
 * Tests the REST path of the wizard. A WADL service of a SOA composite or of a Service Bus project
 * is chosen, and the resource page then offers resources, verbs, media types and query parameters
 * drawn from it. Each test reads the offered choices and sets some. It then walks to the end with
 * finish() and checks the JCA text, the WSDL elements or the operation properties. The last test
 * also activates the endpoint with a production base URL.
 */
package oracle.cloud.adapter.onprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.xml.namespace.QName;

import oracle.cloud.adapter.onprem.designtime.OnPremCloudAdapterFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ShuttleObject;

import org.junit.Test;

import standin.HostWizard;

/** A REST service: resource, HTTP verb, media types and query parameters, artifacts and activation. */
public class RestServiceTest extends ServerTestBase {
    private static final String RESOURCE_PAGE = "SOA_resource_config_page_id";
    private static final String CUSTOMER_NS = "http://example.com/customer";

    /**
     * Leaves the operations page without errors and opens the resource page, which must be enabled
     * for this service.
     */
    private static HostWizard customerService() {
        HostWizard wizard = soaService(CUSTOMERS, CUSTOMER_SERVICE);
        assertEquals(0, wizard.next().size());
        assertTrue(wizard.enabledPages().contains(RESOURCE_PAGE));
        wizard.open(RESOURCE_PAGE);
        return wizard;
    }

    /**
     * Gives the values a select list or shuttle offers, in their listed order. Any other object
     * type makes the cast fail. The field is looked up afresh for each use.
     */
    private static List<String> choices(HostWizard wizard, String field) {
        List<String> values = new ArrayList<>();
        for (ISelectItem item : wizard.field(field).getObject() instanceof SelectObject
             ? ((SelectObject) wizard.field(field).getObject()).getItems()
             : ((ShuttleObject) wizard.field(field).getObject()).getItems()) {
            values.add(item.getValue());
        }
        return values;
    }

    @Test
    public void generatesTheEndpointOfAResourceWithQueryParameters() throws Exception {
        HostWizard wizard = customerService();
        assertEquals(Arrays.asList("/customers", "/customers/{id}", "/report"), choices(wizard, "REST_RESOURCE"));
        assertEquals(Arrays.asList("GET", "POST"), choices(wizard, "HttpVerb"));
        assertEquals(Arrays.asList("application/json", "application/xml"), choices(wizard, "ResponseMediaType"));
        // These are the query parameters of the preset resource and verb, /customers with GET, as
        // the JCA check below shows.
        assertEquals(Arrays.asList("limit", "status"), choices(wizard, "QueryParameters"));
        wizard.set("ResponseMediaType", "application/xml");
        wizard.set("QueryParameters", "status");

        String jca = artifact(finish(wizard, RESOURCE_PAGE), "JCA");
        assertTrue(jca, jca.contains("className=\"oracle.cloud.connector.rest.RestAdapterConnectionFactory\""));
        // The resource path is the service's path without application.wadl, followed by the chosen
        // resource.
        assertTrue(jca, jca.contains("name=\"REST_RESOURCE_PATH\" value=\"/soa-infra/resources/default/CustomerManagement/CustomerService/customers\""));
        assertTrue(jca, jca.contains("name=\"HttpVerb\" value=\"GET\""));
        assertTrue(jca, jca.contains("name=\"ResponseMediaType\" value=\"application/xml\""));
        assertTrue(jca, jca.contains("name=\"QueryParameters\" value=\"status\""));
        // The WSDL comes from a further generate() call after finish().
        String wsdl = artifact(wizard.generate(), "WSDL");
        // Only the chosen query parameter is declared, as an optional string; limit is left out.
        assertTrue(wsdl, wsdl.contains("<xsd:element name=\"status\" type=\"xsd:string\" minOccurs=\"0\"/>"));
        assertTrue(wsdl, !wsdl.contains("\"limit\""));
        assertTrue(referredElements(wsdl).containsAll(Arrays.asList(new QName("QueryParameters"),
            new QName(CUSTOMER_NS, "customers"), new QName(CUSTOMER_NS, "customer"))));
        assertTrue(wsdl, wsdl.contains("<xsd:element name=\"id\" type=\"xsd:string\"/>"));
    }

    @Test
    public void postsARequestPayloadOfTheChosenMediaType() throws Exception {
        HostWizard wizard = customerService();
        // Choosing POST rebuilds the page: a request media type list appears and the query
        // parameter field is removed.
        wizard.set("HttpVerb", "POST");
        assertEquals(Arrays.asList("application/json", "application/xml"), choices(wizard, "RequestMediaType"));
        assertNull(wizard.field("QueryParameters"));
        wizard.set("RequestMediaType", "application/xml");
        assertTrue(referredElements(artifact(finish(wizard, RESOURCE_PAGE), "WSDL")).contains(new QName(CUSTOMER_NS, "customer")));
        Properties properties = operationProperties(wizard);
        assertEquals("POST", properties.getProperty("HttpVerb"));
        assertEquals("application/xml", properties.getProperty("RequestMediaType"));
        // The request element's local name and namespace are saved as separate properties.
        assertEquals("customer", properties.getProperty("RequestElementName"));
        assertEquals("http://example.com/customer", properties.getProperty("RequestElementNS"));
    }

    @Test
    public void leavesOutVerbsWithoutJsonOrXml() {
        HostWizard wizard = customerService();
        // /report has no verb with a JSON or XML media type, so the verb field is dropped and a
        // message field is shown instead.
        wizard.set("REST_RESOURCE", "/report");
        assertNull(wizard.field("HttpVerb"));
        assertEquals(text("message.no.rest.verbs.found"), value(wizard, "MESSAGE_NO_VERBS_FOUND"));
    }

    @Test
    public void generatesAServiceBusRestProxyAndActivatesIt() throws Exception {
        HostWizard wizard = operationsPage(false);
        // For a Service Bus service, the service path names the WADL under the project folder.
        wizard.set("SELECTED_APPLICATION_TYPE", "OSB");
        wizard.set("SERVICE_FIELD", "/Payments/AccountsRestProxy/application.wadl");
        assertEquals(0, wizard.next().size());
        wizard.open(RESOURCE_PAGE);
        // The resource page comes up with resource, verb and media type already set.
        assertEquals("/balances/{account}", value(wizard, "REST_RESOURCE"));
        assertEquals("GET", value(wizard, "HttpVerb"));
        assertEquals("application/xml", value(wizard, "ResponseMediaType"));
        wizard.set("QueryParameters", "currency");
        finish(wizard, RESOURCE_PAGE);
        // The path is the project path with the resource added; the {account} template is kept as
        // it is.
        assertEquals("/Payments/AccountsRestProxy/balances/{account}", operationProperties(wizard).getProperty("REST_RESOURCE_PATH"));
        // Template parameter names are saved in double quotes.
        assertEquals("\"account\"", operationProperties(wizard).getProperty("TemplateParameters"));

        Properties production = new Properties();
        production.setProperty("OSB_BASE_URL", "https://osb.example.com:8011");
        // Activation builds ResourceURI from OSB_BASE_URL followed by REST_RESOURCE_PATH, here the
        // https base plus /Payments/AccountsRestProxy/balances/{account}.
        wizard.activate(new OnPremCloudAdapterFactory(), production);
        assertEquals("https://osb.example.com:8011/Payments/AccountsRestProxy/balances/{account}",
                     operationProperties(wizard).getProperty("ResourceURI"));
    }
}
