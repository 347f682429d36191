/*
 * The fragment that reports an activity's lifecycle below API 29 (tag
 * "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"): processListener is the process
 * lifecycle's listener it is given. From API 29 on (this app's SDK) activity callbacks do this
 * instead and the fragment is not used. INIT_MARKER is read to load the class.
 */
package unnamed;

import android.app.Fragment;

public class LifecycleReportFragment extends Fragment {
    public static final int INIT_MARKER = 0;

    public Object processListener;
}
