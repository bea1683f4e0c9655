/*
 * Checks the app's networking classes against a LineServer on the local machine. SocketClient must
 * deliver the messages queued on it in that order once its thread runs. ServerDiscovery must
 * report the responder's address and its numeric version, or an empty address when no reply comes
 * or the reply is not a number.
 */
package co.ixnora.realgamepad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.ixnora.realgamepad.model.ServerInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void socketClientSendsLinesInOrder() throws Exception {
        try (LineServer server = new LineServer()) {
            SocketClient client = new SocketClient();
            client.setHost("127.0.0.1");
            // Both messages are queued before the client thread starts, so this also checks that
            // queued messages are kept until the client connects.
            client.sendMessage("V");
            client.sendMessage("release_V");
            new Thread(client).start();
            assertEquals("V", server.next());
            assertEquals("release_V", server.next());
            // Disconnect runs inside the try block, while the server is still open.
            client.disconnect();
        }
    }

    @Test
    public void discoveryFindsTheLocalResponder() throws Exception {
        LineServer.answerDiscovery("103");
        ServerInfo found = new ServerDiscovery().discoverServer();
        assertEquals("127.0.0.1", found.getAddress());
        // The text reply "103" comes back as the int 103.
        assertEquals(103, found.getVersion());
    }

    @Test
    public void discoveryWithoutAnswerOrNumberGivesNoAddress() throws Exception {
        // Nothing has been told to answer yet, so discovery returns a ServerInfo with an empty
        // address, not null.
        assertEquals("", new ServerDiscovery().discoverServer().getAddress());
        LineServer.answerDiscovery("hello");
        assertEquals("", new ServerDiscovery().discoverServer().getAddress());
    }
}
