import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the desktop server: it presses no keys. It prints every message a gamepad sends,
 * one a line, and answers each discovery datagram with the version given as the first argument
 * (103 by default). The ports are SocketClient.PORT and ServerDiscovery.PORT.
 * Start: java stubs/server/DesktopServer.java [version]
 */
public class DesktopServer {
    static final int PORT = 7070;
    static final int DISCOVERY_PORT = 7071;

    public static void main(String[] args) throws IOException {
        byte[] version = (args.length > 0 ? args[0] : "103").getBytes(StandardCharsets.UTF_8);
        Thread discovery = new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket(DISCOVERY_PORT)) {
                while (true) {
                    DatagramPacket request = new DatagramPacket(new byte[64], 64);
                    socket.receive(request);
                    socket.send(new DatagramPacket(version, version.length, request.getSocketAddress()));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        discovery.setDaemon(true);
        discovery.start();
        System.out.println("Listening on TCP " + PORT + ", discovery on UDP " + DISCOVERY_PORT);
        try (ServerSocket server = new ServerSocket(PORT)) {
            while (true) {
                Socket client = server.accept();
                new Thread(() -> print(client)).start();
            }
        }
    }

    private static void print(Socket client) {
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                System.out.println(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
