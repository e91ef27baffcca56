/*
 * Click listener shared by the mate settings and mate voice screens. Mode 0 forwards to
 * MateSettingFragment.onMenuClick, and any other mode forwards to MateVoiceFragment.onPlayClick.
 * The stored MultiFragment is cast on each click, so it must be the fragment type its mode
 * expects.
 */
package com.melnorix.user.ui.mate;

import android.view.View;

import com.galviza.audiolive.common.base.MultiFragment;

public final class MateViewClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiFragment fragment;

    public MateViewClickListener(MultiFragment multiFragment, int i) {
        this.mode = i;
        this.fragment = multiFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MultiFragment multiFragment = this.fragment;
        switch (i) {
            case 0:
                MateSettingFragment.onMenuClick((MateSettingFragment) multiFragment, view);
                return;
            default:
                MateVoiceFragment.onPlayClick((MateVoiceFragment) multiFragment, view);
                return;
        }
    }
}
