/*
 * Chooses which client security policy the adapter should attach, based on the policy names found
 * on a target service. The static block fills `policyMap`, which maps service policy names to
 * client policy names, and `ignoredPolicies`, which lists names that do not affect the choice.
 * `getClientSecurityPolicyToAttach` copies its input and strips ignored names through
 * `removeIgnoredPolicies`. It then returns `NONE_POLICY` when nothing remains, the client policy
 * of the first mapped name it meets, or a localized exception when no name maps.
 * `getPolicyRefList` separately collects policy ids from WSDL extensibility elements into a set
 * the caller supplies.
 */
package oracle.cloud.adapter.onprem.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.xml.namespace.QName;

import oracle.cloud.adapter.onprem.l10n.OnPremCloudAdapterText;
import oracle.cloud.connectivity.SecurityPolicy;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class OnPremSecurityPolicyUtil {

  /**
   * Policy element in the 2004/09 submission namespace; `getPolicyRefList` compares element types
   * against this one only.
   */
  private static final QName POLICY_QNAME = new QName("http://schemas.xmlsoap.org/ws/2004/09/policy", "Policy");

  /**
   * Same local name under the W3C WS-Policy namespace; the reference and using-policy names below
   * come in the same two namespace variants.
   */
  private static final QName WS_POLICY_QNAME = new QName("http://www.w3.org/ns/ws-policy", "Policy");

  private static final QName POLICY_REF_QNAME =
    new QName("http://schemas.xmlsoap.org/ws/2004/09/policy", "PolicyReference");

  private static final QName WS_POLICY_REF_QNAME = new QName("http://www.w3.org/ns/ws-policy", "PolicyReference");

  private static final QName USE_POLICY_QNAME = new QName("http://schemas.xmlsoap.org/ws/2004/09/policy", "UsingPolicy");

  private static final QName WS_USE_POLICY_QNAME = new QName("http://www.w3.org/ns/ws-policy", "UsingPolicy");

  /**
   * Compared with the lower-cased attribute local name, so `id`, `Id` or `ID` all match, whatever
   * the prefix.
   */
  private static final String ID_ATTRIBUTE_LOCALNAME = "id";

  public static final String NONE_POLICY = SecurityPolicy.NONE.getID();

  /**
   * Each service policy key appears both with and without the `oracle/` prefix, and every client
   * value carries the prefix. Several keys collapse onto one client policy. Lookups are exact and
   * case-sensitive. The field is public, static and not final, so any caller can add or replace
   * entries, and later lookups see that change.
   */
  public static Map<String, String> policyMap = new HashMap<String, String>();

  /**
   * All entries are lower case because `removeIgnoredPolicies` lower-cases each name before the
   * lookup. Names here never reach `policyMap`, so a service carrying only these resolves to
   * `NONE_POLICY`.
   */
  public static final Set<String> ignoredPolicies;
  
  static {
    /*
     * OWSM Policies supported
     */
    /* rest */
    policyMap.put("http_basic_auth_over_ssl_service_policy",
                  "oracle/http_basic_auth_over_ssl_client_policy");
    // The prefixed and bare forms of a name must map to the same value, because either form may
    // reach `getClientSecurityPolicyToAttach`.
    policyMap.put("oracle/http_basic_auth_over_ssl_service_policy",
                  "oracle/http_basic_auth_over_ssl_client_policy");
    
    /* soap */
    policyMap.put("wss_username_token_over_ssl_service_policy",
                  "oracle/wss_username_token_over_ssl_client_policy");
    policyMap.put("oracle/wss_username_token_over_ssl_service_policy",
                  "oracle/wss_username_token_over_ssl_client_policy");
    
    policyMap.put("wss_http_token_over_ssl_service_policy",
                  "oracle/wss_http_token_over_ssl_client_policy");
    policyMap.put("oracle/wss_http_token_over_ssl_service_policy",
                  "oracle/wss_http_token_over_ssl_client_policy");
    
    policyMap.put("wss_username_token_service_policy",
                  "oracle/wss_username_token_client_policy");
    policyMap.put("oracle/wss_username_token_service_policy",
                  "oracle/wss_username_token_client_policy");
    
    policyMap.put("wss_http_token_service_policy",
                  "oracle/wss_http_token_client_policy");
    policyMap.put("oracle/wss_http_token_service_policy",
                  "oracle/wss_http_token_client_policy");
    
    // SAML-or-username service policies map to the username-token client policy, so for these
    // services the adapter authenticates with a username token.
    policyMap.put("oracle/wss_saml_bearer_or_username_token_service_policy",
                  "oracle/wss_username_token_client_policy");
    policyMap.put("wss_saml_bearer_or_username_token_service_policy",
                  "oracle/wss_username_token_client_policy");
    
    policyMap.put("oracle/wss_saml_or_username_token_service_policy",
                  "oracle/wss_username_token_client_policy");
    policyMap.put("wss_saml_or_username_token_service_policy",
                  "oracle/wss_username_token_client_policy");
    
    policyMap.put("oracle/wss_saml_or_username_token_over_ssl_service_policy",
                  "oracle/wss_username_token_over_ssl_client_policy");
    policyMap.put("wss_saml_or_username_token_over_ssl_service_policy",
                  "oracle/wss_username_token_over_ssl_client_policy");
    
    /* rest */
    policyMap.put("oracle/multi_token_over_ssl_rest_service_policy",
    "oracle/http_basic_auth_over_ssl_client_policy");
    // Over-SSL multi-token REST policies resolve to basic auth over SSL.
    policyMap.put("multi_token_over_ssl_rest_service_policy",
    "oracle/http_basic_auth_over_ssl_client_policy");
    
    policyMap.put("oracle/multi_token_rest_access_over_ssl_service_policy",
    "oracle/http_basic_auth_over_ssl_client_policy");
    policyMap.put("multi_token_rest_access_over_ssl_service_policy",
    "oracle/http_basic_auth_over_ssl_client_policy");
    
    policyMap.put("oracle/multi_token_cg_sso_over_ssl_rest_service_policy",
    "oracle/http_basic_auth_over_ssl_client_policy");
    policyMap.put("multi_token_cg_sso_over_ssl_rest_service_policy",
    "oracle/http_basic_auth_over_ssl_client_policy");
    
    policyMap.put("oracle/multi_token_sso_over_ssl_rest_service_policy",
    "oracle/http_basic_auth_over_ssl_client_policy");
    policyMap.put("multi_token_sso_over_ssl_rest_service_policy",
    "oracle/http_basic_auth_over_ssl_client_policy");
    
    // Non-SSL multi-token REST policies resolve to the HTTP-token client policy rather than to
    // basic auth.
    policyMap.put("oracle/multi_token_rest_access_service_policy",
    "oracle/wss_http_token_client_policy");
    policyMap.put("multi_token_rest_access_service_policy",
    "oracle/wss_http_token_client_policy");
    
    policyMap.put("oracle/multi_token_rest_service_policy",
    "oracle/wss_http_token_client_policy");
    policyMap.put("multi_token_rest_service_policy",
    "oracle/wss_http_token_client_policy");
    
    policyMap.put("oracle/multi_token_sso_rest_service_policy",
    "oracle/wss_http_token_client_policy");
    policyMap.put("multi_token_sso_rest_service_policy",
    "oracle/wss_http_token_client_policy");
    
    policyMap.put("oracle/multi_token_cg_sso_rest_service_policy",
    "oracle/wss_http_token_client_policy");
    policyMap.put("multi_token_cg_sso_rest_service_policy",
    "oracle/wss_http_token_client_policy");
             
    // Map none policy to none
    policyMap.put(SecurityPolicy.NONE.getID(), NONE_POLICY);

    /* Ignored Policies */

    ignoredPolicies = new HashSet<String>();

    // Ignored entries cover addressing, transactions, logging, MTOM, reliable messaging, JMS
    // transport and the explicit no-auth or permit-all policies.
    ignoredPolicies.add("wsaddr_policy");
    ignoredPolicies.add("oracle/wsaddr_policy");
    ignoredPolicies.add("oracle/atomic_transaction_policy");
    ignoredPolicies.add("oracle/no_atomic_transaction_policy");
    ignoredPolicies.add("oracle/log_policy");
    ignoredPolicies.add("oracle/no_mtom_policy");
    ignoredPolicies.add("oracle/no_reliable_messaging_policy");
    ignoredPolicies.add("oracle/no_wsrm_policy");
    ignoredPolicies.add("oracle/no_messageprotection_service_policy");
    ignoredPolicies.add("oracle/jms_transport_service_policy");
    ignoredPolicies.add("oracle/no_jms_transport_service_policy");
    ignoredPolicies.add("oracle/binding_authorization_permitall_policy");
    ignoredPolicies.add("oracle/no_authorization_service_policy");
    ignoredPolicies.add("oracle/no_messageprotection_service_policy");
    ignoredPolicies.add("oracle/no_authentication_service_policy");
    ignoredPolicies.add("oracle/http_anonymous_rest_service_policy");

    // Bare copies of the prefixed names above, so either form is dropped.
    ignoredPolicies.add("atomic_transaction_policy");
    ignoredPolicies.add("no_atomic_transaction_policy");
    ignoredPolicies.add("log_policy");
    ignoredPolicies.add("no_mtom_policy");
    ignoredPolicies.add("no_reliable_messaging_policy");
    ignoredPolicies.add("no_wsrm_policy");
    ignoredPolicies.add("no_messageprotection_service_policy");
    ignoredPolicies.add("jms_transport_service_policy");
    ignoredPolicies.add("no_jms_transport_service_policy");
    ignoredPolicies.add("binding_authorization_permitall_policy");
    ignoredPolicies.add("no_authorization_service_policy");
    ignoredPolicies.add("no_messageprotection_service_policy");
    ignoredPolicies.add("no_authentication_service_policy");
    ignoredPolicies.add("http_anonymous_rest_service_policy");
  }

  /**
   * Each list entry is cast to `ExtensibilityElement`. Only entries whose type equals
   * `POLICY_QNAME` and that are `UnknownExtensibilityElement` are read. Every `id`-like attribute
   * value on such an element is added to `policyList`, and that same set is returned.
   */
  private Set<String> getPolicyRefList(List extensibilityElements, Set<String> policyList) {
    for (Object o : extensibilityElements) {
      ExtensibilityElement elem = (ExtensibilityElement)o;
      if (elem.getElementType() != null &&
          elem.getElementType().equals(POLICY_QNAME)) {
        if (elem instanceof UnknownExtensibilityElement) {
          UnknownExtensibilityElement ee = (UnknownExtensibilityElement)elem;
          Element policyElement = ee.getElement();

          NamedNodeMap nodeMap = policyElement.getAttributes();
          if (nodeMap != null) {

            // extract the policy id from the attributes
            int size = nodeMap.getLength();
            for (int i = 0; i < size; i++) {
              Node node = nodeMap.item(i);
              String toSearch = node.getLocalName();

              // For example, a policy element carrying `wsu:Id="P1"` has the local name `Id`,
              // which lower-cases to `id`, so `P1` is added.
              if (ID_ATTRIBUTE_LOCALNAME.equals(toSearch.toLowerCase())) {
                policyList.add(node.getNodeValue());
              }
            }
          }
        }
      }
    }
    return policyList;
  }

  /**
   * The caller's set is never modified because all work is done on a copy. A null `allPolicies`
   * fails inside the `HashSet` constructor.
   */
  public String getClientSecurityPolicyToAttach(Set<String> allPolicies,
                                                Locale locale) throws Exception {
    String clientPolicyName = null;
    Set<String> securityPolicySet = new HashSet<String>(allPolicies);

    // Ignored names are removed first so that they can neither cause the unsupported-policy
    // exception nor block the none result.
    removeIgnoredPolicies(securityPolicySet);

    // For example, `{"oracle/log_policy", "wsaddr_policy"}` becomes empty and returns
    // `NONE_POLICY`.
    if (securityPolicySet == null ||
        securityPolicySet.size() == 0) {
      // assign the none policy
      clientPolicyName = NONE_POLICY;
      return clientPolicyName;
    }
    else {
      // `HashSet` iteration order is unspecified. With `{oracle/wss_username_token_service_policy,
      // oracle/wss_http_token_service_policy}` either client policy can be returned, because the
      // loop stops at the first hit.
      for (String serverPolicyToBeApplied : securityPolicySet) {
        clientPolicyName = policyMap.get(serverPolicyToBeApplied);

        if (clientPolicyName != null) {
          break;
        }
      }

      // This is reached only when no remaining name has a mapping. One mapped name among unmapped
      // ones is enough to succeed, and the message lists the filtered set.
      if (clientPolicyName == null) {
        throw new Exception(OnPremCloudAdapterText.get(locale,
                                                "message.attached.policy.not.supported",
                                                securityPolicySet));
      }
      else {
        return clientPolicyName;
      }
    }
  }

  /**
   * Removes entries in place through the iterator, which `HashSet` allows during iteration. For
   * example, `ORACLE/LOG_POLICY` is dropped because it lower-cases to a listed name. A null
   * element, or a set that rejects removal, makes this throw.
   */
  public void removeIgnoredPolicies(Set<String> policies) throws Exception {
    Iterator<String> policyIter = policies.iterator();

    while (policyIter.hasNext()) {
      String policy = policyIter.next();

      if (ignoredPolicies.contains(policy.toLowerCase())) {
        policyIter.remove();
      }
    }
  }
}
