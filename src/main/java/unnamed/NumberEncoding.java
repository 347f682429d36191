/*
 * How an ErrorDetails / MessageType field writes an integer: DEFAULT as a plain varint, SIGNED
 * as a zigzag varint, FIXED as four or eight little-endian bytes (ProtobufDataEncoder switches
 * on the ordinal in this order).
 */
package unnamed;

public enum NumberEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
