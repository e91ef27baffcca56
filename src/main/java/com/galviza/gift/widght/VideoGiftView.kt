/*
 * Plays transparent gift videos. setupPlayer builds the alpha player controller, and loadVideo or
 * startNetworkPlay download the video with Glide into a local file, which is started once it is
 * ready. The nested listener reads loop and playerController from the view when the download ends,
 * so their values at that moment decide playback. Download failures go to the debug log and to
 * onGlideLoadFailed, while playDataSource starts an already prepared source without downloading.
 * setupPlayer must run before a video arrives, or nothing plays.
 */
package com.galviza.gift.widght

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.soldaren.melnorix.R
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.player.ExoPlayerImpl
import com.galviza.audiolive.common.config.CodecInfo
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.utils.NameHolder
import com.galviza.mall.fragment.VideoGiftErrorListener
import com.ss.ugc.android.alpha_player.model.Configuration
import monitor.PlayerMonitor
import monitor.VideoActionListener
import java.io.File

class VideoGiftView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : FrameLayout(
    context, attrs, defStyle
) {
    /**
     * Null until setupPlayer runs; each start uses a safe call, so a video arriving earlier is
     * silently not played.
     */
    var playerController: PlayerController? = null
    // 当前播放地址
    var currentPath: String? = ""
    // The raw url of the last loadVideo call (the error listener reports it).
    var url: String? = null
    // 视频加载出错回调
    var onGlideLoadFailed: (() -> Unit)? = null
    // Whether a video fetched by startNetworkPlay repeats; loadVideo plays once.
    var loop = false

    /**
     * 初始化播放器
     */
    fun setupPlayer(
        context: Context,
        fragment: Fragment,
        playerAction: VideoActionListener,
        playerMonitor: PlayerMonitor
    ) {
        val configuration = setupViewAndData(context, fragment)
        // The player is built from the configuration's context, fragment and GL_TEXTURE_VIEW type.
        // The action listener and monitor are attached after construction.
        playerController = PlayerController(
            configuration.context,
            configuration.lifecycleOwner,
            configuration.viewType,
            ExoPlayerImpl(context).apply {
                this.errorListener = VideoGiftErrorListener(this@VideoGiftView)
            }
        )
        playerController?.apply {
            this.mPlayerAction = playerAction
            this.mMonitor = playerMonitor
        }
    }

    /** The mall previews' name for [setupPlayer]. */
    fun init(
        context: Context,
        fragment: Fragment,
        playerAction: VideoActionListener,
        playerMonitor: PlayerMonitor
    ) = setupPlayer(context, fragment, playerAction, playerMonitor)

    /** Fetches the video at [url] like [loadVideo] and plays it, repeating it when [isLoop]. */
    fun startNetworkPlay(url: String?, isLoop: Boolean) {
        // Unlike loadVideo(url), which always plays once, this passes the loop choice through.
        loadVideo(url, isLoop)
    }

    /** Plays a file or raw resource at [path] from its prepared [dataSource] at once. */
    fun playDataSource(path: String, dataSource: com.ss.ugc.android.alpha_player.model.DataSource) {
        // Only currentPath changes here; url and loop keep the values of the last download, and
        // the given source's own settings decide repetition.
        currentPath = path
        playerController?.start(dataSource)
    }

    // 创建播放配置，使用 GL_TEXTURE_VIEW 渲染
    private fun setupViewAndData(
        context: Context,
        fragment: Fragment
    ): Configuration {
        return Configuration(context, fragment).apply {
            viewType = AlphaVideoViewType.GL_TEXTURE_VIEW
        }
    }

    /**
     * 开始加载视频
     */
    fun loadVideo(url: String?) {
        loadVideo(url, false)
    }

    private fun loadVideo(url: String?, repeat: Boolean) {
        // A null or empty url returns before any field changes, so the previous url, path and loop
        // remain.
        if (url.isNullOrEmpty()) return
        // Read only when the download completes, so a later call also changes the loop setting of
        // a download still in progress.
        loop = repeat
        this.url = url
        // Glide fetches the trimmed path and currentPath holds it, while url keeps the raw string
        // for the reports.
        val targetPath = CodecInfo.trimUrlForCodec(url)
        currentPath = targetPath
        // preload fetches the file with no target view, so the file reaches the player only
        // through the listener.
        Glide.with(this)
            .asFile()
            .load(NameHolder(targetPath))
            .listener(
                GlideLoadListener(url, this, targetPath)
            ).preload()
    }

    /**
     * Bound to one request: it keeps the raw url for the success and failure reports, and the
     * trimmed path for the invalid-source report.
     */
    class GlideLoadListener(
        private val url: String,
        private val view: VideoGiftView,
        val currentPath: String?,
    ) : RequestListener<File> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>,
            isFirstResource: Boolean
        ): Boolean {
            DebugLogReporter.reportOnlineDebugLog(
                "video_gift_load_failed",
                url,
                "video_gift_view",
                e?.message ?: "",
                e?.toString() ?: ""
            )
            view.onGlideLoadFailed?.invoke()
            // Returning true marks the failure as handled, so Glide does not pass it on to the
            // target.
            return true
        }

        override fun onResourceReady(
            resource: File,
            model: Any,
            target: Target<File>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (resource != null) {
                DebugLogReporter.reportOnlineDebugLog(
                    "video_gift_load_success",
                    url,
                    "video_gift_view"
                )
                // playerController is read now, not at request time, so a player set up while the
                // download ran is still used.
                startDataSource(resource.absolutePath,view.playerController)
            } else {
                view.onGlideLoadFailed?.invoke()
            }
            return true
        }

        private fun startDataSource(path: String, playerController: PlayerController?) {
            val mDataSource = com.ss.ugc.android.alpha_player.model.DataSource().apply {
                a(path)
                c = view.loop
            }
            // 数据源无效时只上报并打印日志，仍然交给播放器
            if (TextUtils.isEmpty(mDataSource.a) || mDataSource.b == null) {
                DebugLogReporter.reportOnlineDebugLog(
                    "video_gift_start_play_valid",
                    currentPath ?: "",
                    "video_gift_view"
                )
                Log.e(
                    "VideoGiftView",
                    "startDataSource: dataSource is invalid."
                )
            }
            // With no controller the call is skipped, and nothing reports that.
            playerController?.start(mDataSource)
        }
    }

    /**
     * A getter with no stored value, so it returns the layout even while construction is still
     * running.
     */
    private val currentResourceLayout: Int
        get() = R.layout.view_video_gift

    /**
     * The two-argument form used when inflating from XML; it passes defStyle 0.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    init {
        // Attaches the inflated layout straight into this frame.
        LayoutInflater.from(context).inflate(currentResourceLayout, this, true)
    }

}
