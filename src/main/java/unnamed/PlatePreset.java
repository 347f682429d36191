/*
 * One plate colour theme, named after its background: background colour, text colour and its
 * Russian and English names.
 */
package unnamed;

public final class PlatePreset {
    public final int textColor;
    public final int backgroundColor;
    public final String nameRu;
    public final String nameEn;

    public PlatePreset(int backgroundColor, int textColor, String nameRu, String nameEn) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.nameRu = nameRu;
        this.nameEn = nameEn;
    }
}
