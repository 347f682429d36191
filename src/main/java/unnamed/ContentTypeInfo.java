/*
 * A media type from a Content-Type header: type, subtype and the charset parameter if given.
 * parse returns null for a value that is not type/subtype.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Locale;

public final class ContentTypeInfo {
    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    private ContentTypeInfo(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    public static ContentTypeInfo parse(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(";");
        String[] typeAndSubtype = parts[0].trim().split("/");
        if (typeAndSubtype.length != 2 || typeAndSubtype[0].isEmpty() || typeAndSubtype[1].isEmpty()) {
            return null;
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                charset = pair[1].trim().replace("\"", "");
            }
        }
        return new ContentTypeInfo(value, typeAndSubtype[0].toLowerCase(Locale.US),
                typeAndSubtype[1].toLowerCase(Locale.US), charset);
    }

    public Charset charset(Charset defaultValue) {
        try {
            return this.charset != null ? Charset.forName(this.charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return this.mediaType;
    }
}
