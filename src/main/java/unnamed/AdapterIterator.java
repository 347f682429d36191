/*
 * The lines of the reader an IterableAdapter holds, one per next, until the reader ends.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Hands out the lines of the BufferedReader held in the adapter's source, one at a time: hasNext
 * reads one line ahead and keeps it until next returns it, and the first null from readLine ends
 * the iteration.
 */
public final class AdapterIterator implements Iterator {
    public final IterableAdapter adapter;
    private String nextLine;
    private boolean done;

    public AdapterIterator(IterableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean hasNext() {
        if (this.nextLine == null && !this.done) {
            try {
                this.nextLine = ((BufferedReader) this.adapter.source).readLine();
            } catch (IOException e) {
                // Iterator methods cannot throw checked exceptions, so a read failure surfaces
                // unchecked.
                throw new UncheckedIOException(e);
            }
            this.done = this.nextLine == null;
        }
        return this.nextLine != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String line = this.nextLine;
        // Clearing the held line makes the following hasNext read a new line instead of returning
        // this one again.
        this.nextLine = null;
        return line;
    }
}
