package com.melnorix.user.helper;

import android.view.View;

/**
 * Click listener with an empty body; clicks have no effect.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
