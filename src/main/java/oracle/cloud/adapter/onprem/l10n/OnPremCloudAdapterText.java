/*
 * Maps symbolic constants to the keys of one resource bundle and resolves those keys to localized
 * text for a given Locale. Nearly every public String constant is a lookup key rather than display
 * text; a caller passes one to getString, getFormattedString or get. getString is the base of the
 * chain: it loads the bundle through getBundle and returns the key itself when the lookup fails.
 * getFormattedString builds on getString by unescaping Java escape sequences, and get builds on it
 * by filling MessageFormat placeholders. getNLSTokenValue separately resolves values written as
 * ${nls.key} tokens. The class holds no mutable state, and caching of loaded bundles is left to
 * ResourceBundle.
 */
package oracle.cloud.adapter.onprem.l10n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Localization helper routines and string constants.
 */
public class OnPremCloudAdapterText {

    /**
     * Base name handed to ResourceBundle.getBundle, resolved on the classpath as a class or a
     * .properties file at that dotted path. Locale-specific variants such as a _fr suffix are
     * tried before the base file, so every key below should exist at least in the base file.
     */
    public static final String ONPREM_CLOUD_CONNECTOR_BUNDLE =
        "oracle.cloud.adapter.onprem.OnPremCloudAdapterBundle";
    // labels
    public static final String ADAPTER_TYPE = "soa.adapter.type";

    /**
     * Each value from here on is matched exactly against the bundle's keys. Renaming a value
     * without renaming the matching properties entry does not fail at startup; getString just
     * returns the key text itself wherever that constant is shown.
     */
    public static final String WELCOME_PAGE_WELCOME_TEXT = "soa.welcome.page.welcome.text";
    public static final String CONNECTION_PAGE_WELCOME_TEXT = "soa.connection.page.welcome.text";
    public static final String OPERATIONS_PAGE_WELCOME_TEXT = "soa.operations.page.welcome.text";
    public static final String SUMMARY_PAGE_WELCOME_TEXT = "soa.summary.page.welcome.text";

    /**
     * Page titles sit apart from the welcome texts above but follow the same soa. prefix
     * convention.
     */
    public static final String OPERATIONS_PAGE_TITLE = "soa.operations.page.title";
    public static final String SUMMARY_PAGE_TITLE = "soa.summary.page.title";

    /**
     * Keys for the summary page's field labels, looked up one by one like any other key; no code
     * here ties them together.
     */
    public static final String SUMMARY_PAGE_URI_LABEL = "soa.summary.page.serviceuri.label";
    public static final String SUMMARY_PAGE_METHOD_LABEL = "soa.summary.page.method.label";
    public static final String SUMMARY_PAGE_QUERY_PARAMS_LABEL = "soa.summary.page.queryparams.label";
    public static final String SUMMARY_PAGE_TEMPLATE_PARAMS_LABEL = "soa.summary.page.templateparams.label";

    public static final String WIZARD_TITLE = "soa.wizard.title";
    /**
     * Each error key is paired with a _dtl key, so a short message and a longer detail can be
     * looked up separately.
     */
    public static final String ERROR_SOA_OSB_NOT_FOUND = "error.no_soa_osb_instances_found";
    public static final String ERROR_SOA_OSB_NOT_FOUND_DTL = "error.no_soa_osb_instances_found_dtl";

    /**
     * Keys with the err. prefix form a separate family from the error. keys above; both prefixes
     * are plain strings to the bundle and have no special meaning in this class.
     */
    public static final String ERROR_INVALID_ADMIN_SERVER_PORT = "err.invalid_admin_server_port";
    public static final String ERROR_UNSUPPORTED_PROTOCOL = "err.unsupported_protocol";
    public static final String ERROR_BOTH_URLS_NOT_PROVIDED = "err.both_urls_not_provided";
    public static final String ERROR_INVALID_OTD_URL = "err.invalid_otd_url";
    public static final String ERROR_INVALID_ADMIN_URL = "err.invalid_admin_url";
    public static final String ERROR_PARSING_SERVICE_DEFINITION = "err.parsing_service_definition";
    public static final String ERROR_WHILE_CONSTRUCTING_SERVICE_URL = "err.constructing_service_url";

    /**
     * Each choice group has a label, a desc and a short desc key, one for each text a single
     * control may show.
     */
    public static final String APPLICATION_TYPE_CHOICE_LABEL = "application.type.choice.label";
    public static final String APPLICATION_TYPE_CHOICE_DESC = "application.type.choice.desc";
    public static final String APPLICATION_TYPE_CHOICE_SHORT_DESC = "application.type.choice.short.desc";
    public static final String APPLICATION_TYPE_LABEL = "application.type.label";
    public static final String APPLICATION_TYPE_DESC = "application.type.desc";
    public static final String APPLICATION_TYPE_SHORT_DESC = "application.type.short.desc";
    /**
     * Unlike the other constants, this value ends in a dot, so as it stands it is a key prefix
     * rather than a whole key. Looking it up alone returns the prefix text unchanged unless the
     * bundle defines that exact string.
     */
    public static final String APPLICATION_TYPE_DISPLAYNAME = "application.type.displayname.";

    /**
     * The selection groups from here on repeat one triple per selectable item (label, desc, help
     * text). Adding an item means adding three keys here and three entries to the properties file.
     */
    public static final String OPERATIONS_PAGE_PARTITION_SELECTION_LABEL =
        "operations.page.partition.selection.label";
    public static final String OPERATIONS_PAGE_PARTITION_SELECTION_DESC =
        "operations.page.partition.selection.desc";
    public static final String OPERATIONS_PAGE_PARTITION_SELECTION_HELP_TEXT =
        "operations.page.partition.selection.help.text";

    public static final String OPERATIONS_PAGE_PROJECT_SELECTION_LABEL =
        "operations.page.project.selection.label";
    public static final String OPERATIONS_PAGE_PROJECT_SELECTION_DESC =
        "operations.page.project.selection.desc";
    public static final String OPERATIONS_PAGE_PROJECT_SELECTION_HELP_TEXT =
        "operations.page.project.selection.help.text";

    /**
     * Filter placeholder keys hold the hint text for search boxes; they carry no format arguments,
     * so getString is enough to resolve them.
     */
    public static final String COMPOSITES_FILTER_PLACEHOLDER_TEXT =
        "composites.filter.placeholder.text";
    public static final String PROJECTS_FILTER_PLACEHOLDER_TEXT =
        "projects.filter.placeholder.text";
    public static final String SERVICES_FILTER_PLACEHOLDER_TEXT =
        "services.filter.placeholder.text";
    public static final String OPERATIONS_PAGE_COMPOSITE_SELECTION_LABEL =
        "operations.page.composite.selection.label";
    public static final String OPERATIONS_PAGE_COMPOSITE_SELECTION_DESC =
        "operations.page.composite.selection.desc";
    public static final String OPERATIONS_PAGE_COMPOSITE_SELECTION_HELP_TEXT =
        "operations.page.composite.selection.help.text";

    public static final String OPERATIONS_PAGE_SERVICE_SELECTION_LABEL =
        "operations.page.service.selection.label";
    public static final String OPERATIONS_PAGE_SERVICE_SELECTION_DESC =
        "operations.page.service.selection.desc";
    public static final String OPERATIONS_PAGE_SERVICE_SELECTION_HELP_TEXT =
        "operations.page.service.selection.help.text";

    public static final String OPERATIONS_PAGE_PORT_SELECTION_LABEL =
        "operations.page.port.selection.label";
    public static final String OPERATIONS_PAGE_PORT_SELECTION_DESC =
        "operations.page.port.selection.desc";
    public static final String OPERATIONS_PAGE_PORT_SELECTION_HELP_TEXT =
        "operations.page.port.selection.help.text";
    public static final String OPERATIONS_PAGE_PORT_FILTER_PLACEHOLDER_TEXT =
        "operations.page.port.filter.placeholder.text";

    /**
     * Port field keys have only a label and a desc, with no help text, unlike the port selection
     * triple above.
     */
    public static final String OPERATIONS_PAGE_PORT_FIELD_LABEL =
       "operations.page.port.field.label";
     public static final String OPERATIONS_PAGE_PORT_FIELD_DESC =
       "operations.page.port.field.desc";
   
    public static final String OPERATIONS_PAGE_RESOURCE_SELECTION_LABEL =
        "operations.page.resource.selection.label";
    public static final String OPERATIONS_PAGE_RESOURCE_SELECTION_DESC =
        "operations.page.resource.selection.desc";
    public static final String OPERATIONS_PAGE_RESOURCE_SELECTION_HELP_TEXT =
        "operations.page.resource.selection.help.text";

    /**
     * Single-resource and single-verb keys stand next to the selection triples, giving a separate
     * set of texts for the one-choice case.
     */
    public static final String OPERATIONS_PAGE_SINGLE_RESOURCE_LABEL = 
        "operations.page.single.resource.label";
    public static final String OPERATIONS_PAGE_SINGLE_RESOURCE_DESC = 
        "operations.page.single.resource.desc";
    public static final String OPERATIONS_PAGE_SINGLE_RESOURCE_HELP_TEXT = 
        "operations.page.single.resource.help.text";

    public static final String OPERATIONS_PAGE_VERB_SELECTION_LABEL =
        "operations.page.verb.selection.label";
    public static final String OPERATIONS_PAGE_VERB_SELECTION_DESC =
        "operations.page.verb.selection.desc";
    public static final String OPERATIONS_PAGE_VERB_SELECTION_HELP_TEXT =
        "operations.page.verb.selection.help.text";

    public static final String OPERATIONS_PAGE_SINGLE_VERB_LABEL = 
        "operations.page.single.verb.label";
    public static final String OPERATIONS_PAGE_SINGLE_VERB_DESC = 
        "operations.page.single.verb.desc";
    public static final String OPERATIONS_PAGE_SINGLE_VERB_HELP_TEXT = 
        "operations.page.single.verb.help.text";

    /**
     * Media type keys begin with a capital letter (RequestMediaType, ResponseMediaType). Bundle
     * keys are case-sensitive, so the properties entries must use the same casing.
     */
    public static final String REQUEST_MEDIA_TYPE_SELECTION_LABEL =
        "RequestMediaType.selection.label"; 
    public static final String REQUEST_MEDIA_TYPE_SELECTION_DESC =
        "RequestMediaType.selection.desc";
    public static final String REQUEST_MEDIA_TYPE_SELECTION_HELP_TEXT =
        "RequestMediaType.selection.help.text"; 

    public static final String RESPONSE_MEDIA_TYPE_SELECTION_LABEL =
        "ResponseMediaType.selection.label"; 
    public static final String RESPONSE_MEDIA_TYPE_SELECTION_DESC =
        "ResponseMediaType.selection.desc";
    public static final String RESPONSE_MEDIA_TYPE_SELECTION_HELP_TEXT =
        "ResponseMediaType.selection.help.text"; 

    public static final String REQUEST_MEDIA_TYPE_SINGLE_LABEL =
        "RequestMediaType.single.label"; 
    public static final String REQUEST_MEDIA_TYPE_SINGLE_DESC =
        "RequestMediaType.single.desc";
    public static final String REQUEST_MEDIA_TYPE_SINGLE_HELP_TEXT =
        "RequestMediaType.single.help.text"; 

    public static final String RESPONSE_MEDIA_TYPE_SINGLE_LABEL =
        "ResponseMediaType.single.label"; 
    public static final String RESPONSE_MEDIA_TYPE_SINGLE_DESC =
        "ResponseMediaType.single.desc";
    public static final String RESPONSE_MEDIA_TYPE_SINGLE_HELP_TEXT =
        "ResponseMediaType.single.help.text"; 

    /**
     * The name, title and welcome text triple recurs for every wizard page defined below.
     */
    public static final String PARAMETERS_SELECTION_PAGE_NAME = "parameters.selection.page.name";
    public static final String PARAMETERS_SELECTION_PAGE_TITLE = "parameters.selection.page.title";
    public static final String PARAMETERS_SELECTION_PAGE_WELCOME_TEXT = "parameters.selection.page.welcome.text";

    /**
     * Query parameter keys; the ghosttext entry is placeholder text for the entry field, not a
     * label.
     */
    public static final String OPERATIONS_PAGE_AVAILABLE_QUERY_PARAM_LABEL =
        "operations.page.query.params.available.label";
    public static final String OPERATIONS_PAGE_SELECTED_QUERY_PARAM_LABEL =
        "operations.page.query.params.selected.label";
    public static final String OPERATIONS_PAGE_ENTER_QUERY_PARAM_GT =
        "operations.page.query.params.enter.ghosttext";
    public static final String OPERATIONS_PAGE_QUERY_LABEL =
        "operations.page.query.params.label";

    /**
     * Header page keys come in request and response variants, crossed with SOAP or HTTP and custom
     * or standard, and each combination gets its own name, title and welcome text.
     */
    public static final String HEADERS_PAGE_NAME = "headers.page.name";
    public static final String HEADERS_PAGE_TITLE = "headers.page.title";
    public static final String HEADERS_PAGE_WELCOME_TEXT = "headers.page.welcome.text";

    public static final String REQUEST_HEADERS_PAGE_NAME = "request.headers.page.name";
    public static final String REQUEST_HEADERS_PAGE_TITLE = "request.headers.page.title";
    public static final String REQUEST_HEADERS_PAGE_WELCOME_TEXT = "request.headers.page.welcome.text";

    public static final String RESPONSE_HEADERS_PAGE_NAME = "response.headers.page.name";
    public static final String RESPONSE_HEADERS_PAGE_TITLE = "response.headers.page.title";
    public static final String RESPONSE_HEADERS_PAGE_WELCOME_TEXT = "response.headers.page.welcome.text";

    public static final String CUSTOM_REQUEST_SOAP_HEADERS_PAGE_NAME = 
        "custom.request.soap.headers.page.name";
    public static final String CUSTOM_REQUEST_SOAP_HEADERS_PAGE_TITLE = 
        "custom.request.soap.headers.page.title";
    public static final String CUSTOM_REQUEST_SOAP_HEADERS_PAGE_WELCOME_TEXT = 
        "custom.request.soap.headers.page.welcome.text";
    public static final String CUSTOM_RESPONSE_SOAP_HEADERS_PAGE_NAME =
        "custom.response.soap.headers.page.name";
    public static final String CUSTOM_RESPONSE_SOAP_HEADERS_PAGE_TITLE =
        "custom.response.soap.headers.page.title";
    public static final String CUSTOM_RESPONSE_SOAP_HEADERS_PAGE_WELCOME_TEXT =
    "custom.response.soap.headers.page.welcome.text";

    public static final String STANDARD_REQUEST_SOAP_HEADERS_PAGE_NAME = 
        "standard.request.soap.headers.page.name";
    public static final String STANDARD_REQUEST_SOAP_HEADERS_PAGE_TITLE = 
        "standard.request.soap.headers.page.title";
    public static final String STANDARD_REQUEST_SOAP_HEADERS_PAGE_WELCOME_TEXT = 
    "standard.request.soap.headers.page.welcome.text";
    public static final String STANDARD_RESPONSE_SOAP_HEADERS_PAGE_NAME =
        "standard.response.soap.headers.page.name";
    public static final String STANDARD_RESPONSE_SOAP_HEADERS_PAGE_TITLE =
        "standard.response.soap.headers.page.title";
    public static final String STANDARD_RESPONSE_SOAP_HEADERS_PAGE_WELCOME_TEXT =
    "standard.response.soap.headers.page.welcome.text";

    public static final String STANDARD_REQUEST_HTTP_HEADERS_PAGE_NAME = 
        "standard.request.http.headers.page.name";
    public static final String STANDARD_REQUEST_HTTP_HEADERS_PAGE_TITLE = 
        "standard.request.http.headers.page.title";
    public static final String STANDARD_REQUEST_HTTP_HEADERS_PAGE_WELCOME_TEXT = 
    "standard.request.http.headers.page.welcome.text";
    public static final String STANDARD_RESPONSE_HTTP_HEADERS_PAGE_NAME =
        "standard.response.http.headers.page.name";
    public static final String STANDARD_RESPONSE_HTTP_HEADERS_PAGE_TITLE =
        "standard.response.http.headers.page.title";
    public static final String STANDARD_RESPONSE_HTTP_HEADERS_PAGE_WELCOME_TEXT =
    "standard.response.http.headers.page.welcome.text";

    public static final String CUSTOM_REQUEST_HTTP_HEADERS_PAGE_NAME = 
        "custom.request.http.headers.page.name";
    public static final String CUSTOM_REQUEST_HTTP_HEADERS_PAGE_TITLE = 
        "custom.request.http.headers.page.title";
    public static final String CUSTOM_REQUEST_HTTP_HEADERS_PAGE_WELCOME_TEXT = 
        "custom.request.http.headers.page.welcome.text";
    public static final String CUSTOM_RESPONSE_HTTP_HEADERS_PAGE_NAME =
        "custom.response.http.headers.page.name";
    public static final String CUSTOM_RESPONSE_HTTP_HEADERS_PAGE_TITLE =
        "custom.response.http.headers.page.title";
    public static final String CUSTOM_RESPONSE_HTTP_HEADERS_PAGE_WELCOME_TEXT =
        "custom.response.http.headers.page.welcome.text";

    /**
     * SOAP description keys pair a label with an area desc for the request and the response sides.
     */
    public static final String SOAP_OPERATION_REQUEST_DESC_LABEL =
        "soap.operation.request.desc.label";
    public static final String SOAP_OPERATION_REQUEST_DESC_AREA_DESC =
        "soap.operation.request.desc.area.desc";
    public static final String SOAP_OPERATION_RESP_DESC_AREA_DESC =
        "soap.operation.response.desc.area.desc";
    public static final String SOAP_OPERATION_RESP_DESC_LABEL =
        "soap.operation.response.desc.label";
    public static final String SOAP_OPERATION_DESC_LABEL =
        "soap.operation.desc.label";
    public static final String SOAP_PORT_DESC_LABEL = 
        "soap.port.desc.label";

    public static final String OPERATIONS_PAGE_OPERATION_NAMES_FILTER_PLACEHOLDER_TEXT =
        "operations.page.operation.names.filter.placeholder.text";

    public static final String OPERATIONS_PAGE_OPERATION_SELECTION_LABEL =
        "operations.page.operation.selection.label";
    public static final String OPERATIONS_PAGE_OPERATION_SELECTION_DESC =
        "operations.page.operation.selection.desc";
    public static final String OPERATIONS_PAGE_OPERATIONS_SELECTION_HELP_TEXT =
        "operations.page.operation.selection.help.text";

    /**
     * Summary page keys; every one is a separate lookup, so a missing entry shows up only on the
     * field that uses it.
     */
    public static final String SUMMARY_PAGE_ENDPOINT_NAME_LABEL = "summary.page.endpoint.name.label";
    public static final String SUMMARY_PAGE_ENDPOINT_NAME_DESC = "summary.page.endpoint.name.desc";
    public static final String SUMMARY_PAGE_RESOURCE_LABEL = "summary.page.resource.label";
    public static final String SUMMARY_PAGE_RESOURCE_DESC = "summary.page.resource.desc";
    public static final String SUMMARY_PAGE_HTTP_VERB_LABEL = "summary.page.http.verb.label";
    public static final String SUMMARY_PAGE_HTTP_VERB_DESC = "summary.page.http.verb.desc";
    public static final String SUMMARY_PAGE_REQUEST_MEDIA_LABEL =
        "summary.page.request.media.label";
    public static final String SUMMARY_PAGE_REQUEST_MEDIA_DESC =
        "summary.pagerequest.media.desc";
    public static final String SUMMARY_PAGE_RESPONSE_MEDIA_LABEL =
        "summary.page.response.media.label";
    public static final String SUMMARY_PAGE_RESPONSE_MEDIA_DESC =
        "summary.page.response.media.desc";
    public static final String SUMMARY_PAGE_DESCRIPTION = "summary.page.description";

    /**
     * Message exchange pattern label and desc on the summary page.
     */
    public static final String SUMMARY_PAGE_OPERATION_MEP_LABEL =
        "summary.page.operation.mep.label";
    public static final String SUMMARY_PAGE_OPERATION_MEP_DESC =
        "summary.page.operation.mep.desc";

    // Messages
    public static final String ERROR_SOA_DISCOVERY = "error.soa.discovery";
    /**
     * Message keys; some pair a short text with a .dtl detail key, mirroring the error keys near
     * the top.
     */
    public static final String ERROR_OSB_DISCOVERY = "error.osb.discovery";
    public static final String ERROR_JMX_CONNECTION = "error.jmx.connection";
    public static final String MESSAGE_SOASUITE_CONNECTION_ERROR =
        "message.soasuite.connection.error";
    public static final String MESSAGE_SOASUITE_CONNECTION_ERROR_DTL =
        "message.soasuite.connection.error.dtl";
    /**
     * The value of this key can be fetched through get with arguments when it contains
     * MessageFormat placeholders; otherwise getString returns it as is.
     */
    public static final String REST_SERVICE_FETCHED = "message.rest.service.fetched";
    public static final String MESSAGE_NO_COMPOSITES_FOUND = "message.no.composites.found";
    public static final String MESSAGE_NO_PROJECTS_FOUND = "message.no.projects.found";
    public static final String MESSAGE_NO_RESOURCES_FOUND = "message.no.rest.resources.found";
    public static final String MESSAGE_NO_VERBS_FOUND = "message.no.rest.verbs.found";
    /**
     * Prompt keys for each selection level; each has its own properties entry.
     */
    public static final String MESSAGE_PLEASE_SELECT_COMPOSITE = 
        "message.please.select.composite";
    public static final String MESSAGE_PLEASE_SELECT_PROJECT = 
        "message.please.select.project";
    public static final String MESSAGE_PLEASE_SELECT_SERVICE = 
        "message.please.select.service";
    public static final String MESSAGE_UNSUPPORTED_AUTH = "message.unsupported.auth";
    public static final String MESSAGE_PLEASE_SELECT_RESOURCE = 
        "message.please.select.resource";
    public static final String MESSAGE_PLEASE_SELECT_OPERATION =
        "message.please.select.operation";
    public static final String MESSAGE_PLEASE_SELECT_PORT =
        "message.please.select.port";
    /**
     * This constant holds the same key string as MESSAGE_PLEASE_SELECT_OPERATION, so both always
     * resolve to the same text and cannot be localized independently.
     */
    public static final String MESSAGE_PLEASE_SELECT_SOAP_OPERATION =
        "message.please.select.operation";

    /**
     * Policy messages; if a bundle value takes arguments, it must be read through get so its
     * placeholders are filled.
     */
    public static final String MESSAGE_ATTACHED_POLICY_NOT_SUPPORTED =
                               "message.attached.policy.not.supported";
    public static final String MESSAGE_MULTIPLE_POLICIES_NOT_SUPPORTED = 
        "message.multiple.policies.not.supported";

    /**
     * The callback warning and the not-supported message use separate keys and so can carry
     * different texts.
     */
    public static final String CALLBACK_WARNING_MESSAGE_STRING =
        "message.callback.warning.string";
    
    public static final String MESSAGE_CALLBACK_NOT_SUPPORTED = "message.callback.not.supported";

    /**
     * Header configuration keys shared by the header pages, including the info line and the value
     * text.
     */
    public static final String HEADERS_PAGE_CONFIG_HEADERS_LABEL =
       "headers.page.config.headers.label";
    public static final String HEADERS_PAGE_CONFIG_HEADERS_DESC_AREA_DESC =
       "headers.page.config.headers.desc.area.desc";
    public static final String HEADERS_PAGE_CONFIG_HEADERS_INFO =
       "headers.page.config.headers.info";
    public static final String HEADERS_PAGE_CONFIG_HEADERS_VALUE_TEXT =
       "headers.page.config.headers.value.text";
       
    public static final String HEADERS_PAGE_SOAP_HEADERS_INFO = "headers.page.soap.headers.info";
       
    /**
     * Dialog button keys use the header. prefix, not headers. like the surrounding constants; the
     * bundle needs the exact spelling held here.
     */
    public static final String HEADERS_PAGE_DIALOG_YES = "header.page.dialog.yes";
    public static final String HEADERS_PAGE_DIALOG_NO = "header.page.dialog.no";
       

    public static final String HEADERS_PAGE_CONFIG_HEADERS_SELECTION_TEXT =
       "headers.page.config.headers.selection.text";

    public static final String REQUEST_HEADERS_SECTION_LABEL = 
       "request.headers.section.label";
    public static final String RESPONSE_HEADERS_SECTION_LABEL = 
        "response.headers.section.label";
    
    /**
     * Checkbox labels, one per header kind shown.
     */
    public static final String CUSTOM_SOAP_HEADER_CB_LABEL = 
    "custom.soap.headers.cb.label";
    public static final String SOAP_HEADER_CB_LABEL = "soap.headers.cb.label";
    public static final String CUSTOM_HTTP_HEADER_CB_LABEL = 
    "custom.http.headers.cb.label";
    public static final String STANDARD_HTTP_HEADER_CB_LABEL = 
    "standard.http.headers.cb.label";
    /**
     * Tab labels for each of the four request/response and SOAP/HTTP header combinations, custom
     * and standard.
     */
    public static final String CUSTOM_REQUEST_SOAP_HEADER_TAB_LABEL = 
        "custom.request.soap.headers.tab.label";
    public static final String CUSTOM_RESPONSE_SOAP_HEADER_TAB_LABEL = 
        "custom.response.soap.headers.tab.label";
    public static final String STANDARD_REQUEST_SOAP_HEADER_TAB_LABEL =
        "standard.request.soap.headers.tab.label";
    public static final String STANDARD_RESPONSE_SOAP_HEADER_TAB_LABEL =
        "standard.response.soap.headers.tab.label";
    public static final String CUSTOM_REQUEST_HTTP_HEADER_TAB_LABEL = 
        "custom.request.http.headers.tab.label";
    public static final String CUSTOM_RESPONSE_HTTP_HEADER_TAB_LABEL = 
        "custom.response.http.headers.tab.label";    
    public static final String STANDARD_REQUEST_HTTP_HEADER_TAB_LABEL =
        "standard.request.http.headers.tab.label";
    public static final String STANDARD_RESPONSE_HTTP_HEADER_TAB_LABEL =
        "standard.response.http.headers.tab.label"; 

    /**
     * A second set of tab keys ordered direction-first (request.custom... rather than
     * custom.request...); both sets are distinct bundle entries.
     */
    public static final String REQUEST_HEADER_TAB_WELCOME_TEXT =
        "request.header.tab.welcome.text";
        
    public static final String REQUEST_CUSTOM_SOAP_HEADER_TAB_LABEL =
        "request.custom.soap.header.tab.label";
    public static final String REQUEST_STANDARD_SOAP_HEADER_TAB_LABEL = 
        "request.standard.soap.header.tab.label";
    public static final String RESPONSE_HEADER_TAB_WELCOME_TEXT = 
        "response.header.tab.welcome.text";
    public static final String RESPONSE_CUSTOM_SOAP_HEADER_TAB_LABEL = 
        "response.custom.soap.header.tab.label";
    public static final String RESPONSE_STANDARD_SOAP_HEADER_TAB_LABEL =
         "response.standard.soap.header.tab.label";
    public static final String REQUEST_CUSTOM_HTTP_HEADER_TAB_LABEL =
        "request.custom.http.header.tab.label";
    public static final String REQUEST_STANDARD_HTTP_HEADER_TAB_LABEL = 
        "request.standard.http.header.tab.label";
    public static final String RESPONSE_CUSTOM_HTTP_HEADER_TAB_LABEL = 
        "response.custom.http.header.tab.label";
    public static final String RESPONSE_STANDARD_HTTP_HEADER_TAB_LABEL =
         "response.standard.http.header.tab.label";

    /**
     * Keys for choosing a custom SOAP header schema location and moving elements between the
     * available and selected lists.
     */
    public static final String HEADER_TAB_CUSTOM_SOAP_SCHEMA_LOCATION_LABEL =
       "header.tab.custom.soap.schema.location.label";
    public static final String HEADER_TAB_CUSTOM_SOAP_SCHEMA_LOCATION_DESC =
        "header.tab.custom.soap.schema.location.desc";
    public static final String CUSTOM_SOAP_HDR_AVAILABLE_ELEMENTS_LABEL =
        "custom.soap.hdr.avl.elements.label";
    public static final String CUSTOM_SOAP_HDR_SELECTED_ELEMENTS_LABEL =
        "custom.soap.hdr.selected.elements.label";
    public static final String SELECT_CUSTOM_SOAP_HEADER_ELEMENTS_GT =
        "select.custom.soap.hdr.elements.gt";
    /**
     * Empty-state keys, for a header list with nothing in it and for a list with nothing selected.
     */
    public static final String HEADERS_LIST_EMPTY = "headers.list.empty";
    public static final String HEADERS_NONE_SELECTED = "headers.none.selected";
    public static final String STD_SOAP_HEADERS_TABLE_INFO = 
        "standard.soap.headers.info";
    public static final String STD_SOAP_HEADERS_TABLE_HEADER_NAME =
        "standard.soap.header.table.header.name";
    
    /**
     * Validation messages for a custom SOAP header schema; each failure reason has its own key.
     */
    public static final String CUSTOM_SOAP_HEADERS_VALIDATE_NOT_XSD_FILE = 
        "cust.soap.headers.name.validate.message.not.xsd.file";
    public static final String CUSTOM_SOAP_HEADERS_INVALID_XSD = 
        "cust.soap.headers.name.validate.message.invalid.xsd";
    public static final String CUSTOM_SOAP_HEADERS_INVALID_XSD_NO_NS = 
    "cust.soap.headers.name.validate.message.no.namespace";
    
    /**
     * Column-heading and description keys for the header dynamic tables.
     */
    public static final String STANDARD_HEADERS_DYN_TABLE_HEADERS_NAME =
        "standard.http.dyntable.headers.name";
    public static final String CUSTOM_HEADERS_DYN_TABLE_HEADERS_NAME =
        "custom.http.dyntable.headers.name";
    public static final String CUSTOM_HEADERS_DYN_TABLE_HEADERS_DESC = 
        "custom.http.dyntable.headers.desc";

    public static final String CUSTOM_HTTP_HEADER_NAME_PLACEHOLDER =
        "custom.http.headers.name.placeholder";
    public static final String CUSTOM_HTTP_HEADER_DESC_PLACEHOLDER =
        "custom.http.headers.desc.placeholder";
        
    /**
     * Header validation messages: comma in name, bad description, empty name and duplicate name
     * each map to a separate key.
     */
    public static final String HEADER_NAME_INVALID_MESSAGE_COMMA =
        "header.name.invalid.message.comma";
    public static final String HEADERS_DESC_INVALID_MESSAGE =
        "header.desc.invalid.message";
    
    public static final String HEADER_NAME_INVALID_NOT_NULL =
        "header.name.invalid.message.notnull";
    public static final String HEADER_NAME_INVALID_MESSAGE_DUPLICATE = 
        "header.name.invalid.message.duplicate";
    
    /**
     * ResourceBundle.getBundle caches loaded bundles, so repeated calls for the same locale reuse
     * one instance instead of re-reading the file. When no bundle matches at all it throws
     * MissingResourceException, and a null locale causes a NullPointerException.
     */
    public static ResourceBundle getBundle(Locale locale) {
        return ResourceBundle.getBundle(OnPremCloudAdapterText.ONPREM_CLOUD_CONNECTOR_BUNDLE, locale);
    }

    /**
     * Returns the localized text for id, or id itself when lookup fails, so the UI shows the raw
     * key instead of blank text.
     */
    public static String getString(Locale locale, String id) {
        if (getBundle(locale) == null) {
            return id;
        }

        // getBundle is called a second time here; ResourceBundle's cache makes this return the
        // same bundle as the call above.
        try {
            String str = getBundle(locale).getString(id);

            return str;
        } catch (Exception e) {
            // Catching Exception covers MissingResourceException for an absent key,
            // ClassCastException for a non-string value and NullPointerException for a null id,
            // and each of them yields id. For example, if the bundle lacks soa.wizard.title, the
            // caller receives the literal text soa.wizard.title.
            return id;
        }
    }

    /**
     * Same lookup as getString, followed by Java-style unescaping, for bundle values that keep
     * escape sequences as literal text.
     */
    public static String getFormattedString(Locale locale, String id) {

        String prop = getString(locale, id);

        // Properties loading has already turned a single backslash-n into a newline, so this step
        // matters for values written with a doubled backslash. A file entry Line one\\nLine two
        // loads as Line one\nLine two (backslash and n), and unescapeJava turns that into a real
        // line break. A key returned as the fallback passes through unchanged, since it has no
        // backslashes.
        String str = StringEscapeUtils.unescapeJava(prop);

        return str;
    }

    /**
     * Resolves a property value that may be an indirect bundle reference of the form ${nls.key},
     * returning plain values as they are.
     */
    public static String getNLSTokenValue(Locale locale,String propVal,LoggerService logger) {
        // A null propVal yields the empty string, never null.
        String returnVal = ""; 
        if(propVal != null){
            returnVal = propVal;
            // Only values beginning with ${nls are looked up; anything else, such as a literal
            // label typed by a user, is returned unchanged.
            if(getBundle(locale) != null && propVal.startsWith("${nls")) {
                // Both replace calls strip every occurrence, not only the first and last. For
                // example, ${nls.soa.wizard.title} becomes soa.wizard.title before the lookup.
                propVal = propVal.replace("${nls.", "");
                propVal = propVal.replace("}", "");
                // Only MissingResourceException is caught; any other exception from getString
                // propagates to the caller.
                try {
                    returnVal = getBundle(locale).getString(propVal); 
                }catch (MissingResourceException mre) {
                    // When the key is missing, returnVal still holds the original token, so the
                    // caller receives ${nls.soa.wizard.title} back rather than an empty string.
                    // logger may be null, and then nothing is logged.
                    if (logger != null){
                        logger.logWarning("Not able to find the property in the bundle  :" + propVal);
                    }
                }
            }
        }
        return returnVal;
    }


    /**
     * Looks up id through getString and, when arguments are given, substitutes them into the
     * MessageFormat placeholders of the result.
     */
    public static String get(Locale locale, String id, Object... args) {
        String message = getString(locale, id);

        // A call with no varargs passes an empty array, and a null array is also accepted; in both
        // cases MessageFormat is skipped. Quote handling therefore differs: a bundle value can''t
        // keeps its doubled quote here but becomes can't once any argument is passed.
        if ((args != null) && (args.length > 0)) {
            // For a value Found {0} composites with args 3, the result is Found 3 composites. The
            // static format uses the JVM's default format locale for numbers and dates, not the
            // locale parameter, so 1234 prints as 1,234 under an English default. A pattern with
            // unbalanced braces throws IllegalArgumentException.
            message = MessageFormat.format(message, args);
        }
        // On a failed lookup, message is id itself. Ids contain no braces, so formatting leaves
        // them unchanged and the raw key reaches the caller.
        return message;
    }
}
