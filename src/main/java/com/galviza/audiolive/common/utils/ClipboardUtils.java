package com.galviza.audiolive.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.android.utilcode.util.o_2;

public final class ClipboardUtils {
    public static void copyToClipboard(String text) {
        ((ClipboardManager) o_2.a().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(o_2.a().getPackageName(), text));
    }
}
