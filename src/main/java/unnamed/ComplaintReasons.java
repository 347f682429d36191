/*
 * The reasons a translation complaint can give, in the order the overlay lists them: the key is
 * sent as the complaint's "reason".
 */
package unnamed;

import java.util.List;

public final class ComplaintReasons {
    public static final List KEYS = CollectionUtil.listOf("wrong", "offensive", "other");

    private ComplaintReasons() {
    }
}
