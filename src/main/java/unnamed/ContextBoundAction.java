/*
 * Work on the user's dictionary file (files/user_dict.v2.json) that needs only a Context, run
 * under the file lock by UserDictionary. Kind 2 reads the file: a ValuePair of the dictionary (a
 * mutable map from label to translations by language, read from "dict") and the whole file as
 * JSON; a missing file reads as an empty dictionary and {}.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class ContextBoundAction implements Action {
    public final Context context;
    public final byte kind;

    public ContextBoundAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    public static File dictionaryFile(Context context) {
        return new File(context.getFilesDir(), "user_dict.v2.json");
    }

    /** The file as (dictionary, JSON); both can be changed and written back. */
    public static ValuePair readState(Context context) throws Exception {
        File file = dictionaryFile(context);
        if (!file.isFile()) {
            return new ValuePair(new LinkedHashMap(), new JSONObject());
        }
        JSONObject state = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        JSONObject dict = state.optJSONObject("dict");
        LinkedHashMap dictionary = dict != null ? UserDictionary.jsonToMap(dict) : new LinkedHashMap();
        return new ValuePair(dictionary, state);
    }

    @Override
    public final Object get() {
        try {
            switch (this.kind) {
                case 2:
                    return readState(this.context);
                default:
                    throw new IllegalArgumentException("kind " + this.kind);
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
