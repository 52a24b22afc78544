package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stub of the ads server, JDK and Gson only, answering from its data file (stubs/ads-server.json):
 * GET /game_store/service/ads/{id} gives that id's ads config, and
 * POST /static_store/service/more_app_by_id with the form field app_id gives that id's apps.
 * Run: AdsServer [port] [data file]; port 0 or none takes a free one.
 */
public class AdsServer {

    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/game_store/service/ads/", exchange -> {
            String id = exchange.getRequestURI().getPath().substring("/game_store/service/ads/".length());
            JsonElement ads = data.getAsJsonObject("ads").get(id);
            JsonObject answer = status(ads != null, ads != null ? "success" : "no ads config for " + id);
            if (ads != null) answer.add("ads", ads);
            send(exchange, answer);
        });
        server.createContext("/static_store/service/more_app_by_id", exchange -> {
            String appId = null;
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && URLDecoder.decode(pair[0], "UTF-8").equals("app_id")) {
                    appId = URLDecoder.decode(pair[1], "UTF-8");
                }
            }
            JsonElement apps = appId == null ? null : data.getAsJsonObject("more_apps").get(appId);
            JsonObject answer = status(apps != null, apps != null ? "success" : "no apps for " + appId);
            answer.add("apps", apps != null ? apps : new JsonArray());
            send(exchange, answer);
        });
        server.start();
        return server;
    }

    private static JsonObject status(boolean found, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", found ? "1" : "0");
        answer.addProperty("message", message);
        return answer;
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : "stubs/ads-server.json");
        System.out.println("ads server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
