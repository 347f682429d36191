/*
 * A message type that generated schemas name as the class of a field (ProtoMessage2,
 * ProtoMessageD) and ConfigMessage4 declares a field of; it is used only as that type.
 */
package unnamed;

public final class ExtraMessage {
}
