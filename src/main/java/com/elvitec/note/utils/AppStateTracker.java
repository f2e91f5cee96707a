/*
 * Reports when the app moves to the foreground and back by counting started activities in a
 * lifecycle callback registered on the Application. The start that lifts the count from zero fires
 * the foreground call. The stop that brings the count back to zero fires the background call.
 */
package com.elvitec.note.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground (its first activity starts) and goes to the
 * background (its last started activity stops), from the activity lifecycle callbacks.
 */
public class AppStateTracker {

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    /**
     * Each call registers a separate callback with its own count, so calling it twice doubles
     * every notification.
     */
    public static void track(Application application, AppStateChangeListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities that have started but not yet stopped. For example: A starts, 0 to
            // 1, foreground; B starts, 1 to 2; A stops, 2 to 1; B stops, 1 to 0, background.
            private int startedCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0) listener.appTurnIntoForeground();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // If a recreated activity stops before its replacement starts, the count touches
                // zero, so a background call is followed by a foreground one.
                if (--startedCount == 0) listener.appTurnIntoBackGround();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
