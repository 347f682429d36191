/*
 * Declares a session that fetches text blocks for an image input, resets, and closes.
 */
package unnamed;

public interface Session {
    TextBlockList fetch(ImageInput input) throws ModelDirectoryException;

    void close() throws ModelDirectoryException;

    void reset();
}
