/*
 * Text transforms of PromoTextFormatter, by kind: 15 rewrites a discount written with Chinese
 * digits (八五折, 八折) with Arabic digits (85折, 8折) for Regex.replace; 22 gives a joined part as
 * its text.
 */
package unnamed;

public final class TransformFunction implements ActionFunction {
    private static final String DIGITS = "〇一二三四五六七八九";
    public final byte kind;

    public TransformFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 15: {
                String match = ((RegexMatch) value).getValue();
                StringBuilder out = new StringBuilder(match.length());
                for (int i = 0; i < match.length(); i++) {
                    char c = match.charAt(i);
                    int digit = DIGITS.indexOf(c);
                    out.append(digit >= 0 ? (char) ('0' + digit) : c);
                }
                return out.toString();
            }
            default:
                return String.valueOf(value);
        }
    }
}
