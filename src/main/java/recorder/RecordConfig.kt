/*
 * Holds fixed recording settings (microphone source, 44100 Hz, mono, 16-bit PCM), plus the
 * callback and the fragment value from which Mp3Recorder resolves the save path.
 */
package recorder

import android.media.AudioFormat
import android.media.MediaRecorder
import com.melnorix.user.ui.mate.MateFragmentLazyValue
import com.melnorix.user.ui.mate.Mp3RecorderCallback

class RecordConfig constructor(val callback: Mp3RecorderCallback?, fileSavePath: MateFragmentLazyValue) {
    val audioSource = MediaRecorder.AudioSource.MIC
    val sampleRate = 44100
    val channelConfig = AudioFormat.CHANNEL_IN_MONO
    val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    val savePath: MateFragmentLazyValue = fileSavePath
}
