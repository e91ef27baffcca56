/*
 * Empty FrameLayout subclass that only passes its Context to the parent constructor and adds
 * nothing else.
 */
package com.galviza.func.lantaren.floatroom;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class FloatBottomView extends FrameLayout {
    public FloatBottomView(@NonNull Context context) {
        super(context);
    }
}
