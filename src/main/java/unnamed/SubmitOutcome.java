/*
 * The end of a phrase upload: SubmitSuccess with the count, SubmitFailure with the reason, or a
 * StringValue.
 */
package unnamed;

public abstract class SubmitOutcome {
}
