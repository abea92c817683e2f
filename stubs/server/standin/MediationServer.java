// Stand-in for the BellaDex mediation server and the geolocation lookup (ip-api's /json): not the
// real services. It runs on the JDK's own HTTP server on a free port of 127.0.0.1, for the tests and
// the example. Data: stubs/server/data/<app key>.json holds the config kept for each app key, and
// stubs/server/geo.tsv the address table (address, city, country; tab-separated).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class MediationServer {
    private static final Path DATA = Paths.get("stubs", "server", "data");
    private static final Path GEO_TABLE = Paths.get("stubs", "server", "geo.tsv");

    private final HttpServer server;
    /** Each body posted to the server, as "path body", in arrival order. */
    private final List<String> received = new ArrayList<>();

    public MediationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/getConfig", this::getConfig);
        server.createContext("/getNextSource", this::getNextSource);
        server.createContext("/trackAdAction", this::track);
        server.createContext("/trackRegister", this::track);
        server.createContext("/json", this::geo);
        server.start();
    }

    /** Points the SDK's two server settings at this server. */
    public void pointSettingsHere() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("belladex.server", base);
        System.setProperty("belladex.geo", base + "/json");
    }

    public void stop() {
        server.stop(0);
    }

    /** The bodies received on the path so far. */
    public synchronized List<JSONObject> received(String path) {
        List<JSONObject> bodies = new ArrayList<>();
        try {
            for (String entry : received) {
                if (entry.startsWith(path + " ")) {
                    bodies.add(new JSONObject(entry.substring(path.length() + 1)));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return bodies;
    }

    /** The config kept for the app key, or null for an unknown key. */
    private static String config(String appKey) throws IOException {
        if (appKey == null || !appKey.matches("[A-Za-z0-9_-]+")) {
            return null;
        }
        Path file = DATA.resolve(appKey + ".json");
        return Files.exists(file) ? Files.readString(file) : null;
    }

    private void getConfig(HttpExchange exchange) throws IOException {
        String appKey = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("appId=")) {
                appKey = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
        }
        String config = config(appKey);
        if (config == null) {
            answer(exchange, 404, "{\"error\":\"unknown app key\"}");
        } else {
            answer(exchange, 200, config);
        }
    }

    /** The source is read anew from the app key's file each time. */
    private void getNextSource(HttpExchange exchange) throws IOException {
        try {
            String config = config(new JSONObject(keep(exchange)).optString("appId", null));
            answer(exchange, 200, config == null ? "{\"succsess\":false}"
                    : new JSONObject().put("succsess", true).put("source", new JSONObject(config).getInt("source")).toString());
        } catch (JSONException e) {
            answer(exchange, 400, "{\"succsess\":false}");
        }
    }

    /** Keeps and prints the body; succeeds for a known app key only. */
    private void track(HttpExchange exchange) throws IOException {
        String body = keep(exchange);
        boolean known;
        try {
            known = config(new JSONObject(body).optString("appId", null)) != null;
        } catch (JSONException e) {
            known = false;
        }
        answer(exchange, 200, "{\"succsess\":" + known + "}");
    }

    private void geo(HttpExchange exchange) throws IOException {
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        try {
            JSONObject answer = new JSONObject().put("status", "fail").put("query", address);
            for (String line : Files.readAllLines(GEO_TABLE)) {
                String[] row = line.split("\t");
                if (row.length == 3 && row[0].equals(address)) {
                    answer.put("status", "success").put("city", row[1]).put("country", row[2]);
                }
            }
            answer(exchange, 200, answer.toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Reads, keeps and prints the posted body. */
    private String keep(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            received.add(path + " " + body);
        }
        System.out.println("[server] " + path + " " + body);
        return body;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
