// Stand-in for the village maps site (http://villagemap.in), which can't be reached here: a JDK
// HTTP server on 127.0.0.1 that builds the site's list pages from stubs/site/villages.txt on each
// request. The app's requests reach it through the JVM's http.proxyHost/http.proxyPort.
package villagemap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteStandIn {

    /** An entry of the data file: a state, district, sub-district or village. */
    static class Entry {
        final String name, path;
        final List<Entry> children = new ArrayList<>();

        Entry(String name, String path) {
            this.name = name;
            this.path = path;
        }
    }

    private static HttpServer server;

    /** Starts the stand-in once and points the JVM's HTTP proxy at it. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Map<String, Entry> pages = read(Path.of("stubs/site/villages.txt"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> answer(exchange, pages.get(exchange.getRequestURI().getPath())));
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Reads the data file into a tree under the home page "/"; a level is two spaces of indent. */
    static Map<String, Entry> read(Path file) throws IOException {
        List<Entry> parents = new ArrayList<>(List.of(new Entry("", "")));
        Map<String, Entry> pages = new HashMap<>(Map.of("/", parents.get(0)));
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String name = line.trim();
            int depth = (line.length() - line.stripLeading().length()) / 2 + 1;
            Entry parent = parents.get(depth - 1);
            Entry entry = new Entry(name, parent.path + "/" + name.toLowerCase().replace(' ', '-'));
            parent.children.add(entry);
            pages.put(entry.path, entry);
            parents.subList(depth, parents.size()).clear();
            parents.add(entry);
        }
        return pages;
    }

    /** A list page for an entry with entries under it, a plain page for a village, else 404. */
    static void answer(HttpExchange exchange, Entry entry) throws IOException {
        StringBuilder page = new StringBuilder("<html><body><h1>");
        if (entry != null) {
            page.append(entry.name).append("</h1>");
            if (!entry.children.isEmpty()) {
                page.append("<ul>");
                for (Entry child : entry.children) {
                    page.append("<li><a href=\"").append(child.path).append("\">").append(child.name).append("</a>");
                    if (!child.children.isEmpty()) {
                        page.append(' ').append(child.children.size());
                    }
                    page.append("</li>");
                }
                page.append("</ul>");
            }
        } else {
            page.append("Not found</h1>");
        }
        byte[] body = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(entry != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
