/*
 * One verified glossary update: its version, creation date, entry count and the glossary text
 * (empty when it was checked without the key). GlossaryLoader builds it from a signed package and
 * the settings and technical screens read the version.
 */
package unnamed;

public final class GlossaryPackage {
    public final long version;
    public final String created;
    public final int count;
    public final String text;

    public GlossaryPackage(long version, String created, int count, String text) {
        this.version = version;
        this.created = created;
        this.count = count;
        this.text = text;
    }
}
