/*
 * Builds the wizard page where a user uploads an XSD for custom response SOAP headers and picks
 * header elements from a shuttle box. When the upload field changes, getUpdatedEditPages reads the
 * schema's target namespace, parses the schema and loads its elements for the response side. It
 * then registers the schema on the shared config wrapper held in the plugin context under
 * "UIC_CONFIG_OBJECT", and it rebuilds the fields so the shuttle offers the new elements.
 * validatePage rejects an empty selection and files the error under the parent response-headers
 * page. updateBackEndModel stores the selection on the wrapper.
 */
package oracle.cloud.adapter.onprem.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.adapter.onprem.util.OnPremCloudAdapterUIUtils;
import oracle.cloud.adapter.onprem.util.OnPremSOAPUtils;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * OnPremCustomRespSOAPHeaders used to get a shuttle box for a set of custom
 * response soap headers
 */
public class OnPremCustomRespSOAPHeaders extends AbstractCloudAdapterPage {

  protected AdapterPluginContext adapterPluginContext;
  protected Locale locale;
  /**
   * Field list kept across calls; getPageEditFields adds the file browser and shuttle to it, and
   * validatePage reads the shuttle from it.
   */
  protected LinkedList<EditField> currentPageFields = new LinkedList<EditField>();
  private LinkedHashMap<String, UIError[]> errors =
    new LinkedHashMap<String, UIError[]>();
  /**
   * False selects the response-side set of custom header elements in OnPremSOAPUtils, both when
   * loading an uploaded schema and when filling the shuttle.
   */
  boolean isRequest = false;

  public OnPremCustomRespSOAPHeaders(AdapterPluginContext context) {
    // The context supplies the shared config wrapper to every method; the locale is resolved once
    // for all text lookups.
    this.adapterPluginContext = context;
    locale = CloudAdapterUtils.getLocale(context);
  }

  /**
   * @see oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getPageId()
   */
  @Override
  public String getPageId() {
    return "SOA_custom_response_soap_hdrs_config_page_id";
  }
  
  public String getParentPageId() {
    // Validation errors of this page are filed under this parent id, so they belong to the
    // response-headers page.
    return "SOA_response_headers_config_page_id";
  }

  public String getPageName() {
    String pageName =
        OnPremCloudAdapterText.getString(locale,
                                 "custom.response.soap.headers.page.name");
    return pageName;
  }

  public String getPageTitle() {
    String pageTitle =
        OnPremCloudAdapterText.getString(locale,
                                 "custom.response.soap.headers.page.title");
    return pageTitle;
  }

    public String getHelpId() {
        return "ICSOA-GUID-E87A9D58-7430-451F-A5C1-3932BA1616A9";    }

  public String getWelcomeText() {
    String welcomeText =
        OnPremCloudAdapterText.getString(locale,
                                         "custom.response.soap.headers.page.welcome.text");
    return welcomeText;
  }

  /**
   * @see oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#validatePage(LinkedHashMap,LinkedList)
   */
  @SuppressWarnings("unchecked")
    @Override
public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> pageFields)
                                                                                                                                          throws CloudAdapterException {
    // A new map on each call, so no errors from an earlier validation are returned again.
    LinkedHashMap<String, UIError[]> errors =
    new LinkedHashMap<String, UIError[]>();
        List<UIError> errorList = new ArrayList<>();
        // Reads the shuttle from this page's own currentPageFields list, the one getPageEditFields
        // fills, not from the pageFields argument.
        Set<String> shuttleSelectedValues =
            OnPremCloudAdapterUIUtils.getShuttleBoxSelection(currentPageFields,
                                                             "customResponseSOAPHeaderShuttle");
        // A null or empty selection gives one error, built from the headers.list.empty text with
        // the localized response tab label filled in; the null field name ties it to no single
        // field.
        if (shuttleSelectedValues == null ||
             shuttleSelectedValues.size() == 0){
            errorList.add(new UIError(null, OnPremCloudAdapterText.get(locale,
                                                                       "headers.list.empty",
                                                                       OnPremCloudAdapterText.get(locale,
                                                                                 "custom.response.soap.headers.tab.label"))));
        }
        if (errorList.size() > 0){
            UIError[] errorArray = errorList.toArray(new UIError[errorList.size()]);
            // Errors are keyed by the parent page id, and nothing is added when the selection is
            // non-empty.
            errors.put(getParentPageId(), errorArray);
        }

        return errors;
    }

  /**
   * @see oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getUpdatedEditPages(LinkedHashMap,
   *      LinkedList, String)
   */
  @SuppressWarnings("unchecked")
  @Override
  public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                   LinkedList<EditField> currentPageFields,
                                                   String fieldName) throws CloudAdapterException {
      OnPremUIConfigWrapper uiConfigBean =
      (OnPremUIConfigWrapper) adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
      List<UIError> errorList = new ArrayList<UIError>();
      // Only a change of the upload field triggers schema work; any other fieldName just rebuilds
      // the page fields.
      if (fieldName.equals("response_hdr_xsd_upload_field")) {
          try {
              UIObject fileBrowserObject =
                          OnPremCloudAdapterUIUtils.getUIObject(currentPageFields,
                                                                           "response_hdr_xsd_upload_field");
              // validateFileType is given the .xsd extension and errorList; when it returns false,
              // the value is neither parsed nor stored.
              if (OnPremCloudAdapterUIUtils.validateFileType(fileBrowserObject,
                                                      "response_hdr_xsd_upload_field",
                                                      ".xsd",
                                                      errorList, locale)) {
                          String newValue =
                              UIFactory.getStringValue(fileBrowserObject);
                          // The target namespace keys the stored schema, so a schema whose
                          // namespace is null or empty is rejected below and none of its elements
                          // are loaded.
                          String targetNS = OnPremSOAPUtils.getTargetNS(newValue,adapterPluginContext);

                          if (targetNS != null && !"".equals(targetNS)) {
                              // getBytes uses the platform default charset. Parsing precedes
                              // loading and registration, so a parse exception reaches the catch
                              // before the wrapper receives the schema.
                              Map<String, CloudDataObjectReference> dataObjectRefs =
                              OnPremSOAPUtils.parseSchema(newValue.getBytes(),
                                                  adapterPluginContext);
                              OnPremSOAPUtils.loadAvlCustomSOAPHeaderElements(adapterPluginContext,isRequest,dataObjectRefs);
                              uiConfigBean.addCustomSOAPSchema(targetNS, newValue);
                              
                          } else{
                              errorList.add(new UIError("response_hdr_xsd_upload_field",
                                                        OnPremCloudAdapterText.get(locale,
                                                                                   "cust.soap.headers.name.validate.message.no.namespace")));
                          }
                      }
                  } catch (Exception e) {
                        // Any exception on the upload path becomes one error on the upload field
                        // that carries the exception's localized message.
                        errorList.add(new UIError("response_hdr_xsd_upload_field",
                                                  OnPremCloudAdapterText.get(locale,
                                                                             "cust.soap.headers.name.validate.message.invalid.xsd",
                                                                             e.getLocalizedMessage())));
              }
          }
      // Rebuilding through getPageEditFields(uiConfigBean) lets the shuttle show newly loaded
      // elements; the state holds this page's own field list rather than the argument.
      CloudAdapterPageState pageState = new CloudAdapterPageState(false, wizardPages, getPageEditFields(uiConfigBean));
      // Errors from the file-type check, a missing namespace or an exception are returned on the
      // page state instead of being thrown.
      if (errorList.size() > 0) {
          UIError[]
          errorArray = errorList.toArray(new UIError[errorList.size()]);
          pageState.setUiErrors(errorArray);
      }
      return pageState;
  }

  @SuppressWarnings("unchecked")
  @Override
  public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                  LinkedList<EditField> currentPageFields) throws CloudAdapterException {
    OnPremUIConfigWrapper uiConfigBean =
    (OnPremUIConfigWrapper) adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
    List<UIError> errorList = new ArrayList<UIError>();
    // The shuttle is read from the currentPageFields argument here, and the selection replaces the
    // response SOAP header set on the wrapper.
    Set<String> shuttleSelectedValues =
        OnPremCloudAdapterUIUtils.getShuttleBoxSelection(currentPageFields,
                                                         "customResponseSOAPHeaderShuttle");
    // Adding headers chosen in the shuttle box to the custom response soap
    // headers list 
    uiConfigBean.setCustomResponseSOAPHeaders(shuttleSelectedValues);
    // The fields passed in are returned unchanged.
    CloudAdapterPageState pageState =
        new CloudAdapterPageState(false, wizardPages, currentPageFields);
    if (errorList.size() > 0) {
            UIError[]
            errorArray = errorList.toArray(new UIError[errorList.size()]);
            pageState.setUiErrors(errorArray);
    }
      return pageState;
  }

  public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
    // Returns null: this page defines no child pages.
    return null;
  }

  /**
   * @see oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getPageEditFields()
   */
  @Override
  public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {

        // The upload field is configured on each call, before the shuttle is refreshed from the
        // loaded response elements.
        OnPremCloudAdapterUIUtils.configureFileBrowserField(currentPageFields,
                                                     "response_hdr_xsd_upload_field",
                                                     null, locale);
      OnPremUIConfigWrapper uiConfigBean =
      (OnPremUIConfigWrapper) adapterPluginContext.getContextObject("UIC_CONFIG_OBJECT");
      return getPageEditFields(uiConfigBean);
  }
  
  @SuppressWarnings({ "unchecked", "rawtypes" })
public LinkedList<EditField> getPageEditFields(OnPremUIConfigWrapper uiConfigBean) throws CloudAdapterException {
      // Response-side elements loaded by earlier uploads; when this is null, the shuttle is not
      // configured and stays as it was.
      Map<String, String> elementsForSelection = OnPremSOAPUtils.getLoadedCustomSOAPHeaderElements(adapterPluginContext,
                                                                               isRequest);
      if (elementsForSelection != null) {
          // The response header names saved on the wrapper are passed as the current selection, so
          // the shuttle shows the earlier choice.
          OnPremCloudAdapterUIUtils.configureQueryShuttleBox("customResponseSOAPHeaderShuttle",
                                             CloudAdapterUtils.getLocale(adapterPluginContext),
                                             currentPageFields,
                                                                                            elementsForSelection,
                                                                                            uiConfigBean.getCustomResponseSOAPHeaders());
      }
      return currentPageFields;
  }

}
