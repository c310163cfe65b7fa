/*
 * Wraps a private SharedPreferences file named "VPN_pref" with typed getters that return fixed
 * defaults for missing keys. Its setters write each value synchronously.
 */
package tech.obrodex.vpn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores user's settings
 */
public class VpnPreferences {
    Context context;
    public SharedPreferences prefs;
    /**
     * One editor, created in the constructor, is reused by every put method. Each commit() writes
     * that change and blocks until it is stored.
     */
    public SharedPreferences.Editor editor;
    boolean dirty;

    public VpnPreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(
                "VPN_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    /**
     * Missing keys return 0 here, -1L from getLong, "" from getString and false from getBoolean. A
     * stored 0 therefore looks the same as an absent key unless hasKey is checked.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, -1L);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean b) {
        editor.putBoolean(key, b).commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).commit();
    }

    /**
     * The boxed Long is unboxed when stored, so a null value throws NullPointerException.
     */
    public void putLong(String key, Long value) {
        editor.putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).commit();
    }
}
