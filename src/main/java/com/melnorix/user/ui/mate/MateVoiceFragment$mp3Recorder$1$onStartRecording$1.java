package com.melnorix.user.ui.mate;

import kotlin.Unit;

/**
 * The recorder's start callback in MateVoiceFragment (its count-up job): onRecordFinished is the
 * count's end, which stops the recording.
 */
public final class MateVoiceFragment$mp3Recorder$1$onStartRecording$1 {
    public static Unit onRecordFinished(MateVoiceFragment fragment) {
        fragment.stopRecord();
        return Unit.INSTANCE;
    }
}
