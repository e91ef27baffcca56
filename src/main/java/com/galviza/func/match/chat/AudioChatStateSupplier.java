/*
 * A no-argument Kotlin function bound to an AudioChatFragment. With 0 it returns the refer-id
 * delegate accessor's value, and otherwise it returns the match-id delegate accessor's value. No
 * result is stored, so each invoke repeats the static call.
 */
package com.galviza.func.match.chat;

import kotlin.jvm.functions.Function0;

public final class AudioChatStateSupplier implements Function0 {
    public final AudioChatFragment f$0;
    public final int $r8$classId;

    public AudioChatStateSupplier(AudioChatFragment audioChatFragment, int i) {
        this.f$0 = audioChatFragment;
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return AudioChatFragment.access$getReferId$delegate$lambda$3(this.f$0);
            default:
                return AudioChatFragment.access$getMatchId$delegate$lambda$1(this.f$0);
        }
    }
}
