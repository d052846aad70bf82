/*
 * Drives the operations page through a HostWizard against the server that ServerTestBase sets up,
 * setting selections and reading back the choices of dependent select fields. It checks that each
 * choice refreshes the lists below it, that switching to Service Bus replaces the SOA fields, that
 * browsing through the agent opens one connection per metadata fetch, and that the service and
 * operation fields trigger a refresh of the next pages.
 */
package oracle.cloud.adapter.onprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

import org.junit.Test;

import standin.HostWizard;

/** The operations page: SOA partitions, composites and services; Service Bus projects and proxy services. */
public class BrowsingTest extends ServerTestBase {

    /**
     * Gives the values or the display names in the order the select lists them; the field must
     * hold a SelectObject or the cast fails.
     */
    private static List<String> choices(HostWizard wizard, String field, boolean displayNames) {
        List<String> choices = new ArrayList<>();
        for (ISelectItem item : ((SelectObject) wizard.field(field).getObject()).getItems()) {
            choices.add(displayNames ? item.getDisplayName() : item.getValue());
        }
        return choices;
    }

    @Test
    public void browsesSoaPartitionsCompositesAndServices() {
        HostWizard wizard = operationsPage(false);
        // Application types are compared as sets, so their order is not tested, while partition
        // and composite lists are compared in order.
        assertEquals(new java.util.HashSet<>(Arrays.asList("SOA", "OSB")), new java.util.HashSet<>(choices(wizard, "SELECTED_APPLICATION_TYPE", false)));
        assertEquals(Arrays.asList("default", "finance"), choices(wizard, "SOA_PARTITIONS", false));

        // Setting a value returns the page's errors, and picking a partition must raise none.
        assertEquals(0, wizard.set("SOA_PARTITIONS", "finance").length);
        assertEquals(Arrays.asList("finance/InvoiceProcessing!1.0"), choices(wizard, "SOA_COMPOSITES", false));
        assertEquals(Arrays.asList("InvoiceService [ SOAP ] "), choices(wizard, "SERVICE_FIELD", true));

        wizard.set("SOA_PARTITIONS", "default");
        assertEquals(Arrays.asList("default/CustomerManagement!2.0", "default/OrderProcessing!1.0"),
                     choices(wizard, "SOA_COMPOSITES", false));
        wizard.set("SOA_COMPOSITES", "default/OrderProcessing!1.0");
        assertEquals(Arrays.asList("OrderService [ SOAP ] "), choices(wizard, "SERVICE_FIELD", true));
        // Picking a composite must leave the partition and composite lists as they were,
        // refreshing only the services.
        assertEquals(Arrays.asList("default", "finance"), choices(wizard, "SOA_PARTITIONS", false));
        assertEquals(Arrays.asList("default/CustomerManagement!2.0", "default/OrderProcessing!1.0"),
                     choices(wizard, "SOA_COMPOSITES", false));
        wizard.set("SOA_COMPOSITES", "default/CustomerManagement!2.0");
        assertEquals(Arrays.asList("CustomerService [ REST ] "), choices(wizard, "SERVICE_FIELD", true));
    }

    @Test
    public void browsesServiceBusProjectsAndProxyServices() {
        HostWizard wizard = operationsPage(false);
        wizard.set("SELECTED_APPLICATION_TYPE", "OSB");
        assertEquals(Arrays.asList("Payments"), choices(wizard, "OSB_PROJECT", false));
        assertEquals(Arrays.asList("AccountsRestProxy [ REST ] ", "PaymentProxy [ SOAP ] "), choices(wizard, "SERVICE_FIELD", true));
        // After switching to Service Bus the partition field is gone from the page.
        assertEquals(null, wizard.field("SOA_PARTITIONS"));
    }

    @Test
    public void requiresAService() {
        HostWizard wizard = operationsPage(false);
        // Moving on with no service chosen gives exactly one error, on the service field.
        List<UIError> errors = wizard.next();
        assertEquals(1, errors.size());
        assertEquals("SERVICE_FIELD", errors.get(0).getFieldName());
    }

    @Test
    public void browsesThroughTheAgent() {
        HostWizard wizard = operationsPage(true);
        // The count is taken after the page opens, so only the browsing calls below are counted.
        int connections = agentConnections.get();
        wizard.set("SOA_PARTITIONS", "finance");
        assertEquals(connections + 1, agentConnections.get()); // the browsing metadata
        assertEquals(Arrays.asList("InvoiceService [ SOAP ] "), choices(wizard, "SERVICE_FIELD", true));
        wizard.set("SERVICE_FIELD", "/soa-infra/services/finance/InvoiceProcessing/InvoiceService?WSDL");
        assertEquals(connections + 2, agentConnections.get()); // the endpoint metadata
        assertEquals("InvoicePort", value(wizard, "PORT_FIELD"));
    }

    @Test
    public void anOperationChoiceRefreshesTheNextPages() {
        HostWizard wizard = soaService(ORDERS, ORDER_SERVICE);
        assertEquals(Arrays.asList("submitOrder", "cancelOrder"), choices(wizard, "SELECTED_OPERATION", false));
        // Both flags must be set, so changing the service or the operation refreshes the following
        // pages.
        assertTrue(wizard.field("SELECTED_OPERATION").isNextPageDependency());
        assertTrue(wizard.field("SERVICE_FIELD").isNextPageDependency());
    }
}
