// Stand-in for the VPN provider's back end (auth + server list API, ifconfig.me/ip, ip-api.com/json/ and the VPN servers): local HTTP server and line-based TCP listener fed by a JSON data file.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * HTTP (on 127.0.0.1):
 *   POST .../auth          form username, password, app -> account state and a new ApiToken
 *   GET  .../servers/list  with "Authorization: Bearer <issued token>" -> {"data": [...]}, else 401
 *   GET  /ip               -> the caller's IP as plain text
 *   GET  /json/<ip>        -> {"status","query","as"} from the data file's "networks"
 * VPN listener (on 127.0.0.1, the data file's "vpnPort"), UTF-8 lines:
 *   LOGIN <vpnUser> <password> -> OK (active, unexpired account) or DENIED and close;
 *   PING <payload> -> PONG <payload>; BYE or end of stream closes.
 * The data file is re-read on every request and every LOGIN.
 */
public class BackEnd {
    private final File dataFile;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());
    private final Set<Socket> clients = Collections.synchronizedSet(new HashSet<Socket>());
    private HttpServer http;
    private ServerSocket vpnSocket;

    public BackEnd(File dataFile) {
        this.dataFile = dataFile;
    }

    public void start(int httpPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int vpnPort = readData().get("vpnPort").getAsInt();
        vpnSocket = new ServerSocket();
        vpnSocket.setReuseAddress(true);
        vpnSocket.bind(new InetSocketAddress(loopback, vpnPort));
        try {
            http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        } catch (IOException e) {
            vpnSocket.close();
            throw e;
        }
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } catch (Exception e) {
                    send(exchange, 500, "text/plain", String.valueOf(e));
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "BackEnd-vpn-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        try {
            if (vpnSocket != null) {
                vpnSocket.close();
            }
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (Socket s : clients) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            clients.clear();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/backend.json");
        BackEnd backEnd = new BackEnd(data);
        backEnd.start(port);
        System.out.println("BackEnd HTTP on http://127.0.0.1:" + backEnd.getHttpPort()
                + "/ (API base e.g. http://127.0.0.1:" + backEnd.getHttpPort() + "/v1/), VPN listener on 127.0.0.1:"
                + backEnd.vpnSocket.getLocalPort() + ", data " + data.getAbsolutePath());
    }

    private JsonObject readData() throws IOException {
        Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8);
        try {
            return gson.fromJson(reader, JsonObject.class);
        } finally {
            reader.close();
        }
    }

    // ---- HTTP ----

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.endsWith("/auth")) {
            if (!"POST".equals(method)) {
                send(exchange, 405, "text/plain", "POST only");
                return;
            }
            sendJson(exchange, 200, auth(parseForm(exchange.getRequestBody())));
        } else if (path.endsWith("/servers/list")) {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
            if (token == null || !tokens.contains(token)) {
                send(exchange, 401, "application/json; charset=utf-8", "{\"error\":\"unauthorized\"}");
                return;
            }
            sendJson(exchange, 200, servers());
        } else if (path.endsWith("/ip")) {
            send(exchange, 200, "text/plain; charset=utf-8",
                    exchange.getRemoteAddress().getAddress().getHostAddress());
        } else if (path.contains("/json/")) {
            String ip = path.substring(path.lastIndexOf("/json/") + 6);
            JsonObject out = new JsonObject();
            JsonObject networks = readData().getAsJsonObject("networks");
            if (networks != null && networks.has(ip)) {
                // Only status, query and as are set here, unlike ip-api.com, which also returns
                // fields such as country, city, isp and org.
                out.addProperty("status", "success");
                out.addProperty("query", ip);
                out.addProperty("as", networks.get(ip).getAsString());
            } else {
                // This failure has no message field, unlike ip-api.com, which adds one giving the
                // reason the lookup failed.
                out.addProperty("status", "fail");
                out.addProperty("query", ip);
            }
            sendJson(exchange, 200, out);
        } else {
            send(exchange, 404, "text/plain", "not found: " + path);
        }
    }

    private JsonObject auth(Map<String, String> form) throws IOException {
        JsonObject account = findAccount("username", form.get("username"), form.get("password"));
        JsonObject out = new JsonObject();
        if (account == null) {
            out.addProperty("auth", false);
            return out;
        }
        LocalDate expiry = LocalDate.parse(account.get("expiry").getAsString());
        LocalDate today = LocalDate.now();
        boolean expired = expiry.isBefore(today);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.add(token.toString());
        out.addProperty("auth", true);
        out.addProperty("active", account.get("active").getAsBoolean());
        out.addProperty("expired", expired);
        out.addProperty("expiry_date", expiry.toString());
        out.addProperty("timestamp", expiry.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        out.addProperty("ApiToken", token.toString());
        out.addProperty("newUser", account.has("vpnUser")
                ? account.get("vpnUser").getAsString() : account.get("username").getAsString());
        if (account.has("plan")) {
            out.addProperty("plan", account.get("plan").getAsString());
        }
        out.addProperty("days", expired ? 0 : ChronoUnit.DAYS.between(today, expiry));
        return out;
    }

    private JsonObject servers() throws IOException {
        JsonArray data = new JsonArray();
        JsonArray servers = readData().getAsJsonArray("servers");
        if (servers != null) {
            for (JsonElement e : servers) {
                JsonObject s = e.getAsJsonObject();
                String country = s.get("country").getAsString();
                JsonObject out = new JsonObject();
                out.add("id", s.get("id"));
                out.add("name", s.get("name"));
                out.add("ip", s.get("ip"));
                out.add("port", s.get("port"));
                out.addProperty("country", country);
                out.addProperty("flag", s.has("flag") ? s.get("flag").getAsString()
                        : "ic_flag_round_" + country.toLowerCase());
                out.add("priority", s.get("priority"));
                out.add("isp", s.has("isp") ? s.get("isp") : new JsonArray());
                data.add(out);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The account whose field {@code nameField} equals name and whose password matches, or null. */
    private JsonObject findAccount(String nameField, String name, String password) throws IOException {
        if (name == null || password == null) {
            return null;
        }
        JsonArray accounts = readData().getAsJsonArray("accounts");
        if (accounts == null) {
            return null;
        }
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (a.has(nameField) && name.equals(a.get(nameField).getAsString())
                    && password.equals(a.get("password").getAsString())) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(InputStream body) throws IOException {
        String text = new String(readAll(body), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    // ---- VPN listener ----

    private void acceptLoop() {
        while (!vpnSocket.isClosed()) {
            final Socket socket;
            try {
                socket = vpnSocket.accept();
            } catch (IOException e) {
                return;
            }
            clients.add(socket);
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        serveVpn(socket);
                    } catch (IOException ignored) {
                    } finally {
                        clients.remove(socket);
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }, "BackEnd-vpn-" + socket.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    private void serveVpn(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        String line = in.readLine();
        if (line == null) {
            return;
        }
        String[] parts = line.split(" ", 3);
        boolean ok = false;
        if (parts.length == 3 && "LOGIN".equals(parts[0])) {
            JsonObject account = findAccount("vpnUser", parts[1], parts[2]);
            ok = account != null && account.get("active").getAsBoolean()
                    && !LocalDate.parse(account.get("expiry").getAsString()).isBefore(LocalDate.now());
        }
        out.write(ok ? "OK\n" : "DENIED\n");
        out.flush();
        if (!ok) {
            return;
        }
        while ((line = in.readLine()) != null) {
            if (line.equals("BYE")) {
                return;
            } else if (line.startsWith("PING ") || line.equals("PING")) {
                out.write("PONG" + line.substring(4) + "\n");
                out.flush();
            } else {
                return; // not part of the protocol: close
            }
        }
    }
}
