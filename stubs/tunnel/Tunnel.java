// Stand-in for the native VPN library and the device's TUN interface, which can't be had here: a
// socket to the VPN server (the back-end stand-in) that logs in, sends keep-alives and counts the
// bytes it really sends and receives.
package tunnel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One connection to a VPN server, one UTF-8 line each way: "LOGIN user password" is answered
 * "OK", "PING payload" is answered "PONG payload", "BYE" ends it. open() and keepAlive() block.
 */
public class Tunnel {
    private final String host;
    private final int port;
    private Socket socket;
    private BufferedReader in;
    private OutputStream out;
    private long rxBytes;
    private long txBytes;

    /** address is "host" or "host:port"; the port is 443 when none is given. */
    public Tunnel(String address) {
        int colon = address.lastIndexOf(':');
        host = colon < 0 ? address : address.substring(0, colon);
        port = colon < 0 ? 443 : Integer.parseInt(address.substring(colon + 1));
    }

    /** Connects and logs in; throws when the server can't be reached or refuses the login. */
    public void open(String user, String password) throws IOException {
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), 5000);
        socket.setSoTimeout(10000);
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        out = socket.getOutputStream();
        if (!"OK".equals(exchange("LOGIN " + user + " " + password))) {
            throw new IOException("login refused");
        }
    }

    public void keepAlive() throws IOException {
        String payload = String.valueOf(System.nanoTime());
        if (!("PONG " + payload).equals(exchange("PING " + payload))) {
            throw new IOException("keep-alive not answered");
        }
    }

    private synchronized String exchange(String line) throws IOException {
        byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
        out.write(bytes);
        out.flush();
        txBytes += bytes.length;
        String reply = in.readLine();
        if (reply != null) {
            rxBytes += reply.getBytes(StandardCharsets.UTF_8).length + 1;
        }
        return reply;
    }

    public synchronized long getRxBytes() {
        return rxBytes;
    }

    public synchronized long getTxBytes() {
        return txBytes;
    }

    /** Says BYE when it can and closes the socket. */
    public void close() {
        try {
            if (out != null) {
                out.write("BYE\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException ignored) {
            // the server is gone already
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
            // nothing left to close
        }
    }
}
