/*
 * Opens the home screen, switches its language to English with the language picker, and rebuilds
 * the screen to check that the English card labels are shown. It then checks that tapping Settings
 * starts SettingsActivity. The helpers find a label by walking the view tree and tap the nearest
 * clickable view that holds it.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buildsItsCardsAndOpensSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The screen starts in Russian; the language picker stores English for the next screen.
        click(find(activity, "English"));
        // The choice only shows on a new screen, so the activity is built again.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<TextView> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        List<String> shown = new ArrayList<>();
        for (TextView view : texts) shown.add(view.getText().toString());
        // The list of shown labels is the failure message, so a failing run prints what was on
        // screen.
        assertTrue(shown.toString(), shown.contains("Get the models"));
        assertTrue(shown.toString(), shown.contains("Start sharing"));
        assertTrue(shown.toString(), shown.contains("Camera"));

        click(find(activity, "Settings"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    private static TextView find(MainActivity activity, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (TextView view : texts) if (view.getText().toString().equals(text)) return view;
        throw new AssertionError(text + " not shown");
    }

    private static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Idling the looper runs work the click posted, such as starting the next activity.
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, List<TextView> out) {
        // The tree is walked depth first and only TextViews with text are kept, so an empty view
        // never matches a label.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
