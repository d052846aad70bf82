/*
 * Stand-in for the Oracle Integration Cloud adapter SDK: plain HTTP calls over HttpURLConnection,
 * with basic authentication when the connection properties ask for it.
 */
package oracle.tip.tools.ide.adapters.cloud.impl.util.rest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.ws.rs.core.MediaType;

public class RESTHelper {

    public static void invokeHeadRequest(URL url, Map<String, Object> headers, MediaType accept,
                                         Map<?, ?> connectionProperties) throws Exception {
        invoke("HEAD", url, headers, accept, connectionProperties).close();
    }

    /** @return the whole body, as a ByteArrayInputStream */
    public static InputStream invokeGetRequest(URL url, Map<?, ?> headers, MediaType accept,
                                               Map<?, ?> connectionProperties) throws Exception {
        try (InputStream in = invoke("GET", url, headers, accept, connectionProperties)) {
            return new ByteArrayInputStream(in.readAllBytes());
        }
    }

    private static InputStream invoke(String method, URL url, Map<?, ?> headers, MediaType accept,
                                      Map<?, ?> connectionProperties) throws Exception {
        try {
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            http.setRequestMethod(method);
            for (Map.Entry<?, ?> header : headers.entrySet()) {
                http.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            http.setRequestProperty("Accept", accept.getType() + "/" + accept.getSubtype());
            if (Boolean.TRUE.equals(connectionProperties.get("is.basic.auth"))) {
                String credentials = connectionProperties.get("username") + ":" + connectionProperties.get("password");
                http.setRequestProperty("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
            }
            int code = http.getResponseCode();
            if (code < 200 || code > 299) {
                http.disconnect();
                throw new Exception("HTTP Response Code: " + code + "; Reason: " + http.getResponseMessage());
            }
            return http.getInputStream();
        } catch (IOException e) {
            // keep the exception's class name (SSLHandshakeException, CertificateException, ...) in the message
            throw new Exception(e.toString(), e);
        }
    }
}
