/*
 * Calls an on-premise service over HTTP through `RESTHelper`, using basic-auth credentials taken
 * from the `username` and `password` properties. `testConnection` sends a HEAD request and reports
 * success only by not throwing. `getEndpointMetadata` builds an `Authorization` header and
 * delegates to `getMetadataFromService`, which splits a `multipart/mixed` reply into ZIP bytes and
 * a JSON string. `getBrowsingMetadataString` reads a single JSON body. The last two methods write
 * `is.basic.auth` into the caller's `Properties`, so that object is changed.
 */
package oracle.cloud.adapter.onprem.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.ws.rs.core.MediaType;
import javax.xml.bind.DatatypeConverter;

import oracle.tip.tools.ide.adapters.cloud.impl.util.rest.RESTHelper;

public class OnPremServiceCallUtil {

  /**
   * Returns `true` whenever the HEAD request completes. It never returns `false`, because any
   * failure arrives as an exception.
   */
  public boolean testConnection(Properties connectionProperties, String url) throws Exception {
    URL targetURL = new URL(url);
    MediaType acceptMediaType = MediaType.APPLICATION_JSON_TYPE;
    Map<String, Object> headerMap = new HashMap<String, Object>();
    Map<String, Object> connectionPropsMap = new HashMap<String, Object>();
    connectionPropsMap.put("is.basic.auth", Boolean.TRUE);
    connectionPropsMap.put("username", connectionProperties.getProperty("username"));
    connectionPropsMap.put("password", connectionProperties.getProperty("password"));

    // Failures from the HEAD request propagate unchanged, because the catch only rethrows them.
    try {
      RESTHelper.invokeHeadRequest(targetURL, headerMap, acceptMediaType, connectionPropsMap);
    } catch (Exception e) {
      throw e;
    }

    return true;
  }

  public Map getEndpointMetadata(Properties props) throws Exception {
    // A missing `ENDPOINT_URL` gives `new URL(null)`, which throws `MalformedURLException` before
    // any request is made.
    URL metadataFetchURL = new URL(props.getProperty("ENDPOINT_URL"));
    Map<String, String> headerMap = getAuthorizationHeaderMap(props);
    Map<String, Object> resultMap = getMetadataFromService(metadataFetchURL, headerMap, MediaType.WILDCARD_TYPE, props);
    return resultMap;
  }

  public Map<String, String> getAuthorizationHeaderMap(Properties connectionProperties) {
    Map<String, String> headerMap = new HashMap<String, String>();
    String authString =
      connectionProperties.getProperty("username") + ":" + connectionProperties.getProperty("password");
    // Uses the platform default charset. For example, username `u` and password `p` give `Basic
    // dTpw`, and absent properties produce the text `null:null`.
    String httpBasicAuthToken = "Basic " + DatatypeConverter.printBase64Binary(authString.getBytes());
    headerMap.put("Authorization", httpBasicAuthToken);
    headerMap.put("Content-Type", "application/json");
    return headerMap;
  }

  public Map<String, Object> getMetadataFromService(URL targetURL, Map headerMap, MediaType acceptMediaType,
                                                    Properties props) throws Exception {
    InputStream response = null;
    Map<String, Object> resultMap = new HashMap<String, Object>();
    // This mutates the caller's `Properties`, so the flag persists after the call.
    props.put("is.basic.auth", Boolean.TRUE);

    try {
      response = RESTHelper.invokeGetRequest(targetURL, headerMap, acceptMediaType, props);
      // `ByteArrayDataSource` reads the whole response into memory, so parsing the parts needs no
      // open connection.
      ByteArrayDataSource datasource = new ByteArrayDataSource(response, "multipart/mixed");
      MimeMultipart multipart = new MimeMultipart(datasource);

      int count = multipart.getCount();
      for (int i = 0; i < count; i++) {
        BodyPart bodyPart = multipart.getBodyPart(i);

        // `octet-stream` parts become `ENDPOINT_MD_ZIP` and every other part becomes UTF-8 text
        // under `ENDPOINT_MD_JSON`. If there are several parts of one kind, the last one wins.
        if (bodyPart.isMimeType("application/octet-stream")) {
          // The cast assumes the part stream is a `ByteArrayInputStream`. For that class
          // `available()` is the full remaining length, so one `read` fills the array.
          ByteArrayInputStream bais = (ByteArrayInputStream)bodyPart.getInputStream();
          byte[] array = new byte[bais.available()];
          bais.read(array);
          resultMap.put("ENDPOINT_MD_ZIP", array);
        } else {
          ByteArrayInputStream bais = (ByteArrayInputStream)bodyPart.getInputStream();
          byte[] array = new byte[bais.available()];
          bais.read(array);
          String jsonStr = new String(array, StandardCharsets.UTF_8);
          resultMap.put("ENDPOINT_MD_JSON", jsonStr);
        }
      }
    } finally {
      // The stream is closed even when parsing throws. A close failure here replaces any earlier
      // exception.
      if (response != null) {
        response.close();
      }
    }

    return resultMap;
  }

  public String getBrowsingMetadataString(Properties props, String browsingMetadataURL) throws Exception {
    URL targetURL = new URL(browsingMetadataURL);
    Map<String, Object> headerMap = new HashMap<String, Object>();

    props.put("is.basic.auth", Boolean.TRUE);
    InputStream response =
      RESTHelper.invokeGetRequest(targetURL, headerMap, MediaType.APPLICATION_JSON_TYPE, props);
    String jsonStr = null;

    try {
      // Assumes `RESTHelper` returns an in-memory `ByteArrayInputStream`, so `available()` covers
      // the whole body and a single `read` captures it.
      ByteArrayInputStream bais = (ByteArrayInputStream)response;
      byte[] array = new byte[bais.available()];
      bais.read(array);
      jsonStr = new String(array, StandardCharsets.UTF_8);
    } finally {
      // Close errors are swallowed so that they cannot hide the parsed result or an exception
      // already in flight.
      try {
        if (response != null) {
          response.close();
        }
      } catch (Exception e) {
        // Ignore exception while closing.
      }
    }

    return jsonStr;
  }

}
