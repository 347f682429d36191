/*
 * Kills this app's helper processes. It lists the running app processes, keeps those whose name
 * ends with one of the given suffixes, and kills each by pid. All matches are gathered first and
 * killed afterwards, so no process is killed while the list is being scanned.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ProcessKiller {
    public static void killSubProcesses(Context context) {
        killProcessesWithSuffixes(context, ":ocr", ":base", ":enhanced");
    }

    public static void killProcessesWithSuffixes(Context context, String... suffixes) {
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // A null process list means nothing is killed.
        if (runningAppProcesses != null) {
            ArrayList matching = new ArrayList();
            for (Object obj : runningAppProcesses) {
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) obj;
                int length = suffixes.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    String suffix = suffixes[i];
                    String processName = runningAppProcessInfo.processName;
                    if (processName.endsWith(suffix)) {
                        matching.add(obj);
                        // The scan stops at the first matching suffix, so a process is queued only
                        // once.
                        break;
                    }
                    i++;
                }
            }
            Iterator it = matching.iterator();
            while (it.hasNext()) {
                android.os.Process.killProcess(((ActivityManager.RunningAppProcessInfo) it.next()).pid);
            }
        }
    }
}
