/*
 * Click listener bound to one MateSettingFragment that sends mode 0 to onDataClick and any other
 * mode to onPlayVoiceClick. Because the field is already typed as MateSettingFragment, no cast can
 * fail on click.
 */
package com.melnorix.user.ui.mate;

import android.view.View;

public final class MateSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final MateSettingFragment fragment;

    public MateSettingClickListener(MateSettingFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MateSettingFragment fragment = this.fragment;
        switch (i) {
            case 0:
                MateSettingFragment.onDataClick(fragment, view);
                return;
            default:
                MateSettingFragment.onPlayVoiceClick(fragment, view);
                return;
        }
    }
}
