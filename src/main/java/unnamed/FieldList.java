/*
 * The list type of a generated message's repeated field (iterated, for example, by
 * LanguageUtils).
 */
package unnamed;

import java.util.List;

public interface FieldList extends List {
}
