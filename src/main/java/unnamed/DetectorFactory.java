/*
 * Makes the text detector that a text recognizer runs with the given options.
 */
package unnamed;

public interface DetectorFactory {
    Object create(Config options);
}
