/*
 * Checked exception with a message-only constructor that also implements IKeep.
 */
package com.soldaren.flutter.android.plugin.crashlytics;

import com.galviza.audiolive.common.data.IKeep;

public class FlutterException extends Exception implements IKeep {
    public FlutterException(String message) {
        super(message);
    }
}
