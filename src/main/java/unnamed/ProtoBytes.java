/*
 * The bytes type of a message field; EMPTY is the empty byte string.
 */
package unnamed;

public interface ProtoBytes extends ByteSequence {
    ProtoBytes EMPTY = ByteString.EMPTY;
}
