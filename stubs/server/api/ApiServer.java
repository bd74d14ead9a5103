// Stand-in for the novel API server at BuildConfig.host (not to be had here): serves the app's calls from a data file, on this machine only.
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    public static final Path DATA = Path.of("stubs/server/api/data.json");
    /** The last code sent to each mobile */
    public final Map<String, String> codes = new HashMap<>();
    public final String baseUrl;
    private final JsonObject data;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    /** Listens on port (0: a free one) of this machine, serving the data file */
    public ApiServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "成功");
        JsonArray info = new JsonArray();
        switch (path) {
            case "common/appinit":
                JsonObject config = new JsonObject();
                config.addProperty("user_agreement", baseUrl + "pages/user_agreement");
                config.addProperty("user_terms", baseUrl + "pages/user_terms");
                info.add(config);
                break;
            case "bookstores/channel":
                info = data.getAsJsonArray("channels");
                break;
            case "bookstores/channel_data":
                JsonArray books = new JsonArray();
                for (JsonElement book : data.getAsJsonArray("books")) {
                    if (book.getAsJsonObject().get("channel_id").getAsString().equals(params.get("channel_id"))) {
                        books.add(book);
                    }
                }
                int page = Integer.parseInt(params.get("page"));
                int size = Integer.parseInt(params.get("page_size"));
                JsonArray pageBooks = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(page * size, books.size()); i++) {
                    pageBooks.add(books.get(i));
                }
                info.add(pageBooks);
                break;
            case "common/sms_send":
                String mobile = params.getOrDefault("mobile", "");
                if (!mobile.matches("\\d{11}")) {
                    reply.addProperty("code", 1);
                    reply.addProperty("msg", "手机号码格式不正确");
                    break;
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(mobile, code);
                System.out.println("sms " + params.get("type") + " code for " + mobile + ": " + code);
                break;
            default:
                JsonElement html = data.getAsJsonObject("pages").get(path.replace("pages/", ""));
                if (html == null) {
                    send(exchange, 404, "text/plain", "not found");
                } else {
                    send(exchange, 200, "text/html; charset=utf-8", html.getAsString());
                }
                return;
        }
        reply.add("info", info);
        send(exchange, 200, "application/json; charset=utf-8", reply.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }
}
