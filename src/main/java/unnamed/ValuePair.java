/*
 * A pair of values read as first and second; the same pair as Pair and et. It extends both, so a
 * pair made as ValuePair can be handed to code that reads any of the pair names (a pair made as
 * Pair or et can not be read as a ValuePair).
 */
package unnamed;

public class ValuePair extends et {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
