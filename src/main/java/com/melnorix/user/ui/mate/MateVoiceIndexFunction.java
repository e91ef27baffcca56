/*
 * Unboxes an Integer argument and passes it, with the bound MateVoiceFragment, to the recorder
 * progress handler, returning that handler's result.
 */
package com.melnorix.user.ui.mate;

import kotlin.jvm.functions.Function1;

public final class MateVoiceIndexFunction implements Function1 {
    public final MateVoiceFragment fragment;

    public MateVoiceIndexFunction(MateVoiceFragment mateVoiceFragment) {
        this.fragment = mateVoiceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        return MateVoiceFragment$mp3Recorder$1$onStartRecording$1.onRecordProgress(this.fragment, intValue);
    }
}
