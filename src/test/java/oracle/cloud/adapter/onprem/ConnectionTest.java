/*
 * Runs the connection page's test against the shared server, a SOA-only server and bad input,
 * directly and through the agent. It checks the base URLs saved for each product and the error
 * texts, reading the saved values from the wizard's connection properties.
 */
package oracle.cloud.adapter.onprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

import org.junit.Test;

import standin.HostWizard;
import standin.SoaServer;

/** The connection test: HEAD on the SOA and Service Bus browsing URLs, directly or through the agent. */
public class ConnectionTest extends ServerTestBase {

    @Test
    public void findsBothProducts() {
        HostWizard wizard = wizard(false);
        // The URL is given with "/em" after the base, yet the saved base URLs are the bare server
        // URL.
        assertEquals(0, connect(wizard, server.getBaseURL() + "/em", USER, PASSWORD).size());
        assertEquals(server.getBaseURL(), connectionProperties(wizard).getProperty("SOA_BASE_URL"));
        assertEquals(server.getBaseURL(), connectionProperties(wizard).getProperty("OSB_BASE_URL"));
    }

    @Test
    public void findsSoaOnly() throws Exception {
        // The domain holds only a SOA partition, so the started server offers SOA but not Service
        // Bus.
        Path domain = Files.createTempDirectory("soa-only");
        Files.createDirectories(domain.resolve("soa/default"));
        SoaServer soaOnly = startServer(domain);
        try {
            HostWizard wizard = wizard(false);
            assertEquals(0, connect(wizard, soaOnly.getBaseURL(), USER, PASSWORD).size());
            assertEquals(soaOnly.getBaseURL(), connectionProperties(wizard).getProperty("SOA_BASE_URL"));
            // A product not found is saved as an empty string, not left unset.
            assertEquals("", connectionProperties(wizard).getProperty("OSB_BASE_URL"));
        } finally {
            // Stopped in finally so a failed assertion does not leave the extra server running.
            soaOnly.stop();
        }
    }

    @Test
    public void wrongPasswordFailsWithTheHttpStatus() {
        List<UIError> errors = connect(wizard(false), server.getBaseURL(), USER, "wrong");
        assertEquals(1, errors.size());
        // The message is passed as the assertion text so a mismatch shows it; it must start with
        // the localized text and end with the HTTP status and reason.
        assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().startsWith(text("error.no_soa_osb_instances_found_dtl")));
        assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().endsWith("HTTP Response Code: 401; Reason: Unauthorized"));
    }

    @Test
    public void malformedUrlIsRejectedBeforeAnyCall() {
        // The scheme "htp" and single slash make the URL malformed.
        List<UIError> errors = connect(wizard(false), "htp:/127.0.0.1", USER, PASSWORD);
        assertEquals(text("err.invalid_otd_url"), errors.get(0).getMessage());
    }

    @Test
    public void pingsThroughTheAgent() {
        HostWizard wizard = wizard(true);
        assertEquals(0, connect(wizard, server.getBaseURL(), USER, PASSWORD).size());
        // One agent connection covers the check of both products.
        assertEquals(1, agentConnections.get());
        assertEquals(server.getBaseURL(), connectionProperties(wizard).getProperty("SOA_BASE_URL"));
        assertEquals(server.getBaseURL(), connectionProperties(wizard).getProperty("OSB_BASE_URL"));
    }
}
