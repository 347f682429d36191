/*
 * Renders one or more of the app's screens without a device and reports what each shows. start
 * brings up StubServer, gives the package manager the app's launcher icon, then hands each
 * comma-separated entry of the open property to show, in turn. show turns the entry into an
 * intent, finds the activity class, runs it through setup, prints its visible texts depth-first
 * and writes a 1080×2340 PNG named after the class's simple name, so two entries for the same
 * activity write the same file.
 */
package local.pddassistant;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The app's start in its host: Robolectric creates the Application and the launcher activity (or
 * the activities or intent actions named by -Dopen=..., comma-separated), then this prints the texts the screen shows
 * and saves a PNG of it under target/. The stand-in server answers the app's hosts. Surefire's default patterns skip it; the README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, so requests made during setup already find it.
        StubServer.start();
        // As a phone's launcher would, the host knows the installed app's icon.
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                app.getDrawable(com.hanzap.app.R.mipmap.ic_launcher));
        // The limit -1 keeps empty pieces: with no property the text is "" and gives one empty
        // entry, the launcher screen, and "a,,b" shows three screens with the launcher in the
        // middle.
        for (String open : System.getProperty("open", "").split(",", -1)) show(open.trim());
    }

    private static void show(String open) throws Exception {
        Intent intent;
        // Three forms: empty takes the package's launch intent; a dotted name whose part after the
        // last dot starts with a capital, as in x.y.MainActivity, is a class; any other entry is
        // an action confined to this package. An entry ending in a dot makes charAt throw.
        if (open.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else if (open.contains(".") && Character.isUpperCase(open.charAt(open.lastIndexOf('.') + 1))) {
            intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), open));
        } else {
            intent = new Intent(open).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        }
        // Without a component the package manager resolves the action; no match gives null and a
        // NullPointerException here, and asSubclass throws ClassCastException for a class that is
        // not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent() != null
                ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0)
                        .activityInfo.name).asSubclass(Activity.class);
        // setup runs the lifecycle up to a visible, resumed activity; idling the main looper then
        // runs work it posted, so the printed texts include it.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        printTexts(root);
        // Measuring and laying out at exactly 1080×2340 before drawing makes the drawn view fill
        // the bitmap, whatever size the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // Relative to the working directory; if target does not exist, FileOutputStream throws.
        File png = new File("target", type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree, so its children
        // never print even when they are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out; buttons and other TextView subclasses print their labels
            // too.
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
