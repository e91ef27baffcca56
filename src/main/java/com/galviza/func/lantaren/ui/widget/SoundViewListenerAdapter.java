/*
 * Forwards each volume change from a sound view's scrub listener to the popup window's sound
 * listener, passing the volume unchanged.
 */
package com.galviza.func.lantaren.ui.widget;

public final class SoundViewListenerAdapter implements SoundView.OnScrubListener {
    public final SoundPopupWindow target;

    public SoundViewListenerAdapter(SoundPopupWindow soundPopupWindow) {
        this.target = soundPopupWindow;
    }

    @Override
    public final void onVolumeChanged(int i) {
        this.target.getSoundListener().invoke(i);
    }
}
