/*
 * A text rewrite over a regex match's group values (0 = the whole match). Kind 29: "скидка −N"
 * loses its minus sign, since the word already says the price goes down; group 1 is the word
 * with what follows it.
 */
package unnamed;

import java.util.List;

public final class MultiFunction implements ActionFunction {
    public final byte kind;

    public MultiFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        List groups = (List) arg;
        switch (kind) {
            case 29:
                return (String) groups.get(1);
            default:
                throw new IllegalStateException("MultiFunction kind " + kind);
        }
    }
}
