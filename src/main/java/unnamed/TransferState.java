/*
 * The stage of a Wi-Fi Direct model transfer (WifiDirectTransfer.state). The order matters: the
 * transfer screen colours ordinal 4 (DONE) as success and 5 (FAILED) as an error.
 */
package unnamed;

public enum TransferState {
    IDLE,
    WAITING,
    CONNECTING,
    SENDING,
    DONE,
    FAILED
}
