/*
 * Lazy initializer shared by the mate voice and mate data fragments, in which the mode picks the
 * static factory that invoke runs; that factory's return value becomes the lazy result.
 */
package com.melnorix.user.ui.mate;

import com.galviza.audiolive.common.base.MultiFragment;

import kotlin.jvm.functions.Function0;

public final class MateFragmentLazyValue implements Function0 {
    public final int mode;
    public final MultiFragment fragment;

    public MateFragmentLazyValue(MultiFragment multiFragment, int i) {
        this.mode = i;
        this.fragment = multiFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        MultiFragment multiFragment = this.fragment;
        // Modes 0 and 1 cast the fragment to MateVoiceFragment and any other mode to
        // MateDataFragment, so each fragment must be paired with a mode of its own type.
        switch (i) {
            case 0:
                return MateVoiceFragment$mp3Recorder$1$onStartRecording$1.onRecordFinished((MateVoiceFragment) multiFragment);
            case 1:
                return MateVoiceFragment.fetchSaveFilePath((MateVoiceFragment) multiFragment);
            default:
                return MateDataFragment.inflateBinding((MateDataFragment) multiFragment);
        }
    }
}
