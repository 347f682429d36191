/*
 * A message type that ProtoMessage2's schema objects name as the class of one of its fields; it
 * is used only as that class.
 */
package unnamed;

public final class AttachmentMessage {
}
