package com.galviza.func.lantaren.honordialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import app.dispatch.a0_2

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.TrackGroupArray

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.custommsg.HonorPopupInfo
import com.galviza.audiolive.common.data.custommsg.RankInfo
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.func.lantaren.databinding.DialogHonorActivityBinding
import com.galviza.func.lantaren.ui.newbie.helper.ConversationListCallback

import r1.q_2
import r1.r_2
import r1.w_2
import r1.x_2

import app.util2.AccountState
import app.util2.ImageLoader

import x2.d_2
import util.dpToPx

/**
 * 榮譽墻活動彈窗
 *
 */
class HonorActivityDialog : DialogFragment() {
    /**
     * Inflated on first access; onCreateView returns this same root.
     */
    val binding by lazy {
        DialogHonorActivityBinding.inflate(layoutInflater)
    }
    /**
     * Seconds left before auto-close. Replaced from honorInfo in onViewCreated, with 10 as the
     * fallback.
     */
    var countdown = 10
    /**
     * Reported as positionType in the close event sent from onDestroy.
     */
    var closeType = "close"

    private var honorInfo: HonorPopupInfo? = null

    /**
     * Created on first use: either when a video is set up or when onDestroy calls c().
     */
    private val player: w_2 by lazy { ExoPlayerHelper() }

    companion object {
        const val ARG_HONOR_INFO = "ARG_HONOR_INFO"
        /**
         * Compared with RankInfo.rank; entries with any other rank are ignored.
         */
        const val TOP_1 = 1
        const val TOP_2 = 2
        const val TOP_3 = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created in onCreateDialog.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.dialog_honor)
        arguments?.run {
            // If there are no arguments, honorInfo stays null and onViewCreated binds nothing, so
            // the layout defaults show.
            honorInfo = getParcelable(ARG_HONOR_INFO)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // An outside tap dismisses without calling onDismiss; closeType is still "close" either
        // way.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        player.c()
        // Sent with immediate = true because the fragment is going away. popId and entityId are
        // null when no info was passed.
        EventTracker.reportEventWithDefaults(
            "social_popup_close",
            itemId = closeType,
            label = "honor_popup",
            refer = honorInfo?.popId,
            actionParam = honorInfo?.jumpUrl,
            immediate = true
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        honorInfo?.run {
            binding.apply {
                val cardView = binding.cardView
                val coverIcon = binding.coverIcon
                val slotOneIcon = binding.slotOneIcon
                val slotTwoIcon = binding.slotTwoIcon
                val detail = binding.titleText
                cardView.setOnClickListener {
                    onDismiss()
                }
                // Setting a listener makes infoLayout clickable, so taps on it are consumed
                // instead of passing to views behind it.
                infoLayout.setOnClickListener {
                }
                // The static background stays visible until a video reaches the ready state.
                ImageLoader.load(context, popBackgroundImage, badgeIcon)
                // Both the GradientDrawable cast and Color.parseColor can throw. On failure the
                // layout's own colour is kept.
                if (!buttonBgColor.isNullOrEmpty()) {
                    try {
                        val drawable = detail.background as GradientDrawable
                        drawable.setColor(Color.parseColor(buttonBgColor))
                    } catch (e: Exception) {
                    }
                }
                if(!textColor.isNullOrEmpty()){
                    try {
                        detail.setTextColor(Color.parseColor(textColor))
                    } catch (e: Exception) {
                    }

                }
                // The button text is shown only when there is a jump URL.
                detail.isVisible = !jumpUrl.isNullOrEmpty()
                // Video playback is set up only for a non-empty URL; otherwise the static
                // background is the only visual.
                popAnimationVideo?.takeIf { it.isNotEmpty() }?.run {
                    // The surface is attached before the source is prepared.
                    player.h(surfaceView)
                    val httpDataSource =
                        ConversationListCallback(context, a0_2.k(context))
                    val extractorsFactory = w1.e()
                    val videoSource = m2.h(
                        Uri.parse(popAnimationVideo),
                        httpDataSource,
                        extractorsFactory,
                        AccountState()
                    )
                    player.b(m2.j_2(videoSource))
                    player.j()
                    player.c_3.h.add(object : r_2 {
                        override fun l(
                            timeline: x_2?,
                            reason: Int
                        ) {
                        }

                        override fun n(
                            trackGroups: TrackGroupArray?,
                            trackSelections: d_2?
                        ) {
                        }

                        override fun onLoadingChanged(isLoading: Boolean) {
                        }

                        override fun onPlayerStateChanged(
                            playWhenReady: Boolean,
                            playbackState: Int
                        ) {
                            when (playbackState) {
                                // ready to play: the video covers the static background
                                3 -> {
                                    badgeIcon.isInvisible = true
                                }
                            }
                        }

                        override fun onRepeatModeChanged(repeatMode: Int) {
                        }

                        override fun p(error: ExoPlaybackException?) {
                        }

                        override fun onPositionDiscontinuity(reason: Int) {
                        }

                        override fun s(playbackParameters: q_2?) {
                        }

                    })
                    player.f.add(object : b3.f {
                        override fun b(
                            width: Int,
                            height: Int,
                            unappliedRotationDegrees: Int,
                            pixelWidthHeightRatio: Float
                        ) {
                            dpToPx(345)
                            dpToPx(475)
                            // the video is always shown at a fixed 345 x 475 ratio
                            videoContainer.setAspectRatio(345f / 475f)
                        }

                        override fun onSurfaceSizeChanged(width: Int, height: Int) {
                        }

                    })
                    // scale to fit with cropping
                    player.f(2)
                    player.e(true)
                }
                // If several entries share a rank, the last one wins. A missing rank leaves its
                // slot at the layout defaults.
                var _topOne: RankInfo? = null
                var _topTwo: RankInfo? = null
                var _topThree: RankInfo? = null
                // With a null or empty list, no slot click listeners are set.
                if (!rankList.isNullOrEmpty()) {
                    rankList?.run {
                        for (item in this) {
                            when (item.rank) {
                                TOP_1 -> {
                                    _topOne = item
                                }

                                TOP_2 -> {
                                    _topTwo = item
                                }

                                TOP_3 -> {
                                    _topThree = item
                                }
                            }
                        }
                    }
                    _topOne?.run {
                        ImageLoader.loadWithPlaceholder(
                            context,
                            avatar,
                            binding.avatarImage,
                            R.drawable.ic_header_place_holder,
                            R.drawable.ic_header_place_holder
                        )
                        if (giftImage.isNullOrEmpty()) {
                            coverIcon.isGone = true
                        } else {
                            coverIcon.isVisible = true
                            ImageLoader.load(context, giftImage, coverIcon)
                        }
                        binding.slotOneScore.text = giftNum.toString()
                        binding.slotOneName.text = username
                    }
                    binding.slotOneLayout.setOnClickListener {
                        // _topOne is null when no rank-1 entry exists; the handler receives it as
                        // is.
                        RankClickHandler.INSTANCE.handleClick(requireContext(), _topOne)
                        onDismiss()
                    }
                    _topTwo?.run {
                        ImageLoader.loadWithPlaceholder(
                            context,
                            avatar,
                            binding.slotOneAvatar,
                            R.drawable.ic_header_place_holder,
                            R.drawable.ic_header_place_holder
                        )
                        if (giftImage.isNullOrEmpty()) {
                            slotOneIcon.isGone = true
                        } else {
                            slotOneIcon.isVisible = true
                            ImageLoader.load(context, giftImage, slotOneIcon)
                        }
                        binding.slotTwoScore.text = giftNum.toString()
                        binding.slotTwoName.text = username
                    }
                    binding.slotTwoLayout.setOnClickListener {
                        Common.dispatcher.handleClick(requireContext(), _topTwo)
                        onDismiss()
                    }
                    _topThree?.run {
                        ImageLoader.loadWithPlaceholder(
                            context,
                            avatar,
                            binding.slotTwoAvatar,
                            R.drawable.ic_header_place_holder,
                            R.drawable.ic_header_place_holder
                        )
                        if (giftImage.isNullOrEmpty()) {
                            slotTwoIcon.isGone = true
                        } else {
                            slotTwoIcon.isVisible = true
                            ImageLoader.load(context, giftImage, slotTwoIcon)
                        }
                        binding.slotThreeScore.text = giftNum.toString()
                        binding.slotThreeName.text = username
                    }
                    binding.slotThreeLayout.setOnClickListener {
                        RankClickHandler().handleClick(requireContext(), _topThree)
                        onDismiss()
                    }
                }
                // A null countdown in the info falls back to 10. For example, a countdown of 5
                // shows "5" in the auto-close text.
                this@HonorActivityDialog.countdown = honorInfo?.countdown ?: 10
                binding.subtitleText.text = String.format(
                    getString(R.string.auto_close),
                    this@HonorActivityDialog.countdown.toString()
                )
                // After 1000 ms the countdown is decremented. It dismisses at 0 or below,
                // otherwise it shows the new value. For example, 10 becomes "9", while 1 closes
                // the dialog.
                ThreadHelper.postMainDelayed(1000L) {
                    if (--this@HonorActivityDialog.countdown <= 0) {
                        onDismiss()
                    } else {
                        binding.subtitleText.text = String.format(
                            getString(R.string.auto_close),
                            this@HonorActivityDialog.countdown.toString()
                        )
                    }
                }
            }
        }
    }


    private fun onDismiss() {
        // Set before dismissing so that onDestroy reports it. dismissAllowingStateLoss avoids the
        // IllegalStateException that dismiss throws after state is saved.
        closeType = "close"
        dismissAllowingStateLoss()
    }


}
