/*
 * Hands every line of a reader to a function, then closes the reader.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

public final class ReaderLines {
    private ReaderLines() {
    }

    public static void forEachLine(BufferedReader reader, ActionFunction action) {
        try (BufferedReader lines = reader) {
            String line;
            while ((line = lines.readLine()) != null) {
                action.apply(line);
            }
        } catch (IOException e) {
            // Callers read in-memory text and declare nothing, so a read failure leaves unchecked.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
