// Stand-in for the shop's servers (*.shop.example and the other hosts the app calls), which can't be had: a small
// HTTP server on this machine that answers each request path from a JSON data file. A request for
// /v4.goods/getBanner?x=1 is answered with <data folder>/v4.goods/getBanner.json, or else with the file at the path
// itself (a download); a path with no file gets 404.
// Point the app at it with the setting -Dshop.server=<url()> (see com.tt.yanzhum.http.ShopHost).
package example.shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopServer {

    private final File data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    public ShopServer(File data) {
        this.data = data;
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port). */
    public ShopServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Each request so far, as "METHOD /path?query body". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + " " + new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String name = path.replaceAll("^/+", "");
        File json = new File(data, name + ".json");
        File file = json.isFile() ? json : new File(data, name);
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(data.getCanonicalPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath())
                : ("{\"error\":\"no data file for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                file == json || !found ? "application/json;charset=UTF-8" : "application/octet-stream");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
