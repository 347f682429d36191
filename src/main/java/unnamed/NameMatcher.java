/*
 * Names of ML Kit's translation models. A model pairs English with one other language and is
 * named by the two codes in alphabetical order ("en_ru", "en_zh", "de_en"); its folder holds the
 * translation model file and the language pair's dictionary.
 */
package unnamed;

public final class NameMatcher {
    public static final NameList DEFAULT_NAMES = new NameList(new Object[]{"translation_model.pb"});
    public static final FrozenList empty = ListFactory.EMPTY;

    public static String toModelName(String language) {
        return language.compareTo("en") < 0 ? language + "_en" : "en_" + language;
    }

    public static String toTag(String language) {
        return toModelName(language);
    }

    // The files a model folder holds.
    public static NameList filesFor(String modelName) {
        return new NameList(new Object[]{"translation_model.pb", "merged_dict_" + modelName + "_both.bin"});
    }
}
