/*
 * Decodes a byte array whose first byte is 1 into a ParsedRecord by walking its TLV entries once
 * and holding each decoded field in a local until the end. Every entry is bounds-checked and, for
 * fixed-size tags, length-checked before its value is copied and decoded. Any failure calls
 * Checks3.reject and returns null. Address tags append host:port strings, so repeated address tags
 * accumulate, while a repeated scalar tag keeps its last value.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Parser for binary records. Produces a {@link ParsedRecord} or null on error.
 *
 * Format: a leading byte (must be {@code 1}) followed by a sequence of TLVs,
 * each {@code [tag: 1 byte][length: 1 byte][value]}.
 */
public abstract class BinaryRecordParser {

    public static final int readUnsignedShort(byte[] b, int off) {
        return ((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF);
    }

    public static ParsedRecord parse(byte[] pkt) throws IOException {
        if (pkt.length == 0 || pkt[0] != 1) {
            Checks3.reject("формат");
            return null;
        }
        int idx = 1;
        List<String> addresses = new ArrayList<>();
        int issuer = 0, twi = 0, nearby = 0;
        boolean officialKeyValid = false;
        // ver stays null until tag 1 is seen, and the final check relies on that; the other fields
        // default to zero, false or null when their tag is absent.
        long ts = 0, rws = 0; Number ver = null; String entryHash = null; Integer degree = null; Long queueId = null;

        // точная длина значения для тегов фиксированного размера
        Map<Integer, Integer> maxLen = HashCapacities.mapOf(
                new Pair<>(1, 4), new Pair<>(2, 1),
                new Pair<>(3, 1), new Pair<>(4, 4),
                new Pair<>(5, 2), new Pair<>(6, 2),
                new Pair<>(8, 1), new Pair<>(9, 20),
                new Pair<>(16, 6), new Pair<>(17, 18));
        while (idx < pkt.length) {
            // A lone trailing tag byte with no length byte after it counts as truncation.
            if (idx + 2 > pkt.length) {
                Checks3.reject("обрезано");
                return null;
            }
            int tag = pkt[idx] & 0xFF;
            int len = pkt[idx + 1] & 0xFF;
            idx += 2;
            // The length byte is read unsigned, so a value can be 0 to 255 bytes, and it must fit
            // in the rest of the array; for example, idx 10 and len 5 in a 14-byte array is
            // rejected.
            if (idx + len > pkt.length) {
                Checks3.reject("обрезано");
                return null;
            }
            byte[] v = ByteArrays.copyOfRange(pkt, idx, idx + len);
            idx += len;

            // Listed tags must match their length exactly, so tag 16 with 5 bytes is rejected; tag
            // 7 and unknown tags accept any length.
            Number expect = maxLen.get(tag);
            if (expect != null && len != expect.intValue()) {
                Checks3.reject("длина");
                return null;
            }

            switch (tag) {
                case 1:
                    ver = bytesToLong(v);
                    break;
                case 2:
                    issuer = v[0] & 0xFF;
                    break;
                case 3:
                    twi = v[0] & 0xFF;
                    break;
                case 4:
                    ts = bytesToLong(v);
                    break;
                case 5:
                    // Two bytes give at most 65535, so the int cast never truncates.
                    nearby = (int) bytesToLong(v);
                    break;
                case 6:
                    // значение читается, но не используется
                    bytesToLong(v);
                    break;
                case 7:
                    // An empty value is rejected; any length other than 5 keeps only the first
                    // byte and leaves queueId null.
                    if (len >= 1) {
                        degree = v[0] & 0xFF;
                        queueId = (len == 5) ? bytesToLong(ByteArrays.copyOfRange(v, 1, 5)) : null;
                        break;
                    }
                    Checks3.reject("сообщение");
                    return null;
                case 8:
                    // младший бит: 1 → валиден
                    officialKeyValid = (v[0] & 1) != 0;
                    break;
                case 9: {
                    // 4 байта числа + 16 байт в hex со строчными буквами
                    rws = bytesToLong(ByteArrays.copyOfRange(v, 0, 4));
                    StringBuilder hex = new StringBuilder();
                    for (byte b : ByteArrays.copyOfRange(v, 4, 4 + 16)) {
                        hex.append(String.format("%02x", b));
                    }
                    entryHash = hex.toString();
                    break;
                }
                case 16: {
                    // 4 байта IPv4 + uint16 порт
                    String host = CollectionUtils.joinToString(ByteArrays.take(v, 4), ".", new MultiFormatter((byte) 4), 30);
                    // The port is the last two bytes read big-endian; for example, 0x1F 0x90 gives
                    // 8080.
                    addresses.add(host
                            + ":" + bytesToLong(ByteArrays.copyOfRange(v, 4, 6)));
                    break;
                }
                case 17: {
                    // 16 байт адреса + uint16 порт
                    byte[] raw = ByteArrays.copyOfRange(v, 0, 16);
                    int[] g = new int[8];
                    for (int i = 0; i < 8; i++)
                        g[i] = ((raw[2 * i] & 0xFF) << 8) | (raw[2 * i + 1] & 0xFF);
                    // самая длинная (первая при равенстве) серия из двух и более нулевых групп
                    int bs = -1, bl = 1;
                    for (int i = 0; i < 8; ) {
                        if (g[i] == 0) {
                            int j = i; while (j < 8 && g[j] == 0) j++;
                            if (j - i > bl) { bl = j - i; bs = i; }
                            i = j;
                        } else i++;
                    }
                    StringBuilder sb = new StringBuilder("[");
                    if (bs < 0) {
                        sb.append(ByteArrays.join(g, new MultiFormatter((byte) 5)));
                    } else {
                        // For example, groups 1,0,0,2,0,0,0,3 give bs 4 and bl 3, so the groups
                        // before index 4 are joined, then "::", then group 7.
                        sb.append(
                                SchemaBuilder.concat(
                                ByteArrays.join(ByteArrays.slice(0, bs, g), new MultiFormatter((byte) 6)),
                                "::",
                                ByteArrays.join(ByteArrays.slice(bs + bl, 8, g), new MultiFormatter((byte) 7))));
                    }
                    sb.append("]:").append(bytesToLong(ByteArrays.copyOfRange(v, 16, 16 + 2)));
                    addresses.add(sb.toString());
                    break;
                }
                default:
                    // Unknown tags below 0x80 are skipped; tags from 0x80 up reject the whole
                    // record.
                    if (tag < 0x80) break;
                    Checks3.reject("обязательное поле");
                    return null;
            }
        }
        // issued обязателен
        if (ver == null) {
            Checks3.reject("нет issued");
            return null;
        }
        // Only the lowest bit of the issuer byte is kept, so 3 gives true and 2 gives false.
        return new ParsedRecord(ver.longValue(), (issuer & 1) != 0, twi, ts, nearby, degree, queueId,
                addresses, officialKeyValid, rws, entryHash);
    }

    // беззнаковое big-endian число из всех байтов массива
    public static final long bytesToLong(byte[] b) {
        // Bytes are folded most significant first; for example, {0x01, 0x02} gives 258. An empty
        // array gives 0, and past 8 bytes the leading bytes would shift out, though parse never
        // passes more than 4.
        long value = 0L;
        for (int i = 0; i < b.length; i++) {
            value = (value << 8) | (b[i] & 0xFFL);
        }
        return value;
    }
}
