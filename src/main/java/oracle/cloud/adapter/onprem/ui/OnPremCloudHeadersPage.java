/*
 * Builds the wizard page where the user chooses whether to configure message headers and, if so,
 * which request and response header groups to include: standard SOAP, custom SOAP, standard HTTP
 * and custom HTTP. Every entry point reads one shared config object from the plugin context under
 * the key "UIC_CONFIG_OBJECT". getUpdatedEditPages writes the changed field's value into that
 * object and then rebuilds the page. The rebuild runs handleHeaderChoiceOptionsDisplay and then
 * handleHeadersCheckboxDisplay, and both add, update or delete named fields in the page-owned
 * currentPageFields list. validatePage rejects an enabled-but-empty selection, and
 * updateBackEndModel passes the config and wizard pages to a utility that adjusts the other header
 * pages.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import oracle.cloud.adapter.onprem.designtime.application.ServiceType;
import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterConstants;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUIUtils;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.CheckBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.SpacerObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * A header-selection wizard page that keeps no header state of its own. Choices live in the shared
 * config object, and the field list is regenerated from that object on every refresh.
 */
public class OnPremCloudHeadersPage extends AbstractCloudAdapterPage
{
    /**
     * Plugin context supplied at construction. It provides the locale and the shared config object
     * that each method looks up under "UIC_CONFIG_OBJECT".
     */
    protected AdapterPluginContext adapterPluginContext;

    /**
     * Resolved once in the constructor and used for every text lookup on this page, so later
     * locale changes in the context are not picked up.
     */
    protected Locale locale;

    /**
     * Field list owned by the page and reused across rebuilds. getPageEditFields mutates and
     * returns this same instance, which is why sections that no longer apply must delete their
     * fields by name instead of starting from an empty list.
     */
    protected LinkedList<EditField> currentPageFields = new LinkedList<EditField>();

    private LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<String, UIError[]>();

    /**
     * Constructor
     * @param context
     */
    public OnPremCloudHeadersPage(AdapterPluginContext context)
    {
        this.adapterPluginContext = context;
        this.locale = CloudAdapterUtils.getLocale(context);
    }

    @Override
    public String getPageId()
    {
        // Also used by validatePage as the key under which this page's errors are reported.
        return "SOA_headers_config_page_id";
    }

    public String getPageName()
    {
        return OnPremCloudAdapterText.getString(this.locale, "headers.page.name");
    }

    public String getPageTitle()
    {
        return OnPremCloudAdapterText.getString(this.locale, "headers.page.title");
    }

    public String getHelpId()
    {
        return "ICSOA-GUID-4B4B43A5-9E4D-4417-A80D-A6030C43EB42";
    }

    public String getWelcomeText()
    {
        return OnPremCloudAdapterText.getString(this.locale, "headers.page.welcome.text");
    }

    @Override
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> linkedList) throws CloudAdapterException
    {
        // Requires the context to hold an OnPremUIConfigWrapper under this key. A missing object
        // fails on the first getter call below.
        OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper)adapterPluginContext.getContextObject(
            "UIC_CONFIG_OBJECT");
        // Local map that shadows the field of the same name. It is returned empty, not null, when
        // the page is valid.
        LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<String, UIError[]>();
        List<UIError> errorList = new ArrayList<UIError>();

        // Headers enabled but none of them selected
        if (uiConfigBean.isSendHeaders())
        {
            // A null list and an empty list both count as "nothing selected". For example, with
            // headers enabled and one standard request SOAP header present, the first clause is
            // false and no error is raised. With both lists empty and all six flags false, one
            // error is added.
            if ((uiConfigBean.getStandardRequestSOAPHeaders() == null || uiConfigBean.getStandardRequestSOAPHeaders().size() == 0) &&
                (uiConfigBean.getStandardResponseSOAPHeaders() == null || uiConfigBean.getStandardResponseSOAPHeaders().size() == 0) &&
                !uiConfigBean.isSendCustomRequestSOAPHeaders()  && !uiConfigBean.isSendCustomResponseSOAPHeaders() &&
                !uiConfigBean.isSendStandardRequestHTTPHeaders() && !uiConfigBean.isSendStandardResponseHTTPHeaders() &&
                !uiConfigBean.isSendCustomRequestHTTPHeaders() && !uiConfigBean.isSendCustomResponseHTTPHeaders())
            {
                // A page-level error with no field name, so it is not attached to any single
                // field.
                errorList.add(new UIError(null, OnPremCloudAdapterText.get(this.locale, "headers.none.selected")));
            }
        }

        // The page id is added only when at least one error exists, so an empty map signals that
        // the page passes validation.
        if (errorList.size() > 0)
        {
            // add all errors to the map associate to page Id
            UIError[] errorArray =
                errorList.toArray(new UIError[errorList.size()]);
            errors.put(this.getPageId(), errorArray);
        }
        return errors;
    }

    @Override
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields, String fieldName) throws CloudAdapterException
    {
        OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper)adapterPluginContext.getContextObject(
            "UIC_CONFIG_OBJECT");
        // Reads the current value of the field that triggered the refresh from the
        // framework-supplied list, which shadows the page-owned field list.
        String newValue = UIFactory.getStringValue(EditField.getObjectMap(
            currentPageFields.toArray(new EditField[currentPageFields.size()])), fieldName);
        // The radio group reports the selected choice as text. Only "Yes", ignoring case, turns
        // headers on; any other value, including null, turns them off.
        if ("configureHeaders".equalsIgnoreCase(fieldName))
        {
            uiConfigBean.setSendHeaders("Yes".equalsIgnoreCase(newValue));
        }
        else if ("requestCSOAPHeadersCB".equalsIgnoreCase(fieldName))
        {
            uiConfigBean.setSendCustomRequestSOAPHeaders("true".equalsIgnoreCase(newValue));
        }
        else if ("responseCSOAPHeadersCB".equalsIgnoreCase(fieldName))
        {
            uiConfigBean.setSendCustomResponseSOAPHeaders("true".equalsIgnoreCase(newValue));
        }
        else if ("requestStdHTTPHeadersCB".equalsIgnoreCase(fieldName))
        {
            uiConfigBean.setSendStandardRequestHTTPHeaders("true".equalsIgnoreCase(newValue));
        }
        else if ("responseStdHTTPHeadersCB".equalsIgnoreCase(fieldName))
        {
            uiConfigBean.setSendStandardResponseHTTPHeaders("true".equalsIgnoreCase(newValue));
        }
        else if ("requestCHTTPHeadersCB".equalsIgnoreCase(fieldName))
        {
            uiConfigBean.setSendCustomRequestHTTPHeaders("true".equalsIgnoreCase(newValue));
        }
        else if ("responseCHTTPHeadersCB".equalsIgnoreCase(fieldName))
        {
            uiConfigBean.setSendCustomResponseHTTPHeaders("true".equalsIgnoreCase(newValue));
        }

        // Rebuilds from the updated config and reassigns the parameter to the page-owned list. The
        // returned state therefore carries that list, with any newly shown or hidden checkboxes,
        // rather than the list passed in. An unmatched field name leaves the config untouched but
        // still rebuilds the page.
        currentPageFields = this.getPageEditFields(uiConfigBean);
        return new CloudAdapterPageState(false, wizardPages,currentPageFields);
    }

    @Override
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) throws CloudAdapterException
    {
        OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper)adapterPluginContext.getContextObject(
            "UIC_CONFIG_OBJECT");
        // Delegates changes to the other wizard pages to the utility, based on the header choices
        // stored in the config. The fields passed in are returned unchanged.
        OnPremCloudAdapterUIUtils.enableDisableHeaderPages(wizardPages, uiConfigBean);
        return new CloudAdapterPageState(false, wizardPages,currentPageFields);
    }

    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages()
    {
        // Returns null; this page declares no child pages.
        return null;
    }

    @Override
    public LinkedList<EditField> getPageEditFields() throws CloudAdapterException
    {
        OnPremUIConfigWrapper uiConfigBean = (OnPremUIConfigWrapper)adapterPluginContext.getContextObject(
            "UIC_CONFIG_OBJECT");
        // Framework entry point. It looks up the shared config and uses the same rebuild path as
        // getUpdatedEditPages, so the initial render and each refresh produce the same layout for
        // the same config.
        return this.getPageEditFields(uiConfigBean);
    }

    public LinkedList<EditField> getPageEditFields(OnPremUIConfigWrapper uiConfigBean) throws CloudAdapterException
    {
        // Order matters only in that both calls mutate the same list: first the fixed labels and
        // the yes/no radio group, then the dynamic checkbox section that depends on the radio
        // choice.
        handleHeaderChoiceOptionsDisplay(uiConfigBean);
        handleHeadersCheckboxDisplay(uiConfigBean);
        return currentPageFields;
    }

    protected void handleHeaderChoiceOptionsDisplay(OnPremUIConfigWrapper uiConfigBean)
    {
        // The radio default mirrors the stored flag. Index 1 of the choice array is used when
        // headers are on, and index 0 when they are off, so a rebuild never shows a selection that
        // disagrees with the config.
        String defaultSelection = null;
        if (uiConfigBean.isSendHeaders())
        {
            defaultSelection = OnPremCloudAdapterConstants.OBJECT_SELECTION_CHOICES[1];
        }
        else
        {
            defaultSelection = OnPremCloudAdapterConstants.OBJECT_SELECTION_CHOICES[0];
        }
        // Section heading. Its description text is passed to the helper along with the fixed
        // heading row index.
        UIObject headersLabelUIObject =
            UIFactory.createLabelObject(null, OnPremCloudAdapterText.getString(this.locale, "headers.page.config.headers.label"), ILabelObject.Alignment.LEFT);
        OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "headerLabelField", null, null, false,
                                                      false, headersLabelUIObject,
                                                      EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                                      OnPremCloudAdapterText.getString(this.locale, "headers.page.config.headers.desc.area.desc"), OnPremCloudAdapterConstants.INDEX_HDR_LBL,
                                                      EditField.LabelFieldAlignment.LEFT_LEFT);

        String headerInfoText = OnPremCloudAdapterText.getString(this.locale, "headers.page.config.headers.info");
        // The text box width is set to the text's own length, so the full message fits without
        // truncation.
        UIObject headersInfoLabelObj = UIFactory.createTextBox(headerInfoText, headerInfoText.length(), true);
        OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "headerInfoField", null, null, false,
                                                      false, headersInfoLabelObj,
                                                      EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                                      null, OnPremCloudAdapterConstants.INDEX_HDR_INFO,
                                                      EditField.LabelFieldAlignment.LEFT_LEFT);
        String headerLabelText = OnPremCloudAdapterText.getString(this.locale, "headers.page.config.headers.value.text");
        UIObject headerLabelObj = UIFactory.createTextBox(headerLabelText, headerLabelText.length(), true);
        OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "headerTxtField", null, null, false,
                                                      false, headerLabelObj,
                                                      EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                                      null, OnPremCloudAdapterConstants.INDEX_HDR_TEXT,
                                                      EditField.LabelFieldAlignment.LEFT_LEFT);

        // True when either standard SOAP header list has entries. For example, an empty request
        // list and a response list with two entries give true, and two null lists give false.
        boolean stdSOAPHeadersPresent = (uiConfigBean.getStandardRequestSOAPHeaders() != null &&
                                          uiConfigBean.getStandardRequestSOAPHeaders().size() > 0) ||
            (uiConfigBean.getStandardResponseSOAPHeaders() != null &&
             uiConfigBean.getStandardResponseSOAPHeaders().size() > 0);
        // The SOAP info text is added only when standard SOAP headers exist. Nothing in this
        // branch removes it.
        if (stdSOAPHeadersPresent)
        {
            String soapHeaderInfoText = OnPremCloudAdapterText.getString(this.locale, "headers.page.soap.headers.info");
            UIObject soapHeaderInfoTextObj = UIFactory.createTextBox(soapHeaderInfoText,
                soapHeaderInfoText.length(), true);
            OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "headerSOAPHeadersInfoField", null,
                                                          null, false, false,
                                                          soapHeaderInfoTextObj,
                                                          EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                                          null, OnPremCloudAdapterConstants.INDEX_SOAP_HEADERS_INFO,
                                                          EditField.LabelFieldAlignment.LEFT_LEFT);
        }

        // Recreated on every rebuild with the default computed above. The radio's field name
        // "configureHeaders" is the one getUpdatedEditPages matches to toggle the send-headers
        // flag.
        OnPremCloudAdapterUIUtils.createOrUpdateRadioSelectionFields(currentPageFields,
                                                                     "configureHeaders",
                                                                     null, null, OnPremCloudAdapterConstants.INDEX_HDR_OPTION,
                                                                     OnPremCloudAdapterConstants.OBJECT_SELECTION_CHOICES,
                                                                     OnPremCloudAdapterUIUtils.getDefaultSelectionOptions(this.locale),
                                                                     defaultSelection, false);
    }

    protected void handleHeadersCheckboxDisplay(OnPremUIConfigWrapper uiConfigBean)
    {
       // With headers on, the prompt and the request section are always built, and the response
       // section only when a response exists. With headers off, every dynamic field is deleted.
       if (uiConfigBean.isSendHeaders())
        {
            String headerInfoText = OnPremCloudAdapterText.getString(this.locale, "headers.page.config.headers.selection.text");
            UIObject headersInfoLabelObj = UIFactory.createTextBox(headerInfoText, headerInfoText.length(), true);
            // The prompt uses a fixed row index of 15, before the request and response rows that
            // start at 20.
            OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields, "headerQuestionInfoField", null, null, false,
                                                          false, headersInfoLabelObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                                          null, 15,
                                                          EditField.LabelFieldAlignment.LEFT_LEFT);

            // Row counter for the request and response rows; it is incremented after each row that
            // is added. Trace for a SOAP service with standard request SOAP headers: request label
            // at 20, standard SOAP at 21, custom SOAP at 22, standard HTTP at 23 and custom HTTP
            // at 24.
            int rowIdentifier = 20;
            boolean stdRequestSOAPHeadersPresent = (uiConfigBean.getStandardRequestSOAPHeaders() != null &&
                uiConfigBean.getStandardRequestSOAPHeaders().size() > 0);
            boolean stdResponseSOAPHeadersPresent = (uiConfigBean.getStandardResponseSOAPHeaders() != null &&
                uiConfigBean.getStandardResponseSOAPHeaders().size() > 0);
            // Only a SOAP service type can lack a response; the response object must then be null
            // or empty. For any other service type this is false, so the response section is
            // always built.
            boolean noResponse =  ServiceType.SOAP.toString().equals(uiConfigBean.getSelectedServiceType()) ?
                ((uiConfigBean.getSelectedResponseObject() == null) ||
                 ("".equals(uiConfigBean.getSelectedResponseObject()))) : false;
            //Request section
            UIObject requestHeadersLabelUIObject =
                UIFactory.createLabelObject(null, OnPremCloudAdapterText.getString(this.locale, "request.headers.section.label"),
                                                       ILabelObject.Alignment.LEFT);
            OnPremCloudAdapterUIUtils.createOrUpdateField(this.currentPageFields, "requestHeaderSectionField", null,
                                                          null,
                                                          false, false, requestHeadersLabelUIObject,
                                                          EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                                          null, rowIdentifier, EditField.LabelFieldAlignment.LEFT_LEFT);
            rowIdentifier ++;
            // Standard SOAP header rows appear only when the config holds such headers. Otherwise
            // their checkbox and label are deleted, so a row left over from an earlier rebuild of
            // the shared list does not remain.
            if (stdRequestSOAPHeadersPresent)
            {
                // Rendered checked and disabled: the standard SOAP headers present in the config
                // are always included and cannot be deselected here.
                addCheckBoxField(currentPageFields, locale, true, true,
                                 "soap.headers.cb.label",
                                 "requestStdSOAPHeadersCB",
                                 "requestStdSOAPHeadersCBTxt", rowIdentifier);
                rowIdentifier++;

            }
            else
            {
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                    "requestStdSOAPHeadersCB");
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                  "requestStdSOAPHeadersCBTxt");
            }

            // Custom SOAP headers are offered only when the selected service type is SOAP.
            if (ServiceType.SOAP.toString().equals(uiConfigBean.getSelectedServiceType()))
            {
                addCheckBoxField(currentPageFields, locale,
                                 uiConfigBean.isSendCustomRequestSOAPHeaders(),
                                 false, "custom.soap.headers.cb.label",
                                 "requestCSOAPHeadersCB",
                                 "requestCSOAPHeadersCBTxt", rowIdentifier);
                rowIdentifier++;
            }

            // HTTP header checkboxes are offered for every service type. Each one starts from its
            // stored flag, so the user's earlier choice survives a rebuild.
            addCheckBoxField(currentPageFields, locale,
                             uiConfigBean.isSendStandardRequestHTTPHeaders(),
                             false, "standard.http.headers.cb.label",
                             "requestStdHTTPHeadersCB",
                             "requestStdHTTPHeadersCBTxt", rowIdentifier);
            rowIdentifier++;
            // Last request row; the counter is not incremented after it, so the response section
            // continues from the current value.
            addCheckBoxField(currentPageFields, locale,
                             uiConfigBean.isSendCustomRequestHTTPHeaders(),
                             false, "custom.http.headers.cb.label",
                             "requestCHTTPHeadersCB",
                             "requestCHTTPHeadersCBTxt", rowIdentifier);

            // Without a response, the spacer, the response heading and all eight response checkbox
            // and label fields are deleted so the page shows only request options.
            if (noResponse)
            {
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                    "HEADER_SECTION_SPACER");
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                  "responseHeaderSectionField");
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                  "responseCSOAPHeadersCB");
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                  "responseCSOAPHeadersCBTxt");
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                  "responseStdSOAPHeadersCB");
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                  "responseStdSOAPHeadersCBTxt");
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                  "responseStdHTTPHeadersCB");
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                  "responseStdHTTPHeadersCBTxt");
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                  "responseCHTTPHeadersCB");
                OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                  "responseCHTTPHeadersCBTxt");
            }
            else
            {
                // Response section
                OnPremCloudAdapterUIUtils.createOrUpdateField(this.currentPageFields,
                  "HEADER_SECTION_SPACER", "", "",
                  false, false, new SpacerObject("160", "1"),
                  EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                  null, rowIdentifier, EditField.LabelFieldAlignment.LEFT_LEFT);

                UIObject responseHeadersLabelUIObject =
                    UIFactory.createLabelObject(null,
                                                OnPremCloudAdapterText.getString(this.locale, "response.headers.section.label"),
                                                           ILabelObject.Alignment.LEFT);
                // Response heading; the counter is incremented only after this row, so the
                // following checkbox rows take the next indexes.
                OnPremCloudAdapterUIUtils.createOrUpdateField(this.currentPageFields,
                  "responseHeaderSectionField", null,
                  null, false, false, responseHeadersLabelUIObject,
                  EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                  null, rowIdentifier, EditField.LabelFieldAlignment.LEFT_LEFT);
                rowIdentifier++;
                // Same rule as on the request side: the standard response SOAP checkbox is shown
                // checked and disabled when such headers exist, and is deleted otherwise.
                if (stdResponseSOAPHeadersPresent)
                {
                    addCheckBoxField(currentPageFields, locale, true, true,
                                     "soap.headers.cb.label",
                                     "responseStdSOAPHeadersCB",
                                     "responseStdSOAPHeadersCBTxt", rowIdentifier);
                    rowIdentifier++;
                }
                else
                {
                    OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields, "responseStdSOAPHeadersCB");
                    OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields, "responseStdSOAPHeadersCBTxt");
                }

                // Custom response SOAP headers are offered only for the SOAP service type, as on
                // the request side.
                if (ServiceType.SOAP.toString().equals(uiConfigBean.getSelectedServiceType()))
                {
                    addCheckBoxField(currentPageFields, locale,
                                     uiConfigBean.isSendCustomResponseSOAPHeaders(),
                                     false, "custom.soap.headers.cb.label",
                                     "responseCSOAPHeadersCB",
                                     "responseCSOAPHeadersCBTxt", rowIdentifier);
                    rowIdentifier++;
                }

                // The response HTTP checkboxes are initialised from their own stored flags, which
                // are independent of the request flags.
                addCheckBoxField(currentPageFields, locale,
                                 uiConfigBean.isSendStandardResponseHTTPHeaders(),
                                 false, "standard.http.headers.cb.label",
                                 "responseStdHTTPHeadersCB",
                                 "responseStdHTTPHeadersCBTxt", rowIdentifier);
                rowIdentifier++;
                addCheckBoxField(currentPageFields, locale,
                                 uiConfigBean.isSendCustomResponseHTTPHeaders(),
                                 false, "custom.http.headers.cb.label",
                                 "responseCHTTPHeadersCB",
                                 "responseCHTTPHeadersCBTxt", rowIdentifier);
            }
        }
        else
        {
            // With headers off, every field that the checkbox section can create is deleted by
            // name. The heading, info texts and radio group from the other section remain, so the
            // user can turn headers back on.
            OnPremCloudAdapterUIUtils.deleteField(currentPageFields, "headerQuestionInfoField");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields, "HEADER_SECTION_SPACER");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "requestHeaderSectionField");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "responseHeaderSectionField");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "requestCSOAPHeadersCB");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "requestCSOAPHeadersCBTxt");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "responseCSOAPHeadersCB");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "responseCSOAPHeadersCBTxt");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "requestStdSOAPHeadersCB");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "requestStdSOAPHeadersCBTxt");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "responseStdSOAPHeadersCB");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "responseStdSOAPHeadersCBTxt");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "requestCHTTPHeadersCB");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "requestCHTTPHeadersCBTxt");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "responseCHTTPHeadersCB");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
                "responseCHTTPHeadersCBTxt");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
              "requestStdHTTPHeadersCB");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
              "requestStdHTTPHeadersCBTxt");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
              "responseStdHTTPHeadersCB");
            OnPremCloudAdapterUIUtils.deleteField(this.currentPageFields,
              "responseStdHTTPHeadersCBTxt");
        }
    }
    /**
     * Adds or updates two fields on the same row: a checkbox with an empty label, and a separate
     * left-aligned label with the localized text. Both fields share the disabled state.
     * getUpdatedEditPages reacts to the checkbox field name, not the label field name.
     */
    private void addCheckBoxField(LinkedList<EditField> currentEditFields,
                                  Locale locale, boolean isChecked,
                                  boolean isDisabled,
                                  String checkBoxLabel,
                                  String checkBoxFieldName,
                                  String checkBoxLabelFieldName,
                                  int rowIdentifier)
    {
        // The checkbox carries no text of its own; its caption comes from the label field created
        // below.
        CheckBoxObject checkBoxUIObject = UIFactory.createCheckbox("", isChecked, Boolean.TRUE);
        // Resolves the caption from the message key passed in, using the locale parameter, which
        // callers supply from this page's field.
        String checkBoxLabelName =  OnPremCloudAdapterText.get(locale, checkBoxLabel);
        UIObject checkBoxLabelUIObject = UIFactory.createLabelObject(null, checkBoxLabelName, ILabelObject.Alignment.LEFT);
        OnPremCloudAdapterUIUtils.createOrUpdateField(currentEditFields,
          checkBoxFieldName, "", "", false,
          isDisabled, checkBoxUIObject, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
          null, rowIdentifier, null);
        OnPremCloudAdapterUIUtils.createOrUpdateField(currentEditFields,
          checkBoxLabelFieldName, "", "", false,
          isDisabled, checkBoxLabelUIObject, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
          null, rowIdentifier, null);
    }
}
