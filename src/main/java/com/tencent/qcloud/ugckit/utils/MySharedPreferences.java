/*
 * Wraps a single private SharedPreferences file called pref_name with typed getters and setters.
 * It also stores arbitrary objects as Gson JSON strings. Every method re-fetches the preferences
 * from the context before acting. Every write uses commit, so it finishes on disk before
 * returning.
 */
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MySharedPreferences {
    /**
     * Every call reads this context, which must stay valid for as long as the instance is used.
     */
    private Context context;

    private SharedPreferences mSharedPreference;
    private Gson gson = new GsonBuilder().create();
    private static MySharedPreferences mySharedPreferences;
    private final String SHAREDPREFERENCE = "pref_name";

    public MySharedPreferences(Context context) {
        this.context = context;
    }

    public void putString(String key, String name) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread.
        mSharedPreference.edit().putString(key, name).commit();
    }

    public void putBoolean(String key, Boolean name) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        mSharedPreference.edit().putBoolean(key, name).commit();
    }

    /**
     * The boxed value is unboxed for the editor, so passing null throws NullPointerException; the
     * same holds for putBoolean, putFloat and putLong.
     */
    public void putInt(String key, Integer name) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        mSharedPreference.edit().putInt(key, name).commit();
    }

    public void putFloat(String key, Float name) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        mSharedPreference.edit().putFloat(key, name).commit();
    }

    public void putLong(String key, Long name) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        mSharedPreference.edit().putLong(key, name).commit();
    }

    public String getString(String key) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        // A missing key returns null here. The one-argument boolean, int, long and float getters
        // return false or 0, so absence cannot be told apart from a stored zero.
        return mSharedPreference.getString(key, null);
    }

    public boolean getBoolean(String key) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        return mSharedPreference.getBoolean(key, false);
    }

    public Integer getInt(String key) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        return mSharedPreference.getInt(key, 0);
    }

    public Long getLong(String key) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        return mSharedPreference.getLong(key, 0);
    }

    public Float getFloat(String key) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        return mSharedPreference.getFloat(key, 0);
    }

    public String getString(String key, String defaultKey) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        return mSharedPreference.getString(key, defaultKey);
    }

    public boolean getBoolean(String key, boolean defaultKey) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        return mSharedPreference.getBoolean(key, defaultKey);
    }

    /**
     * defaultKey is unboxed, so a null default throws NullPointerException; the same applies to
     * the Boolean-free long and float overloads below.
     */
    public Integer getInt(String key, Integer defaultKey) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        return mSharedPreference.getInt(key, defaultKey);
    }

    public Long getLong(String key, Long defaultKey) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        return mSharedPreference.getLong(key, defaultKey);
    }

    public Float getFloat(String key, Float defaultKey) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        return mSharedPreference.getFloat(key, defaultKey);
    }

    public void deleteAllKeyFromPreference() {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        // Clears every key in pref_name, including anything stored by other classes using the same
        // file.
        mSharedPreference.edit().clear().commit();
    }

    public void deleteSingleKey(String key) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        mSharedPreference.edit().remove(key).commit();
    }

    /**
     * True for any stored value, including the empty string that setObj writes for a null object.
     */
    public boolean isExistKey(String key) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (mSharedPreference.contains(key)) {
            return true;
        } else {
            return false;
        }
    }

    public void setObj(String key, Object obj) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        // A null object is stored as an empty string rather than removing the key.
        if (obj == null) {
            mSharedPreference.edit().putString(key, "").commit();
        } else {
            mSharedPreference.edit().putString(key, gson.toJson(obj)).commit();
        }
    }

    /**
     * Parses the stored JSON into the given class, and the caller casts the result. A missing key
     * returns null without calling Gson.
     */
    public Object getObj(String key, Class<?> obj) {
        mSharedPreference = context.getSharedPreferences(SHAREDPREFERENCE, Context.MODE_PRIVATE);
        String temp = mSharedPreference.getString(key, null);
        Object aClass = null;

        if (temp == null) {
            return null;
        } else {
            aClass = gson.fromJson(temp, obj);
        }
        return aClass;
    }
}
