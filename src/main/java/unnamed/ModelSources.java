/*
 * Where the translation model files are downloaded from. The code names no server: the base
 * addresses come from the system property "hanzap.models" (one or more base URLs separated by
 * spaces or commas), so a run can point them at a server on this machine; without it the
 * default host name below is used, which the hosts-file setting of a run can also map. Every
 * base gives two sources for an entry, in this order: the entry as a piece of the model archive
 * ("<base>hanzap-models.zip#<fileName>", fetched with Range requests by PieceService) and the
 * plain file ("<base><fileName>", fetched by DownloadManager).
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class ModelSources {
    public static final String PROPERTY = "hanzap.models";
    public static final String DEFAULT_BASE = "https://models.example/android/";
    public static final String ARCHIVE = "hanzap-models.zip";

    /** The configured base URLs, each ending with a slash. */
    public static List bases() {
        String configured = System.getProperty(PROPERTY);
        ArrayList<String> bases = new ArrayList<>();
        if (configured != null) {
            for (String part : configured.split("[\\s,]+")) {
                if (!part.isEmpty()) {
                    bases.add(part.endsWith("/") ? part : part + "/");
                }
            }
        }
        if (bases.isEmpty()) {
            bases.add(DEFAULT_BASE);
        }
        return bases;
    }

    /** The source URLs of one entry, archive piece first, for every base in turn. */
    public static UrlMapping urlsFor(Context context, ApkSplitEntry entry) {
        UrlMapping urls = new UrlMapping();
        for (Object base : bases()) {
            urls.add(base + ARCHIVE + "#" + entry.fileName);
            urls.add(base + entry.fileName);
        }
        return CollectionUtil.seal(urls);
    }

    public static UrlMapping urls(Context context, ApkSplitEntry entry) {
        return urlsFor(context, entry);
    }

    /** The host of a source URL, or the text itself when it has none. */
    public static String host(String url) {
        String host = Uri.parse(url).getHost();
        return host != null ? host : url;
    }

    /** A short name of a source for the log: its host, marked when it is an archive piece. */
    public static String urlLabel(String url) {
        return url.indexOf('#') >= 0 ? host(url) + " (" + ARCHIVE + ")" : host(url);
    }
}
