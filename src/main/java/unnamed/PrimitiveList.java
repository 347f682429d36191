/*
 * The list type of a repeated message field.
 */
package unnamed;

import java.util.List;

public interface PrimitiveList extends List {
}
