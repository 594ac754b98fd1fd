/*
 * STAND-IN (not app code): a small working replacement for the app's backend and for the Auth0
 * calls, on one HTTPS server bound to the loopback address (JDK com.sun.net.httpserver). State is
 * in memory (BackendStore, seeded from stubs/backend/seed.json); sign-in is SignInStandIn; TLS is
 * LoopbackTls. The app reaches it when the system property depoc.backend is set to the base URL
 * (see client.ApiClient.backendOr).
 *
 *   Backend.start(0) -> "https://127.0.0.1:PORT/" (a free port), Backend.stop()
 *   by hand: java -cp target/classes:$(cat cp.txt) backend.Backend [port] [seed.json]
 *
 * Backend API (bearer access token from the sign-in stand-in; replies {"data","success","message"}):
 *   GET    /api/v1/users/current             GET  /api/v1/users/collections
 *   PUT    /api/v1/users                     DELETE /api/v1/users/{user_id}
 *   GET    /api/v1/users/wallets/challenge   GET  /api/v1/wallet/{walletId}
 *   GET    /api/v1/nft                       GET  /api/v1/nft/{nft_id}
 *   GET    /api/v1/nft/{nft_id}/claims       POST /api/v1/nft/mint
 *   GET    /api/v1/events                    POST /api/v1/qr-codes/scan
 * Test helpers: GET /test/last-code?email=, POST /test/expire-tokens?email=
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    /** Where the seed is read from unless -Ddepoc.backend.seed names another file. */
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    private static HttpsServer server;
    private static ExecutorService executor;
    private static LoopbackTls tls;
    private static String baseUrl;
    private static BackendStore store;
    private static SignInStandIn signIn;

    /** A reply: HTTP status and JSON body; backend replies are wrapped as ApiResponse reads them. */
    static final class Reply {
        final int status;
        final JsonElement body;
        String message = "";
        final boolean wrapped;

        Reply(int status, JsonElement body) {
            this(status, body, false);
        }

        private Reply(int status, JsonElement body, boolean wrapped) {
            this.status = status;
            this.body = body;
            this.wrapped = wrapped;
        }

        static Reply ok(JsonElement data) {
            return new Reply(200, data, true);
        }

        static Reply fail(int status, String message) {
            Reply reply = new Reply(status, JsonNull.INSTANCE, true);
            reply.message = message;
            return reply;
        }

        JsonElement json() {
            if (!wrapped) {
                return body;
            }
            JsonObject response = new JsonObject();
            response.add("data", body);
            response.addProperty("success", status < 300);
            response.addProperty("message", message);
            return response;
        }
    }

    private Backend() {
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the base URL, e.g. https://127.0.0.1:41234/. */
    public static synchronized String start(int port) throws Exception {
        return start(port, Paths.get(System.getProperty("depoc.backend.seed", DEFAULT_SEED)));
    }

    public static synchronized String start(int port, Path seed) throws Exception {
        stop();
        tls = new LoopbackTls();
        tls.trustInThisJvm();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls.serverContext));
        baseUrl = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new BackendStore(seed);
        signIn = new SignInStandIn(store, baseUrl);
        server.createContext("/", Backend::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The -D flags another JVM needs to trust this server. */
    public static synchronized String trustFlags() {
        return tls == null ? "" : tls.jvmFlags();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String url = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Backend and sign-in stand-in at " + url);
        System.out.println("Start the app's JVM with: -Ddepoc.backend=" + url + " " + trustFlags());
        Thread.currentThread().join();
    }

    private static final Pattern NFT = Pattern.compile("/api/v1/nft/(-?\\d+)");
    private static final Pattern NFT_CLAIMS = Pattern.compile("/api/v1/nft/(-?\\d+)/claims");
    private static final Pattern USER = Pattern.compile("/api/v1/users/(-?\\d+)");
    private static final Pattern WALLET = Pattern.compile("/api/v1/wallet/([^/]+)");

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (RuntimeException e) {
            reply = Reply.fail(400, "Bad request: " + e.getMessage());
        }
        if (reply.status == 302) {
            exchange.getResponseHeaders().set("Location", reply.body.getAsString());
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        byte[] bytes = reply.json().toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);

        // sign-in stand-in
        if (path.equals("/passwordless/start") && method.equals("POST")) {
            return signIn.passwordlessStart(json(body));
        }
        if (path.equals("/oauth/token") && method.equals("POST")) {
            return signIn.token(params(exchange, body));
        }
        if (path.equals("/authorize") && method.equals("GET")) {
            String location = signIn.authorize(query);
            return location == null ? new Reply(400, error("invalid_request", "redirect_uri and client_id are required"))
                    : new Reply(302, new com.google.gson.JsonPrimitive(location));
        }
        if (path.equals("/.well-known/jwks.json") && method.equals("GET")) {
            return new Reply(200, signIn.jwks());
        }
        if (path.equals("/test/last-code") && method.equals("GET")) {
            String code = signIn.lastCode(query.get("email"));
            JsonObject o = new JsonObject();
            o.addProperty("email", query.get("email"));
            o.addProperty("code", code);
            return new Reply(code == null ? 404 : 200, o);
        }
        if (path.equals("/test/expire-tokens") && method.equals("POST")) {
            JsonObject user = query.get("email") == null ? null : store.userByEmail(query.get("email"));
            JsonObject o = new JsonObject();
            o.addProperty("expired", user == null ? 0 : signIn.expireAccessTokens(user.get("id").getAsInt()));
            return new Reply(user == null ? 404 : 200, o);
        }

        // backend
        if (!path.startsWith("/api/v1/")) {
            return Reply.fail(404, "No route for " + method + " " + path);
        }
        Integer userId = signIn.userFor(exchange.getRequestHeaders().getFirst("Authorization"));
        if (userId == null) {
            return Reply.fail(401, "Unauthorized");
        }
        Matcher m;
        switch (method) {
            case "GET":
                if (path.equals("/api/v1/users/current")) return store.currentUser(userId);
                if (path.equals("/api/v1/users/collections")) return store.collections(userId);
                if (path.equals("/api/v1/users/wallets/challenge")) return store.walletChallenge(userId);
                if (path.equals("/api/v1/nft")) return store.allNfts(userId);
                if (path.equals("/api/v1/events")) return store.events(userId);
                if ((m = NFT.matcher(path)).matches()) return store.nft(userId, Integer.parseInt(m.group(1)));
                if ((m = NFT_CLAIMS.matcher(path)).matches()) return store.claimNft(userId, Integer.parseInt(m.group(1)));
                if ((m = WALLET.matcher(path)).matches()) return store.wallet(m.group(1));
                break;
            case "POST":
                if (path.equals("/api/v1/nft/mint")) return store.mint(userId, json(body));
                if (path.equals("/api/v1/qr-codes/scan")) return store.scan(userId, json(body));
                break;
            case "PUT":
                if (path.equals("/api/v1/users")) return store.updateUser(userId, json(body));
                break;
            case "DELETE":
                if ((m = USER.matcher(path)).matches()) {
                    Reply reply = store.deleteUser(userId, Integer.parseInt(m.group(1)));
                    if (reply.status == 200) {
                        signIn.forget(userId);
                    }
                    return reply;
                }
                break;
            default:
                break;
        }
        return Reply.fail(404, "No route for " + method + " " + path);
    }

    private static Map<String, String> params(HttpExchange exchange, String body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            return form(body);
        }
        Map<String, String> params = new LinkedHashMap<>();
        JsonObject o = json(body);
        if (o != null) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        }
        return params;
    }

    private static JsonObject json(String body) {
        if (body == null || body.isBlank()) {
            return null;
        }
        JsonElement e = JsonParser.parseString(body);
        return e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject error(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    static String text(JsonObject o, String name) {
        return BackendStore.text(o, name);
    }

    static String urlEncode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
