/*
 * A phone found nearby by Wi-Fi Direct discovery: the name it shows and its P2P device address,
 * which the invitation (DownloadClickListener kind 4) connects to. Two peers are equal when both
 * match, so the transfer screen redraws its peer buttons only when the list really changed.
 */
package unnamed;

public final class Peer {
    public final String name;
    public final String address;

    public Peer(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Peer)) {
            return false;
        }
        Peer peer = (Peer) other;
        return name.equals(peer.name) && address.equals(peer.address);
    }

    @Override
    public final int hashCode() {
        return name.hashCode() * 31 + address.hashCode();
    }

    @Override
    public final String toString() {
        return name + " (" + address + ")";
    }
}
