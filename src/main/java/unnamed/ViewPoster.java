/*
 * Runs a job on a view at its next animation frame.
 */
package unnamed;

import android.view.View;

public final class ViewPoster {
    public static void postOnAnimation(View view, Runnable job) {
        view.postOnAnimation(job);
    }
}
