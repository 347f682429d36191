/*
 * Carries one string as a SubmitOutcome; the field is set once.
 */
package unnamed;

public final class StringValue extends SubmitOutcome {
    public final String value;

    public StringValue(String str) {
        this.value = str;
    }
}
