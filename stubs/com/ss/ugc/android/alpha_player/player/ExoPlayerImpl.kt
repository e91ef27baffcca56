// Stand-in for AlphaPlayer's ExoPlayer-backed player (com.ss.ugc.android.alpha_player, JitPack only;
// it implements IMediaPlayer): plays on media3's ExoPlayer. setDataSource takes a file path (or a
// uri with a scheme), setLooping sets looping (the one video repeats), i and prepareAsync load it;
// the player reports prepared (once ready and playing), completion, the first frame and errors
// (field errorListener, or setOnErrorListener) to the listeners set on it. dataSourceFactory is the
// data source factory (the tree's SwitchFunction0 case 5 builds the same media source factory over
// it). The ExoPlayer is made on first use (c() makes it at once).
package com.ss.ugc.android.alpha_player.player

import android.content.Context
import android.net.Uri
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import com.ss.ugc.android.alpha_player.model.VideoInfo
import java.io.File

class ExoPlayerImpl(val context: Context) : IMediaPlayer {
    /** Error listener: what (the media3 error code), extra and a message. */
    @JvmField
    var errorListener: IMediaPlayer.OnErrorListener? = null

    /** Factory of the data sources the videos are read through. */
    val dataSourceFactory: Lazy<DataSource.Factory> = lazy { DefaultDataSource.Factory(context) }

    /** Media source factory over dataSourceFactory. */
    private val mediaSourceFactory: MediaSource.Factory by lazy { DefaultMediaSourceFactory(dataSourceFactory.value) }

    private var preparedListener: IMediaPlayer.OnPreparedListener? = null
    private var completionListener: IMediaPlayer.OnCompletionListener? = null
    private var firstFrameListener: IMediaPlayer.OnFirstFrameListener? = null
    private var mediaSource: MediaSource? = null
    private var looping = false
    private var videoWidth = 0
    private var videoHeight = 0

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> if (player.playWhenReady) preparedListener?.onPrepared()
                Player.STATE_ENDED -> completionListener?.onCompletion()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            errorListener?.onError(error.errorCode, 0, "ExoPlayer on error: ${error.message}")
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            videoWidth = videoSize.width
            videoHeight = videoSize.height
        }

        override fun onRenderedFirstFrame() {
            firstFrameListener?.onFirstFrame()
        }
    }

    private val playerLazy = lazy {
        ExoPlayer.Builder(context).build().also { it.addListener(listener) }
    }
    private val player: ExoPlayer by playerLazy

    override fun c() {
        player
    }

    override fun setSurface(surface: Surface) {
        player.setVideoSurface(surface)
    }

    override fun setDataSource(sourcePath: String) {
        val uri = if (sourcePath.contains("://")) Uri.parse(sourcePath) else Uri.fromFile(File(sourcePath))
        mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
    }

    override fun i() {
        val source = mediaSource ?: throw IllegalStateException("no data source")
        player.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        player.setMediaSource(source)
        player.prepare()
    }

    override fun prepareAsync() {
        i()
        player.playWhenReady = true
    }

    override fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener) {
        preparedListener = listener
    }

    override fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener) {
        errorListener = listener
    }

    override fun setOnCompletionListener(eventListener: IMediaPlayer.OnCompletionListener) {
        completionListener = eventListener
    }

    override fun setOnFirstFrameListener(mediaListener: IMediaPlayer.OnFirstFrameListener) {
        firstFrameListener = mediaListener
    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
    }

    override fun start() {
        player.playWhenReady = true
    }

    override fun pause() {
        player.playWhenReady = false
    }

    override fun stop() {
        player.stop()
    }

    override fun reset() {
        player.stop()
        player.clearMediaItems()
    }

    override fun release() {
        // A player never made has nothing to free.
        if (playerLazy.isInitialized()) player.release()
    }

    override fun getPlayerType(): String = "ExoPlayerImpl"

    override fun getVideoInfo(): VideoInfo = VideoInfo(videoWidth, videoHeight)
}
