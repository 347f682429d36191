/*
 * Every kind returns UnitValue.INSTANCE. Kind 1 resets the screen for a fresh run and hands the
 * measuring to a background thread, so call returns at once. The last kind builds a share intent
 * from the activity's plain reportText and its JSON report.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import local.pddassistant.SpeedTestActivity;

import org.json.JSONException;
import org.json.JSONObject;

// Speed test screen actions: kind 0 closes the screen, kind 1 starts a test run, any other kind shares the report.
public final class SpeedTestTask implements Action {
    public final byte kind;
    public final SpeedTestActivity activity;

    public SpeedTestTask(SpeedTestActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                SpeedTestActivity screen = activity;
                int i = SpeedTestActivity.DEFAULT_CODE;
                screen.finish();
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Each view field is null-checked before use, and a missing one fails through
                // PropertyChecks.fail with that view's name.
                View startView = activity.startButton;
                if (startView == null) {
                    PropertyChecks.fail("start");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: the start and after views are hidden, and
                // steps is shown and emptied.
                startView.setVisibility(8);
                View afterView = activity.afterLayout;
                if (afterView == null) {
                    PropertyChecks.fail("after");
                    throw null;
                }
                afterView.setVisibility(8);
                View stepsView = activity.stepsLayout;
                if (stepsView == null) {
                    PropertyChecks.fail("steps");
                    throw null;
                }
                stepsView.setVisibility(0);
                ViewGroup stepsGroup = activity.stepsLayout;
                if (stepsGroup == null) {
                    PropertyChecks.fail("steps");
                    throw null;
                }
                stepsGroup.removeAllViews();
                // Earlier step results and used candidates are cleared so the new run starts
                // empty.
                activity.stepResults.clear();
                activity.usedCandidates.clear();
                // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the
                // display awake during the test.
                activity.getWindow().addFlags(128);
                activity.pendingLine = activity.addLine(UiLanguageHelper.pickByUiLanguage(activity, "Идёт проверка, не закрывайте этот экран…", "Testing, keep this screen open…"));
                // The test runs on a new Thread through RetryRunnable kind 8, leaving the UI
                // thread free.
                new Thread(new RetryRunnable(activity, (byte) 8)).start();
                return UnitValue.INSTANCE;
            }
            default: {
                SpeedTestActivity screen = activity;
                int i2 = SpeedTestActivity.DEFAULT_CODE;
                Intent intent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.SUBJECT", UiLanguageHelper.pickByUiLanguage(screen, "Polyglot: проверка скорости", "Polyglot: speed test"));
                String reportText = screen.reportText;
                JSONObject report = screen.report;
                String text;
                try {
                    // A missing report gives empty text, and toString(2) indents the JSON by two
                    // spaces.
                    if (report == null || (text = report.toString(2)) == null) text = "";
                } catch (JSONException e) {
                    // JSONException is checked, so sneakyThrow rethrows it unchanged and call
                    // needs no throws clause.
                    throw sneakyThrow(e);
                }
                // The body is the plain report, a blank line, then the indented JSON.
                intent.putExtra("android.intent.extra.TEXT", reportText + "\n\n" + text).putExtra("android.intent.extra.EMAIL", new String[]{"support@polyglot.example"});
                screen.startActivity(Intent.createChooser(intent, null));
                return UnitValue.INSTANCE;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
