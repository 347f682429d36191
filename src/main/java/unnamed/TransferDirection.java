/*
 * Lists two transfer directions, SEND and RECEIVE, with no fields or behavior of their own.
 */
package unnamed;

public enum TransferDirection {
    SEND,
    RECEIVE;

    TransferDirection() {}
}
