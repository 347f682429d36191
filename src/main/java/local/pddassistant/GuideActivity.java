/*
 * Shows an AccessibilityGuideView for the "kind" extra, or for "overlay" when the extra is absent.
 * onNewIntent stores the new intent with setIntent, so later getIntent calls see it, and then
 * rebuilds the view. The two paths pass GuideDismissListener code 0 on create and 1 on a new
 * intent.
 */
package local.pddassistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AccessibilityGuideView;
import unnamed.GuideDismissListener;

public final class GuideActivity extends Activity {
    public static final int defaultFlags = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String kind = getIntent().getStringExtra("kind");
        setContentView(new AccessibilityGuideView(this, kind == null ? "overlay" : kind, new GuideDismissListener(this, (byte) 0)));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String kind = intent.getStringExtra("kind");
        setContentView(new AccessibilityGuideView(this, kind == null ? "overlay" : kind, new GuideDismissListener(this, (byte) 1)));
    }

}
