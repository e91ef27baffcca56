/*
 * An empty ViewBinding implementation with no view fields; getRoot always returns null rather than
 * a view.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUpdateVersionTransparentBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
