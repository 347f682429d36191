/*
 * Test helper that searches an activity's decor view for non-empty TextViews by text or content
 * description, checks whether a text is on screen, and taps a view as a user would by climbing to
 * its nearest clickable ancestor and idling the main looper so the click's work has run.
 */
package local.pddassistant;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

/** Finds the views a user sees on a screen built in code, and taps them as a user would. */
final class Screen {
    private Screen() {
    }

    static <T extends TextView> T find(Activity activity, String text) {
        List<TextView> all = texts(activity.getWindow().getDecorView());
        for (TextView view : all) if (view.getText().toString().equals(text)) return (T) view;
        // Content description is tried only after no view's text matched exactly.
        for (TextView view : all) if (text.equals(String.valueOf(view.getContentDescription()))) return (T) view;
        throw new AssertionError(text + " not shown");
    }

    static boolean shows(Activity activity, String text) {
        for (TextView view : texts(activity.getWindow().getDecorView())) {
            // Unlike find, this matches part of a text and counts only views that are actually
            // shown.
            if (view.isShown() && view.getText().toString().contains(text)) return true;
        }
        return false;
    }

    static void tap(Activity activity, String text) {
        // A label inside a clickable row is not clickable itself, so the loop after this climbs to
        // the nearest clickable parent.
        View view = find(activity, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static List<TextView> texts(View view) {
        List<TextView> out = new ArrayList<>();
        // Views with empty text are skipped, so they can never match a search.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
