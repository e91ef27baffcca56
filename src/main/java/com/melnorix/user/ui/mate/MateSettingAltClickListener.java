/*
 * Click listener bound to one MateSettingFragment that passes the fragment and clicked view to
 * onHistoryClick for mode 0, or to onStopVoiceClick for any other mode.
 */
package com.melnorix.user.ui.mate;

import android.view.View;

public final class MateSettingAltClickListener implements View.OnClickListener {
    public final int mode;
    public final MateSettingFragment fragment;

    public MateSettingAltClickListener(MateSettingFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MateSettingFragment fragment = this.fragment;
        switch (i) {
            case 0:
                MateSettingFragment.onHistoryClick(fragment, view);
                return;
            default:
                MateSettingFragment.onStopVoiceClick(fragment, view);
                return;
        }
    }
}
