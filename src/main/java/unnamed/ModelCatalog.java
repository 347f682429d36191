/*
 * Every ModelKind in declaration order, as a read-only list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ModelCatalog {
    public static final List MODELS = Collections.unmodifiableList(Arrays.asList(ModelKind.values()));

    private ModelCatalog() {
    }
}
