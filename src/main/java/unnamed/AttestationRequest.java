/*
 * One part of a shared dictionary as DictionaryFile.parseDictionary reads it from a .hanzap file:
 * its title (also the key under which receipts of the dictionary are recorded), creation time,
 * part number and part count, the entries, and the seal that AttestationVerifier checks over the
 * signed text (prefix, middle, suffix, extra: see DictionaryFile.buildFileBytes). The part
 * number is read as part, partIndex and value, the part count as partCount and total.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;

public final class AttestationRequest {
    /** SHA-256 hex of the signed text: the same part read twice has the same id. */
    public final String id;
    public final String key;
    public final String title;
    public final String created;
    public final List<DictEntry> entries;
    public final int part;
    public final int partIndex;
    public final int value;
    public final int partCount;
    public final int total;
    /** The seal: {"android": {...}} or {"ios": {...}}. */
    public final JSONObject json;
    public final String prefix;
    public final String middle;
    public final String suffix;
    public final String extra;

    public AttestationRequest(String title, String created, int part, int total, List<DictEntry> entries,
            String entriesText, JSONObject seal) {
        this.title = title;
        this.key = title;
        this.created = created;
        this.part = part;
        this.partIndex = part;
        this.value = part;
        this.partCount = total;
        this.total = total;
        this.entries = entries;
        this.json = seal;
        this.prefix = title;
        this.middle = created;
        this.suffix = part + "/" + total;
        this.extra = DictionaryFile.sha256Hex(entriesText.getBytes(StandardCharsets.UTF_8));
        this.id = DictionaryFile.sha256Hex(DictionaryFile.buildFileBytes(prefix, middle, suffix, extra));
    }
}
