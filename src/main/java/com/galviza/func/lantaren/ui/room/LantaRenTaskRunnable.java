/*
 * Runnable that performs one of three activity tasks chosen by type: a guide step, a timer
 * refresh, or starting the battle result SVGA animation.
 */
package com.galviza.func.lantaren.ui.room;

import com.opensource.svgaplayer.SVGAImageView;

public final class LantaRenTaskRunnable implements Runnable {
    public final int type;
    public final LantaRenActivity activity;

    public LantaRenTaskRunnable(LantaRenActivity lantaRenActivity, int type) {
        this.type = type;
        this.activity = lantaRenActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LantaRenActivity lantaRenActivity = this.activity;
        switch (this.type) {
            case 0:
                LantaRenActivity.showGuide$lambda$115(lantaRenActivity);
                return;
            case 1:
                LantaRenActivity.startTimerRefresh$lambda$31(lantaRenActivity);
                return;
            default: {
                SVGAImageView svgaImageView = lantaRenActivity.getBattleResultSvgaView();
                // getBattleResultSvgaView may return null. This check makes the default case do
                // nothing then, instead of throwing NullPointerException.
                if (svgaImageView != null) {
                    svgaImageView.startAnimation();
                }
                return;
            }
        }
    }
}
