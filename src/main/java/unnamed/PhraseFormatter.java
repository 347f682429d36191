/*
 * Writes a phrase key as one field of a "key<TAB>text" line of the phrase list: a backslash, tab,
 * newline or carriage return in it becomes \\, \t, \n or \r, so the field never splits the line.
 */
package unnamed;

public final class PhraseFormatter {
    public static final ValueHolder holder = new ValueHolder();

    private PhraseFormatter() {
    }

    public static String escapeField(String field) {
        StringBuilder sb = new StringBuilder(field.length() + 8);
        for (int i = 0; i < field.length(); i++) {
            char c = field.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\t': sb.append("\\t"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
