/*
 * Records microphone PCM on its own thread and encodes it to MP3 with LameMp3, writing to the path
 * MateVoiceFragment.fetchSaveFilePath gives. startRecord starts a thread that executes run. run
 * sets isRecording, calls onStart, initializes lame with the config's rate, channel count and bit
 * depth, opens the AudioRecord, then loops in writeMp3File until stopRecord clears isRecording or
 * a write fails. After the loop the encoder is flushed, the file is closed and onComplete is
 * called. stopRecord also runs in run's finally, and lameClose always runs last.
 */
package recorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Process
import android.util.Log
import com.drarerix.lametomp3.LameMp3
import com.melnorix.user.ui.mate.MateVoiceFragment
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10

class Mp3Recorder constructor(private val config: RecordConfig) : Runnable {
    private val tag = Mp3Recorder::class.java.name
    /**
     * Shared between the recording thread and whichever thread calls stopRecord.
     */
    private var audioRecord: AudioRecord? = null
    private var bufferSize = 0
    @Volatile
    private var isRecording = false
    private var recordThread: Thread? = null

    @SuppressLint("MissingPermission")
    private fun initRecorder() {
        if (audioRecord != null) {
            audioRecord!!.release()
            audioRecord = null
        }
        // -19 is the urgent-audio priority. It applies to the calling thread, which is the
        // recording thread because run calls this method.
        Process.setThreadPriority(-19)
        //后面的三个参数必须和LameMp3.lameInit中初始化的参数保持一致
        bufferSize = AudioRecord.getMinBufferSize(
            config.sampleRate,
            config.channelConfig,
            config.audioFormat
        )
        // Twice the minimum buffer size gives some slack against overruns between reads.
        audioRecord = AudioRecord(
            config.audioSource, config.sampleRate,
            config.channelConfig, config.audioFormat, bufferSize * 2
        )
        audioRecord!!.startRecording()
    }

    private fun writeMp3File() {
        val call = config.callback
        //编码并且写入文件
        val path = MateVoiceFragment.fetchSaveFilePath(config.savePath.fragment as MateVoiceFragment)
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (outputStream == null) {
            return
        }
        //开始编码
        val bufferSizeInBytes = AudioRecord.getMinBufferSize(
            config.sampleRate,
            AudioFormat.CHANNEL_IN_STEREO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        val leftData = ByteArray(bufferSizeInBytes)
        val mp3buffer = ByteArray(bufferSizeInBytes)
        var writeFailed = false
        while (isRecording && !writeFailed) {
            // Each read asks for at most bufferSize bytes. Once stopRecord has nulled audioRecord,
            // readSize is 0 until isRecording is seen as false.
            val readSize: Int = audioRecord?.read(leftData, 0, bufferSize) ?: 0
            if (readSize > 0) {
                //使用short[]放置原始数据比较好
                val shuts = ShortArray(readSize / 2)
                ByteBuffer.wrap(leftData, 0, readSize).order(ByteOrder.LITTLE_ENDIAN)
                    .asShortBuffer()[shuts]
                if (call != null) {
                    var sumSquare: Long = 0
                    for (i in shuts.indices) {
                        sumSquare += (shuts[i] * shuts[i]).toLong()
                    }
                    val rmsOriginal = sumSquare.toDouble() / shuts.size
                    val db = 10 * log10(rmsOriginal)
                }
                // No right channel is passed, matching the mono setup. A return of 0 means lame is
                // still buffering input, so nothing is written.
                val encodedSize = LameMp3.lameEncode(shuts, null, shuts.size, mp3buffer)
                if (encodedSize != 0) {
                    try {
                        outputStream.write(mp3buffer, 0, encodedSize)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        writeFailed = true
                    }
                }
            }
        }
        //写入缓冲区剩余的数据
        val flushResult = LameMp3.lameFlush(mp3buffer)
        if (flushResult > 0) {
            try {
                outputStream.write(mp3buffer, 0, flushResult)
            } catch (e: IOException) {
                e.printStackTrace()
                writeFailed = true
            }
        }
        try {
            outputStream.close()
            // onComplete is reached only when every write and the close succeed.
            if (!writeFailed) call?.onComplete(path)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun startRecord() {
        // The lock covers the check and the thread start; isRecording is set later on the new thread in run.
        synchronized(this) {
            // A second start is refused while recording is flagged or the previous thread is still
            // alive.
            if (isRecording || recordThread?.isAlive == true) {
                Log.e(tag, "startRecord: has started")
                return
            }
            Log.e(tag, "startRecord: started success")
            recordThread = Thread(this)
            recordThread!!.start()
        }
    }

    /**
     * Can be called from any thread. Clearing isRecording ends the writing loop at its next check.
     */
    fun stopRecord() {
        if (audioRecord != null) {
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
        }
        isRecording = false
    }

    override fun run() {
        val call = config.callback
        try {
            // Initialization runs only when recording was not already flagged. Otherwise run goes
            // straight to writing.
            if (!isRecording) {
                isRecording = true
                call?.onStart()
                //使用LameMp3初始化编码器
                val sitePerSample =
                    if (config.audioFormat == AudioFormat.ENCODING_PCM_16BIT) 16 else 8
                LameMp3.lameInit(
                    config.sampleRate, if (config.channelConfig ==  AudioFormat.CHANNEL_IN_MONO) 1 else 2,
                    config.sampleRate, sitePerSample, 6)
                //初始化录音对象
                initRecorder()
            }
            try {
                this.writeMp3File()
            } catch (e: Exception) {
                //忽略录音过程中的异常
            } finally {
                // Releases the AudioRecord even when writing throws.
                stopRecord()
            }
        } catch (e: Exception) {
        } finally {
            //释放lame资源
            LameMp3.lameClose()
        }

    }

}
