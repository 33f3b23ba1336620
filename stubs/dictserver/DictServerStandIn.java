/*
 * Stand-in for the dictionary download server (not part of this build): a small HTTP server on
 * this machine that serves the files of a folder under /dicts/, as the entries of
 * assets/dict_urls.json name them. The folder beside this file holds the word lists of the
 * languages that have no dictionary bundled with the app.
 * Start: see README.
 */
package dictserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class DictServerStandIn {

    /** Starts the server on the port (0 picks a free one), serving the files of dir. */
    public static HttpServer start(int port, final File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/dicts/", exchange -> {
            File file = new File(dir, new File(exchange.getRequestURI().getPath()).getName());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8788;
        File dir = new File(args.length > 1 ? args[1] : "stubs/dictserver/dicts");
        start(port, dir);
        System.out.println("Dictionary server stand-in on http://127.0.0.1:" + port + "/dicts/");
    }
}
