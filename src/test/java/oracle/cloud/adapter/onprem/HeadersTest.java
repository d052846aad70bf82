/*
 * Tests the header pages of the wizard against the server the base class starts. Each test picks a
 * service and operation and answers "Yes" to configuring headers. It ticks the header kinds it
 * wants, then fills the request or response page. Results are read from three places: the errors
 * next() returns on leaving a page, the operation properties of the built model, and the request
 * or response data objects or the generated WSDL. orderServiceHeaders leaves the wizard on the
 * request page, so a test that needs the response page must leave the request page first.
 */
package oracle.cloud.adapter.onprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.cloud.adapter.onprem.ui.OnPremUIConfigWrapper;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUtils;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterArtifacts;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

import org.junit.Test;

import standin.HostWizard;

/** Standard and custom SOAP and HTTP headers, for request and response. */
public class HeadersTest extends ServerTestBase {
    /**
     * Page ids as open(), finish() and enabledPages() use them.
     */
    private static final String HEADERS_PAGE = "SOA_headers_config_page_id";
    private static final String REQUEST_PAGE = "SOA_request_headers_config_page_id";
    private static final String RESPONSE_PAGE = "SOA_response_headers_config_page_id";

    /** The order service's submitOrder operation, with headers to configure. */
    private static HostWizard orderServiceHeaders(String... checkBoxes) {
        HostWizard wizard = soaService(ORDERS, ORDER_SERVICE);
        wizard.set("SELECTED_OPERATION", "submitOrder");
        // Leaving the operations page must give no errors, so the headers page is built for
        // submitOrder.
        assertEquals(0, wizard.next().size());
        wizard.open(HEADERS_PAGE);
        wizard.set("configureHeaders", "Yes");
        // Each named check box is set to "true" before the page is left, so the later header pages
        // are built with those choices.
        for (String checkBox : checkBoxes) {
            wizard.set(checkBox, "true");
        }
        assertEquals(0, wizard.next().size());
        wizard.open(REQUEST_PAGE);
        return wizard;
    }

    /** The field of that name; null if there is none. */
    private static Field field(CloudDataObjectNode node, String name) {
        // Exact, case-sensitive match on the name; the first match wins.
        for (Field field : node.getFields()) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Builds the model afresh and returns the data object of the first operation's request mapping
     * with that name. Unlike field(), an unknown name fails the test instead of giving null.
     */
    private static CloudDataObjectNode requestPart(HostWizard wizard, String name) {
        for (TypeMapping mapping : wizard.getModelBuilder().build().getOperationMappings().get(0).getRequestObjectMappings()) {
            if (mapping.getName().equals(name)) {
                return mapping.getDataObject();
            }
        }
        throw new AssertionError("no request part " + name);
    }

    @Test
    public void standardSoapHeaderGoesIntoTheWrappedRequest() {
        HostWizard wizard = orderServiceHeaders();
        // With no box ticked, the standard SOAP header table already holds TraceHeader.
        assertEquals("TraceHeader", value(wizard, "reqStdSOAPHdrsTableObj"));
        finish(wizard, REQUEST_PAGE);
        // The request's Headers part nests a SOAPHeaders field whose type holds one field per
        // header. Each field carries its qualified element name in the elementWrapper attribute.
        CloudDataObjectNode soapHeaders = field(requestPart(wizard, "Headers"), "SOAPHeaders").getFieldType();
        assertEquals(new QName("http://example.com/order", "TraceHeader"),
                     field(soapHeaders, "TraceHeader").getAttributes().get("elementWrapper"));
    }

    @Test
    public void customSoapHeaderComesFromTheUploadedSchema() throws Exception {
        HostWizard wizard = orderServiceHeaders("requestCSOAPHeadersCB");
        // The schema text is kept so it can be compared with the MISC artifact below; the upload
        // must reach the artifact unchanged.
        String xsd = new String(Files.readAllBytes(Paths.get("stubs/example/CustomHeaders.xsd")));
        assertEquals(0, wizard.upload("request_hdr_xsd_upload_field", "CustomHeaders.xsd", xsd).length);
        // The shuttle value is the qualified name in {namespace}localName form.
        wizard.set("customRequestSOAPHeaderShuttle", "{http://example.com/headers}TenantId");
        CloudAdapterArtifacts artifacts = finish(wizard, REQUEST_PAGE);
        // The uploaded schema is stored under the generated name schema_resource0.xsd, not under
        // its upload name.
        assertEquals("schema_resource0.xsd", artifacts.getGeneratedArtifacts().get("MISC").get(0).getName());
        assertEquals(xsd, artifact(artifacts, "MISC"));
        // referredElements also checks that both elements are declared exactly once in the WSDL's
        // types.
        assertTrue(referredElements(artifact(artifacts, "WSDL")).containsAll(Arrays.asList(
            new QName("http://example.com/order", "TraceHeader"), new QName("http://example.com/headers", "TenantId"))));
    }

    @Test
    public void uploadMustBeAnXsdWithATargetNamespace() {
        HostWizard wizard = orderServiceHeaders("requestCSOAPHeadersCB");
        // The name headers.txt gives the not-xsd error, though the content is XML.
        UIError[] errors = wizard.upload("request_hdr_xsd_upload_field", "headers.txt", "<a/>");
        assertEquals(text("cust.soap.headers.name.validate.message.not.xsd.file"), errors[0].getMessage());
        // A schema with no targetNamespace gives the no-namespace error.
        errors = wizard.upload("request_hdr_xsd_upload_field", "headers.xsd",
                               "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><xsd:element name=\"a\"/></xsd:schema>");
        assertEquals(text("cust.soap.headers.name.validate.message.no.namespace"), errors[0].getMessage());
        // No upload was taken, so leaving the page with the custom box ticked reports the
        // empty-list message, its {0} filled with the tab label.
        assertEquals(text("headers.list.empty").replace("{0}", text("custom.request.soap.headers.tab.label")),
                     wizard.next().get(0).getMessage());
    }

    @Test
    public void aOneWayOperationLeavesNoResponseRows() {
        HostWizard wizard = orderServiceHeaders();
        // Going back and choosing the one-way cancelOrder rebuilds the headers page; no field
        // there may have a name starting with "response".
        wizard.open("operations");
        wizard.set("SELECTED_OPERATION", "cancelOrder");
        assertEquals(0, wizard.next().size());
        for (EditField field : wizard.open(HEADERS_PAGE)) {
            assertFalse(field.getName(), field.getName().startsWith("response"));
        }
    }

    @Test
    public void clearedCustomResponseSoapHeadersAreAnError() throws Exception {
        HostWizard wizard = orderServiceHeaders("responseCSOAPHeadersCB");
        assertEquals(0, wizard.next().size());
        wizard.open(RESPONSE_PAGE);
        String xsd = new String(Files.readAllBytes(Paths.get("stubs/example/CustomHeaders.xsd")));
        assertEquals(0, wizard.upload("response_hdr_xsd_upload_field", "CustomHeaders.xsd", xsd).length);
        wizard.set("customResponseSOAPHeaderShuttle", "{http://example.com/headers}TenantId");
        assertEquals(0, wizard.next().size());
        // Clearing the shuttle after a clean next() makes the next leave fail with the empty-list
        // message for the response tab.
        wizard.set("customResponseSOAPHeaderShuttle", "");
        assertEquals(text("headers.list.empty").replace("{0}", text("custom.response.soap.headers.tab.label")),
                     wizard.next().get(0).getMessage());
    }

    @Test
    public void customHttpHeaderRowsAreKeptAndChecked() {
        HostWizard wizard = orderServiceHeaders("requestCHTTPHeadersCB");
        String tab = text("custom.request.http.headers.tab.label");
        // The second row repeats X-Trace and the third has a comma in its name.
        List<String[]> rows = Arrays.asList(new String[] { "X-Trace", "trace id" }, new String[] { "X-Trace", "again" },
                                            new String[] { "X,Tenant", "tenant" });
        wizard.setRows("requestCustomHttpHeadersDTObj", rows);
        // Two errors come back in row order, duplicate first, then comma. The first X-Trace row is
        // not flagged.
        List<UIError> errors = wizard.next();
        assertEquals(2, errors.size());
        assertEquals(text("header.name.invalid.message.duplicate").replace("{0}", tab).replace("{1}", "X-Trace"),
                     errors.get(0).getMessage());
        assertEquals(text("header.name.invalid.message.comma").replace("{0}", tab).replace("{1}", "X,Tenant"),
                     errors.get(1).getMessage());

        // Keeping only the first row removes both errors.
        wizard.setRows("requestCustomHttpHeadersDTObj", rows.subList(0, 1));
        finish(wizard, REQUEST_PAGE);
        // Each header is saved as name=value inside braces, with the space in the value turned
        // into + and a space after each entry. So {"X-Trace", "trace id"} gives "{X-Trace=trace+id
        // }".
        assertEquals("{X-Trace=trace+id }", operationProperties(wizard).getProperty("customRequestHTTPHeaders"));
        assertNotNull(field(field(requestPart(wizard, "Headers"), "HTTPHeaders").getFieldType(), "X-Trace"));

        // Turning sendHeaders off on the wizard's config and saving again removes both the flag
        // and the custom header list from the properties.
        OnPremUIConfigWrapper config = (OnPremUIConfigWrapper) wizard.getContext().getContextObject("UIC_CONFIG_OBJECT");
        config.setSendHeaders(false);
        OnPremCloudAdapterUtils.saveSelectedOptionsInProperties(operationProperties(wizard), config);
        assertNull(operationProperties(wizard).getProperty("sendHeaders"));
        assertNull(operationProperties(wizard).getProperty("customRequestHTTPHeaders"));

        // Insertion order is kept; the null-valued X-Empty entry is left out, giving the same
        // string as above.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-Empty", null);
        headers.put("X-Trace", "trace id");
        assertEquals("{X-Trace=trace+id }", OnPremCloudAdapterUtils.getHttpHeaderMapAsString(headers));
    }

    @Test
    public void restOperationReceivesStandardResponseHttpHeaders() {
        HostWizard wizard = soaService(CUSTOMERS, CUSTOMER_SERVICE);
        // For a REST service the resource page must be left before the headers page.
        assertEquals(0, wizard.next().size());
        wizard.open("SOA_resource_config_page_id");
        assertEquals(0, wizard.next().size());
        wizard.open(HEADERS_PAGE);
        wizard.set("configureHeaders", "Yes");
        wizard.set("responseStdHTTPHeadersCB", "true");
        assertEquals(0, wizard.next().size());
        // Ticking the standard response HTTP headers box enables the response page.
        assertTrue(wizard.enabledPages().contains(RESPONSE_PAGE));
        wizard.open(RESPONSE_PAGE);
        wizard.setRows("responseStdHttpHeadersDTObj", Arrays.<String[]>asList(new String[] { "Content-Language" }));
        finish(wizard, RESPONSE_PAGE);
        // A row holding only a name is saved with an empty value, giving "{Content-Language= }".
        assertEquals("{Content-Language= }", operationProperties(wizard).getProperty("standardResponseHTTPHeaders"));
        // The first response mapping is HTTPHeaders, whose StandardHTTPHeaders field holds one
        // field per chosen header.
        List<TypeMapping> response = wizard.getModelBuilder().build().getOperationMappings().get(0).getResponseObjectMapping();
        assertEquals("HTTPHeaders", response.get(0).getName());
        assertNotNull(field(field(response.get(0).getDataObject(), "StandardHTTPHeaders").getFieldType(), "Content-Language"));
    }
}
