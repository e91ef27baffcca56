/*
 * Plays a raw resource or a network url inside an ordinary fragment, looping by default.
 * newInstance puts the resource id, url and loop flag into the arguments, and onCreate reads them
 * back. onViewCreated sets up the alpha video view with this fragment for its callbacks, then
 * plays the raw resource if its id is non-zero, or else the url if it is non-empty. The player
 * callbacks are empty, so neither start, end nor failure changes the UI or reports anything.
 * onDestroy detaches the alpha view and sends the player its DESTROY message.
 */
package com.galviza.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.model.DataSource
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.mall.databinding.FragmentLoopMp4FdBinding
import monitor.PlayerMonitor
import monitor.VideoActionListener

@Route(path = "/mall_func/Mp4RawLoopFragment")
class Mp4RawLoopFragment : BaseFragment(), VideoActionListener, PlayerMonitor {

    /**
     * After onCreate this is 0 rather than null when no id was given, since getInt defaults to 0;
     * onViewCreated treats both as absent.
     */
    private var rawResId: Int? = null
    private var mLoop: Boolean = true
    private var mUrl: String? = null

    private var mCreateTimestamp: Long? = null

    companion object {
        /**
         * Inflates a new binding on each call, separate from the fragment's own lazy binding.
         */
        @JvmStatic
        fun createBinding(owner: Mp4RawLoopFragment): FragmentLoopMp4FdBinding = FragmentLoopMp4FdBinding.inflate(owner.layoutInflater)

        @JvmStatic
        fun newInstance(rawResId: Int?, url: String?, loop: Boolean = true) =
            Mp4RawLoopFragment().apply {
                arguments = Bundle().apply {
                    rawResId?.let {
                        putInt("arg_raw_id", it)
                    }
                    url?.let {
                        putString("arg_url", it)
                    }
                    putBoolean("arg_loop", loop)
                }
            }
    }

    private val binding = lazy { FragmentLoopMp4FdBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            rawResId = it.getInt("arg_raw_id", 0)
            // getBoolean defaults to false, but instances made through newInstance always carry
            // the flag.
            mLoop = it.getBoolean("arg_loop")
            mUrl = it.getString("arg_url")
        }

        mCreateTimestamp = System.currentTimeMillis()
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
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding.value
        // The player controller must exist before any play call, so initialization comes first.
        initVideoGiftView()
        // The raw resource wins over the url; with id 0 and an empty url, nothing plays.
        if (rawResId != null && rawResId != 0) {
            val filePath = "rawresource:///$rawResId"
            // Player source for the raw resource path with the loop flag
            val dataSource = DataSource()
            dataSource.a(filePath)
            dataSource.c = mLoop
            binding.videoGiftView.playDataSource(filePath, dataSource)
        } else if (!mUrl.isNullOrEmpty()) {
            binding.videoGiftView.startNetworkPlay(mUrl, mLoop)
        }
    }

    private fun initVideoGiftView() {
        context?.let { ctx ->
            binding.value.videoGiftView.apply {
                init(ctx, this@Mp4RawLoopFragment, this@Mp4RawLoopFragment, this@Mp4RawLoopFragment)
                // Attach the alpha view to this parent
                playerController?.let {
                    it.alphaVideoView.addParentView(this)
                }
            }
        }
    }

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
    }

    /**
     * Unlike the preview dialogs, this fragment is neither dismissed nor updated when playback
     * starts or ends.
     */
    override fun startAction() {

    }

    override fun endAction() {

    }

    override fun monitor(
        success: Boolean,
        playType: String,
        what: Int,
        extra: Int,
        errorInfo: String
    ) {

    }
}
