/*
 * Takes the glossary text line by line. Kind 4 fills the Russian and English tables: a line
 * "translation = 汉字 / 漢字" gives each Chinese form that translation, where the translation is
 * "Russian | English" or one text for both; empty lines, lines starting with "#" and lines
 * without " = " are skipped, and the first line that gives a form wins.
 */
package unnamed;

public final class LineConsumer implements ActionFunction {
    public final TranslationTable ruTable;
    public final TranslationTable enTable;
    public final byte kind;

    public LineConsumer(TranslationTable ruTable, TranslationTable enTable, byte kind) {
        this.ruTable = ruTable;
        this.enTable = enTable;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 4:
            default: {
                String line = ((String) value).trim();
                int separator = line.indexOf(" = ");
                if (line.isEmpty() || line.startsWith("#") || separator < 0) {
                    return Unit.INSTANCE;
                }
                String translation = line.substring(0, separator).trim();
                int bar = translation.indexOf(" | ");
                String ru = bar >= 0 ? translation.substring(0, bar).trim() : translation;
                String en = bar >= 0 ? translation.substring(bar + 3).trim() : translation;
                for (String form : line.substring(separator + 3).split(" / ")) {
                    String han = form.trim();
                    if (!han.isEmpty()) {
                        this.ruTable.entries.putIfAbsent(han, ru);
                        this.enTable.entries.putIfAbsent(han, en);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
