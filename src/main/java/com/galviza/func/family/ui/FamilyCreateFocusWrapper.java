/*
 * Shared focus listener with two uses chosen by kind. One use forwards focus changes on the
 * family-create screen to FamilyCreateFragment. The other reports focus on a Flutter platform view
 * through its channel, and the two captured objects are cast according to that choice.
 */
package com.galviza.func.family.ui;

import android.view.View;

import com.galviza.func.family.databinding.FragmentFamilyCreateBinding;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;
import io.flutter.plugin.platform.n_2;

public final class FamilyCreateFocusWrapper implements View.OnFocusChangeListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public FamilyCreateFocusWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override  // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Object firstArg = this.first;
        Object secondArg = this.second;
        // Anything other than 0 is treated as the platform-view case, so the kind must match the
        // objects that were stored.
        switch (this.kind) {
            case 0:
                // Here first must be the binding and second the fragment. Other classes in this
                // package that store both objects take the fragment first.
                FamilyCreateFragment.onInputFocusChanged((FragmentFamilyCreateBinding) firstArg, (FamilyCreateFragment) secondArg, view, hasFocus);
                return;
            default:
                n_2 platformView = (n_2) firstArg;
                PlatformViewsChannel.PlatformViewCreationRequest request = (PlatformViewsChannel.PlatformViewCreationRequest) secondArg;
                // Only a gain of focus is reported, and it is sent with the viewId from the
                // creation request. A loss of focus sends nothing through the channel.
                if (hasFocus) {
                    platformView.g.invokeViewFocused(request.viewId);
                } else {
                    platformView.getClass();
                }
        }
    }
}
