// Stand-in for the app's content server (content.example), which can't be had here. Point the app
// at it as an HTTP proxy (http.proxyHost/http.proxyPort). A request for one of the lists, such as
// /admin_api/api%20sitker/emoji1/api/api.php, is answered with {"posts":[{"message":<address>},...]},
// one entry per file in the folder named by the segment after "api sitker/" (emoji1, Shimmer, ...)
// under the root folder; /files/<list>/<name> serves those files.
// Run: java stubs/server/content/ContentServer.java PORT ROOT
package content;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Serves a loopback HTTP server where every request goes to answer, and the exchange is closed
 * afterwards even if answer throws. answer chooses by path prefix: a list request turns the sorted
 * names in one folder under the root into JSON entries of file addresses, a file request returns
 * the file's raw bytes, and anything else, or a missing folder or file, gets 404 with no body.
 * Each address is built from the request's own host, so clients fetch the files back through this
 * same server.
 */
public class ContentServer {

    /**
     * The space is literal because getPath returns the decoded path, so a request for
     * "api%20sitker" matches.
     */
    private static final String LISTS = "/admin_api/api sitker/";

    public static HttpServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, root);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File root) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        byte[] body = null;
        if (path.startsWith(LISTS)) {
            // For example, "/admin_api/api sitker/emoji1/api/api.php" gives list "emoji1".
            String list = path.substring(LISTS.length()).split("/")[0];
            // list() gives null when that name is not a folder, which leads to 404; an empty
            // folder gives {"posts":[]}.
            String[] names = new File(root, list).list();
            if (names != null) {
                // File.list has no set order, so sorting keeps the entries stable between
                // requests.
                Arrays.sort(names);
                StringBuilder posts = new StringBuilder();
                for (String name : names) {
                    String address = "http://" + host + "/files/" + list + "/" + name;
                    // Backslashes are escaped before quotes, so the backslashes added for quotes
                    // are not doubled.
                    posts.append(posts.length() == 0 ? "" : ",").append("{\"message\":\"")
                            .append(address.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
                }
                body = ("{\"posts\":[" + posts + "]}").getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.startsWith("/files/")) {
            // The rest of the path is taken relative to the root, so "/files/emoji1/a.png" reads
            // ROOT/emoji1/a.png.
            File file = new File(root, path.substring("/files/".length()));
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
        }
        if (body == null) {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("content server on 127.0.0.1:" + args[0] + ", serving " + args[1]);
    }
}
