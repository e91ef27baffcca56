/*
 * Glide request listener that observes without intervening. Both callbacks return false, which
 * tells Glide the event was not consumed, so Glide goes on with its usual handling and the target
 * still gets the loaded resource or the failure.
 */
package com.galviza.func.family.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener implements RequestListener {
    @Override  // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning true here would stop Glide from notifying the target, so no error drawable
        // would be shown.
        return false;
    }

    @Override  // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
