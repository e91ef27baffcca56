package com.galviza.audiolive.common.utils;

import android.content.SharedPreferences;

import app.util2.SpKv;

public final class AppPrefs {
    public static SharedPreferences getNewsPreferences() {
        return SpKv.getInstance("africa_news").preferences;
    }

    public static SharedPreferences getKeyValuePreferences() {
        return SpKv.getInstance("africa_key_value").preferences;
    }
}
