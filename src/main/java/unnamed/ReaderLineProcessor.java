/*
 * Passes each line of a BufferedReader to an EditListener and closes the reader afterwards; any
 * failure is rethrown without a checked declaration.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public abstract class ReaderLineProcessor {
  public static final void processLines(BufferedReader reader, EditListener visitor) {
    try {
      try {
        IterableAdapter iterable = new IterableAdapter(reader, (byte) 1);
        for (Iterator iterator = new OnceSequence(iterable).iterator(); iterator.hasNext();) {
          Object line = iterator.next();
          visitor.accept(line);
        }
      } catch (Throwable e) {
        try {
          // Rethrows the original failure, but the finally first hands the reader and that failure
          // to CloseUtil.closeWithSuppressed.
          throw e;
        } finally {
          CloseUtil.closeWithSuppressed(reader, e);
        }
      }
      reader.close();
    } catch (Throwable e) {
      // Lets checked exceptions, such as an IOException from close, escape without a throws
      // clause.
      throw sneakyThrow(e);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
