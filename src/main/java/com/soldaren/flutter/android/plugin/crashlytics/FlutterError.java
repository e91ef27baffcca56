/*
 * Checked exception that carries only a message and implements IKeep.
 */
package com.soldaren.flutter.android.plugin.crashlytics;

import com.galviza.audiolive.common.data.IKeep;

public class FlutterError extends Exception implements IKeep {
    public FlutterError(String message) {
        super(message);
    }
}
