/*
 * Encodes Java strings to UTF-8, counts their encoded length and checks byte ranges for valid
 * UTF-8, working on signed byte values directly. encodeUtf8 and utf8Length use the same sizes: 1
 * byte below 0x80, 2 below 0x800, 3 for other BMP chars and 4 for a surrogate pair. Both reject an
 * unpaired surrogate with InvalidSurrogateException. isValidUtf8 relies on partialCodePoint to
 * judge a sequence cut off at its limit, and no state is kept between calls.
 */
package unnamed;

public abstract class Utf8 {
    public static final int ZERO;

    static {
        ZERO = 0;
        if (MemoryAccess.arraysSupported && MemoryAccess.buffersSupported) {
            int level = PlatformInfo.level;
        }
    }

    public static int partialCodePoint(byte[] bytes, int start, int end) {
        // start is just past the lead byte, so 0 to 2 trailing bytes are allowed and more throw
        // AssertionError. The result packs the lead and its continuation bytes into one int, or is
        // -1 when the lead is above 0xF4 (signed -12) or a continuation byte is above 0xBF (signed
        // -65). The lead's nonzero low byte stays in the result, so it is never 0.
        int remaining = end - start;
        int lead = bytes[start - 1];
        if (remaining == 0) {
            if (lead <= -12) {
                return lead;
            }
            return -1;
        }
        if (remaining == 1) {
            byte second = bytes[start];
            if (lead <= -12 && second <= -65) {
                return lead ^ (second << 8);
            }
        } else {
            if (remaining != 2) {
                throw new AssertionError();
            }
            byte second = bytes[start];
            byte third = bytes[start + 1];
            if (lead <= -12 && second <= -65 && third <= -65) {
                return (third << 16) ^ ((second << 8) ^ lead);
            }
        }
        return -1;
    }

    public static int encodeUtf8(String str, byte[] out, int offset, int length) {
        // Writes from out[offset] using at most length bytes and returns the index just past the
        // last byte written, not a byte count.
        int charCount = str.length();
        int index = 0;
        int limit;
        // Fast path for leading ASCII characters
        while (true) {
            limit = offset + length;
            if (index >= charCount) {
                break;
            }
            int position = index + offset;
            if (position >= limit) {
                break;
            }
            char ch = str.charAt(index);
            if (ch >= 128) {
                break;
            }
            out[position] = (byte) ch;
            index++;
        }
        // Every char was ASCII and fitted, so each took exactly one byte.
        if (index == charCount) {
            return offset + charCount;
        }
        int position = offset + index;
        for (; index < charCount; index++) {
            char ch = str.charAt(index);
            if (ch < 128 && position < limit) {
                out[position] = (byte) ch;
                position++;
            } else if (ch < 2048 && position <= limit - 2) {
                // 960 is 0x3C0, and the byte cast keeps 0xC0 | (ch >>> 6); é (0xE9) becomes 0xC3
                // 0xA9.
                out[position] = (byte) ((ch >>> 6) | 960);
                out[position + 1] = (byte) ((ch & 63) | 128);
                position += 2;
            } else {
                // Taken for any surrogate, or for a 3-byte char with fewer than 3 bytes left. Only
                // a valid high-low pair with 4 bytes of room is written, and the loop then skips
                // the low surrogate.
                if ((ch >= 55296 && ch <= 57343) || position > limit - 3) {
                    if (position <= limit - 4) {
                        int nextIndex = index + 1;
                        if (nextIndex != str.length()) {
                            char low = str.charAt(nextIndex);
                            if (Character.isSurrogatePair(ch, low)) {
                                int codePoint = Character.toCodePoint(ch, low);
                                out[position] = (byte) ((codePoint >>> 18) | 240);
                                out[position + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                                out[position + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                                out[position + 3] = (byte) ((codePoint & 63) | 128);
                                position += 4;
                                index = nextIndex;
                                continue;
                            }
                            index = nextIndex;
                        }
                        throw new InvalidSurrogateException(nextIndex - 1, charCount);
                    }
                    if (ch >= 55296 && ch <= 57343) {
                        int nextIndex = index + 1;
                        if (nextIndex == str.length() || !Character.isSurrogatePair(ch, str.charAt(nextIndex))) {
                            throw new InvalidSurrogateException(index, charCount);
                        }
                    }
                    // Reached when the buffer is too short; a broken surrogate at that point
                    // throws InvalidSurrogateException instead.
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + ch + " at index " + position);
                }
                // 480 is 0x1E0, cast to 0xE0 | (ch >>> 12); the euro sign 0x20AC becomes 0xE2 0x82
                // 0xAC.
                out[position] = (byte) ((ch >>> 12) | 480);
                out[position + 1] = (byte) (((ch >>> 6) & 63) | 128);
                out[position + 2] = (byte) ((ch & 63) | 128);
                position += 3;
            }
        }
        return position;
    }

    public static int utf8Length(String str) {
        // Starts at one byte per char and adds 1 for each char from 0x80 to 0x7FF and 2 for each
        // from 0x800 up. A surrogate pair adds 2 for its high char and skips the low one,
        // totalling 4; "aé€" gives 3 + 1 + 2 = 6.
        int charCount = str.length();
        int extra = 0;
        int index = 0;
        while (index < charCount && str.charAt(index) < 128) {
            index++;
        }
        int total = charCount;
        while (index < charCount) {
            char ch = str.charAt(index);
            if (ch < 2048) {
                // (127 - ch) >>> 31 is 1 exactly when ch exceeds 127, adding the second byte
                // without a branch.
                total += (127 - ch) >>> 31;
                index++;
                continue;
            }
            int fullLength = str.length();
            for (; index < fullLength; index++) {
                char current = str.charAt(index);
                if (current < 2048) {
                    extra += (127 - current) >>> 31;
                } else {
                    extra += 2;
                    if (current >= 55296 && current <= 57343) {
                        // A surrogate that does not start a valid pair yields a code point below
                        // 0x10000 and is rejected.
                        if (Character.codePointAt(str, index) < 65536) {
                            throw new InvalidSurrogateException(index, fullLength);
                        }
                        index++;
                    }
                }
            }
            total += extra;
            break;
        }
        // The sum can wrap past Integer.MAX_VALUE; a total below charCount is taken as wraparound
        // and reported with 2^32 added back.
        if (total < charCount) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
        }
        return total;
    }

    // A sequence cut off at the end of the range counts as invalid.
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // The outer loop skips leading ASCII, and the inner loop checks one multi-byte sequence
        // per pass while stepping over ASCII too.
        while (index < limit) {
            if (bytes[index] >= 0) {
                index++;
                continue;
            }
            while (index < limit) {
                int next = index + 1;
                int lead = bytes[index];
                if (lead < 0) {
                    if (lead < -32) {
                        if (next < limit) {
                            // Two-byte leads must be 0xC2 to 0xDF; a signed value below -62 is a
                            // stray continuation byte or an overlong C0 or C1 lead.
                            if (lead >= -62) {
                                index += 2;
                                if (bytes[next] > -65) {
                                    return false;
                                }
                                continue;
                            }
                            return false;
                        }
                    } else if (lead < -16) {
                        if (next < limit - 1) {
                            int thirdIndex = index + 2;
                            byte second = bytes[next];
                            // E0 needs a second byte of at least 0xA0 to rule out overlong forms,
                            // and ED needs one below 0xA0 to rule out surrogate code points.
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                index += 3;
                                if (bytes[thirdIndex] > -65) {
                                    return false;
                                }
                                continue;
                            }
                            return false;
                        }
                        // Too few bytes remain; partialCodePoint never returns 0, so the check
                        // below yields false.
                        lead = partialCodePoint(bytes, next, limit);
                    } else {
                        if (next < limit - 2) {
                            int thirdIndex = index + 2;
                            int second = bytes[next];
                            if (second <= -65) {
                                second += 112;
                                // One test on the lead's low bits and second byte plus 0x70
                                // rejects leads from 0xF5, overlong F0 sequences and F4 sequences
                                // above U+10FFFF.
                                if ((second + (lead << 28)) >> 30 == 0) {
                                    int fourthIndex = index + 3;
                                    if (bytes[thirdIndex] <= -65) {
                                        index += 4;
                                        if (bytes[fourthIndex] > -65) {
                                            return false;
                                        }
                                        continue;
                                    }
                                    return false;
                                }
                            }
                            return false;
                        }
                        lead = partialCodePoint(bytes, next, limit);
                    }
                    // Reached only for a sequence cut off at limit, including a two-byte lead in
                    // the last position, whose negative value stays in lead.
                    return lead == 0;
                }
                index = next;
            }
            break;
        }
        return true;
    }
}
