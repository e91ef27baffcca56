/*
 * A no-argument Kotlin function bound to an AudioChatFragment. With 0 it calls the fragment's
 * createLantaRenRepository delegate lambda, and otherwise it calls a keep-owner accessor. No
 * result is stored, so each invoke repeats the static call.
 */
package com.galviza.func.match.chat;

import kotlin.jvm.functions.Function0;

public final class AudioChatTitleSupplier implements Function0 {
    public final AudioChatFragment f$0;
    public final int $r8$classId;

    public AudioChatTitleSupplier(AudioChatFragment audioChatFragment, int i) {
        this.f$0 = audioChatFragment;
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return AudioChatFragment.createLantaRenRepository$delegate$lambda$17(this.f$0);
            default:
                return AudioChatFragment.access$getKeepOwner$delegate$lambda$3(this.f$0);
        }
    }
}
