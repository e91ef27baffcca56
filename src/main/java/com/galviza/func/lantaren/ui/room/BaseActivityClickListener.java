package com.galviza.func.lantaren.ui.room;

import android.view.View;

import com.galviza.audiolive.common.base.BaseActivity;

public final class BaseActivityClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int mode;

    public BaseActivityClickListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        // The cast depends on mode. Modes 0 and 1 need a LantaRenActivity and any other mode
        // needs a MusicListActivity, or the click throws ClassCastException.
        switch (this.mode) {
            case 0:
                LantaRenActivity.forwardListenerClickAlt((LantaRenActivity) this.activity, v);
                return;
            case 1:
                LantaRenActivity.onViewClickSecond((LantaRenActivity) this.activity, v);
                return;
            default:
                ((MusicListActivity) this.activity).onLocalClick(v);
                return;
        }
    }
}
