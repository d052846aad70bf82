/*
 * Configures an endpoint, finishes the wizard, reopens it from the produced artifacts and checks
 * that the selections come back page by page. The SOAP case covers uploaded schemas, chosen header
 * elements and custom HTTP headers; the REST case covers the resource settings; the last case
 * edits the deployed WSDL on a separate server so that reopening must fail when finishing.
 */
package oracle.cloud.adapter.onprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import oracle.cloud.adapter.onprem.ui.OnPremUIConfigWrapper;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterArtifacts;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;

import org.junit.Test;

import standin.HostWizard;
import standin.SoaServer;

/** Reopening a configured endpoint restores its selections. */
public class EditModeTest extends ServerTestBase {
    /**
     * A QName in {namespace}local form, the form the shuttle uses for its values.
     */
    private static final String TENANT = "{http://example.com/headers}TenantId";

    @Test
    public void reopensASoapEndpointWithItsHeaders() throws Exception {
        HostWizard wizard = soaService(ORDERS, ORDER_SERVICE);
        wizard.set("SELECTED_OPERATION", "submitOrder");
        assertEquals(0, wizard.next().size());
        wizard.open("SOA_headers_config_page_id");
        wizard.set("configureHeaders", "Yes");
        wizard.set("requestCSOAPHeadersCB", "true");
        wizard.set("requestCHTTPHeadersCB", "true");
        assertEquals(0, wizard.next().size());
        wizard.open("SOA_request_headers_config_page_id");
        // The schema is read from a path relative to the working directory.
        String xsd = new String(Files.readAllBytes(Paths.get("stubs/example/CustomHeaders.xsd")));
        wizard.upload("request_hdr_xsd_upload_field", "CustomHeaders.xsd", xsd);
        wizard.set("customRequestSOAPHeaderShuttle", TENANT);
        // One custom header row: the name, then its description.
        wizard.setRows("requestCustomHttpHeadersDTObj", java.util.Arrays.<String[]>asList(new String[] { "X-Trace", "trace id" }));
        CloudAdapterArtifacts artifacts = finish(wizard, "SOA_request_headers_config_page_id");

        HostWizard reopened = reopen(wizard, artifacts);
        OnPremUIConfigWrapper restored = (OnPremUIConfigWrapper) reopened.getContext().getContextObject("UIC_CONFIG_OBJECT");
        // The uploaded schema text is restored unchanged, stored under its target namespace.
        assertEquals(xsd, restored.getCustomSOAPSchemas().get("http://example.com/headers"));
        assertEquals(ORDER_SERVICE, value(reopened, "SERVICE_FIELD"));
        assertEquals("OrderPort", value(reopened, "PORT_FIELD"));
        assertEquals("submitOrder", value(reopened, "SELECTED_OPERATION"));
        assertEquals(0, reopened.next().size());
        reopened.open("SOA_headers_config_page_id");
        assertEquals("Yes", value(reopened, "configureHeaders"));
        assertEquals("true", value(reopened, "requestCSOAPHeadersCB"));
        assertEquals(0, reopened.next().size());
        reopened.open("SOA_request_headers_config_page_id");
        assertEquals(TENANT, value(reopened, "customRequestSOAPHeaderShuttle"));
        // The table reads back as name=description.
        assertEquals("X-Trace=trace id", value(reopened, "requestCustomHttpHeadersDTObj"));
    }

    @Test
    public void reopensARestEndpoint() {
        HostWizard wizard = soaService(CUSTOMERS, CUSTOMER_SERVICE);
        assertEquals(0, wizard.next().size());
        wizard.open("SOA_resource_config_page_id");
        wizard.set("ResponseMediaType", "application/xml");
        wizard.set("QueryParameters", "status,limit");
        CloudAdapterArtifacts artifacts = finish(wizard, "SOA_resource_config_page_id");

        HostWizard reopened = reopen(wizard, artifacts);
        assertEquals(0, reopened.next().size());
        reopened.open("SOA_resource_config_page_id");
        assertEquals("/customers", value(reopened, "REST_RESOURCE"));
        assertEquals("GET", value(reopened, "HttpVerb"));
        assertEquals("application/xml", value(reopened, "ResponseMediaType"));
        assertEquals("status,limit", value(reopened, "QueryParameters"));
    }

    @Test
    public void anOperationTheRedeployedServiceNoLongerHasIsAnError() throws Exception {
        Path domain = domainCopy("soa/default/OrderProcessing");
        Path partition = domain.resolve("soa/default");
        // A server of its own over a copied domain, so the WSDL can be edited without affecting
        // the shared server.
        SoaServer redeployed = startServer(domain);
        try {
            HostWizard wizard = wizard(false);
            assertEquals(0, connect(wizard, redeployed.getBaseURL(), USER, PASSWORD).size());
            wizard.open("operations");
            wizard.set("SOA_COMPOSITES", ORDERS);
            wizard.set("SERVICE_FIELD", ORDER_SERVICE);
            wizard.set("SELECTED_OPERATION", "submitOrder");
            CloudAdapterArtifacts artifacts = finish(wizard, "operations");
            Path wsdl = partition.resolve("OrderProcessing/OrderService/OrderService.wsdl");
            // Renaming the quoted operation name in the WSDL leaves the service without
            // submitOrder, the operation saved in the artifacts.
            Files.write(wsdl, new String(Files.readAllBytes(wsdl)).replace("\"submitOrder\"", "\"placeOrder\"").getBytes());
            try {
                // Finishing the reopened wizard must throw; reaching the next line means the stale
                // operation was accepted.
                finish(reopen(wizard, artifacts), "operations");
                fail("the endpoint was generated with an operation its service no longer has");
            } catch (CloudAdapterException e) {
                // the summary page reports it
            }
        } finally {
            // Stopped in finally so the extra server is shut down even when an assertion fails.
            redeployed.stop();
        }
    }
}
