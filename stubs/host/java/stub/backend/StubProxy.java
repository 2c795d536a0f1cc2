// Stand-in for the proxies a profile can be pointed at (no real proxy service can be had here): an HTTP proxy
// (CONNECT tunnels and plain absolute-URI requests, Basic login answered with 407) or a SOCKS5 proxy (RFC 1929
// login), on a 127.0.0.1 ephemeral port. It counts the tunnels it carried so tests can see traffic went through.
package stub.backend;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

final class StubProxy {
    final boolean socks;
    final String user, password;
    final ServerSocket server;
    final AtomicInteger tunnels = new AtomicInteger();

    /** user == null: no login asked. */
    StubProxy(boolean socks, String user, String password) throws IOException {
        this.socks = socks;
        this.user = user;
        this.password = password;
        this.server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        StubBackend.daemon(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    StubBackend.daemon(() -> serve(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private void serve(Socket client) {
        try {
            Socket target = socks ? socks(client) : http(client);
            if (target == null) {
                client.close();
                return;
            }
            tunnels.incrementAndGet();
            StubBackend.daemon(() -> copy(client, target));
            copy(target, client);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies until either side ends, then closes both. */
    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // closed
        }
        close(from);
        close(to);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private Socket http(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        OutputStream out = client.getOutputStream();
        String requestLine = StubBackend.readLine(in);
        if (requestLine == null) return null;
        StringBuilder headers = new StringBuilder();
        String auth = null;
        for (String h; (h = StubBackend.readLine(in)) != null && !h.isEmpty(); ) {
            String name = h.substring(0, Math.max(h.indexOf(':'), 0)).trim().toLowerCase();
            if (name.equals("proxy-authorization")) auth = h.substring(h.indexOf(':') + 1).trim();
            else if (!name.equals("proxy-connection") && !name.equals("connection")) headers.append(h).append("\r\n");
        }
        if (user != null && !("Basic " + Base64.getEncoder().encodeToString((user + ":" + password)
                .getBytes(StandardCharsets.UTF_8))).equals(auth)) {
            // A missing or wrong login gets 407 and the connection is closed, so the client must
            // resend on a new connection with Proxy-Authorization.
            write(out, "HTTP/1.1 407 Proxy Authentication Required\r\nProxy-Authenticate: Basic realm=\"stub-proxy\"\r\n"
                    + "Content-Length: 0\r\nConnection: close\r\n\r\n");
            return null;
        }
        String[] parts = requestLine.split(" ");
        try {
            if (parts[0].equals("CONNECT")) {
                int colon = parts[1].lastIndexOf(':');
                Socket target = new Socket(parts[1].substring(0, colon), Integer.parseInt(parts[1].substring(colon + 1)));
                write(out, "HTTP/1.1 200 Connection established\r\n\r\n");
                return target;
            }
            URI uri = URI.create(parts[1]);
            Socket target = new Socket(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort());
            String path = (uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath())
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
            // Each forwarded request carries Connection: close in place of the client's own
            // connection headers, so the target ends the exchange after its response.
            write(target.getOutputStream(), parts[0] + " " + path + " " + parts[2] + "\r\n" + headers + "Connection: close\r\n\r\n");
            return target;
        } catch (IOException | RuntimeException e) {
            write(out, "HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n");
            return null;
        }
    }

    private Socket socks(Socket client) throws IOException {
        DataInputStream in = new DataInputStream(client.getInputStream());
        OutputStream out = client.getOutputStream();
        if (in.readUnsignedByte() != 5) return null;
        byte[] methods = in.readNBytes(in.readUnsignedByte());
        int method = user == null ? 0 : 2;
        boolean offered = false;
        for (byte m : methods) offered |= m == method;
        out.write(new byte[] {5, (byte) (offered ? method : 0xFF)});
        if (!offered) return null;
        if (method == 2) {
            in.readUnsignedByte();
            String u = new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.UTF_8);
            String p = new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.UTF_8);
            boolean ok = user.equals(u) && password.equals(p);
            out.write(new byte[] {1, (byte) (ok ? 0 : 1)});
            if (!ok) return null;
        }
        in.readUnsignedByte();
        int command = in.readUnsignedByte();
        in.readUnsignedByte();
        int type = in.readUnsignedByte();
        String host = type == 3 ? new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.ISO_8859_1)
                : InetAddress.getByAddress(in.readNBytes(type == 1 ? 4 : 16)).getHostAddress();
        int port = in.readUnsignedShort();
        byte[] reply = {5, 0, 0, 1, 0, 0, 0, 0, 0, 0};
        // Only CONNECT, command 1, is served; BIND and UDP ASSOCIATE get reply code 7, command not
        // supported.
        if (command != 1) {
            reply[1] = 7;
            out.write(reply);
            return null;
        }
        try {
            Socket target = new Socket(host, port);
            out.write(reply);
            return target;
        } catch (IOException e) {
            // Every connect failure, whether an unknown host or a refusal, is reported as code 5,
            // connection refused.
            reply[1] = 5;
            out.write(reply);
            return null;
        }
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
