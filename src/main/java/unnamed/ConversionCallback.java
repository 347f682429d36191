/*
 * Converts one recognizer value into the app's form (a parcel element into a TextElement, ...).
 */
package unnamed;

public interface ConversionCallback {
    Object convert(Object input);
}
