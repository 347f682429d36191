/*
 * Insertion-ordered maps for the translator's ONNX feeds: mapOfPairs builds one from key/value
 * pairs, copyMap copies one so the copy can be changed alone.
 */
package unnamed;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static JsonMapWrapper mapOfPairs(et... pairs) {
        JsonMapWrapper map = new JsonMapWrapper(pairs.length);
        for (et pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    public static JsonMapWrapper copyMap(Map map) {
        return new JsonMapWrapper(map);
    }
}
