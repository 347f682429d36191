/*
 * Decodes one CBOR item from a byte array at a given offset into an et pairing the value with the
 * offset just past it. Arrays and maps recurse once per child at depth plus one, feeding each
 * child's end offset in as the next start offset; every failed check goes to Checks3.fail.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Декодер CBOR: поддерживаем беззнаковые int, byte/text string (text → строка) и массивы/мапы строковых ключей.
// Возвращает пару (значение, позиция после него); вложенность не глубже 8, массивы и мапы не длиннее 64.
public abstract class CborDecoder {

    /**
     * Fails unless pos lies inside buf and depth is at most 8; should Checks3.fail return, null
     * comes back.
     */
    public static et decodeItem(byte[] buf, int pos, int depth) {
        if (!(pos < buf.length && depth <= 8)) {
            Checks3.fail("Failed requirement.");
            return null;
        }

        byte b = buf[pos];
        // High three bits give the major type, low five the additional info: 0x83 is major 4
        // (array) with count 3.
        int major = (b & 0xff) >>> 5;
        int additional = b & 0x1f;
        int p = pos + 1;
        long arg;
        if (additional < 24) {
            arg = (long) additional;
        } else if (additional >= 24 && additional < 28) {
            // Additional 24 to 27 means 1, 2, 4 or 8 big-endian bytes follow; 0x19 0x01 0x00 gives
            // w = 2 and arg = 256.
            int w = 1 << (additional - 24);
            if (p + w > buf.length) {
                Checks3.fail("Failed requirement.");
                return null;
            }
            arg = 0L;
            for (int i = 0; i < w; i++) {
                arg = (arg << 8) | (((long) buf[p]) & 0xffL);
                p += 1;
            }
            // Only an 8-byte argument above Long.MAX_VALUE wraps negative, and it is refused.
            if (arg < 0) {
                Checks3.fail("Failed requirement.");
                return null;
            }
        } else {
            Checks3.fail("cbor: длина");
            return null;
        }

        switch (major) {
            case 0: return new et(arg, p);
            case 2: case 3: {
                // Comparing with the bytes left before casting keeps len within int range and
                // inside buf.
                if (arg > (long) (buf.length - p)) {
                    Checks3.fail("Failed requirement.");
                    return null;
                }
                int len = (int) arg;
                byte[] bytes = ByteArrays.copyRange(buf, p, p + len);
                Object node = (major == 2) ? (Object) bytes : (Object) new String(bytes, i5.a);
                return new et(node, p + len);
            }
            case 4: {
                if (arg > 64L) {
                    Checks3.fail("Failed requirement.");
                    return null;
                }
                List<Object> items = new ArrayList<Object>();
                int cur = p;
                int n = (int) arg;
                for (int i = 0; i < n; i++) {
                    et r = decodeItem(buf, cur, depth + 1);
                    Object child = r.a;
                    cur = ((Number) r.b).intValue();
                    items.add(child);
                }
                return new et(items, cur);
            }
            case 5: {
                // Maps are capped at 64 pairs, so at most 128 child items are decoded per level.
                if (arg > 64L) {
                    Checks3.fail("Failed requirement.");
                    return null;
                }
                Map<String, Object> map = new HashMap<String, Object>();
                int cur = p;
                int n = (int) arg;
                for (int i = 0; i < n; i++) {
                    et kr = decodeItem(buf, cur, depth + 1);
                    Object keyObj = kr.a;
                    et vr = decodeItem(buf, ((Number) kr.b).intValue(), depth + 1);
                    Object value = vr.a;
                    cur = ((Number) vr.b).intValue();
                    // A key that is not text raises ClassCastException; a repeated key keeps the
                    // later value.
                    String key = (String) keyObj;
                    map.put(key, value);
                }
                return new et(map, cur);
            }
            default:
                // Major types 1, 6 and 7 fail here, after their argument has already been read.
                Checks3.fail("cbor: тип");
                return null;
        }
    }
}
