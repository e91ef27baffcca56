/*
 * Stand-in for the app's backend REST API (can't be had here): the server behind the Retrofit interfaces that
 * app/api2/ServiceFactory.java builds (base URL https://<SP_APP_URL_HOST_API>/api/), and the WAP and report
 * hosts beside it. A small HTTPS server (JDK com.sun.net.httpserver, Gson for JSON) on the loopback address, on a
 * port the caller chooses (0 = any free port). It keeps in memory, per instance, what the app sent it (accounts
 * and sessions, profiles, rooms with members and seats, gifts sent and coins spent, follows and blocks,
 * families, reports and feedback) and answers from that in the shapes the app's response classes read
 * (ResponseEntity: {"code":1,"message":...,"body":...}, code 1 = success). See Backend for the endpoints.
 * Any other /api/ path gets the app's empty success (code 1, body null, or [] where the interface reads a list),
 * and is logged. Payment answers "unpaid": products are listed, orders are opened and never complete.
 *
 * Use, in the app's JVM:   BackendServer s = new BackendServer().start(0); AppHosts.pointAt(s);
 * or as its own process:   java -cp <classes>:<gson.jar> stubs.backend.BackendServer [--port N] [--info FILE]
 *   which prints (and writes to FILE) port=, host=, trustStore=, trustStorePassword=; the app's JVM then gets
 *   -Djavax.net.ssl.trustStore=<trustStore> -Djavax.net.ssl.trustStorePassword=standin and the host settings
 *   SP_APP_URL_HOST_API / _WAP / _REPORT = host (see AppHosts).
 * Beside the API it serves, for tests and tools: GET /stand-in/sms?phone=&countryPhoneCode= (the last SMS code
 * it "sent"), GET /stand-in/state (its state as JSON), GET /files/<id> (uploaded images), any other GET a plain
 * page (WAP), any other POST is kept as a report (report host, WAP forms such as /report/user).
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class BackendServer {
    static final Logger LOG = Logger.getLogger("backend-stand-in");

    private final Backend backend;
    private HttpsServer server;
    private ExecutorService pool;

    public BackendServer() {
        this(Backend.DEFAULT_START_COINS);
    }

    /** @param startCoins coins a new account starts with (nothing can be bought here: payment is unpaid) */
    public BackendServer(long startCoins) {
        this.backend = new Backend(startCoins);
    }

    /** Starts on the loopback address; port 0 takes any free port. Returns this. */
    public synchronized BackendServer start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        SelfSignedCert tls = SelfSignedCert.get();
        // The JDK's TLS classes set up their EC groups once per JVM through the first security provider; under
        // Robolectric that is Conscrypt, which rejects some of them. Their first use therefore runs without it.
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        if (conscrypt != null) java.security.Security.removeProvider("Conscrypt");
        try {
            tls.sslContext.createSSLEngine();
        } finally {
            if (conscrypt != null) java.security.Security.insertProviderAt(conscrypt, 1);
        }
        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(tls.sslContext));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(pool);
        s.createContext("/", this::handle);
        s.start();
        server = s;
        backend.baseUrl = "https://" + hostAndPort();
        LOG.info("backend stand-in listening on " + backend.baseUrl);
        return this;
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    /** The value for the app's host settings: "localhost:<port>". */
    public String hostAndPort() {
        return "localhost:" + port();
    }

    public String trustStorePath() {
        return SelfSignedCert.get().trustStore.getAbsolutePath();
    }

    /** The state behind the answers, for tests that check what the app sent. */
    public Backend backend() {
        return backend;
    }

    /** The last SMS code "sent" to a phone (countryPhoneCode may be null: any code for that number). */
    public String lastSmsCode(String countryPhoneCode, String phone) {
        return backend.lastSmsCode(countryPhoneCode, phone);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = ApiRequest.readAll(ex.getRequestBody());
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/") || path.startsWith("/openapi/")) { // openapi/*: called on the host root (ServiceFactory.hostRetrofit)
                ApiRequest req = new ApiRequest(method, path.substring(path.startsWith("/api/") ? "/api/".length() : 1), query, ex.getRequestHeaders(), body);
                send(ex, 200, "application/json; charset=utf-8", backend.handle(req).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/stand-in/")) {
                ApiRequest req = new ApiRequest(method, path.substring(1), query, ex.getRequestHeaders(), body);
                String json = backend.control(req);
                if (json == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                byte[] data = backend.file(path.substring("/files/".length()));
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/octet-stream", data);
            } else if ("POST".equalsIgnoreCase(method)) {
                ApiRequest req = new ApiRequest(method, path, query, ex.getRequestHeaders(), body);
                backend.keepReport(req);
                send(ex, 200, "application/json; charset=utf-8", "{\"code\":1,\"message\":\"success\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(path)
                        + "</title></head><body><h1>" + escape(path) + "</h1>"
                        + "<form method=\"post\"><textarea name=\"content\"></textarea><button type=\"submit\">Submit</button></form>"
                        + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            LOG.warning("backend stand-in: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " failed: " + t);
            String msg = "{\"code\":500,\"message\":\"stand-in error: " + escape(String.valueOf(t.getMessage())).replace("\"", "'") + "\"}";
            send(ex, 200, "application/json; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(data);
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** java stubs.backend.BackendServer [--port N] [--info FILE] [--start-coins N] */
    public static void main(String[] args) throws Exception {
        int port = 0;
        String info = null;
        long coins = Backend.DEFAULT_START_COINS;
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i]) && i + 1 < args.length) port = Integer.parseInt(args[++i]);
            else if ("--info".equals(args[i]) && i + 1 < args.length) info = args[++i];
            else if ("--start-coins".equals(args[i]) && i + 1 < args.length) coins = Long.parseLong(args[++i]);
        }
        BackendServer s = new BackendServer(coins).start(port);
        String text = "port=" + s.port() + "\nhost=" + s.hostAndPort() + "\ntrustStore=" + s.trustStorePath()
                + "\ntrustStorePassword=" + SelfSignedCert.PASSWORD + "\n";
        if (info != null) {
            File f = new File(info);
            File tmp = new File(f.getPath() + ".tmp");
            try (FileOutputStream o = new FileOutputStream(tmp)) {
                o.write(text.getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(f)) throw new IOException("cannot write " + f);
        }
        System.out.print(text);
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
