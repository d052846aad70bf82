/*
 * Builds the wizard page where users list custom request HTTP headers in an editable two-column
 * table of header name and description. getPageEditFields fills the table from the headers saved
 * on the shared config wrapper held in the plugin context. validatePage checks the rows with the
 * common HTTP-header check in custom mode and files any errors under the parent request-headers
 * page. updateBackEndModel writes the table back to the wrapper as a map, and getUpdatedEditPages
 * does no work, because no field change on this page needs a refresh.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUIUtils;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.DynamicTableObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * OnPremCustomRequestHTTPHeaders used to get the dynamic table for a set of
 * custom request http headers.
 */
public class OnPremCustomRequestHTTPHeaders extends AbstractCloudAdapterPage {

  protected AdapterPluginContext adapterPluginContext;
  protected Locale locale;
  /**
   * Field list filled by getPageEditFields; the table is stored in it under
   * requestCustomHttpHeadersDTObj, the name that validatePage and updateBackEndModel look up.
   */
  protected LinkedList<EditField> currentPageFields =
    new LinkedList<EditField>();
  private LinkedHashMap<String, UIError[]> errors =
    new LinkedHashMap<String, UIError[]>();
  /**
   * Passed as the custom flag to validateHTTPHeaders, so the check runs in its custom-header mode.
   */
  private boolean isCustom = true;
  
  public OnPremCustomRequestHTTPHeaders(AdapterPluginContext context) {
    // Methods fetch the shared config wrapper from this context on each call; the locale is
    // resolved once for captions, placeholders and messages.
    this.adapterPluginContext = context;
    locale = CloudAdapterUtils.getLocale(context);
  }

  /**
   * @see oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getPageId()
   */
  @Override
  public String getPageId() {
      return "SOA_custom_request_http_hdrs_config_page_id";
  }

    public String getParentPageId() {
      // validatePage files errors under this parent id, not under getPageId.
      return "SOA_request_headers_config_page_id";
  }

  public String getPageName() {
    String pageName =
        OnPremCloudAdapterText.getString(locale,
      "custom.request.http.headers.page.name");
    return pageName;
  }

  public String getPageTitle() {
    String pageTitle =
        OnPremCloudAdapterText.getString(locale,
      "custom.request.http.headers.page.title");
    return pageTitle;
  }

    public String getHelpId() {
        return "ICSOA-GUID-0E029345-5801-426A-A0D4-FF558A8DC0A4";    }

  public String getWelcomeText() {
    String
    welcomeText =
        OnPremCloudAdapterText.getString(locale,
      "custom.request.http.headers.page.welcome.text");
    return welcomeText;
  }

  /**
   * @see oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getPageEditFields()
   */
  @SuppressWarnings("unchecked")
  @Override
  public LinkedList<EditField> getPageEditFields() {
    
      // Rows start from the headers saved on the wrapper, converted to String[] rows; null becomes
      // an empty list, so a first visit shows an empty table instead of failing.
      OnPremUIConfigWrapper uiConfigBean =
      (OnPremUIConfigWrapper) adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
      DynamicTableObject tableObj = null;
      List<String[]> value =
      OnPremCloudAdapterUIUtils.getSelectedValues(uiConfigBean.getCustomRequestHTTPHeaders());
      if (value == null) {
          value = new LinkedList<String[]>();
      }
    // Captions must line up with tableColumnUIObjects: index 0 is the header name and index 1 the
    // description.
    String[]
    tableCaption =
        new String[] { OnPremCloudAdapterText.get(locale, "custom.http.dyntable.headers.name"),
                                                               OnPremCloudAdapterText.get(locale,
                                     "custom.http.dyntable.headers.desc")};
    UIObject[]
    tableColumnUIObjects = new UIObject[2];
    // Creating Text box objects for each dynamic table row entry.
    UIObject headerNameUIObject = UIFactory.createTextBox(false, "headerNameUIObject",40, OnPremCloudAdapterText.get(locale,
                                     "custom.http.headers.name.placeholder"));
    // Each column's text box is created with width 40 and a localized placeholder; these serve as
    // templates for every row.
    tableColumnUIObjects[0] = headerNameUIObject;
    UIObject headerDescUIObject = UIFactory.createTextBox(false, "headerDescUIObject",40, OnPremCloudAdapterText.get(locale,
                                     "custom.http.headers.desc.placeholder"));
    tableColumnUIObjects[1] = headerDescUIObject;
    // The table is rebuilt on every call from the saved rows, and createOrUpdateField then stores
    // it under the fixed field name.
    tableObj =
            UIFactory.createDynamicTable(tableCaption, tableColumnUIObjects, value);
    OnPremCloudAdapterUIUtils.createOrUpdateField(currentPageFields,
                                           "requestCustomHttpHeadersDTObj",
                                           null, null, tableObj);
    return currentPageFields;
  }

  public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
    // Returns null: this page defines no child pages.
    return null;
  }

  @SuppressWarnings("unchecked")
  @Override
  public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                  LinkedList<EditField> currentPageFields) throws CloudAdapterException {
      List<UIError> errorList = new ArrayList<UIError>();
      OnPremUIConfigWrapper uiConfigBean =
      (OnPremUIConfigWrapper) adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
    //Retrieving the data from dynamic table, and persisting into backend bean object.
    Map<String, String>
    selectedValues =
        OnPremCloudAdapterUIUtils.getDynTableValuesAsMap(currentPageFields,
                                                      "requestCustomHttpHeadersDTObj");
    // The table content replaces the wrapper's request HTTP header map; the fields passed in are
    // returned unchanged.
    uiConfigBean.setCustomRequestHTTPHeaders(selectedValues);
    CloudAdapterPageState
    pageState =
        new CloudAdapterPageState(false, wizardPages, currentPageFields);
    if (errorList.size() > 0) {
      UIError[]
      errorArray = errorList.toArray(new UIError[errorList.size()]);
      pageState.setUiErrors(errorArray);
    }
    return pageState;
  }

  @Override
  public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                   LinkedList<EditField> currentPageFields,
                                                   String fieldName) throws CloudAdapterException {
      // No field here triggers a refresh, so the given fields are returned as they are.
      return new CloudAdapterPageState(false, wizardPages, currentPageFields);
  }

  @SuppressWarnings("unchecked")
  @Override
  public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                       LinkedList<EditField> currentPageFields) throws CloudAdapterException {
      LinkedHashMap<String, UIError[]>
      errors = new LinkedHashMap<String, UIError[]>();
      UIObject
    uiObj =
        OnPremCloudAdapterUIUtils.getUIObject(currentPageFields,
                                                                "requestCustomHttpHeadersDTObj");
      // Validation reads the table as raw String[] rows, whereas updateBackEndModel reads it as a
      // map.
      List<String[]> headerTableFields = UIFactory.getStringValues(uiObj);
      // The tab label key is passed so the messages can name the tab this table sits on.
      List<UIError>
      errorList =
          OnPremCloudAdapterUIUtils.validateHTTPHeaders(headerTableFields, locale, "custom.request.http.headers.tab.label", isCustom);

      if (errorList.size() > 0) {
      UIError[]
      errorArray = errorList.toArray(new UIError[errorList.size()]);
      // Errors go under the parent id; an empty map is returned when the check reports nothing.
      errors.put(getParentPageId(), errorArray);
    }
    return errors;
  }
}
