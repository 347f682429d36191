/*
 * A read-only collection whose text form lists its elements in brackets, the collection itself
 * shown as "(this Collection)" (DispatchFunction kind 0).
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public abstract class Code extends AbstractCollection {
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        DispatchFunction format = new DispatchFunction(this, (byte) 0);
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            text.append((String) format.apply(iterator.next()));
            if (iterator.hasNext()) {
                text.append(", ");
            }
        }
        return text.append(']').toString();
    }
}
