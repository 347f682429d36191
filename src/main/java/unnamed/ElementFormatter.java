/*
 * Formats the elements of a joined list; kind 24 writes bytes as two lowercase hex digits each (a
 * byte, or a run of bytes given as a byte array or a collection).
 */
package unnamed;

public final class ElementFormatter implements ActionFunction {
    public final byte kind;

    public ElementFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 24:
            default: {
                StringBuilder hex = new StringBuilder();
                if (value instanceof byte[]) {
                    for (byte b : (byte[]) value) {
                        hex.append(String.format("%02x", b));
                    }
                } else if (value instanceof Iterable) {
                    for (Object b : (Iterable) value) {
                        hex.append(String.format("%02x", (Byte) b));
                    }
                } else {
                    hex.append(String.format("%02x", (Byte) value));
                }
                return hex.toString();
            }
        }
    }
}
