/*
 * A no-argument Kotlin function bound to an AudioChatFragment. With 0 it calls the
 * createLantaRenDelegate delegate lambda, and otherwise it returns the friendly room id string
 * accessor's value. No result is stored, so each invoke repeats the static call.
 */
package com.galviza.func.match.chat;

import kotlin.jvm.functions.Function0;

public final class AudioChatValueSupplier implements Function0 {
    public final AudioChatFragment f$0;
    public final int $r8$classId;

    public AudioChatValueSupplier(AudioChatFragment audioChatFragment, int i) {
        this.f$0 = audioChatFragment;
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return AudioChatFragment.createLantaRenDelegate$delegate$lambda$15(this.f$0);
            default:
                return AudioChatFragment.access$getFriendlyRoomIdStr$delegate$lambda$1(this.f$0);
        }
    }
}
