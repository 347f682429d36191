package unnamed;

import android.content.Context;

public interface ResourceLookup {
    int findResourceId(Context context, String str);

    int findResourceIdWithFallback(Context context, String str, boolean z);
}
