package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the ad server, an outside server that can't be had here: a small HTTP server
 * (the JDK's own) on this machine that serves the files beside this one (the ad description,
 * the popup and banner images, the icon, the advertised APK) and records each status report.
 * Its port, -Dadpopup.port, defaults to 18765, as AppConfig's addresses do.
 */
public class AdServerStub implements HttpHandler {

    /** The status reports received, as their query strings ("status=0&appId=1001"). */
    public static final LinkedBlockingQueue<String> statuses = new LinkedBlockingQueue<String>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("adpopup.port", 18765)), 0);
            server.createContext("/", new AdServerStub());
            server.start();
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = new byte[0];
        int code = 200;
        if (path.equals("/status")) {
            String report = exchange.getRequestURI().getQuery();
            System.out.println("ad server: status report " + report);
            statuses.add(report);
        } else {
            File file = new File("stubs/adserver", path.substring(1));
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                code = 404;
            }
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
