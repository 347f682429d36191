/*
 * The enum type of a GlossaryProto field (a key in its schema); the code reads none of its values.
 */
package unnamed;

public final class ProtoEnum {
}
