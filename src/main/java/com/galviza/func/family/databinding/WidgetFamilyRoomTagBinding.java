/*
 * Has no fields, no constructor arguments and no bind method, and its getRoot returns null.
 */
package com.galviza.func.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetFamilyRoomTagBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {

        return null;
    }
}
