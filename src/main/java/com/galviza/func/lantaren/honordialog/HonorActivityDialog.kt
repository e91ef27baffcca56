/*
 * Shows a ranking popup built from a HonorPopupInfo passed in the fragment arguments, and closes
 * itself after a countdown. onCreate reads the info. onViewCreated then fills the views:
 * background image, button colours, an optional looping video, the top three ranked users and a
 * self-reposting countdown runnable. Taps on a rank slot open that user's profile and dismiss the
 * popup. Taps on the card also dismiss it. onDestroy releases the video player and reports a close
 * event, so player, countdown and closeAction are the state shared across these steps.
 */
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



import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.custommsg.HonorPopupInfo
import com.galviza.audiolive.common.data.custommsg.RankInfo
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.func.lantaren.databinding.DialogHonorActivityBinding


import app.util2.ImageLoader

import util.dpToPx

/**
 * 榮譽墻活動彈窗
 *
 */
class HonorActivityDialog : DialogFragment() {
    /**
     * Inflated on first access with the fragment's layoutInflater. onCreateView returns its root
     * and onViewCreated fills this same binding, so both work on one view tree.
     */
    val binding by lazy {
        DialogHonorActivityBinding.inflate(layoutInflater)
    }
    /**
     * Seconds left before auto-close. onViewCreated overwrites it from honorInfo.countdown,
     * falling back to 10 when that is null, and the posted runnable decrements it once per second.
     */
    var countdown = 10
    /**
     * Reported as positionType in the close event sent from onDestroy. The shared click listener
     * sets it under the name closeAction.
     */
    @JvmField
    var closeAction = "close"
    /**
     * Reads and writes closeAction. onDismiss always sets it to "close" before dismissing, and
     * onDestroy sends its value as itemId of the close event.
     */
    var closeType: String
        get() = closeAction
        set(value) {
            closeAction = value
        }

    /**
     * Read once in onCreate. When it is null, onViewCreated fills nothing and no countdown starts,
     * and the close event is sent with null refer and actionParam.
     */
    private var honorInfo: HonorPopupInfo? = null

    /** The popup's info, as the shared click dispatcher reads it. */
    val popupInfo: HonorPopupInfo? get() = honorInfo

    /** closeAction, as the shared click dispatcher sets it. */
    var dismissSource: String
        get() = closeAction
        set(value) { closeAction = value }

    /**
     * Created only when the popup has a video; released in onDestroy.
     */
    private var player: ExoPlayer? = null

    /**
     * TOP_1 to TOP_3 are compared with RankInfo.rank to pick the three display slots. An entry
     * with any other rank value is ignored.
     */
    companion object {
        const val ARG_HONOR_INFO = "ARG_HONOR_INFO"
        const val TOP_1 = 1
        const val TOP_2 = 2
        const val TOP_3 = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, and onCreate comes before onCreateDialog
        // in the fragment lifecycle.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.dialog_honor)
        arguments?.run {
            // A missing argument leaves honorInfo null.
            honorInfo = getParcelable(ARG_HONOR_INFO)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Cancelling by an outside tap does not pass through onDismiss, so closeType keeps its
        // current value, which starts as "close".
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
        // Releasing frees the decoder and surface. Nulling the field makes a second call a no-op,
        // because of the safe call.
        player?.release()
        player = null
        // The close event carries the pop id as refer and the jump URL as actionParam. immediate =
        // true asks for it to be sent right away, since the fragment is going away.
        EventTracker.reportEventWithDefaults(
            "social_popup_close",
            itemId = closeType,
            label = "honor_popup",
            refer = honorInfo?.popId,
            actionParam = honorInfo?.jumpUrl,
            immediate = true
        )

    }

    /**
     * Runs only when honorInfo is present. Inside the run block, unqualified names such as jumpUrl
     * and rankList resolve to HonorPopupInfo fields first, then to binding views.
     */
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
                // The empty listener makes infoLayout clickable, so a tap on it is handled there
                // and does nothing.
                infoLayout.setOnClickListener {
                }
                // The static background goes into badgeIcon. If a video plays, badgeIcon is hidden
                // once playback is ready.
                ImageLoader.load(context, popBackgroundImage, badgeIcon)
                if (!buttonBgColor.isNullOrEmpty()) {
                    // A malformed colour string makes Color.parseColor throw, and a background
                    // that is not a GradientDrawable fails the cast. Either way the exception is
                    // swallowed and the layout's colour stays.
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
                // The title button is shown only when there is a non-empty jumpUrl to go to.
                detail.isVisible = !jumpUrl.isNullOrEmpty()
                // A player is built only for a non-empty video URL. It is stored in player so that
                // onDestroy can release it.
                popAnimationVideo?.takeIf { it.isNotEmpty() }?.run {
                    val videoPlayer = ExoPlayer.Builder(requireContext()).build()
                    player = videoPlayer
                    videoPlayer.setVideoSurfaceView(surfaceView)
                    videoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(popAnimationVideo)))
                    videoPlayer.prepare()
                    videoPlayer.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // ready to play: the video covers the static background
                            if (playbackState == Player.STATE_READY) {
                                badgeIcon.isInvisible = true
                            }
                        }

                        override fun onVideoSizeChanged(videoSize: VideoSize) {
                            // the video is always shown at a fixed 345 x 475 ratio
                            videoContainer.setAspectRatio(345f / 475f)
                        }
                    })
                    // scale to fit with cropping
                    videoPlayer.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    // Playback starts as soon as prepare() finishes buffering, with no further
                    // call needed.
                    videoPlayer.playWhenReady = true
                }
                // These locals are captured by the slot click listeners below. If rankList holds
                // several entries with the same rank, the last one wins.
                var _topOne: RankInfo? = null
                var _topTwo: RankInfo? = null
                var _topThree: RankInfo? = null
                // With a null or empty rankList, no slot is filled and no slot gets a click
                // listener.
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
                        // giftNum is shown as its plain decimal string, for example 120 shows as
                        // "120".
                        binding.slotOneScore.text = giftNum.toString()
                        binding.slotOneName.text = username
                    }
                    // The listener is set even when _topOne is null. A tap then opens no profile
                    // but still dismisses the popup.
                    binding.slotOneLayout.setOnClickListener {
                        openRankUser(_topOne)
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
                    // Same rule as the first slot: the tap dismisses whether or not a rank-two
                    // entry exists.
                    binding.slotTwoLayout.setOnClickListener {
                        openRankUser(_topTwo)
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
                    // Same rule again: the tap dismisses whether or not a rank-three entry exists.
                    binding.slotThreeLayout.setOnClickListener {
                        openRankUser(_topThree)
                        onDismiss()
                    }
                }
                // The value shown first is the full count, for example 10, and the first tick one
                // second later shows 9.
                this@HonorActivityDialog.countdown = honorInfo?.countdown ?: 10
                binding.subtitleText.text = String.format(
                    getString(R.string.auto_close),
                    this@HonorActivityDialog.countdown.toString()
                )
                // Each 1000 ms the countdown is decremented. It dismisses at 0 or below,
                // otherwise it shows the new value and ticks again. For example, 10 becomes "9",
                // while 1 closes the dialog.
                ThreadHelper.postMainDelayed(1000L, object : Runnable {
                    override fun run() {
                        // Once the fragment is detached, the runnable returns without reposting,
                        // which ends the chain and avoids touching views that are gone.
                        if (!isAdded) return
                        // The pre-decrement means a countdown of 3 shows 2, then 1, then dismisses
                        // on the third tick.
                        if (--this@HonorActivityDialog.countdown <= 0) {
                            onDismiss()
                        } else {
                            binding.subtitleText.text = String.format(
                                getString(R.string.auto_close),
                                this@HonorActivityDialog.countdown.toString()
                            )
                            // The same runnable object is reposted, so only one tick is pending at
                            // a time.
                            ThreadHelper.postMainDelayed(1000L, this)
                        }
                    }
                })
            }
        }
    }


    /**
     * Opens the profile of a ranked user; a missing entry or user id opens nothing.
     */
    private fun openRankUser(rank: RankInfo?) {
        // userId is read through a safe call, so a null entry and a null or empty id both return
        // before routing.
        val userId = rank?.userId
        if (userId.isNullOrEmpty()) return
        // The route opens a holder activity that hosts the user-centre fragment named in
        // routerStr. statusBar is passed as the string "false", not as a boolean.
        ARouter.getInstance()
            .build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/UserCenterFragment")
            .withString("statusBar", "false")
            .withString("userId", userId)
            .navigation(context)
    }

    /**
     * Every dismissal made by the popup's own taps and by the countdown goes through here. It
     * resets closeType and uses dismissAllowingStateLoss, so a dismiss fired after the activity
     * saved its state does not throw.
     */
    private fun onDismiss() {
        closeType = "close"
        dismissAllowingStateLoss()
    }


}
