/*
 * Work on the user's dictionary file bound to UserDictionary, run under the file lock. Kind 3
 * reads the file, hands the dictionary and the JSON to the change, and, when the change answers
 * Boolean.TRUE, writes the dictionary back under "dict" with the rest of the JSON, through a
 * temporary file so that a failed write leaves the old file whole. Answers whether it wrote.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public final class BoundAction implements Action {
    public final UserDictionary owner;
    public final Context context;
    public final BinaryOperation change;
    public final byte kind;

    public BoundAction(UserDictionary owner, Context context, BinaryOperation change, byte kind) {
        this.owner = owner;
        this.context = context;
        this.change = change;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        try {
            switch (this.kind) {
                case 3: {
                    ValuePair current = ContextBoundAction.readState(this.context);
                    Map dictionary = (Map) current.first;
                    JSONObject state = (JSONObject) current.second;
                    if (!Boolean.TRUE.equals(this.change.apply(dictionary, state))) {
                        return Boolean.FALSE;
                    }
                    JSONObject dict = new JSONObject();
                    for (Object key : dictionary.keySet()) {
                        dict.put((String) key, new JSONObject((Map) dictionary.get(key)));
                    }
                    state.put("dict", dict);
                    write(ContextBoundAction.dictionaryFile(this.context), state.toString().getBytes(StandardCharsets.UTF_8));
                    // The next loadDictionary reads the file again, even within the same second.
                    UserDictionary.dictionaryLastModified = -1L;
                    return Boolean.TRUE;
                }
                default:
                    throw new IllegalArgumentException("kind " + this.kind);
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    private static void write(File file, byte[] bytes) throws IOException {
        File temp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(bytes);
            out.getFD().sync();
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("cannot replace " + file);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
