/*
 * Deferred work posted as a Runnable: run() casts three untyped slots according to the tag, so
 * each tag fixes what the slots must hold.
 */
package com.galviza.gift.dialog;

import android.app.Activity;

import com.galviza.audiolive.common.data.LuckyGiftResultList;

import result.ResultWrapper;

public final class GiftDialogRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public GiftDialogRunnable(Object obj, int i, Object obj2, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Slot order for tag 0: Activity, GiftListDialogFragment, LuckyGiftResultList.
            case 0:
                GiftListDialogFragment.showLuckyResultDialog((Activity) this.first, (GiftListDialogFragment) this.second, (LuckyGiftResultList) this.third);
                return;
            case 1:
                // Tag 1 wraps the first two slots in a ResultWrapper and hands it, plus an object
                // built from the third slot and that wrapper, to the third slot's k method.
                ResultWrapper resultWrapper = new ResultWrapper((ph.i_2) this.first, (ph.j_2.d_2) this.second);
                da.c future = (da.c) this.third;
                future.k(resultWrapper, new androidx.media3.exoplayer.audio.b_2(12, future, resultWrapper));
                return;
            default:
                credential.CredentialStore.CredentialListener credentialListener = (credential.CredentialStore.CredentialListener) this.first;
                credential.CredentialStore credentialStore = (credential.CredentialStore) this.second;
                credential.VoiceErrorDispatcher.VoiceErrorListener errorListener = (credential.VoiceErrorDispatcher.VoiceErrorListener) this.third;
                // getClass() throws NullPointerException on a null listener, so the run stops
                // before deliver is reached.
                credentialListener.getClass();
                credentialStore.deliver(errorListener);
                return;
        }
    }
}
