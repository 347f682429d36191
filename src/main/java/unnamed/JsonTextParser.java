/*
 * Parses JSON text into the JSON values the ML Kit metadata code reads (objects, strings, numbers
 * and booleans as JsonPrimitiveValue; arrays and numbers keep their JSON text). Bad JSON throws
 * JsonFormatException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public final class JsonTextParser {
    public static StateBase parse(String text) {
        try {
            Object value = new JSONTokener(text).nextValue();
            StateBase parsed = convert(value);
            if (parsed == null) {
                throw new JsonFormatException("Not a JSON value: " + text);
            }
            return parsed;
        } catch (JSONException error) {
            throw new JsonFormatException(error);
        }
    }

    static StateBase convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            JsonMap map = new JsonMap();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                StateBase member = convert(object.get(key));
                if (member != null) {
                    map.members.put(key, member);
                }
            }
            return map;
        }
        if (value instanceof Boolean) {
            return new JsonPrimitiveValue((Boolean) value);
        }
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return new JsonPrimitiveValue((String) value.toString());
    }
}
