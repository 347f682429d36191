/*
 * Choices on the dictionary import preview, by kind: 2 stores the side chosen for one different
 * entry (a MergeChoice) in the choice map under the entry's label; 3 is the "Add" switch of a
 * flagged new entry and puts the label into the set of keys to add, or takes it out.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class SelectionCallback implements ActionFunction {
    public final Object target;
    public final UnitNumberParser entry;
    public final byte kind;

    public SelectionCallback(Object target, UnitNumberParser entry, byte kind) {
        this.target = target;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 2:
                ((Map) this.target).put(this.entry.text, (MergeChoice) value);
                break;
            default:
                if (((Boolean) value).booleanValue()) {
                    ((Set) this.target).add(this.entry.text);
                } else {
                    ((Set) this.target).remove(this.entry.text);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
