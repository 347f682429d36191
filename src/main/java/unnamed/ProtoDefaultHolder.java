/*
 * The bytes type of some message fields; EMPTY (and DEFAULT) is the empty byte string.
 */
package unnamed;

public interface ProtoDefaultHolder extends ByteSequence {
    ProtoDefaultHolder EMPTY = ByteString.EMPTY;
    ProtoDefaultHolder DEFAULT = EMPTY;
}
