/*
 * Stand-in for LeanCloud, the hosted service the app lists and downloads its database files from
 * (it can't be had here), and for the hosts of the sample data's audio and image links.
 * GET /1.1/classes/Database answers LeanCloud's REST list, {"results": [...]}, with one object per
 * .db file in the served folder: title (the flag title of its language, "common" for common.db),
 * fileName, version (from versions.properties in that folder, 1 when absent), fileLink and
 * flagLink back at this server. GET /files/<name> serves any file of the folder.
 * Start: java stubs/leancloud/LeanCloudServer.java [folder] [port]
 */
package leancloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

public class LeanCloudServer {

    /** Flag titles of the languages, by the code in matth25v6_<code>.db, as HomeActivity names them. */
    private static final Map<String, String> TITLES = Map.of(
            "fr", "Fran\u00e7ais", "en", "English", "es", "Espa\u00f1ol", "pt", "Portugu\u00eas",
            "de", "Deutsch", "zh", "\u4e2d\u56fd", "fa", "\u0641\u0627\u0631\u0633\u06cc (Persian)",
            "ar", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629 (Arabic)");

    private final HttpServer server;
    private final File folder;

    public LeanCloudServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/1.1/classes/Database", this::list);
        server.createContext("/files/", this::file);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void list(HttpExchange exchange) throws IOException {
        String base = "http://localhost:" + getPort() + "/files/";
        Properties versions = new Properties();
        File versionFile = new File(folder, "versions.properties");
        if (versionFile.exists()) {
            try (InputStream in = new FileInputStream(versionFile)) {
                versions.load(in);
            }
        }
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".db"));
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("{\"results\":[");
        for (File file : files) {
            String name = file.getName();
            String code = name.equals("common.db") ? "common" : name.replaceAll("^.*_|\\.db$", "");
            String title = code.equals("common") ? "common" : TITLES.getOrDefault(code, code);
            if (json.charAt(json.length() - 1) != '[') {
                json.append(',');
            }
            json.append(String.format("{\"title\":\"%s\",\"fileName\":\"%s\",\"version\":%s,"
                            + "\"fileLink\":\"%s%s\",\"flagLink\":\"%sflag_%s.png\"}",
                    title, name, versions.getProperty(name, "1"), base, name, base, code));
        }
        send(exchange, 200, json.append("]}").toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!file.isFile() || !file.getParentFile().equals(folder)) {
            send(exchange, 404, new byte[0], "text/plain");
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/leancloud/files");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        LeanCloudServer server = new LeanCloudServer(folder.getAbsoluteFile(), port);
        System.out.println("LeanCloud stand-in on http://localhost:" + server.getPort() + "/ serving " + folder);
    }
}
