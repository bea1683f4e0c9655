package co.ixnora.realgamepad;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sends the gamepad's messages to the desktop server over TCP, one message a line in UTF-8.
 * sendMessage only queues the message; run(), on the client's own thread, connects to the host
 * and writes the queue out until disconnect() closes the socket.
 */
public class SocketClient implements Runnable {
    public static final int PORT = 7070;

    private final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
    private volatile boolean running = true;
    private volatile Socket socket;
    private String host;

    public void setHost(String host) {
        this.host = host;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public void run() {
        try (Socket socket = new Socket()) {
            this.socket = socket;
            if (!running) {
                return;
            }
            socket.connect(new InetSocketAddress(host, PORT), 2000);
            Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            while (running) {
                String message = messages.poll(100, TimeUnit.MILLISECONDS);
                if (message != null) {
                    out.write(message + "\n");
                    out.flush();
                }
            }
        } catch (IOException | InterruptedException e) {
            Log.e("SocketClient", "run: " + e.getMessage());
        }
    }

    public void disconnect() {
        running = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Log.e("SocketClient", "disconnect: " + e.getMessage());
        }
    }
}
