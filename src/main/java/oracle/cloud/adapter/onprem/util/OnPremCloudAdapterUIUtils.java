/*
 * Builds, updates and reads the lists of EditField objects that the wizard pages render, where
 * each field is found by its name through a linear scan. A field that already exists is replaced
 * at its own position, keeping its next-page flag, and a new one is appended, so a page can
 * rebuild its fields on every visit without reordering them. Tab containers hold their own lists
 * of tabs, and each tab holds a delegate page's fields; the delegator methods hand a delegate only
 * its tab's fields and merge its errors into the parent's. The remaining helpers build select,
 * radio, shuttle, file upload and dynamic table objects, turn header maps into table rows and
 * back, and check header rows.
 */
package oracle.cloud.adapter.onprem.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.ui.OnPremUIConfigWrapper;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.presentation.uiobjects.sdk.DynamicTableObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.FileBrowserObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.IShuttleObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ShuttleObject;
import oracle.tip.tools.presentation.uiobjects.sdk.SpacerObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TabContainerObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Helpers the wizard pages use to build and read their fields.
 */
public class OnPremCloudAdapterUIUtils {

    /**
     * Update the named field in place, or add it at the end. The index is the field's row on the page
     * (-1: a row of its own).
     */
    public static void createOrUpdateField(LinkedList<EditField> fields, String name, String label, String desc,
                                           boolean required, boolean disabled, UIObject uiObject,
                                           EditField.LabelFieldLayout layout, String helpText, int index,
                                           EditField.LabelFieldAlignment alignment) {
        // The new field is built before the lookup so that, on replacement, the old field's
        // next-page flag can be copied onto it; without that copy, rebuilding a field would undo
        // an earlier setNextPageDependency call.
        EditField field = new EditField(name, label, desc, required, disabled, uiObject, layout, helpText, index, alignment);
        // Names are compared exactly, case included, and only the first field of that name is
        // replaced.
        int existing = indexOf(fields, name);
        if (existing >= 0) {
            field.setNextPageDependency(fields.get(existing).isNextPageDependency());
            fields.set(existing, field);
            return;
        }
        // A new name always goes to the end of the list; the index argument is only stored in the
        // field as its row and does not choose the list position.
        fields.add(field);
    }

    /**
     * Shorthand for an optional, enabled field on one row with no help text, no alignment and the
     * row index -1.
     */
    public static void createOrUpdateField(LinkedList<EditField> fields, String name, String label, String desc,
                                           UIObject uiObject) {
        createOrUpdateField(fields, name, label, desc, false, false, uiObject,
                            EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
    }

    /**
     * Remove the named field, or the tab of that id, if present.
     */
    public static void deleteField(LinkedList<EditField> fields, String name) {
        // Only the first match at this level is removed, before the loop below, so the removal
        // does not happen while the list is being iterated.
        int existing = indexOf(fields, name);
        if (existing >= 0) {
            fields.remove(existing);
        }
        // The same removal is then repeated in the tab list of every tab container left in the
        // list, so a tab whose id is that name is removed as well.
        for (EditField field : fields) {
            if (field.getObject() instanceof TabContainerObject) {
                deleteField(((TabContainerObject)field.getObject()).getTabs(), name);
            }
        }
    }

    /**
     * Null means no such field; callers use this to decide whether to create a field or to report
     * that a table is absent.
     */
    public static UIObject getUIObject(LinkedList<EditField> fields, String name) {
        int existing = indexOf(fields, name);
        return existing < 0 ? null : fields.get(existing).getObject();
    }

    /**
     * Width of a read-only text box for a text of that length.
     */
    public static int calcTextBoxSize(int textLength) {
        // The width grows with the text but never drops below 20: a text of 10 characters gives
        // 20, one of 30 gives 35.
        return Math.max(20, textLength + 5);
    }

    /**
     * Mark the field so that a change of it refreshes the following wizard pages.
     */
    public static void setNextPageDependency(LinkedList<EditField> fields, String name) {
        // Does nothing when the field is absent, so it has to be called after the field is
        // created; createOrUpdateField then keeps the flag across later rebuilds.
        int existing = indexOf(fields, name);
        if (existing >= 0) {
            fields.get(existing).setNextPageDependency(true);
        }
    }

    /**
     * Enable the request and response headers pages only when they have headers to configure.
     */
    public static void enableDisableHeaderPages(LinkedHashMap<String, ICloudAdapterPage> pages,
                                                OnPremUIConfigWrapper uiConfigBean) {
        ((AbstractCloudAdapterPage)pages.get("SOA_request_headers_config_page_id"))
            .setDisablePage(!OnPremCloudAdapterUtils.displayHeadersConfigPage(uiConfigBean, true));
        ((AbstractCloudAdapterPage)pages.get("SOA_response_headers_config_page_id"))
            .setDisablePage(!OnPremCloudAdapterUtils.displayHeadersConfigPage(uiConfigBean, false));
    }

    /**
     * Wraps the factory call and fills its three remaining arguments with null.
     */
    public static UIObject createSelectObject(List<ISelectItem> items, boolean multiSelect, String defaultValue,
                                              String selectedValue, boolean hasEvent, boolean filterRequired,
                                              String filterPlaceholder, String style) {
        return UIFactory.createSelectObject(items, multiSelect, defaultValue, selectedValue, hasEvent, filterRequired,
                                            filterPlaceholder, null, null, style, null);
    }

    /**
     * Radio buttons whose value is the chosen one of the values.
     */
    public static void createOrUpdateRadioSelectionFields(LinkedList<EditField> fields, String name, String label,
                                                          String desc, int index, String[] values,
                                                          String[] displayNames, String selectedValue,
                                                          boolean disabled) {
        // Built from the parallel arrays of values and display names, with the selected value
        // passed on; the field is stored as optional and left aligned at the caller's row, enabled
        // or disabled as given.
        UIObject radio = UIFactory.createSelectObject(values, displayNames, selectedValue, values.length, true);
        createOrUpdateField(fields, name, label, desc, false, disabled, radio, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                            null, index, EditField.LabelFieldAlignment.LEFT_LEFT);
    }

    /**
     * Display names of the choices No and Yes, in that order.
     */
    public static String[] getDefaultSelectionOptions(Locale locale) {
        // Index 0 is the text for No and index 1 the text for Yes, so any array of values paired
        // with these names must keep the same order.
        return new String[] { OnPremCloudAdapterText.getString(locale, "header.page.dialog.no"),
                              OnPremCloudAdapterText.getString(locale, "header.page.dialog.yes") };
    }

    /**
     * Add or update, in the named tab container, the tab that holds the fields of the delegate page.
     */
    public static void createTab(LinkedList<EditField> pageFields, LinkedList<EditField> tabObjs,
                                 AbstractCloudAdapterPage delegate, String tabId, String labelKey,
                                 String tabContainerName, Locale locale, boolean selected) {
        // The container is looked up among the page's top-level fields only.
        UIObject container = getUIObject(pageFields, tabContainerName);
        // When the name is missing, or held by an object of another kind, a new empty container is
        // stored under that name, replacing that object.
        if (!(container instanceof TabContainerObject)) {
            container = new TabContainerObject();
            createOrUpdateField(pageFields, tabContainerName, null, null, container);
        }
        // The tab keeps the delegate's page id and its field list; getTabSpecificEditFields later
        // finds the tab by that page id.
        UIObject tab = new TabContainerObject.Tab(delegate.getPageId(), delegate.getPageEditFields(), selected);
        LinkedList<EditField> tabs = ((TabContainerObject)container).getTabs();
        // The label is localized from the key, the delegate's welcome text becomes the
        // description, and a tab with the same id is replaced in place.
        createOrUpdateField(tabs, tabId, OnPremCloudAdapterText.getString(locale, labelKey), delegate.getWelcomeText(), tab);
        // The tab is looked up again in the container after storing it, so tabObjs receives the
        // same field object the container holds.
        tabObjs.add(tabs.get(indexOf(tabs, tabId)));
    }

    /**
     * The tabs of the named tab container.
     */
    public static LinkedList<EditField> getTabEditFields(LinkedList<EditField> pageFields, String tabContainerName) {
        // Never returns null: with no container an empty new list is returned, and additions to it
        // do not reach the page.
        UIObject container = getUIObject(pageFields, tabContainerName);
        return container instanceof TabContainerObject ? ((TabContainerObject)container).getTabs() : new LinkedList<EditField>();
    }

    /**
     * The fields of the tab that delegates to the given page.
     */
    public static LinkedList<EditField> getTabSpecificEditFields(LinkedList<EditField> tabEditFields, String childPageId) {
        // The first tab whose page id matches wins; entries that are not tabs are skipped, and
        // childPageId must not be null because equals is called on it.
        for (EditField tab : tabEditFields) {
            if (tab.getObject() instanceof TabContainerObject.Tab &&
                childPageId.equals(((TabContainerObject.Tab)tab.getObject()).getPageId())) {
                return ((TabContainerObject.Tab)tab.getObject()).getFields();
            }
        }
        // An empty list when no tab matches, so the delegate then sees no fields rather than null.
        return new LinkedList<EditField>();
    }

    /**
     * A null array adds nothing; otherwise the errors are appended in their order.
     */
    public static void addChildPageStateErrorToParent(List<UIError> errorList, UIError[] childErrors) {
        if (childErrors != null) {
            errorList.addAll(Arrays.asList(childErrors));
        }
    }

    /**
     * Update the back end model from the delegate page's tab, and carry its errors into the parent's state.
     */
    public static void updateBackEndModelDelegator(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                   AbstractCloudAdapterPage delegate,
                                                   LinkedList<EditField> tabEditFields,
                                                   CloudAdapterPageState parentState) {
        // With no delegate the parent state is left as it is.
        if (delegate != null) {
            CloudAdapterPageState childState =
                delegate.updateBackEndModel(wizardPages, getTabSpecificEditFields(tabEditFields, delegate.getPageId()));
            List<UIError> errors = new ArrayList<UIError>();
            // The parent's existing errors come first and the delegate's follow.
            addChildPageStateErrorToParent(errors, parentState.getUiErrors());
            addChildPageStateErrorToParent(errors, childState.getUiErrors());
            // The parent's array is replaced only when the merged list has entries, so a parent
            // and child without errors leave the parent's original value untouched.
            if (errors.size() > 0) {
                parentState.setUiErrors(errors.toArray(new UIError[errors.size()]));
            }
        }
    }

    /**
     * Validate the delegate page's tab and add its errors to those of the same page.
     */
    public static void validateDelegator(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                         AbstractCloudAdapterPage delegate, LinkedList<EditField> tabEditFields,
                                         LinkedHashMap<String, UIError[]> errors) {
        // With no delegate the error map is left as it is.
        if (delegate != null) {
            Map<String, UIError[]> childErrors =
                delegate.validatePage(wizardPages, getTabSpecificEditFields(tabEditFields, delegate.getPageId()));
            // For each page id the delegate reports, errors already stored under that id come
            // first and the delegate's follow; a reported id with a null array still ends up
            // stored as an empty array, and ids the delegate does not report stay unchanged.
            for (Map.Entry<String, UIError[]> entry : childErrors.entrySet()) {
                List<UIError> pageErrors = new ArrayList<UIError>();
                addChildPageStateErrorToParent(pageErrors, errors.get(entry.getKey()));
                addChildPageStateErrorToParent(pageErrors, entry.getValue());
                errors.put(entry.getKey(), pageErrors.toArray(new UIError[pageErrors.size()]));
            }
        }
    }

    /**
     * The file upload field, kept with its uploaded file when it is already there.
     */
    public static void configureFileBrowserField(LinkedList<EditField> fields, String fieldName, String helpText,
                                                 Locale locale) {
        // The field is created only when absent, so a file already uploaded in it is kept when the
        // page is rebuilt; it takes row 1 in a two-row layout with the schema location texts.
        if (getUIObject(fields, fieldName) == null) {
            createOrUpdateField(fields, fieldName,
                                OnPremCloudAdapterText.getString(locale, "header.tab.custom.soap.schema.location.label"),
                                OnPremCloudAdapterText.getString(locale, "header.tab.custom.soap.schema.location.desc"),
                                false, false, new FileBrowserObject(), EditField.LabelFieldLayout.TWO_ROW_LAYOUT,
                                helpText, 1, EditField.LabelFieldAlignment.LEFT_LEFT);
        }
    }

    /**
     * Check that the uploaded file has the extension.
     */
    public static boolean validateFileType(UIObject fileObject, String fieldName, String extension,
                                           List<UIError> errorList, Locale locale) {
        // Any object that is not a file browser counts as having no file and fails the check.
        String fileName = fileObject instanceof FileBrowserObject ? ((FileBrowserObject)fileObject).getFileName() : null;
        // Only the file name is lowercased, so the extension must be given in lowercase:
        // "Schema.XSD" passes with ".xsd" but no name passes with ".XSD". The error text is the
        // same whatever extension is checked.
        if (fileName != null && fileName.toLowerCase().endsWith(extension)) {
            return true;
        }
        errorList.add(new UIError(fieldName, OnPremCloudAdapterText.get(locale,
                                                                         "cust.soap.headers.name.validate.message.not.xsd.file")));
        return false;
    }

    /**
     * A shuttle of the elements (QName string to local name), with the selected ones chosen.
     */
    public static void configureQueryShuttleBox(String fieldName, Locale locale, LinkedList<EditField> fields,
                                                Map<String, String> elements, Set<String> selected) {
        List<ISelectItem> items = new ArrayList<ISelectItem>();
        // A sorted copy orders the items by key, the QName string, so the list order does not
        // depend on the map's order; each item uses the key as value and the local name as its
        // display name.
        for (Map.Entry<String, String> element : new TreeMap<String, String>(elements).entrySet()) {
            items.add(UIFactory.createSelectItem(element.getKey(), element.getValue(), element.getKey()));
        }
        // An explicit selection wins; otherwise the selection of the shuttle already on the page
        // is carried into the rebuilt one, and with neither the shuttle starts empty.
        Set<String> selection = selected != null ? selected : getShuttleBoxSelection(fields, fieldName);
        UIObject shuttle =
            UIFactory.createShuttleObject(items, OnPremCloudAdapterText.getString(locale, "custom.soap.hdr.avl.elements.label"),
                                          selection == null ? null : new ArrayList<String>(selection),
                                          OnPremCloudAdapterText.getString(locale, "custom.soap.hdr.selected.elements.label"),
                                          IShuttleObject.MultiSelectComponentType.SELECT_ORDER_SHUTTLE, false, true,
                                          OnPremCloudAdapterText.getString(locale, "select.custom.soap.hdr.elements.gt"),
                                          false, null, null);
        // Stored without a label at row 2, so an existing shuttle of that name is replaced at its
        // position.
        createOrUpdateField(fields, fieldName, null, null, false, false, shuttle,
                            EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 2, EditField.LabelFieldAlignment.LEFT_LEFT);
    }

    /**
     * The values chosen in the named shuttle, or null when there is no such shuttle.
     */
    public static Set<String> getShuttleBoxSelection(LinkedList<EditField> fields, String fieldName) {
        UIObject shuttle = getUIObject(fields, fieldName);
        // The copy keeps the order in which the shuttle lists its selected values.
        return shuttle instanceof ShuttleObject ? new LinkedHashSet<String>(((ShuttleObject)shuttle).getSelectedValues()) : null;
    }

    /**
     * Dynamic table rows {name, description} of the headers.
     */
    public static List<String[]> getSelectedValues(Map<String, String> headers) {
        // Null in gives null out; prepareStdHTTPHeadersDynTable turns that into an empty table.
        if (headers == null) {
            return null;
        }
        List<String[]> rows = new LinkedList<String[]>();
        // Rows follow the map's iteration order: {"X-Trace": "trace id"} gives one row {"X-Trace",
        // "trace id"}.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            rows.add(new String[] { header.getKey(), header.getValue() });
        }
        return rows;
    }

    /**
     * The rows of the named dynamic table, first column to second.
     */
    public static Map<String, String> getDynTableValuesAsMap(LinkedList<EditField> fields, String fieldName) {
        UIObject table = getUIObject(fields, fieldName);
        // Null when the table is missing, which a caller can tell apart from an empty map for a
        // table with no rows.
        if (table == null) {
            return null;
        }
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (String[] row : UIFactory.getStringValues(table)) {
            // Rows with a blank name are skipped; the name is trimmed but the description is not,
            // and a missing description becomes "". A later row with the same trimmed name
            // overwrites the value but keeps the first position: rows {" A ", "x"} and {"A", null}
            // give {"A": ""}.
            if (row.length > 0 && row[0] != null && row[0].trim().length() > 0) {
                values.put(row[0].trim(), row.length > 1 && row[1] != null ? row[1] : "");
            }
        }
        return values;
    }

    /**
     * Check the header rows: a name, no comma in it, no name twice, and for custom headers a description
     * without the description delimiter.
     */
    public static List<UIError> validateHTTPHeaders(List<String[]> rows, Locale locale, String tabLabelKey,
                                                    boolean isCustom) {
        List<UIError> errors = new ArrayList<UIError>();
        String tabLabel = OnPremCloudAdapterText.getString(locale, tabLabelKey);
        Set<String> names = new HashSet<String>();
        for (String[] row : rows) {
            // A missing or null name counts as empty.
            String name = row.length > 0 && row[0] != null ? row[0].trim() : "";
            // The three name checks exclude each other, so each row gets at most one name error; a
            // blank name or one with a comma is never added to the set of seen names.
            if (name.length() == 0) {
                errors.add(new UIError(null, OnPremCloudAdapterText.get(locale, "header.name.invalid.message.notnull", tabLabel)));
            } else if (name.contains(",")) {
                errors.add(new UIError(null, OnPremCloudAdapterText.get(locale, "header.name.invalid.message.comma", tabLabel, name)));
            } else if (!names.add(name.toLowerCase())) {
                errors.add(new UIError(null, OnPremCloudAdapterText.get(locale, "header.name.invalid.message.duplicate", tabLabel, name)));
            }
            // The description check runs whatever the name checks found, so one row can yield two
            // errors; every error carries a null field name.
            if (isCustom && row.length > 1 && row[1] != null &&
                row[1].contains(OnPremCloudAdapterConstants.CUSTOM_HEADER_DESC_DELIM)) {
                errors.add(new UIError(null, OnPremCloudAdapterText.get(locale, "header.desc.invalid.message", tabLabel, name)));
            }
        }
        return errors;
    }

    /**
     * The table of standard HTTP header names, filled with those already chosen.
     */
    public static void prepareStdHTTPHeadersDynTable(LinkedList<EditField> fields, OnPremUIConfigWrapper uiConfigBean,
                                                     Locale locale, String fieldName, boolean isRequest) {
        // The request or the response headers of the stored configuration fill the table, and a
        // null map gives an empty table.
        List<String[]> rows = getSelectedValues(isRequest ? uiConfigBean.getStandardRequestHTTPHeaders()
                                                          : uiConfigBean.getStandardResponseHTTPHeaders());
        String[] captions = { OnPremCloudAdapterText.getString(locale, "standard.http.dyntable.headers.name") };
        // The table has one column of text boxes for the header name.
        UIObject[] columns = { UIFactory.createTextBox(false, OnPremCloudAdapterConstants.HEADER_NAME_OBJECT, 40, "") };
        // The table is rebuilt on every call from the stored selection and replaces the existing
        // field of that name.
        createOrUpdateField(fields, fieldName, null, null,
                            UIFactory.createDynamicTable(captions, columns, rows == null ? new LinkedList<String[]>() : rows));
    }

    /**
     * The read-only list of the operation's standard SOAP headers.
     */
    public static void displayStdSOAPHeadersTable(LinkedList<EditField> fields, Set<String> headers, Locale locale,
                                                  boolean isRequest, String helpText) {
        // The request and response cases use separate field names, so both sets can sit on one
        // page without replacing each other.
        String label = isRequest ? OnPremCloudAdapterConstants.REQUEST_STD_SOAP_LABEL : OnPremCloudAdapterConstants.RESPONSE_STD_SOAP_LABEL;
        String table = isRequest ? OnPremCloudAdapterConstants.REQUEST_STD_SOAP_HEADERS_DT_OBJ : OnPremCloudAdapterConstants.RESPONSE_STD_SOAP_HEADERS_DT_OBJ;
        String separator = isRequest ? OnPremCloudAdapterConstants.REQUEST_STD_HDR_SEPARATOR : OnPremCloudAdapterConstants.RESPONSE_STD_HDR_SEPARATOR;
        // A disabled info label at row 1, a spacer at row 2 and the table at row 3; all three are
        // replaced in place on later calls.
        createOrUpdateField(fields, label, null, null, false, true,
                            UIFactory.createLabelObject(null, OnPremCloudAdapterText.getString(locale, "standard.soap.headers.info"),
                                                        ILabelObject.Alignment.LEFT),
                            EditField.LabelFieldLayout.ONE_ROW_LAYOUT, helpText, 1, EditField.LabelFieldAlignment.LEFT_LEFT);
        createOrUpdateField(fields, separator, null, null, false, true, new SpacerObject("160", "1"),
                            EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 2, EditField.LabelFieldAlignment.LEFT_LEFT);
        createOrUpdateField(fields, table, null, null, false, true,
                            headersTable(headers, locale), EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 3,
                            EditField.LabelFieldAlignment.LEFT_LEFT);
    }

    /**
     * On the summary, a read-only table of the configured headers, when there are any.
     */
    public static void displayPHeadersAsTable(Set<String> headers, Locale locale, LinkedList<EditField> fields,
                                              String fieldName, String labelKey) {
        // Nothing is created for a null or empty set, and a field of that name left from an
        // earlier call is not removed.
        if (headers != null && headers.size() > 0) {
            createOrUpdateField(fields, fieldName, OnPremCloudAdapterText.getString(locale, labelKey), null, false, true,
                                headersTable(headers, locale), EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1,
                                EditField.LabelFieldAlignment.LEFT_LEFT);
        }
    }

    /**
     * Same as above for a map of header name to description, shown as two columns with no editor
     * objects.
     */
    public static void displayPHeadersAsTable(Map<String, String> headers, Locale locale, LinkedList<EditField> fields,
                                              String fieldName, String labelKey) {
        if (headers != null && headers.size() > 0) {
            String[] captions = { OnPremCloudAdapterText.getString(locale, "custom.http.dyntable.headers.name"),
                                  OnPremCloudAdapterText.getString(locale, "custom.http.dyntable.headers.desc") };
            DynamicTableObject table = UIFactory.createDynamicTable(captions, new UIObject[0], getSelectedValues(headers));
            createOrUpdateField(fields, fieldName, OnPremCloudAdapterText.getString(locale, labelKey), null, false, true,
                                table, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1,
                                EditField.LabelFieldAlignment.LEFT_LEFT);
        }
    }

    private static DynamicTableObject headersTable(Set<String> headers, Locale locale) {
        List<String[]> rows = new LinkedList<String[]>();
        // Headers are listed in sorted order, one per row; a null set gives a table with no rows.
        for (String header : new TreeSet<String>(headers == null ? new HashSet<String>() : headers)) {
            rows.add(new String[] { header });
        }
        String[] captions = { OnPremCloudAdapterText.getString(locale, "standard.soap.header.table.header.name") };
        return UIFactory.createDynamicTable(captions, new UIObject[0], rows);
    }

    /**
     * Returns -1 when no field has the name; a field with a null name would fail the equals call.
     */
    private static int indexOf(LinkedList<EditField> fields, String name) {
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
