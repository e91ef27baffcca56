/*
 * Lazy initializer bound to a MateVoiceFragment. Mode 0 returns the result of the recorder's
 * onRecordStarted handler, and any other mode returns the recorder built by createMp3Recorder.
 */
package com.melnorix.user.ui.mate;

import kotlin.jvm.functions.Function0;

public final class MateVoiceLazyValue implements Function0 {
    public final int mode;
    public final MateVoiceFragment fragment;

    public MateVoiceLazyValue(MateVoiceFragment mateVoiceFragment, int i) {
        this.mode = i;
        this.fragment = mateVoiceFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        MateVoiceFragment mateVoiceFragment = this.fragment;
        switch (i) {
            case 0:
                return MateVoiceFragment$mp3Recorder$1$onStartRecording$1.onRecordStarted(mateVoiceFragment);
            default:
                return MateVoiceFragment.createMp3Recorder(mateVoiceFragment);
        }
    }
}
