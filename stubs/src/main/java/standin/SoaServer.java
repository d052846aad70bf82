/*
 * Stand-in for the Oracle SOA Suite / Service Bus server the plug-in talks to. It serves a folder of
 * deployed services (a "domain"): soa/<partition>/<composite>/<service>/ and osb/<project>/<service>/,
 * each service folder holding a service.properties (type soap|rest, file, owsmPolicy, tags) and its
 * WSDL or WADL with the XSDs it imports; a composite folder holds composite.properties (revision).
 * Everything it answers is computed from that folder: the browsing JSON, the endpoint metadata
 * (multipart/mixed: JSON and a zip of the service's files), HEAD for the connection test; 401 without
 * a known basic-auth user, 404 for what isn't there. It listens on 127.0.0.1 only.
 *
 *     java standin.SoaServer <domain folder> [port] [user:password,...]
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SoaServer {
    public static final String SOA_BROWSING = "/soa-infra/metadata/composites";
    public static final String OSB_BROWSING = "/sbresource/metadata/projects";
    public static final String SOA_ENDPOINT = "/soa-infra/metadata/endpoint";
    public static final String OSB_ENDPOINT = "/sbresource/metadata/endpoint";

    private final Path domain;
    private final Map<String, String> users;
    private final HttpServer server;
    private final ObjectMapper json = new ObjectMapper();

    public SoaServer(Path domain, int port, Map<String, String> users) throws IOException {
        this.domain = domain;
        this.users = users;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        Path domain = Paths.get(args.length > 0 ? args[0] : "stubs/domain");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 7101;
        SoaServer server = new SoaServer(domain, port, parseUsers(args.length > 2 ? args[2] : "weblogic:welcome1"));
        server.start();
        System.out.println("SOA Suite / Service Bus stand-in on " + server.getBaseURL() + " serving " + domain.toAbsolutePath());
    }

    /** "user:password,user2:password2" to a map. */
    public static Map<String, String> parseUsers(String users) {
        Map<String, String> map = new HashMap<>();
        for (String user : users.split(",")) {
            int colon = user.indexOf(':');
            map.put(user.substring(0, colon), user.substring(colon + 1));
        }
        return map;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseURL() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"weblogic\"");
                send(exchange, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Map<String, String> query = query(uri.getRawQuery());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.equals(SOA_BROWSING) && Files.isDirectory(domain.resolve("soa"))) {
                sendJson(exchange, soaBrowsing(base, query.get("partition_name"), query.get("composite_dn")));
            } else if (path.equals(OSB_BROWSING) && Files.isDirectory(domain.resolve("osb"))) {
                sendJson(exchange, osbBrowsing(base, query.get("project_name")));
            } else if (path.equals(SOA_ENDPOINT) && uri.getRawQuery() != null && uri.getRawQuery().startsWith("endpointURL=")) {
                URI endpoint = URI.create(uri.getRawQuery().substring("endpointURL=".length()));
                sendEndpoint(exchange, findService(endpoint.getPath() + (endpoint.getQuery() == null ? "" : "?" + endpoint.getQuery())));
            } else if (path.startsWith(OSB_ENDPOINT + "/")) {
                String servicePath = path.substring(OSB_ENDPOINT.length());
                sendEndpoint(exchange, findService(servicePath + (uri.getQuery() == null ? "" : "?" + uri.getQuery())));
            } else {
                send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private boolean authorized(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = credentials.indexOf(':');
        return colon > 0 && credentials.substring(colon + 1).equals(users.get(credentials.substring(0, colon)));
    }

    /**
     * [{name, composites: [{name, compositeDN, revision, services: [...]}]}]. A filter narrows what is expanded:
     * every partition is listed, with its composites only for the named one, and so on for the composites' services.
     */
    private List<Object> soaBrowsing(String base, String partitionName, String compositeDN) throws IOException {
        List<Object> partitions = new ArrayList<>();
        for (Path partition : folders(domain.resolve("soa"))) {
            String name = partition.getFileName().toString();
            if (partitionName != null && !partitionName.equals(name)) {
                partitions.add(map("name", name));
                continue;
            }
            List<Object> composites = new ArrayList<>();
            for (Path composite : folders(partition)) {
                String revision = properties(composite.resolve("composite.properties")).getProperty("revision", "1.0");
                String dn = name + "/" + composite.getFileName() + "!" + revision;
                Map<String, Object> compositeMap = map("name", composite.getFileName().toString(), "compositeDN", dn, "revision", revision);
                if (compositeDN == null || compositeDN.equals(dn)) {
                    compositeMap.put("services", services(base, composite));
                }
                composites.add(compositeMap);
            }
            partitions.add(map("name", name, "composites", composites));
        }
        return partitions;
    }

    /** [{name, fullName, proxyServices: [...]}]: every project, with its proxy services only for the named one. */
    private List<Object> osbBrowsing(String base, String projectName) throws IOException {
        List<Object> projects = new ArrayList<>();
        for (Path project : folders(domain.resolve("osb"))) {
            String name = project.getFileName().toString();
            Map<String, Object> projectMap = map("name", name, "fullName", name);
            if (projectName == null || projectName.equals(name)) {
                projectMap.put("proxyServices", services(base, project));
            }
            projects.add(projectMap);
        }
        return projects;
    }

    private List<Object> services(String base, Path parent) throws IOException {
        List<Object> services = new ArrayList<>();
        for (Path service : folders(parent)) {
            Properties properties = properties(service.resolve("service.properties"));
            String defaultTags = "rest".equals(properties.getProperty("type")) ? "rest,nonNativeRest" : "soap";
            services.add(map("endpointURL", base + servicePath(service), "tags",
                             Arrays.asList(properties.getProperty("tags", defaultTags).split(",")), "passbacks", List.of()));
        }
        return services;
    }

    /** SOA: /soa-infra/services|resources/partition/composite/service, OSB: /project/service; ?WSDL or /application.wadl. */
    private String servicePath(Path service) {
        Path relative = domain.relativize(service);
        boolean rest = "rest".equals(properties(service.resolve("service.properties")).getProperty("type"));
        String path = relative.getName(0).toString().equals("soa")
            ? (rest ? "/soa-infra/resources/" : "/soa-infra/services/") + relative.subpath(1, relative.getNameCount())
            : "/" + relative.subpath(1, relative.getNameCount());
        return path.replace('\\', '/') + (rest ? "/application.wadl" : "?WSDL");
    }

    private Path findService(String servicePath) throws IOException {
        try (Stream<Path> files = Files.walk(domain)) {
            for (Path file : files.filter(f -> f.getFileName().toString().equals("service.properties")).collect(Collectors.toList())) {
                if (servicePath(file.getParent()).equalsIgnoreCase(servicePath)) {
                    return file.getParent();
                }
            }
        }
        return null;
    }

    /** multipart/mixed: the endpoint's JSON, then a zip of its files. */
    private void sendEndpoint(HttpExchange exchange, Path service) throws IOException {
        if (service == null) {
            send(exchange, 404, "text/plain", "No such service".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Properties properties = properties(service.resolve("service.properties"));
        String type = properties.getProperty("type");
        Map<String, Object> endpoint = map("endpointName", service.getFileName().toString(), "endpointType", type,
                                           "version", properties(service.getParent().resolve("composite.properties"))
                                               .getProperty("revision", "1.0"),
                                           "owsmPolicy", policies(properties.getProperty("owsmPolicy", "")));
        endpoint.put("rest".equals(type) ? "wadl" : "wsdl", properties.getProperty("file"));
        String boundary = "endpoint-metadata-boundary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Type: application/json\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(json.writeValueAsBytes(endpoint));
        body.write(("\r\n--" + boundary + "\r\nContent-Type: application/octet-stream\r\n"
                    + "Content-Transfer-Encoding: binary\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(zip(service));
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        send(exchange, 200, "multipart/mixed; boundary=" + boundary, body.toByteArray());
    }

    private static List<String> policies(String policies) {
        return policies.isEmpty() ? List.of() : Arrays.asList(policies.split(","));
    }

    private static byte[] zip(Path service) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(service)) {
            for (Path file : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                if (!file.getFileName().toString().equals("service.properties")) {
                    zip.putNextEntry(new ZipEntry(service.relativize(file).toString().replace('\\', '/')));
                    zip.write(Files.readAllBytes(file));
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    private void sendJson(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json", json.writeValueAsBytes(body));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }

    private static List<Path> folders(Path parent) throws IOException {
        try (Stream<Path> children = Files.list(parent)) {
            return children.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    private static Properties properties(Path file) {
        Properties properties = new Properties();
        if (Files.isRegularFile(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        return properties;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), pair.substring(equals + 1));
                }
            }
        }
        return query;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
