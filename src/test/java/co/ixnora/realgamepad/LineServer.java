package co.ixnora.realgamepad;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** A local desktop server on 127.0.0.1: reads the client's lines and answers one discovery. */
final class LineServer implements Closeable {
    private final ServerSocket server = new ServerSocket();
    private BufferedReader in;

    LineServer() throws IOException {
        // Set before bind, so the next test can bind the same port again soon after this one
        // closes.
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", SocketClient.PORT));
        // accept waits at most 5 s and then throws SocketTimeoutException.
        server.setSoTimeout(5000);
    }

    /** The next line, null once the client has closed the connection. */
    String next() throws IOException {
        // Only the first connection is accepted; any later one is never read.
        if (in == null) {
            Socket client = server.accept();
            client.setSoTimeout(5000);
            in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        }
        return in.readLine();
    }

    /** Answers the next discovery datagram with number, on a thread of its own. */
    static Thread answerDiscovery(String number) throws IOException {
        // The socket is bound before the thread starts, so the port is open before the caller sets
        // off discovery.
        DatagramSocket socket = new DatagramSocket(ServerDiscovery.PORT, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(() -> {
            try (DatagramSocket s = socket) {
                DatagramPacket request = new DatagramPacket(new byte[64], 64);
                s.receive(request);
                byte[] reply = number.getBytes(StandardCharsets.UTF_8);
                // Replies to the request's source address and port; ServerDiscovery then takes the
                // reply's source as the server address.
                s.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (IOException e) {
                // Thrown on the responder thread, so it ends that thread and not the test.
                throw new RuntimeException(e);
            }
        });
        responder.start();
        return responder;
    }

    @Override
    public void close() throws IOException {
        server.close();
        if (in != null) {
            // Closing the reader closes the accepted socket's input stream, which also closes that
            // socket.
            in.close();
        }
    }
}
