/*
 * Finds the font provider that serves the downloadable emoji font: the Play-services font provider
 * (authority com.google.android.gms.fonts), which must be installed as a system app. That provider
 * is part of the phone, not of this app, and is not rebuilt; where it is missing (as on this host)
 * find gives null and emoji support stays off.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;

public final class EmojiFontProvider {
    public static final String AUTHORITY = "com.google.android.gms.fonts";
    public static final String PACKAGE = "com.google.android.gms";

    public static TokenSession find(Context context) {
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(AUTHORITY, 0);
        if (provider == null || provider.applicationInfo == null
                || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            return null;
        }
        return new TokenSession(new EmojiLoader(context, provider.packageName));
    }
}
