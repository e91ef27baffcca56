// Stand-in for AlphaPlayer's alpha video view (com.ss.ugc.android.alpha_player, JitPack only): the
// view the controller renders into; c(parent) adds it to a parent, d(parent) removes it (renamed
// addParentView/removeParentView).
package com.ss.ugc.android.alpha_player.widget;

import android.view.View;
import android.view.ViewGroup;

public interface IAlphaVideoView {
    View getView();

    void c(ViewGroup parentView);

    void d(ViewGroup parentView);
}
