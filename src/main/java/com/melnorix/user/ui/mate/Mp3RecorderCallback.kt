package com.melnorix.user.ui.mate

/**
 * Events of an mp3 recording (recorder.Mp3Recorder): called on the recording thread when
 * recording starts and once the file at path is written and closed.
 */
interface Mp3RecorderCallback {
    fun onStart()

    fun onComplete(path: String)
}
