/*
 * Implements ViewBinding with no fields; its getRoot returns null rather than a view.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemSettingDividerBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
