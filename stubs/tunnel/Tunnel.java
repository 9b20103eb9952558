// Stand-in for the native VPN library and the device's TUN interface (neither can be had here): a TCP line protocol (LOGIN/OK, PING/PONG, BYE) to the back-end stand-in, counting the bytes really sent and received.
package tunnel;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One connection to a VPN server. Protocol, one line each, UTF-8, ending in "\n":
 * client "LOGIN user password" -> server "OK"; client "PING payload" -> server "PONG payload";
 * client "BYE" before closing. open() and keepAlive() block, so call them off the main thread.
 */
public class Tunnel {
    private static final int DEFAULT_PORT = 443;
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int READ_TIMEOUT_MS = 10000;

    private final String host;
    private final int port;
    private final AtomicLong rxBytes = new AtomicLong();
    private final AtomicLong txBytes = new AtomicLong();
    private final Object writeLock = new Object();
    private volatile Socket socket;
    private volatile boolean closed;
    private volatile InputStream in;
    private volatile OutputStream out;
    private long pingCount;

    /** address is "host" or "host:port"; the port is 443 when none is given. */
    public Tunnel(String address) {
        String a = address == null ? "" : address.trim();
        int colon = a.lastIndexOf(':');
        if (colon > 0 && a.indexOf(':') == colon) {
            host = a.substring(0, colon);
            try {
                port = Integer.parseInt(a.substring(colon + 1));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("bad port in " + address);
            }
        } else {
            host = a;
            port = DEFAULT_PORT;
        }
        if (host.isEmpty()) {
            throw new IllegalArgumentException("no server address");
        }
    }

    /** Connects to the server and logs in; throws IOException when unreachable or refused. */
    public synchronized void open(String user, String password) throws IOException {
        if (closed) {
            throw new IOException("tunnel closed");
        }
        Socket s = new Socket();
        socket = s;
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            s.setSoTimeout(READ_TIMEOUT_MS);
            in = new CountingInput(s.getInputStream());
            out = new CountingOutput(s.getOutputStream());
            writeLine("LOGIN " + user + " " + password);
            String reply = readLine();
            if (reply == null || !reply.trim().equals("OK")) {
                throw new IOException("login refused");
            }
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }

    /** Sends one PING and waits for the matching PONG. */
    public synchronized void keepAlive() throws IOException {
        if (closed || out == null) {
            throw new IOException("tunnel not open");
        }
        String payload = (++pingCount) + "-" + System.currentTimeMillis();
        writeLine("PING " + payload);
        String reply = readLine();
        if (reply == null) {
            throw new IOException("connection closed by server");
        }
        if (!reply.trim().equals("PONG " + payload)) {
            throw new IOException("unexpected keep-alive reply: " + reply);
        }
    }

    /** Says BYE if it can and closes the socket. Safe to call more than once. */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        Socket s = socket;
        if (s == null) {
            return;
        }
        if (out != null && s.isConnected() && !s.isClosed()) {
            try {
                writeLine("BYE");
            } catch (IOException ignored) {
            }
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    public long getRxBytes() {
        return rxBytes.get();
    }

    public long getTxBytes() {
        return txBytes.get();
    }

    private void writeLine(String line) throws IOException {
        byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
        synchronized (writeLock) {
            out.write(bytes, 0, bytes.length);
            out.flush();
        }
    }

    /** Reads one line without its "\n" (and "\r"); null at end of stream. */
    private String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            line.write(b);
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String s = new String(line.toByteArray(), StandardCharsets.UTF_8);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    private class CountingInput extends FilterInputStream {
        CountingInput(InputStream in) {
            super(in);
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b != -1) {
                rxBytes.incrementAndGet();
            }
            return b;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            if (n > 0) {
                rxBytes.addAndGet(n);
            }
            return n;
        }
    }

    private class CountingOutput extends FilterOutputStream {
        CountingOutput(OutputStream out) {
            super(out);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            txBytes.incrementAndGet();
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            txBytes.addAndGet(len);
        }
    }
}
