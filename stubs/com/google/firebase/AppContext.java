// Part of the Firebase stand-ins (Auth, Storage): finds the app's Application without app code changes,
// through android.app.ActivityThread.currentApplication() (hidden API, reached by reflection).
package com.google.firebase;

import android.content.Context;

public final class AppContext {
    private AppContext() {}

    public static Context get() {
        for (String[] source : new String[][] {
                {"android.app.ActivityThread", "currentApplication"},
                {"android.app.AppGlobals", "getInitialApplication"}}) {
            try {
                Object app = Class.forName(source[0]).getMethod(source[1]).invoke(null);
                if (app instanceof Context) {
                    return (Context) app;
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // try the next source
            }
        }
        throw new IllegalStateException("Firebase stand-in: the Application is not created yet");
    }
}
