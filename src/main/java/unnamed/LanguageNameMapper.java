/*
 * Names a language code for a list shown to the user: the name the map gives it, or the code
 * itself when the map has none. Kinds 0 and 1 are the two lists of the voice status line.
 */
package unnamed;

import java.util.Map;

public final class LanguageNameMapper implements ActionFunction {
    public final Map names;
    public final byte kind;

    public LanguageNameMapper(Map names, byte kind) {
        this.names = names;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object code) {
        Object name = this.names.get(code);
        return name != null ? name : String.valueOf(code);
    }
}
