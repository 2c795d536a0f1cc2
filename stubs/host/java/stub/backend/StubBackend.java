// Stand-in for the app's backend and the hosts it names (api.example, time.api.example, profiles.example, the
// storage bucket, payments.example): the real service can't be had, so the tests and the start run talk to this
// in-memory server over HTTPS on 127.0.0.1:443. This file holds the start, the test hooks and a small HTTP/1.1
// layer; it sends an empty reason phrase because the app compares error messages such as "HTTP 401 ".
package stub.backend;

import com.google.gson.JsonPrimitive;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubBackend {
    // Robolectric may load this class in several class loaders: the running server's hooks are kept in the
    // system properties under a non-String key (shared by all loaders, left out of stringPropertyNames()).
    private static final Object KEY = List.of("stub.backend.control");

    private StubBackend() {
    }

    /** Starts the server and the proxies once per JVM; later calls (from any class loader) reuse them. */
    public static void start() {
        Properties props = System.getProperties();
        synchronized (props) {
            if (props.get(KEY) != null) return;
            try {
                Backend backend = new Backend();
                listen(backend);
                Function<Object[], Object> control = backend::control;
                props.put(KEY, control);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in backend: cannot serve https://127.0.0.1:443", e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object call(Object... args) {
        start();
        return ((Function<Object[], Object>) System.getProperties().get(KEY)).apply(args);
    }

    /** The password-reset code last sent to this email (there is no mailbox), or null. */
    public static String resetCode(String email) {
        return (String) call("resetCode", email);
    }

    /** Marks a payment intent paid, as the customer would at the billing provider. */
    public static void markPaymentPaid(String intentId) {
        call("markPaid", intentId);
    }

    /** Ends the account's paid period: its profile list answers 402 until a payment or promo code. */
    public static void requirePayment(String email) {
        call("requirePayment", email);
    }

    /** Id of the payment intent created last at the billing provider, or null. */
    public static String lastPaymentIntentId() {
        return (String) call("lastIntent");
    }

    /** Promo codes the backend honours (handed to users outside the app). */
    @SuppressWarnings("unchecked")
    public static List<String> promoCodes() {
        return (List<String>) call("promoCodes");
    }

    /** The archive stored for a profile (starting one or last uploaded), or null. */
    public static byte[] profileArchive(String profileId) {
        return (byte[]) call("archive", profileId);
    }

    public static int httpProxyPort(boolean withLogin) {
        return (Integer) call("port", "http", withLogin);
    }

    public static int socksProxyPort(boolean withLogin) {
        return (Integer) call("port", "socks", withLogin);
    }

    /** Tunnels (CONNECT or forwarded requests) the proxy has carried so far. */
    public static int httpProxyTunnels(boolean withLogin) {
        return (Integer) call("tunnels", "http", withLogin);
    }

    public static int socksProxyTunnels(boolean withLogin) {
        return (Integer) call("tunnels", "socks", withLogin);
    }

    /** Login of the proxies that need one. */
    public static String proxyUsername() {
        return (String) call("proxyUser");
    }

    public static String proxyPassword() {
        return (String) call("proxyPassword");
    }

    /** Runs the server alone: java -Djavax.net.ssl.trustStore=KEYSTORE -Djdk.net.hosts.file=stubs/hosts ... */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in backend on https://127.0.0.1:443; proxies: http " + httpProxyPort(false)
                + ", http with login " + httpProxyPort(true) + ", socks5 " + socksProxyPort(false)
                + ", socks5 with login " + socksProxyPort(true) + " (" + proxyUsername() + ":" + proxyPassword() + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP/1.1 over TLS ----

    private static void listen(Backend backend) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        ServerSocket server = tls.getServerSocketFactory().createServerSocket(443, 100, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    daemon(() -> connection(s, backend));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-backend");
        t.setDaemon(true);
        t.start();
    }

    private static void connection(Socket socket, Backend backend) {
        try (socket) {
            socket.setSoTimeout(120_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                String[] requestLine = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int colon = h.indexOf(':');
                    headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                Req req = new Req(requestLine[0], requestLine[1], headers, body(in, headers),
                        socket.getInetAddress().getHostAddress());
                Res res;
                try {
                    res = backend.route(req);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // A handler's exception becomes a 500 whose message is the exception text, and
                    // the connection stays open.
                    res = Res.error(500, String.valueOf(e));
                }
                // Every answer has an empty reason phrase and no Connection header, and the
                // connection stays open until the request says close or the client goes away.
                out.write(("HTTP/1.1 " + res.code + " \r\nContent-Type: " + res.type + "\r\nContent-Length: "
                        + res.body.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(res.body);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) break;
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                all.write(in.readNBytes(size));
            }
            // Trailers are read and dropped.
            while (!readLine(in).isEmpty()) {
                // trailers
            }
            return all.toByteArray();
        }
        String length = headers.get("content-length");
        // A body with neither chunked coding nor Content-Length is taken as empty.
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
    }

    /** One line without its CR LF; null at the end of the stream. Reads byte by byte, so nothing past it is taken. */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    static Map<String, String> decodeForm(String s) {
        Map<String, String> map = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** A request: method, host (no port), decoded path segments, query, lower-case headers, body, caller's IP. */
    static final class Req {
        final String method, host, path, ip;
        final Map<String, String> query, headers;
        final byte[] body;
        final String[] args = new String[4];

        Req(String method, String target, Map<String, String> headers, byte[] body, String ip) {
            int q = target.indexOf('?');
            this.method = method;
            this.path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8);
            this.query = decodeForm(q < 0 ? null : target.substring(q + 1));
            this.headers = headers;
            // The port is dropped, so every host matches whatever port the client used.
            this.host = headers.getOrDefault("host", "").replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            this.body = body;
            this.ip = ip;
        }

        /** True for e.g. "DELETE /user/token/*"; each * is captured into args. */
        boolean is(String spec) {
            String[] ms = spec.split(" ");
            String[] want = ms[1].split("/"), got = path.split("/");
            if (!ms[0].equals(method) || want.length != got.length) return false;
            int n = 0;
            for (int i = 0; i < want.length; i++) {
                if (want[i].equals("*")) args[n++] = got[i];
                else if (!want[i].equals(got[i])) return false;
            }
            return true;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A response: status, content type and body bytes. */
    static final class Res {
        final int code;
        final String type;
        final byte[] body;

        Res(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Res text(int code, String text) {
            return new Res(code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Res json(int code, String json) {
            return new Res(code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Res error(int code, String message) {
            return json(code, "{\"statusCode\":" + code + ",\"message\":" + new JsonPrimitive(message) + "}");
        }
    }
}
