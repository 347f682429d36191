/*
 * A sink that bytes are written to from a Buffer2, with an IoTimeout.
 */
package unnamed;

public interface OutputSink extends ByteSink {
    @Override
    IoTimeout timeout();
}
