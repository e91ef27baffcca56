/*
 * Previews one media url in a bottom-aligned, transparent dialog and hides its progress bar once
 * something shows. onCreate reads the url from the arguments, and onViewCreated picks a player by
 * the url's suffix. Mp4 urls go to the alpha video view, with this fragment registered for its
 * callbacks. startAction hides the progress bar and reports the start, endAction dismisses the
 * dialog and reports the end, and monitor reports failed playback. onDestroy detaches the alpha
 * view and sends the player its DESTROY message, and tapping anywhere dismisses the dialog.
 */
package com.galviza.mall.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.mall.databinding.FragmentPreviewMp4Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monitor.PlayerMonitor
import monitor.VideoActionListener

@Route(path = "/mall_func/Mp4PreviewFragment")
class Mp4PreviewFragment : DialogFragment(), VideoActionListener, PlayerMonitor {

    /**
     * Filled from the ARG_URL argument in onCreate; when it stays null, onViewCreated starts no
     * playback and the progress bar stays visible.
     */
    var mediaUrl: String? = null

    /** What the preview's reports name it by: its media url. */
    val refer: String? get() = mediaUrl
    /**
     * Inflated on first access and reused afterwards, so onCreateView, onViewCreated and onDestroy
     * all work on the same layout.
     */
    private val binding = lazy { FragmentPreviewMp4Binding.inflate(layoutInflater) }

    override fun monitor(
        success: Boolean,
        playType: String,
        what: Int,
        extra: Int,
        errorInfo: String
    ) {
        // Only failures are reported; a null url is sent as an empty item id.
        if (!success) {
            DebugLogReporter.reportOnlineDebugLog(
                "Mp4Preview_play_monitor",
                mediaUrl.orEmpty(),
                "Mp4Preview",
                playType,
                extra.toString(),
                errorInfo,
            )
        }
    }

    /**
     * Size changes are ignored; the layout keeps whatever size the view already has.
     */
    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
    }

    override fun startAction() {
        // Goes through the main dispatcher so the view change runs on the UI thread, whichever
        // thread invokes this callback.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.value.progressBar.visibility = View.GONE
        }
        DebugLogReporter.reportOnlineDebugLog(
            eventName = "Mp4Preview_start_play",
            itemId = mediaUrl.orEmpty(),
            actionParam = "Mp4Preview"
        )
    }

    override fun endAction() {
        // If dismissing throws, the exception is printed and swallowed, and the end report is
        // skipped.
        try {
            dismissAllowingStateLoss()
            DebugLogReporter.reportOnlineDebugLog(
                eventName = "Mp4Preview_end_play",
                itemId = mediaUrl.orEmpty(),
                actionParam = "Mp4Preview"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar; theme 0 keeps the dialog's default theme.
        setStyle(STYLE_NO_TITLE, 0)
        arguments?.let {
            mediaUrl = it.getString("ARG_URL")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.value.root
    }

    override fun onDestroy() {
        super.onDestroy()
        val videoGiftView = binding.value.videoGiftView
        // Detach the alpha view from its parent and release the player
        videoGiftView.playerController?.let {
            it.alphaVideoView.removeParentView(videoGiftView)
            it.sendMessage(PlayerController.getMessage(PlayerController.DESTROY, null))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The height is full screen height minus status bar height, e.g. 2400 - 80 = 2320;
            // with bottom gravity, the dialog fills the screen below the status bar.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getFullScreenHeight(this@Mp4PreviewFragment.context) -
                    StatusBarUtils.getStatusBarHeight(this@Mp4PreviewFragment.context)
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding.value
        val progressBar = binding.progressBar
        val svgaView = binding.svgaView
        // Stays visible until startAction, an svga completion or error, or the 3-second timer of
        // the fallback branch hides it.
        progressBar.visibility = View.VISIBLE
        context?.let { ctx ->
            binding.videoGiftView.apply {
                // Hands this fragment in for all three non-context arguments; its listener and
                // monitor methods are what this class implements.
                init(ctx, this@Mp4PreviewFragment, this@Mp4PreviewFragment, this@Mp4PreviewFragment)
                // Attach the alpha view to this parent
                playerController?.let {
                    it.alphaVideoView.addParentView(this)
                }
            }
        }
        // The suffix match is case-sensitive, so "a.MP4" falls through to the last branch, not the
        // mp4 player.
        mediaUrl?.let { url ->
            if (url.endsWith(".mp4")) {
                // Passes false as the second argument, where Mp4RawLoopFragment passes its loop
                // flag.
                binding.videoGiftView.startNetworkPlay(url, false)
            } else if (url.endsWith(".svga")) {
                svgaView.loadUrl(
                    assetsNameOrUrl = url,
                    callback = object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // The svga view is shown only after a successful parse; on error it
                            // keeps its current visibility.
                            binding.svgaView.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }

                        override fun onError() {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                )
            } else {
                svgaView.loadUrl(url)
                // For any other suffix, no load callback is used; the bar is hidden after 3000 ms,
                // whatever the load's outcome.
                svgaView.postDelayed(
                    {
                        progressBar.visibility = View.GONE
                    },
                    3000
                )
            }
        }
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state has
        // been saved.
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
