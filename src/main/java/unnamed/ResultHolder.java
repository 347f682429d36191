/*
 * Copies seven fields out of a RetryContext into final fields, casting each one to its declared
 * type.
 */
package unnamed;

public final class ResultHolder {
    public final Profile profile;
    public final Settings settings;
    public final Integer firstNumber;
    public final Integer secondNumber;
    public final Integer thirdNumber;
    public final Integer fourthNumber;
    public final Extras extras;

    /**
     * Each cast throws ClassCastException if the RetryContext field holds another type, and a null
     * field passes through as null.
     */
    public ResultHolder(RetryContext source) {
        this.profile = (Profile) source.profile;
        this.settings = (Settings) source.settings;
        this.firstNumber = (Integer) source.firstNumber;
        this.secondNumber = (Integer) source.secondNumber;
        this.thirdNumber = (Integer) source.thirdNumber;
        this.fourthNumber = (Integer) source.fourthNumber;
        this.extras = (Extras) source.extras;
    }
}
