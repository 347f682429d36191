/*
 * The recognizer options a detection's telemetry records: the language (script) option taken
 * from the options builder, which ModelOptionsEncoder writes as languageOption.
 */
package unnamed;

public final class ModelOptions {
    public final Object languageOption;

    public ModelOptions(MultiWrapper builder) {
        this.languageOption = builder.value;
    }
}
