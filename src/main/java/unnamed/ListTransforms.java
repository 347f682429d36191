/*
 * Maps each element of a list through a function into a new list, in the same order.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public abstract class ListTransforms {
    public static AbstractList transform(List source, Factory2 mapper) {
        ArrayList result = new ArrayList(source.size());
        for (Object element : source) {
            result.add(mapper.transform(element));
        }
        return result;
    }
}
