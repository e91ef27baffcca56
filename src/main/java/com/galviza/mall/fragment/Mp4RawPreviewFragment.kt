/*
 * Plays a raw video resource once in a transparent, full-height dialog anchored to the bottom of
 * the screen. onCreate reads the resource id from the ARG_URL argument as an int. onViewCreated
 * sets up the alpha video view with this fragment for its callbacks and starts a non-looping play
 * of that resource. startAction hides the progress bar and reports the start, endAction dismisses
 * the dialog and reports the end, and monitor reports failures, all keyed by the resource id as
 * text. onDestroy detaches the alpha view and destroys the player, and a tap anywhere dismisses
 * the dialog.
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
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.model.DataSource
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.mall.databinding.FragmentPreviewMp4FdBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monitor.PlayerMonitor
import monitor.VideoActionListener

@Route(path = "/mall_func/Mp4RawPreviewFragment")
class Mp4RawPreviewFragment : DialogFragment(), VideoActionListener, PlayerMonitor {

    /**
     * Only null skips playback; once arguments exist, getInt gives 0 for a missing key, and that 0
     * is still played.
     */
    var rawResId: Int? = null
    var createTimestamp: Long? = null

    private val binding = lazy { FragmentPreviewMp4FdBinding.inflate(layoutInflater) }

    override fun monitor(
        success: Boolean,
        playType: String,
        what: Int,
        extra: Int,
        errorInfo: String
    ) {
        // Only failures are reported; the item id is the id as text, e.g. 7 gives "7" and null
        // gives "null".
        if (!success) {
            DebugLogReporter.reportOnlineDebugLog(
                "Mp4Preview_play_monitor",
                rawResId.toString(),
                "Mp4Preview",
                playType,
                extra.toString(),
                errorInfo,
            )
        }
    }

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
    }

    override fun startAction() {
        // The main dispatcher keeps the view change on the UI thread, whichever thread invokes the
        // callback.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.value.progressBar.visibility = View.GONE
        }
        DebugLogReporter.reportOnlineDebugLog(
            eventName = "Mp4Preview_start_play",
            itemId = rawResId.toString(),
            actionParam = "Mp4Preview"
        )
    }

    override fun endAction() {
        // Unlike the url preview, there is no try/catch, so an exception from dismissing
        // propagates and skips the end report.
        dismissAllowingStateLoss()
        DebugLogReporter.reportOnlineDebugLog(
            eventName = "Mp4Preview_end_play",
            itemId = rawResId.toString(),
            actionParam = "Mp4Preview"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        arguments?.let {
            // The resource id is stored under the key ARG_URL, read as an int.
            rawResId = it.getInt("ARG_URL")
        }
        createTimestamp = System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.value.root
    }

    /**
     * The alpha view is detached before the DESTROY message, so the player is released only after
     * it has left this layout.
     */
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
            // Uses the full screen height, without subtracting the status bar height as
            // Mp4PreviewFragment does.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getFullScreenHeight(this@Mp4RawPreviewFragment.context)
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding.value
        val progressBar = binding.progressBar
        // Stays visible until startAction hides it; with no resource id, nothing hides it.
        progressBar.visibility = View.VISIBLE
        context?.let { ctx ->
            binding.videoGiftView.apply {
                init(ctx, this@Mp4RawPreviewFragment, this@Mp4RawPreviewFragment, this@Mp4RawPreviewFragment)
                // Attach the alpha view to this parent
                playerController?.let {
                    it.alphaVideoView.addParentView(this)
                }
            }
        }
        rawResId?.let {
            val filePath = "rawresource:///$it"
            // Player source for the raw resource path, played once
            val dataSource = DataSource()
            dataSource.a(filePath)
            // Unlike Mp4RawLoopFragment, this class always plays the resource once and never takes
            // a loop flag.
            dataSource.c = false
            binding.videoGiftView.playDataSource(filePath, dataSource)
        }
        binding.root.apply {
            // Tapping anywhere on the content closes the preview, even during playback.
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

}
