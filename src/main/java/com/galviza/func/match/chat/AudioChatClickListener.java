/*
 * Click listener that passes the stored AudioChatFragment and the clicked view to one of three
 * static fragment handlers. The int given at construction picks the handler: 0 selects the mini
 * handler, 1 selects one onCreate handler, and any other value selects another.
 */
package com.galviza.func.match.chat;

import android.view.View;

public final class AudioChatClickListener implements View.OnClickListener {
    public final AudioChatFragment f$0;
    public final int $r8$classId;

    public AudioChatClickListener(AudioChatFragment audioChatFragment, int i) {
        this.f$0 = audioChatFragment;
        this.$r8$classId = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p) {
        // Values other than 0 and 1 all reach the last handler.
        switch (this.$r8$classId) {
            case 0:
                AudioChatFragment.onMini$lambda$15(this.f$0, p);
                return;
            case 1:
                AudioChatFragment.onCreate$lambda$29$lambda$28(this.f$0, p);
                return;
            default:
                AudioChatFragment.onCreate$lambda$24$lambda$23(this.f$0, p);
                return;
        }
    }
}
