/*
 * Plain Material bottom sheet dialog whose protected constructor limits creation to subclasses and
 * this package.
 */
package com.galviza.func.lantaren.ui.widget;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CommonBottomDialog extends BottomSheetDialog {
    protected CommonBottomDialog(Context context) {
        super(context);
    }
}
