/*
 * Hands every line of a reader to a function, then closes the reader.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

public final class ReaderLines {
    private ReaderLines() {
    }

    public static void forEachLine(BufferedReader reader, ActionFunction action) throws IOException {
        try (BufferedReader lines = reader) {
            String line;
            while ((line = lines.readLine()) != null) {
                action.apply(line);
            }
        }
    }
}
