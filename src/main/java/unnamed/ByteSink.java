/*
 * A closeable, flushable destination that is written to from a Buffer2 and exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface ByteSink extends Closeable, Flushable {
  Timeout timeout();
  
  void write(Buffer2 paramBuffer, long paramLong);
  
  @Override
  void flush() throws IOException;
  
  @Override
  void close();
}
