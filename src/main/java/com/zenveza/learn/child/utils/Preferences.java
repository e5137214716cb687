/*
 * A single process-wide instance backed by the SharedPreferences file "preferences". init() must
 * run before getBoolean() or putBoolean(), because both go through the field it sets.
 */
package com.zenveza.learn.child.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its SharedPreferences so that they last across launches.
 */
public class Preferences {

    private static final Preferences INSTANCE = new Preferences();

    private SharedPreferences preferences;

    public static Preferences get() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context keeps the singleton from holding on to the caller's activity.
        preferences = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once, so a later getBoolean sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
