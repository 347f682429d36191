/*
 * The tokenizer of the base translation model, read from its SentencePiece model file
 * (spiece.model, a protocol-buffer message): the vocabulary (pieces, with a map from each piece's
 * bytes to its id), the unknown piece, the scores the unigram segmentation needs, the normalizer
 * switches and the normalizer's character map. normalizePrefix normalizes the longest known
 * prefix of the input at a position through that map (a double-array trie over UTF-8 bytes
 * pointing into a table of replacement strings); an input the map does not know is one UTF-8
 * character left as it is. The piece texts are keyed as ISO-8859-1 strings of their UTF-8 bytes,
 * so a string index is a byte index. Encoding (Viterbi) and decoding live in the translator and
 * DispatchFunction kind 11.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class SentencePieceTokenizer {
    /** "▁" (U+2581), the piece text's mark of a space. */
    public static final byte[] MARKER = "\u2581".getBytes(StandardCharsets.UTF_8);
    public static final byte[] SPACE_SYMBOL = MARKER;
    public final ArrayList pieces = new ArrayList();
    public final HashMap pieceToId = new HashMap();
    public int unknownId;
    public int maxPieceLength = 1;
    public float maxScore = Float.NEGATIVE_INFINITY;
    public float unknownScore;
    public boolean addDummyPrefix = true;
    public boolean removeExtraWhitespaces = true;
    public boolean escapeWhitespaces = true;
    /** The first piece of a decoded text loses its leading marker (the dummy prefix). */
    public boolean skipLeadingMarker;
    public int[] trie = new int[0];
    public byte[] normalized = new byte[0];

    public SentencePieceTokenizer(byte[] model) {
        int unknownFromSpec = -1;
        float minScore = Float.POSITIVE_INFINITY;
        ProtoReader reader = new ProtoReader(model, 0, model.length);
        while (reader.more()) {
            int tag = reader.varint32();
            int field = tag >>> 3;
            int wire = tag & 7;
            if (field == 1 && wire == 2) {
                ProtoReader piece = reader.message();
                String text = "";
                byte[] bytes = new byte[0];
                float score = 0F;
                int type = 1;
                while (piece.more()) {
                    int t = piece.varint32();
                    if (t == (1 << 3 | 2)) {
                        bytes = piece.bytes();
                        text = new String(bytes, StandardCharsets.UTF_8);
                    } else if (t == (2 << 3 | 5)) {
                        score = Float.intBitsToFloat(piece.fixed32());
                    } else if (t == (3 << 3)) {
                        type = (int) piece.varint();
                    } else {
                        piece.skip(t & 7);
                    }
                }
                int id = this.pieces.size();
                this.pieces.add(new VocabPiece(text, bytes, score, type));
                if (type == 2 && unknownFromSpec < 0) {
                    this.unknownId = id;
                }
                if (type == 1 || type == 4) {
                    this.pieceToId.put(new String(bytes, StandardCharsets.ISO_8859_1), id);
                    this.maxPieceLength = Math.max(this.maxPieceLength, bytes.length);
                }
                if (type == 1) {
                    this.maxScore = Math.max(this.maxScore, score);
                    minScore = Math.min(minScore, score);
                }
            } else if (field == 2 && wire == 2) {
                ProtoReader spec = reader.message();
                while (spec.more()) {
                    int t = spec.varint32();
                    if (t == (40 << 3)) {
                        unknownFromSpec = (int) spec.varint();
                    } else {
                        spec.skip(t & 7);
                    }
                }
            } else if (field == 3 && wire == 2) {
                ProtoReader spec = reader.message();
                while (spec.more()) {
                    int t = spec.varint32();
                    if (t == (2 << 3 | 2)) {
                        readCharsMap(spec.bytes());
                    } else if (t == (3 << 3)) {
                        this.addDummyPrefix = spec.varint() != 0;
                    } else if (t == (4 << 3)) {
                        this.removeExtraWhitespaces = spec.varint() != 0;
                    } else if (t == (5 << 3)) {
                        this.escapeWhitespaces = spec.varint() != 0;
                    } else {
                        spec.skip(t & 7);
                    }
                }
            } else {
                reader.skip(wire);
            }
        }
        if (unknownFromSpec >= 0) {
            this.unknownId = unknownFromSpec;
        }
        if (this.maxScore == Float.NEGATIVE_INFINITY) {
            this.maxScore = 0F;
        }
        // As the unigram model does: an unknown character scores 10 below the rarest piece.
        this.unknownScore = (minScore == Float.POSITIVE_INFINITY ? 0F : minScore) - 10F;
        this.skipLeadingMarker = this.addDummyPrefix;
    }

    /** The map: a little-endian trie size, the trie's 32-bit units, then the replacement strings. */
    public final void readCharsMap(byte[] blob) {
        if (blob.length < 4) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(blob).order(ByteOrder.LITTLE_ENDIAN);
        int trieSize = buffer.getInt(0);
        if (trieSize < 0 || 4 + trieSize > blob.length) {
            return;
        }
        int[] units = new int[trieSize / 4];
        for (int i = 0; i < units.length; i++) {
            units[i] = buffer.getInt(4 + i * 4);
        }
        this.trie = units;
        this.normalized = Arrays.copyOfRange(blob, 4 + trieSize, blob.length);
    }

    /**
     * The normalized form of the input's prefix at position and how many input bytes it took:
     * the longest prefix the character map knows, or else one UTF-8 character unchanged (a
     * malformed byte becomes U+FFFD and takes one byte).
     */
    public final ValuePair normalizePrefix(byte[] input, int position) {
        int longest = 0;
        int value = -1;
        int[] units = this.trie;
        if (units.length > 0) {
            int node = offset(units[0]);
            for (int i = position; i < input.length; i++) {
                int c = input[i] & 0xff;
                if (c == 0) {
                    break;
                }
                node ^= c;
                if (node < 0 || node >= units.length) {
                    break;
                }
                int unit = units[node];
                if ((unit & (0x80000000 | 0xff)) != c) {
                    break;
                }
                node ^= offset(unit);
                if (((unit >>> 8) & 1) != 0 && node >= 0 && node < units.length) {
                    longest = i - position + 1;
                    value = units[node] & 0x7fffffff;
                }
            }
        }
        if (longest > 0 && value >= 0 && value < this.normalized.length) {
            int end = value;
            while (end < this.normalized.length && this.normalized[end] != 0) {
                end++;
            }
            return new ValuePair(Arrays.copyOfRange(this.normalized, value, end), longest);
        }
        int length = charLength(input, position);
        if (length == 0) {
            return new ValuePair(new byte[]{(byte) 0xEF, (byte) 0xBF, (byte) 0xBD}, 1);
        }
        return new ValuePair(Arrays.copyOfRange(input, position, position + length), length);
    }

    /** Whether the bytes at position start with the given pattern (the marker). */
    public static boolean matchesAt(byte[] bytes, int position, byte[] pattern) {
        if (position + pattern.length > bytes.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (bytes[position + i] != pattern[i]) {
                return false;
            }
        }
        return true;
    }

    /** The trie unit's offset to its children. */
    public static int offset(int unit) {
        return (unit >>> 10) << ((unit & (1 << 9)) >>> 6);
    }

    /** The length of a well-formed UTF-8 character at position, or 0 for a malformed one. */
    public static int charLength(byte[] input, int position) {
        int b = input[position] & 0xff;
        int length = b < 0x80 ? 1 : b >= 0xC2 && b < 0xE0 ? 2 : b >= 0xE0 && b < 0xF0 ? 3 : b >= 0xF0 && b < 0xF5 ? 4 : 0;
        if (length == 0 || position + length > input.length) {
            return 0;
        }
        for (int i = 1; i < length; i++) {
            if ((input[position + i] & 0xC0) != 0x80) {
                return 0;
            }
        }
        return length;
    }

    /** A reader of protocol-buffer fields over a part of a byte array. */
    public static final class ProtoReader {
        public final byte[] data;
        public int position;
        public final int end;

        public ProtoReader(byte[] data, int position, int end) {
            this.data = data;
            this.position = position;
            this.end = end;
        }

        public boolean more() {
            return this.position < this.end;
        }

        public long varint() {
            long value = 0;
            int shift = 0;
            while (true) {
                byte b = this.data[this.position++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
                shift += 7;
            }
        }

        public int varint32() {
            return (int) varint();
        }

        public int fixed32() {
            int value = ByteBuffer.wrap(this.data, this.position, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            this.position += 4;
            return value;
        }

        public byte[] bytes() {
            int length = varint32();
            byte[] value = Arrays.copyOfRange(this.data, this.position, this.position + length);
            this.position += length;
            return value;
        }

        public ProtoReader message() {
            int length = varint32();
            ProtoReader inner = new ProtoReader(this.data, this.position, this.position + length);
            this.position += length;
            return inner;
        }

        public void skip(int wireType) {
            switch (wireType) {
                case 0:
                    varint();
                    return;
                case 1:
                    this.position += 8;
                    return;
                case 2:
                    this.position += varint32();
                    return;
                case 5:
                    this.position += 4;
                    return;
                default:
                    throw new IllegalArgumentException("wire type " + wireType);
            }
        }
    }
}
