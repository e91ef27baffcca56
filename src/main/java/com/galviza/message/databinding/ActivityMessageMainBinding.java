/*
 * A ViewBinding with no fields, constructor or inflate method; it only overrides getRoot.
 */
package com.galviza.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMessageMainBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
