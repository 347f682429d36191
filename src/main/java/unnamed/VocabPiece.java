/*
 * One vocabulary piece of the base model's SentencePiece tokenizer (text, UTF-8 bytes, score,
 * type: 1 normal, 2 unknown, 3 control, 4 user-defined, 5 unused, 6 byte), as the decoder reads it.
 */
package unnamed;

public final class VocabPiece extends TokenPiece {
    public VocabPiece(String text, byte[] bytes, float score, int type) {
        super(text, bytes, score, type);
    }
}
