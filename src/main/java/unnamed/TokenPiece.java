/*
 * One vocabulary piece of a SentencePiece model: its text, its UTF-8 bytes, its log-probability
 * score and its type (1 normal, 2 unknown, 3 control, 4 user-defined, 5 unused, 6 byte).
 */
package unnamed;

public class TokenPiece {
    public final String text;
    public final byte[] bytes;
    public final float score;
    public final int type;

    public TokenPiece(String text, byte[] bytes, float score, int type) {
        this.text = text;
        this.bytes = bytes;
        this.score = score;
        this.type = type;
    }
}
