/*
 * Plays .svga animations from urls and shows any other url as a plain image. loadUrl, and the
 * static loadWithParams for callers without a lambda, remember the url in currentUrl and compare
 * each new url with it. A repeated url with a drawable already shown only starts or stops play. A
 * new .svga url clears the view, then either goes through Glide straight into the view or is
 * downloaded as a file and parsed through parseCallback. onLoadedPlay decides whether a loaded
 * animation plays. resumePending carries a running animation across detach so that attach or
 * window visibility can restart it.
 */
package com.galviza.audiolive.common.widget

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import app.display.SvgaLoadCallback
import app.display.SvgaResourceListener
import app.display.SvgaTextCallback
import app.display.SvgaUrlListener
import app.util2.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.opensource.svgaplayer.SVGAImageView
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.NameHolder
import com.galviza.audiolive.common.utils.loadImageOrPlaceholder
import config.SvgaThresholds
import app.crash.CrashReporter
import java.io.File
import java.util.Objects
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity

open class SvgaView : SVGAImageView {

    /**
     * The last url asked for. onResourceReady compares against it to drop downloads whose url was
     * replaced meanwhile, and d() resets it to null.
     */
    var currentUrl: String? = null
    /**
     * onAttachedToWindow restarts play only when this and resumePending are both true.
     */
    var autoStartOnAttach: Boolean = false
    /**
     * Set on detach while isAnimating; cleared once startAnimation() runs again on attach or when
     * the window becomes visible.
     */
    private var resumePending: Boolean = false
    /** Whether a loaded .svga starts playing at once; set through setOnLoadedPlay. */
    @set:JvmName("assignOnLoadedPlay")
    var onLoadedPlay: Boolean = true

    /** Fixed frame size for decoding; 0 means the view's own size. */
    private var fixedFrameWidth: Int = 0
    private var fixedFrameHeight: Int = 0

    fun setOnLoadedPlay(play: Boolean) {
        onLoadedPlay = play
    }

    fun setFrameWidth(width: Int) {
        fixedFrameWidth = width
    }

    fun setFrameHeight(height: Int) {
        fixedFrameHeight = height
    }

    /**
     * A value of 0 or below falls back to the base class. These sizes are passed to the file parse
     * call in loadUrl.
     */
    override fun getFrameWidth(): Int = if (fixedFrameWidth > 0) fixedFrameWidth else super.getFrameWidth()

    override fun getFrameHeight(): Int = if (fixedFrameHeight > 0) fixedFrameHeight else super.getFrameHeight()
    /**
     * Set once in the constructor from c.f and passed to the file parse call in loadUrl.
     */
    val parser: com.opensource.svgaplayer.c

    companion object {
        /**
         * Kept in the companion, so one value is shared by every SvgaView; onDraw skips drawing
         * when a canvas hash equals it.
         */
        @JvmField
        var lastCanvasHash = 0

        /** Clears the current animation and drawable (SvgaResourceListener, before a new parse). */
        @JvmStatic
        fun clearBase(view: SvgaView) {
            view.clearBase()
        }

        @JvmStatic
        fun parseSvgaPath(view: SvgaView, path: String) {
            // Stored on the view before the parse starts, so view.parseCallback is the same object
            // handed to the parse call.
            view.parseCallback = SvgaLoadCallback(view, path)
            com.opensource.svgaplayer.c.a_2.a(path, view.parseCallback, view)
        }

        @JvmStatic
        fun reportMemoryWarning(url: String, frames: Int,width:Double,height:Double) {
            // Estimated decoded size in KB, at 4 bytes per pixel per frame: 300×300 with 50 frames
            // gives 300*300*50*4/1024 = 17578.
            val size = ((width*height*frames*4)/1024).toInt()
            // Either limit alone triggers the report; when the item is under both, nothing is
            // sent.
            if (size > SvgaThresholds.maxMemoryKb || frames > SvgaThresholds.maxFrames) {
                ReportBuilder()
                    .eventName("svga_mem_warning")
                    .refer(url)
                    .label("$size")
                    .extra(frames.toString())
                    .extra1("${width}x${height}")
                    .send(true)
            }
        }

        /**
         * Follows the same flow as loadUrl but has no result callback. Parsing goes through
         * SvgaTextCallback with the frame range, prefix and id, and loading goes through
         * SvgaUrlListener or SvgaResourceListener.
         */
        @JvmStatic
        fun loadWithParams(
            view: SvgaView,
            startFrame: Int?,
            endFrame: Int?,
            url: String?,
            prefix: String?,
            svgaId: String?,
        ) {
            val previousUrl = view.currentUrl
            // Set before the blank check, so a blank url then goes through d(), which also resets
            // currentUrl to null.
            view.currentUrl = url
            if (url.isNullOrBlank()) {
                view.d()
                return
            }
            // A blank url has already returned above, so this only matches a repeated non-blank
            // url.
            if (TextUtils.equals(previousUrl, url) && view.drawable != null) {
                // Same url and already rendered: only resume or stop the current animation
                Objects.toString(view.drawable)
                if (url.endsWith(".svga")) {
                    if (view.onLoadedPlay) {
                        // startAnimation() is called only while not isAnimating, so repeating the
                        // same url does not call it again.
                        if (!view.isAnimating) {
                            DebugLogReporter.reportOnlineDebugLog(
                                "svga_start_animation",
                                url,
                                "svga_view"
                            )
                            view.startAnimation()
                        }
                    } else {
                        DebugLogReporter.reportOnlineDebugLog(
                            "svga_stop_animation",
                            url,
                            "svga_view"
                        )
                        view.stopAnimation()
                    }
                } else {
                    // On a repeat, a non-svga url is loaded as an image again each time.
                    view.loadImageOrPlaceholder(url, 0, 0)
                }
                view.drawable
                return
            }
            if (url.endsWith(".svga")) {
                Objects.toString(view.drawable)
                // Clear the previous animation before loading a new one
                view.clearBase()
                val context = view.context
                // Returns with the view already cleared when the context is no longer alive.
                if (!ImageLoader.isContextAlive(context)) {
                    return
                }
                view.parseCallback =
                    SvgaTextCallback(view, startFrame, endFrame, url, prefix, svgaId)
                // When c.h is true, the url goes through Glide straight into the view. Otherwise
                // it is fetched as a file and SvgaResourceListener takes over.
                if (com.opensource.svgaplayer.c.h) {
                    Glide.with(view)
                        .addDefaultRequestListener(SvgaUrlListener(url))
                        .load(NameHolder(url))
                        .into(view)
                    return
                }

                // preload() fetches the file without a view target, and the listener receives it.
                Glide.with(context)
                    .asFile()
                    .load(NameHolder(url))
                    .listener(
                        SvgaResourceListener(
                            view,
                            url
                        ) as RequestListener<File>
                    ).preload()

            } else {
                view.loadImageOrPlaceholder(url, 0, 0)
            }
        }

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The object in c.f is given the application context and becomes this view's parser.
        val sharedParser = com.opensource.svgaplayer.c.f
        sharedParser.a_5 = context.applicationContext.applicationContext
        parser = sharedParser
    }

    override fun d() {
        // Unlike clearBase, this also forgets currentUrl, so the next load of the same url is not
        // treated as a repeat.
        clearBase()
        currentUrl = null
    }

    /**
     * Keeps currentUrl, unlike d(), so a download still in progress still matches in
     * onResourceReady.
     */
    fun clearBase() {
        super.d()
    }

    /** Starts the animation: (re)loads [currentUrl] when one is set, otherwise plays what is shown. */
    fun startLoad() {
        val url = currentUrl
        if (!url.isNullOrBlank()) {
            // Cleared first so that loadUrl sees no previous url and reloads, instead of taking
            // the repeat shortcut.
            currentUrl = null
            loadUrl(url, null)
        } else {
            // With no url, play resumes on whatever is already set.
            startAnimation()
        }
    }

    /** Stops the animation and clears its frames. */
    fun stopAnim() {
        stopAnimation(true)
    }

    /**
     * The callback gets the decoded item, or null for a blank url, a dead context, a non-svga url,
     * a load failure or a decode error. For a repeated url it gets the current SVGADrawable's
     * videoItem.
     */
    fun loadUrl(url: String?, callback: ((SVGAVideoEntity?) -> Unit)?) {
        val previousUrl = currentUrl
        currentUrl = url
        if (url.isNullOrBlank()) {
            // d() also clears currentUrl, which was just set to the blank url.
            d()
            callback?.invoke(null)
            return
        }
        if (TextUtils.equals(previousUrl, url) && drawable != null) {
            // Same url and already rendered: only resume or stop the current animation
            Objects.toString(drawable)
            if (url.endsWith(".svga")) {
                if (onLoadedPlay) {
                    // Repeating the url while it is playing does nothing more; only a stopped
                    // animation is started.
                    if (!isAnimating) {
                        DebugLogReporter.reportOnlineDebugLog(
                            "svga_start_animation",
                            url,
                            "svga_view"
                        )
                        startAnimation()
                    }
                } else {
                    DebugLogReporter.reportOnlineDebugLog(
                        "svga_stop_animation",
                        url,
                        "svga_view"
                    )
                    stopAnimation()
                }
            } else {
                loadImageOrPlaceholder(url, 0, 0)
            }
            // The callback gets videoItem only when the shown drawable is an SVGADrawable; an
            // image drawable gives null.
            val drawable = drawable
            if (drawable is SVGADrawable) {
                callback?.invoke(drawable.videoItem)
            } else {
                callback?.invoke(null)
            }
            return
        }
        if (url.endsWith(".svga")) {
            Objects.toString(drawable)
            // Clear the previous animation before loading a new one
            clearBase()
            val context = context
            // With a dead context the callback gets null, and the view stays cleared.
            if (!ImageLoader.isContextAlive(context)) {
                callback?.invoke(null)
                return
            }
            parseCallback = object : com.opensource.svgaplayer.SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // The callback runs before the item is set on the view and before it plays or stops.
                    callback?.invoke(videoItem)
                    // Cleared again before setVideoItem, so the new item replaces whatever is
                    // shown.
                    clearBase()
                    // This only reports; a large item is still set and played.
                    reportMemoryWarning(url,videoItem.frames,videoItem.videoWidth,videoItem.videoHeight)
                    setVideoItem(videoItem)
                    if (onLoadedPlay) {
                        DebugLogReporter.reportOnlineDebugLog(
                            "svga_start_animation",
                            url,
                            "svga_view"
                        )
                        startAnimation()
                    } else {
                        DebugLogReporter.reportOnlineDebugLog(
                            "svga_stop_animation",
                            url,
                            "svga_view"
                        )
                        stopAnimation()
                    }
                }

                override fun onError() {
                    // A decode error is reported and passes null to the callback; nothing new is
                    // set on the view.
                    DebugLogReporter.reportOnlineDebugLog("svga_decode_error", url, "svga_view")
                    callback?.invoke(null)
                }
            }
            // On this path SvgaLoadListener passes null to the callback on failure but does not
            // call it on success.
            if (com.opensource.svgaplayer.c.h) {
                Glide.with(this)
                    .addDefaultRequestListener(SvgaLoadListener(url, callback))
                    .load(NameHolder(url)).into(this)
                return
            }

            Glide.with(context)
                .asFile()
                .load(NameHolder(url))
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Exceptions from the callback or the reporter are swallowed so the
                        // listener still returns.
                        runCatching {
                            callback?.invoke(null)
                            DebugLogReporter.reportOnlineDebugLog(
                                "svga_load_failed",
                                url,
                                "svga_view",
                                e?.message ?: "",
                                e?.toString() ?: ""
                            )
                        }
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the preload target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: File,
                        model: Any,
                        target: Target<File>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        try {
                            DebugLogReporter.reportOnlineDebugLog(
                                "svga_load_success",
                                url,
                                "svga_view"
                            )

                            // If a newer loadUrl or d() changed currentUrl during the download,
                            // this file is dropped without calling the callback.
                            if (!TextUtils.equals(currentUrl, url)) {
                                return true
                            }
                            clearBase()

                            // The file, its name as the key (or "key" when the name is null),
                            // parseCallback, and the frame size from getFrameWidth and
                            // getFrameHeight are passed to the parse call.
                            com.opensource.svgaplayer.c.c(
                                parser,
                                resource,
                                resource?.name ?: "key",
                                parseCallback,
                                frameWidth,
                                frameHeight
                            )
                        } catch (e: Exception) {
                            // Any exception raised here is reported, and the callback gets null.
                            CrashReporter.getInstance().reportException(e)
                            callback?.invoke(null)
                        }
                        // Returning true keeps Glide from handing the file on to the preload
                        // target after it has been used here.
                        return true
                    }
                }).preload()

        } else {
            // A non-svga url gives the callback null at once, before the image load starts.
            callback?.invoke(null)
            loadImageOrPlaceholder(url, 0, 0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a restart, resumePending is cleared so that a later attach does not start play
        // again.
        if (resumePending && autoStartOnAttach) {
            startAnimation()
            resumePending = false
        }
    }

    override fun onDetachedFromWindow() {
        // Records that play was running so that attach or visibility can restart it later.
        if (isAnimating) {
            resumePending = true
        }
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing) {
                Objects.toString(drawable)
                // Set only when the Activity is finishing or destroyed, and before
                // super.onDetachedFromWindow, so the flag is in place when the base detach runs.
                clearsAfterDetached = true
            } else if (activity.isDestroyed) {
                Objects.toString(drawable)
                clearsAfterDetached = true
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // A canvas whose hash equals lastCanvasHash is skipped entirely; lastCanvasHash starts at
        // 0.
        if (canvas.hashCode() != lastCanvasHash) {
            super.onDraw(canvas)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Here onLoadedPlay, not autoStartOnAttach, gates the restart. Only VISIBLE restarts play;
        // any other visibility keeps resumePending set.
        if (resumePending && onLoadedPlay) {
            if (visibility == View.VISIBLE) {
                startAnimation()
                resumePending = false
            }
        }
    }
}
