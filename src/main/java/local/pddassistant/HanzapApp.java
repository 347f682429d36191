/*
 * Stores the application context in Diagnostics.appContext during Application.onCreate, which runs
 * before any activity or service is created.
 */
package local.pddassistant;

import android.app.Application;

import unnamed.Diagnostics;

public final class HanzapApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Diagnostics.appContext = getApplicationContext();
        Diagnostics.context = Diagnostics.appContext;
    }
}
