package com.example.bujoandroid.settings;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app's restartApp (core/util/AppLanguage.kt) ends the JVM (Runtime.exit) so that the app
 * comes back in a new process. A test must never run that: here the call is only counted, and the
 * test then starts MainActivity again itself, as the new process would.
 */
@Implements(className = "com.example.bujoandroid.core.util.AppLanguageKt")
public class ShadowAppRestart {
    public static int restarts;

    @Implementation
    protected static void restartApp(Context context) {
        restarts++;
    }

    /** The same count for Utils.restartApp, which the log-out and the restore call. */
    @Implements(className = "com.example.bujoandroid.core.util.Utils$Companion")
    public static class OfUtils {
        @Implementation
        protected void restartApp(Context context) {
            restarts++;
        }
    }
}
