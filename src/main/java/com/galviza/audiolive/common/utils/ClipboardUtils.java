/*
 * Copies text to the system clipboard as a plain-text clip whose label is the app's package name.
 */
package com.galviza.audiolive.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.blankj.utilcode.util.Utils;

public final class ClipboardUtils {
    public static void copyToClipboard(String text) {
        ((ClipboardManager) Utils.getApp().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
    }
}
