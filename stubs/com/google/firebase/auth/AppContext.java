// Part of the Firebase Auth stand-in: finds the app's Application without app code changes,
// through android.app.ActivityThread.currentApplication() (hidden API, reached by reflection).
package com.google.firebase.auth;

import android.content.Context;

final class AppContext {
    private AppContext() {}

    static Context get() {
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
        throw new IllegalStateException("Firebase Auth stand-in: the Application is not created yet");
    }
}
