/*
 * Writes the user's dictionary as sealed dictionary files for sharing or saving: the entries
 * whose labels are in words (all entries when words is empty), as DictionaryFile parts under the
 * given name, into the export folder that ExportProvider serves. Earlier exported dictionary
 * files there are removed first. Returns the files in part order; throws what
 * DictionaryFile.buildParts throws.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class DictFileReader {
    private DictFileReader() {
    }

    public static ArrayList<File> read(Context context, List words, String name) throws IOException {
        Map<String, Map<String, String>> dictionary = UserDictionary.INSTANCE.loadDictionary(context);
        List keys = words == null || words.isEmpty() ? new ArrayList(new TreeMap(dictionary).keySet()) : words;
        ArrayList<ValidatedEntry> entries = new ArrayList<>(keys.size());
        for (Object item : keys) {
            String key = (String) item;
            Map<String, String> values = dictionary.get(key);
            if (values == null) {
                continue;
            }
            String ru = values.get("ru");
            String en = values.get("en");
            entries.add(new ValidatedEntry(key, ru == null ? "" : ru, en == null ? "" : en));
        }
        String title = name == null ? "" : name.trim();
        ArrayList parts = DictionaryFile.buildParts(entries, title);

        File dir = ExportFiles.exportDir(context);
        dir.mkdirs();
        File[] old = dir.listFiles();
        if (old != null) {
            for (File file : old) {
                if (file.getName().endsWith(".hanzap")) {
                    file.delete();
                }
            }
        }
        StringBuilder base = new StringBuilder();
        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            base.append(Character.isLetterOrDigit(c) || c == '-' || c == '_' ? c : '_');
        }
        String stem = base.length() == 0 ? "hanzap-dictionary" : base.toString();
        ArrayList<File> files = new ArrayList<>(parts.size());
        for (int i = 0; i < parts.size(); i++) {
            File file = new File(dir, parts.size() == 1 ? stem + ".hanzap" : stem + "-" + (i + 1) + ".hanzap");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write((byte[]) parts.get(i));
            }
            files.add(file);
        }
        return files;
    }
}
