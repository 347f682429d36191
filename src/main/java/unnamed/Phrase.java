/*
 * One Chinese line seen on translated screens: its normalised key, the text shown, a sample of
 * the screen text around it and how many times it was seen.
 */
package unnamed;

public final class Phrase {
    public final String key;
    public final String text;
    public final String sample;
    public final int count;

    public Phrase(String key, String text, String sample, int count) {
        this.key = key;
        this.text = text;
        this.sample = sample;
        this.count = count;
    }
}
