/*
 * A text rewrite over a regex match's group values (0 = the whole match). Kind 0: "up to −N"
 * keeps "up to " and drops the minus sign before the number (group 1).
 */
package unnamed;

import java.util.List;

public final class TextFunction implements ActionFunction {
    public final byte kind;

    public TextFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        List groups = (List) arg;
        switch (kind) {
            case 0:
                return (String) groups.get(1);
            default:
                throw new IllegalStateException("TextFunction kind " + kind);
        }
    }
}
