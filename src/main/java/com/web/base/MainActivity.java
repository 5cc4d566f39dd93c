/*
 * Gives subclass screens static helpers that each write one value into the default shared
 * preferences of the given context.
 */
package com.web.base;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Base screen of the web shell; keeps the app's settings in its default SharedPreferences.
 */
public class MainActivity extends Activity {

    public static void saveString(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once, so later reads see the value, while
        // the write to disk happens in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
