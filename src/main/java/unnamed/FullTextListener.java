/*
 * A change to the user's dictionary file, run under its lock: mergeJson gets the dictionary (a
 * mutable map from label to translations by language) and the whole file as JSON (its "entries"
 * and "received" records) and answers Boolean.TRUE when both are to be written back.
 */
package unnamed;

public interface FullTextListener extends BinaryOperation {
    Object mergeJson(Object dictionary, Object state);

    @Override
    default Object apply(Object dictionary, Object state) {
        return mergeJson(dictionary, state);
    }
}
