/*
 * One dictionary waiting in the import queue: the parts of it that were picked (sorted, each part
 * once), the author identity their seals share (the verified key, read as wrapper and identity),
 * the dictionary's key, and upload, the time of this import, which the merge writes beside each
 * entry it takes. Its static side answers for the built-in glossary that PromoTextFormatter reads:
 * getVersion changes whenever the accepted glossary update does, readBytes gives the glossary text.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

public final class DictionaryStore {
    public final MultiWrapper wrapper;
    public final MultiWrapper identity;
    public final String key;
    public final List<AttestationRequest> parts;
    public final String upload;

    public DictionaryStore(MultiWrapper wrapper, String key, List parts) {
        this.wrapper = wrapper;
        this.identity = wrapper;
        this.key = key;
        this.parts = parts;
        this.upload = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    public static long getVersion(Context context) {
        return GlossaryLoader.getUpdateFingerprint(context);
    }

    public static byte[] readBytes(Context context) {
        return GlossaryLoader.readGlossaryBytes(context);
    }
}
