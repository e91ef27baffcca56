package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import top.leefeng.datepicker.SimplePickerView;

/**
 * Final view references for one inflated layout built around a SimplePickerView.
 */
public final class FragmentDialogFamilyLevelBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final SimplePickerView levelPicker;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    /**
     * cancelText and confirmText are both TextView, so passing them in swapped order still
     * compiles.
     */
    public FragmentDialogFamilyLevelBinding(@NonNull FrameLayout rootFrame, @NonNull SimplePickerView levelPicker, @NonNull TextView cancelText, @NonNull TextView confirmText) {
        this.rootFrame = rootFrame;
        this.levelPicker = levelPicker;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

}
