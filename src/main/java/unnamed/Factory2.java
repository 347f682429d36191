/*
 * A function from one value to another, read as transform. Its implementations name their
 * method differently (convert, toInfo, wrapRequest, extractValue); each default hands on to the
 * next name in the ring, so transform runs the one the implementation wrote. apply stays out of
 * the ring: the merged classes that implement Factory2 write apply as Converter's byte[] identity.
 */
package unnamed;

public interface Factory2 {
    default Object transform(Object value) {
        return convert(value);
    }

    default Object apply(Object value) {
        return transform(value);
    }

    default Object convert(Object value) {
        return toInfo(value);
    }

    default Object toInfo(Object value) {
        return wrapRequest(value);
    }

    default Object wrapRequest(Object value) {
        return extractValue(value);
    }

    default Object extractValue(Object value) {
        return transform(value);
    }
}
