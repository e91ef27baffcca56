// Stand-in for AlphaPlayer's alpha video view (com.ss.ugc.android.alpha_player, JitPack only): the
// view the controller renders into; addParentView(parent) adds it to a parent, removeParentView(parent)
// removes it.
package com.ss.ugc.android.alpha_player.widget;

import android.view.View;
import android.view.ViewGroup;

public interface IAlphaVideoView {
    View getView();

    void addParentView(ViewGroup parentView);

    void removeParentView(ViewGroup parentView);
}
