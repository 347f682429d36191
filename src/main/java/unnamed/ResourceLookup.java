package unnamed;

import android.content.Context;

public interface ResourceLookup {
    int findResourceId(Context context, String str);

    int findResourceIdWithFallback(Context context, String str, boolean z);

    // The version policies ask for the local copy's id and the remote one's under these names.
    default int lookupLocal(Context context, String str) {
        return findResourceId(context, str);
    }

    default int lookupRemote(Context context, String str, boolean z) {
        return findResourceIdWithFallback(context, str, z);
    }

    default int findPrimary(Context context, String str, boolean z) {
        return findResourceIdWithFallback(context, str, z);
    }

    default int findFallback(Context context, String str) {
        return findResourceId(context, str);
    }
}
