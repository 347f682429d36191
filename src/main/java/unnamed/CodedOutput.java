/*
 * Protocol buffer output: tags and varints written to a stream. writer is the field writer that
 * message schemas write through (MultiTypeHolder role 21 points it back at its holder).
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class CodedOutput {
    public final OutputStream out;
    public Object writer;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    // The key of a field: its number shifted left by three, with the wire type in the low bits.
    public void writeTag(int field, int wireType) {
        writeVarint32((field << 3) | wireType);
    }

    public void writeVarint32(int value) {
        try {
            while ((value & ~0x7F) != 0) {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            out.write(value);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }
}
