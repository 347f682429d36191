/*
 * Values read from HTTP headers: contentLength is the Content-Length, or -1 when it is missing\n *
 * or not a number.
 */
package unnamed;

public final class HeaderParsing {
    private HeaderParsing() {
    }

    public static long contentLength(MultiWrapper headers) {
        String value = headers.getValueIgnoreCase("Content-Length");
        if (value == null) {
            return -1L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
