/*
 * The message type of a field of SamplingProto (a key in its schema); the code reads none of its
 * fields.
 */
package unnamed;

public final class PlayRequest {
}
