// Stand-in of the online translate service for this build: a small HTTP server on this machine
// (loopback only) answering POST /translate?api-version=3.0&from=..&to=.. with the body
// [{"Text":"..."}] in the shape TranslationWrapper reads, translating each text through Debian's
// apertium (Apertium) and, without "from", identifying its language with LanguageDetection.
// Tests: int port = TranslateServer.start(0); ... TranslateServer.stop();
// Runs:  java -cp <classes and dependencies> app.stub.TranslateServer [port]
package app.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles POST /translate on loopback: the query is split into decoded pairs, each text of the
 * JSON body has its language detected when no from is given, is mapped to an installed apertium
 * mode and translated, and all items go back in one reply. Unlike the online service, no
 * subscription key is checked, and a repeated to keeps only its last value, so each item carries a
 * single translation.
 */
public final class TranslateServer {
    private static HttpServer server;

    private TranslateServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/translate", TranslateServer::translate);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        System.out.println("TranslateServer listening on http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port + "/");
    }

    private static void translate(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
            String to = query.get("to");
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, error(405000, "The request method is not supported."));
                return;
            }
            if (!"3.0".equals(query.get("api-version")) || to == null) {
                reply(exchange, 400, error(400000, "api-version=3.0 and to are required."));
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonArray answer = new JsonArray();
            for (JsonElement element : JsonParser.parseString(body).getAsJsonArray()) {
                String text = element.getAsJsonObject().get("Text").getAsString();
                String from = query.get("from");
                JsonObject item = new JsonObject();
                if (from == null) {
                    LanguageDetection.Result detected = LanguageDetection.identify(text);
                    from = detected.language;
                    JsonObject detectedLanguage = new JsonObject();
                    detectedLanguage.addProperty("language", detected.language);
                    detectedLanguage.addProperty("score", detected.score);
                    item.add("detectedLanguage", detectedLanguage);
                }
                String mode = Apertium.mode(from, to);
                if (mode == null) {
                    reply(exchange, 400, error(400036, "No translation from " + from + " to " + to + " is installed here."));
                    return;
                }
                JsonObject translation = new JsonObject();
                translation.addProperty("text", Apertium.translate(mode, text));
                translation.addProperty("to", to);
                JsonArray translations = new JsonArray();
                translations.add(translation);
                item.add("translations", translations);
                answer.add(item);
            }
            reply(exchange, 200, answer);
        } catch (RuntimeException e) {
            reply(exchange, 400, error(400000, "Bad request: " + e));
        } catch (IOException e) {
            reply(exchange, 500, error(500000, e.getMessage()));
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject wrapper = new JsonObject();
        wrapper.add("error", error);
        return wrapper;
    }

    private static void reply(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }
}
