/*
 * Tests the SOAP path of the wizard against the started server. A composite's WSDL service or a
 * Service Bus proxy is chosen on the operations page. Most tests then walk to the end and check
 * the generated WSDL and JCA text and the saved security policy. One test starts its own server on
 * a copied domain whose service carries a policy the plug-in rejects. Another activates the
 * finished endpoint with production properties and checks the endpoint URL built from the new
 * base.
 */
package oracle.cloud.adapter.onprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

import javax.xml.namespace.QName;

import oracle.cloud.adapter.onprem.designtime.OnPremCloudAdapterFactory;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterArtifacts;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

import org.junit.Test;

import standin.HostWizard;
import standin.SoaServer;

/** A SOAP service: port and operation, summary, generated artifacts, security policy, activation. */
public class SoapServiceTest extends ServerTestBase {
    private static HostWizard orderService() {
        HostWizard wizard = soaService(ORDERS, ORDER_SERVICE);
        // Choosing the service presets its port to OrderPort.
        assertEquals("OrderPort", value(wizard, "PORT_FIELD"));
        wizard.set("SELECTED_OPERATION", "submitOrder");
        return wizard;
    }

    @Test
    public void generatesTheEndpointOfASoaSoapOperation() throws Exception {
        HostWizard wizard = orderService();
        // Choosing the operation fills in its request and response object names and its exchange
        // pattern.
        assertEquals("SubmitOrderRequest", value(wizard, "SELECTED_OPERATION_REQ_OBJ"));
        assertEquals("SubmitOrderResponse", value(wizard, "SELECTED_OPERATION_RESP_OBJ"));
        assertEquals("REQUEST_RESPONSE", value(wizard, "SELECTED_OPERATION_MEP"));
        assertEquals(0, wizard.next().size());
        wizard.open("SOA_headers_config_page_id");
        assertEquals(0, wizard.next().size());
        wizard.open("summary");
        assertEquals("submitOrder", value(wizard, "SELECTED_OPERATION"));
        assertEquals("OrderPort", value(wizard, "SELECTED_PORT"));

        CloudAdapterArtifacts artifacts = finish(wizard, "summary");
        String wsdl = artifact(artifacts, "WSDL");
        assertTrue(wsdl, wsdl.contains("<wsdl:operation name=\"submitOrder\">"));
        // Both the request and the response element must be declared exactly once.
        assertTrue(referredElements(wsdl).containsAll(Arrays.asList(new QName("http://example.com/order", "submitOrder"),
                                                                    new QName("http://example.com/order", "submitOrderResponse"))));
        String jca = artifact(artifacts, "JCA");
        assertTrue(jca, jca.contains("className=\"oracle.cloud.connector.soap.SoapConnectionFactory\""));
        assertTrue(jca, jca.contains("name=\"SOAP_RESOURCE_PATH\" value=\"/soa-infra/services/default/OrderProcessing/OrderService\""));
        // The policy saved for this SOA service is the username token client policy.
        assertEquals("oracle/wss_username_token_client_policy", operationProperties(wizard).getProperty("securityPolicyName"));
    }

    @Test
    public void generatesTheEndpointOfAServiceBusProxyService() {
        HostWizard wizard = operationsPage(false);
        wizard.set("SELECTED_APPLICATION_TYPE", "OSB");
        wizard.set("SERVICE_FIELD", "/Payments/PaymentProxy?WSDL");
        // Choosing the proxy presets its operation, so the test can finish from the operations
        // page.
        assertEquals("pay", value(wizard, "SELECTED_OPERATION"));
        String jca = artifact(finish(wizard, "operations"), "JCA");
        assertTrue(jca, jca.contains("name=\"SOAP_RESOURCE_PATH\" value=\"/Payments/PaymentProxy\""));
        assertTrue(jca, jca.contains("name=\"securityPolicyName\" value=\"oracle/wss_http_token_client_policy\""));
        // The project is the first segment of the proxy path.
        assertTrue(jca, jca.contains("name=\"SELECTED_PROJECT\" value=\"Payments\""));
    }

    @Test
    public void aPolicyThePlugInDoesNotSupportIsAnError() throws Exception {
        Path domain = domainCopy("soa/finance/InvoiceProcessing/InvoiceService");
        Path copy = domain.resolve("soa/finance/InvoiceProcessing/InvoiceService");
        // The copied service.properties is overwritten so the service names its WSDL and carries a
        // policy that the plug-in rejects.
        Files.write(copy.resolve("service.properties"), ("type=soap\nfile=InvoiceService.wsdl\n"
            + "owsmPolicy=oracle/wss11_saml_token_with_message_protection_service_policy\n").getBytes());
        SoaServer policyServer = startServer(domain);
        // The finally block stops the extra server even when an assertion fails; the class server
        // keeps running.
        try {
            HostWizard wizard = wizard(false);
            assertEquals(0, connect(wizard, policyServer.getBaseURL(), USER, PASSWORD).size());
            wizard.open("operations");
            // The error comes on choosing the service, before next(); {0} holds the policy list in
            // brackets.
            UIError[] errors = wizard.set("SERVICE_FIELD", "/soa-infra/services/finance/InvoiceProcessing/InvoiceService?WSDL");
            assertEquals(1, errors.length);
            assertEquals(text("message.attached.policy.not.supported")
                .replace("{0}", "[oracle/wss11_saml_token_with_message_protection_service_policy]"), errors[0].getMessage());
        } finally {
            policyServer.stop();
        }
    }

    @Test
    public void activationRebuildsTheEndpointUrlFromTheNewBase() throws Exception {
        HostWizard wizard = orderService();
        finish(wizard, "operations");
        Properties production = new Properties();
        production.setProperty("SOA_BASE_URL", "https://soa.example.com:8002");
        AdapterPluginContext runtime = wizard.activate(new OnPremCloudAdapterFactory(), production);
        Properties connection = ((CloudConnection) runtime.getContextObject("adapterConnection")).getConnectionProperties();
        // endpointURL is the new SOA_BASE_URL followed by the SOAP resource path, and security
        // holds the saved policy name.
        assertEquals("https://soa.example.com:8002/soa-infra/services/default/OrderProcessing/OrderService",
                     connection.getProperty("endpointURL"));
        assertEquals("oracle/wss_username_token_client_policy", connection.getProperty("security"));

        // A base without a scheme makes activation throw with the service-URL message; fail() runs
        // only if nothing is thrown.
        production.setProperty("SOA_BASE_URL", "soa.example.com");
        try {
            wizard.activate(new OnPremCloudAdapterFactory(), production);
            fail("a base URL without protocol was taken");
        } catch (CloudApplicationAdapterException e) {
            assertEquals(text("err.constructing_service_url"), e.getMessage());
        }
    }
}
