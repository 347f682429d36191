/*
 * The queue an ML Kit component keeps for its pending work; the components here make one and
 * hand no work to it.
 */
package unnamed;

public final class MessageQueue {
}
