// Stand-in for the wallpaper server that ListingActivity's url names (a fixed address that can't be
// reached here). Started with a port and a folder, it answers /man_ni_vat/ with
// {"data":{"wallpaper":[urls]}}, one URL for each image file in the folder, in name order, and serves
// those files; any other path gets 404. See README.
package wallpaper.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class WallpaperServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Wallpaper list: " + listUrl(server));
    }

    /* Port 0 takes a free port. */
    public static HttpServer start(int port, final File folder) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            String[] images = folder.list((dir, file) -> file.matches("(?i).+\\.(png|jpe?g)"));
            Arrays.sort(images);
            if (name.equals("man_ni_vat/")) {
                List<String> urls = new ArrayList<>();
                for (String image : images) {
                    urls.add("http://127.0.0.1:" + server.getAddress().getPort() + "/" + image);
                }
                String json = new Gson().toJson(Map.of("data", Map.of("wallpaper", urls)));
                send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            } else if (Arrays.asList(images).contains(name)) {
                send(exchange, 200, name.endsWith("png") ? "image/png" : "image/jpeg", Files.readAllBytes(new File(folder, name).toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    public static String listUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/man_ni_vat/";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
