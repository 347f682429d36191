/*
 * What text views ask of the emoji support: whether it loaded, and to process a text range.
 */
package unnamed;

public interface EmojiSupport {
    static EmojiSupport getInstance() {
        return EmojiCompat.a();
    }

    int getLoadState();

    CharSequence process(CharSequence text, int start, int end);
}
