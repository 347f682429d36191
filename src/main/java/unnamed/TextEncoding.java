/*
 * A binary-to-text encoding over a power-of-two alphabet (base64, base32, base16), decoding side:
 * trimPadding drops the trailing padding characters, decodeTo writes the bytes the characters
 * stand for. Every bitsPerChar bits of output come from one character, so n characters give at
 * most (n * bitsPerChar + 7) / 8 bytes. CHARSET is the charset text is turned into bytes with.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final Alphabet alphabet;
    // null when the encoding is not padded
    public final Character paddingChar;

    public TextEncoding(String alphabetChars, Character paddingChar) {
        this.alphabet = new Alphabet(alphabetChars.toCharArray());
        this.paddingChar = paddingChar;
    }

    public final CharSequence trimPadding(CharSequence chars) {
        if (this.paddingChar == null) {
            return chars;
        }
        char padding = this.paddingChar;
        int end = chars.length() - 1;
        while (end >= 0 && chars.charAt(end) == padding) {
            end--;
        }
        return chars.subSequence(0, end + 1);
    }

    // Decodes chars into target from its start and returns the number of bytes written.
    public final int decodeTo(byte[] target, CharSequence chars) throws DecodingFailure {
        Alphabet alphabet = this.alphabet;
        CharSequence text = trimPadding(chars);
        if (!alphabet.validPadding[text.length() % alphabet.charsPerChunk]) {
            throw new DecodingFailure("Invalid input length " + text.length());
        }
        int written = 0;
        for (int start = 0; start < text.length(); start += alphabet.charsPerChunk) {
            long chunk = 0L;
            int read = 0;
            for (int i = 0; i < alphabet.charsPerChunk; i++) {
                chunk <<= alphabet.bitsPerChar;
                if (start + i < text.length()) {
                    chunk |= alphabet.decode(text.charAt(start + read));
                    read++;
                }
            }
            // Only the bytes the read characters cover are written; the rest of the chunk is fill.
            int lowestOffset = alphabet.bytesPerChunk * 8 - read * alphabet.bitsPerChar;
            for (int offset = (alphabet.bytesPerChunk - 1) * 8; offset >= lowestOffset; offset -= 8) {
                target[written++] = (byte) ((chunk >>> offset) & 0xFF);
            }
        }
        return written;
    }

    // The characters of an encoding and what each stands for.
    public static final class Alphabet {
        public final char[] chars;
        public final int bitsPerChar;
        public final int charsPerChunk;
        public final int bytesPerChunk;
        // Whether an input may end (before padding) at a given position within a chunk.
        public final boolean[] validPadding;
        private final byte[] decodabet;

        public Alphabet(char[] chars) {
            this.chars = chars;
            this.bitsPerChar = Integer.numberOfTrailingZeros(chars.length);
            if (chars.length != 1 << this.bitsPerChar) {
                throw new IllegalArgumentException("Alphabet length " + chars.length + " is not a power of two");
            }
            int gcd = Math.min(8, Integer.lowestOneBit(this.bitsPerChar));
            this.charsPerChunk = 8 / gcd;
            this.bytesPerChunk = this.bitsPerChar / gcd;
            this.decodabet = new byte[128];
            Arrays.fill(this.decodabet, (byte) -1);
            for (int i = 0; i < chars.length; i++) {
                this.decodabet[chars[i]] = (byte) i;
            }
            this.validPadding = new boolean[this.charsPerChunk];
            for (int i = 0; i < this.bytesPerChunk; i++) {
                this.validPadding[(i * 8 + this.bitsPerChar - 1) / this.bitsPerChar] = true;
            }
        }

        public final int decode(char ch) throws DecodingFailure {
            if (ch >= 128 || this.decodabet[ch] == -1) {
                throw new DecodingFailure("Unrecognized character: " + ch);
            }
            return this.decodabet[ch];
        }
    }
}
