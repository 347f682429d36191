/*
 * Names a translation model by its language code; uniqueName is the key its stored state is
 * kept under.
 */
package unnamed;

public final class ModelId {
    public final String language;

    public ModelId(String language) {
        this.language = language;
    }

    public final String uniqueName() {
        return "COM.GOOGLE.BASE_TRANSLATE:" + NameMatcher.toTag(this.language);
    }
}
