/*
 * Finds which store installed the app and opens the app's page in that store, falling back to a
 * web page. Install-source lookups that throw are treated like an unknown installer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public abstract class InstallSourceHelper {
    public static Store getInstallSource(Context context) {
        Object installingPackageName;
        try {
            // API 30 and later read the installer from getInstallSourceInfo; older releases use
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= 30) {
                installingPackageName =
                        context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installingPackageName =
                        context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Throwable t) {
            installingPackageName = new FailureResult2(t);
        }
        // A captured failure counts as no installer, giving NONE.
        String installer = (String) (installingPackageName instanceof FailureResult2 ? null : installingPackageName);
        // Null, the shell and the two system package installers give NONE; otherwise the package
        // name decides GOOGLE_PLAY, RUSTORE or OTHER.
        return (installer != null
                && !installer.equals("com.android.shell")
                && !installer.equals("com.google.android.packageinstaller")
                && !installer.equals("com.android.packageinstaller"))
                ? installer.equals("com.android.vending")
                ? Store.GOOGLE_PLAY
                : installer.equals("ru.vk.store") ? Store.RUSTORE : Store.OTHER
                : Store.NONE;
    }

    public static void openStorePage(Context context) {
        Store store = getInstallSource(context);
        Intent addFlags = new Intent(
                "android.intent.action.VIEW", Uri.parse("market://details?id=com.hanzap.app"))
                .addFlags(268435456);
        String storePackage = store.packageName;
        // Pinning the intent's package sends it to the detected store; with no package any handler
        // of the market link may open it.
        if (storePackage != null) {
            addFlags.setPackage(storePackage);
        }
        String fallbackUrl =
                store == Store.RUSTORE
                        ? "https://www.rustore.ru/catalog/app/com.hanzap.app"
                        : "https://play.google.com/store/apps/details?id=com.hanzap.app";
        Object unitr;
        try {
            context.startActivity(addFlags);
            unitr = UnitValue.INSTANCE;
        } catch (Throwable t) {
            unitr = new FailureResult2(t);
        }
        // Only a failed first launch tries the web page, and a failure of that launch is
        // swallowed, so this method never throws from startActivity.
        if (ResultUnwrapper.getError(unitr) != null) {
            try {
                context.startActivity(new Intent(
                        "android.intent.action.VIEW", Uri.parse(fallbackUrl))
                        .addFlags(268435456));
            } catch (Throwable t) {
            }
        }
    }
}
