package co.ixnora.realgamepad;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import co.ixnora.realgamepad.model.ServerInfo;

/**
 * Finds the desktop server: one UDP datagram to PORT at the discovery address, 255.255.255.255
 * unless the system property realgamepad.discovery.address gives another. The server answers
 * with its version number; the reply's source becomes the address.
 */
public class ServerDiscovery {
    public static final int PORT = 7071;
    public static final String ADDRESS_PROPERTY = "realgamepad.discovery.address";

    private final ServerInfo serverInfo = new ServerInfo();

    /**
     * Runs the search on a worker thread and waits for it, about 2 s at the most. Without an
     * answer the address stays "".
     */
    public ServerInfo discoverServer() {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                discover();
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return serverInfo;
    }

    private void discover() {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            socket.setSoTimeout(2000);
            byte[] request = "discover".getBytes(StandardCharsets.UTF_8);
            InetAddress target = InetAddress.getByName(System.getProperty(ADDRESS_PROPERTY, "255.255.255.255"));
            socket.send(new DatagramPacket(request, request.length, target, PORT));
            DatagramPacket reply = new DatagramPacket(new byte[64], 64);
            socket.receive(reply);
            String number = new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8);
            // The number first: a reply that is no number leaves the address "".
            serverInfo.setVersion(Integer.parseInt(number.trim()));
            serverInfo.setAddress(reply.getAddress().getHostAddress());
        } catch (IOException | NumberFormatException e) {
            Log.e("ServerDiscovery", "discover: " + e.getMessage());
        }
    }
}
