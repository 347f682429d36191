/*
 * The step from one regex match to the next one in the same input (NEXT), used to walk all
 * matches of a Regex in turn; it gives null after the last match.
 */
package unnamed;

public final class MatchSteps implements ActionFunction {
    public static final MatchSteps NEXT = new MatchSteps();

    private MatchSteps() {
    }

    @Override
    public Object apply(Object match) {
        return ((RegexMatch) match).next();
    }
}
