package co.ixnora.realgamepad.model;

/**
 * Server address and version. These default to "" and 0 until they are set.
 */
public class ServerInfo {
    String address = "";
    int version = 0;

    public String getAddress() {
        return address;
    }

    public int getVersion() {
        return version;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
