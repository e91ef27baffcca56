// Stand-in for AlphaPlayer's GL video view (com.ss.ugc.android.alpha_player, JitPack only; it needs
// OpenGL): a plain transparent View that takes the video's place in the parent and draws nothing.
package com.ss.ugc.android.alpha_player.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AlphaVideoPlaceholder extends View implements IAlphaVideoView {
    public AlphaVideoPlaceholder(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void addParentView(ViewGroup parentView) {
        if (getParent() == parentView) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parentView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void removeParentView(ViewGroup parentView) {
        if (parentView != null) {
            parentView.removeView(this);
        }
    }
}
