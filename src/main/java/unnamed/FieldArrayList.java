/*
 * The list of a generated message's repeated field; EMPTY is the shared frozen empty list that a
 * new message starts with.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class FieldArrayList extends ArrayList implements ProtoFieldList, ProtoList, PrimitiveList, ScalarList, OptionList {
    public static final FieldList EMPTY = new Frozen();

    public FieldArrayList() {
    }

    public FieldArrayList(Collection items) {
        super(items);
    }

    private static final class Frozen extends FieldArrayList {
        @Override
        public boolean add(Object item) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void add(int index, Object item) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection items) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object set(int index, Object item) {
            throw new UnsupportedOperationException();
        }
    }
}
