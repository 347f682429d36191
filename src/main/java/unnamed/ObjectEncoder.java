/*
 * The descriptor registrars' name for an object encoder; the same thing as ValueSink.
 */
package unnamed;

public interface ObjectEncoder extends ValueSink {
}
