/*
 * A no-argument Kotlin function bound to an AudioChatFragment. With 0 it returns the base-time
 * delegate accessor's value, and with any other value it returns the public-user-id accessor's
 * value. Nothing is cached here; each invoke calls the accessor again.
 */
package com.galviza.func.match.chat;

import kotlin.jvm.functions.Function0;

public final class AudioChatCountSupplier implements Function0 {
    public final AudioChatFragment f$0;
    public final int $r8$classId;

    public AudioChatCountSupplier(AudioChatFragment audioChatFragment, int i) {
        this.f$0 = audioChatFragment;
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return AudioChatFragment.access$getBaseTime$delegate$lambda$3(this.f$0);
            default:
                return AudioChatFragment.access$getPublicUserId$delegate$lambda$1(this.f$0);
        }
    }
}
