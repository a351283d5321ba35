/*
 * Reads and writes strings and ints in a private SharedPreferences file named irananime_prefs.
 * Each write opens its own editor and calls apply, which saves to disk in the background. A read
 * in the same process right after a set already sees the new value.
 */
package org.velmefen.irananime.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over the app's one SharedPreferences file. Missing strings read as "" and missing
 * ints as 0.
 */
public class PrefManager {

    private static final String PREF_NAME = "irananime_prefs";

    private SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A stored "" and a missing key read the same.
        return pref.getString(key, "");
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        return pref.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.apply();
    }
}
