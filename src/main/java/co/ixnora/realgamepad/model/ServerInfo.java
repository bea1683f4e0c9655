package co.ixnora.realgamepad.model;

/**
 * Server address and port. These default to "" and 0 until they are set.
 */
public class ServerInfo {
    String address = "";
    int port = 0;

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
