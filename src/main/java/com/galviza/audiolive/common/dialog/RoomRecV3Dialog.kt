/*
 * Shows one recommended room as a transparent full-screen dialog and lets the user join it or
 * close it. newInstance stores the model in the arguments under "data", and onViewCreated reads it
 * back under the same key and hands it to setupView. setupView reports a show event, fills the
 * views and wires the buttons. Close reports a close click and dismisses. Both "ok" and clickArea
 * go through joinRoom, which reports a join click, asks EnterRoomService to enter the room and
 * then dismisses. Both events share getExtra3 and the summed score.
 */
package com.galviza.audiolive.common.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.RoomRecommendV3
import com.galviza.audiolive.common.databinding.DialogRecRoomV3Binding
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.widget.CircleImageView
import app.util2.ImageLoader
import app.router.ServiceRouter

class RoomRecV3Dialog : BaseDialogFragment(), View.OnClickListener {

    companion object {
        /** Taps on the mic users' avatars are swallowed. */
        @JvmStatic
        fun onViewClicked(view: View) {}

        /**
         * Does nothing unless both arguments are non-null; otherwise it joins directly, without
         * the throttle the listeners use.
         */
        @JvmStatic
        fun joinRoomFromButton(dialog: RoomRecV3Dialog?, room: RoomRecommendV3?) {
            if (dialog != null && room != null) dialog.joinRoom(room)
        }

        @JvmStatic
        fun joinRoomFromPhoto(dialog: RoomRecV3Dialog, room: RoomRecommendV3) = dialog.joinRoom(room)

        /** The close button's action (the same listener the dialog sets on "close"). */
        @JvmStatic
        fun onCloseClick(binding: DialogRecRoomV3Binding, dialog: RoomRecV3Dialog, room: RoomRecommendV3, view: View) {
            // Simulates a tap, so this has an effect only after setupView has set the listener;
            // dialog, room and view are unused.
            binding.close.performClick()
        }

        /** The join button's action (the same listener the dialog sets on "ok"). */
        @JvmStatic
        fun onOkClick(binding: DialogRecRoomV3Binding, dialog: RoomRecV3Dialog, room: RoomRecommendV3, view: View) {
            // Same as onCloseClick, but for the throttled join listener on "ok".
            binding.ok.performClick()
        }

        @JvmStatic
        fun newInstance(model: RoomRecommendV3): RoomRecV3Dialog {
            val args = Bundle()
            // The key "data" must match the one onViewCreated reads, or the dialog stays unfilled.
            args.putParcelable("data", model)
            val dialog = RoomRecV3Dialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Lazy, so onCreateView and setupView share the single view inflated on first access.
     */
    private val binding by lazy {
        DialogRecRoomV3Binding.inflate(layoutInflater)
    }

    /**
     * Encodes which scores are positive, with null counted as 0: both gives 2, manual only gives
     * 1, system only gives 0, neither gives -1; manual 5 with system null gives 1.
     */
    private fun getExtra3(room: RoomRecommendV3): Int {
        val manualScore: Int = room.manualScore ?: 0
        val systemScore: Int = room.systemScore ?: 0
        return if (manualScore > 0 && systemScore > 0) {
            2
        } else {
            if (manualScore > 0) {
                1
            } else {
                if (systemScore > 0) {
                    0
                } else -1
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which is why this happens in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes dimming, stretches the window to the full screen and clears its background.
        val param = dialog?.window?.attributes
        param?.dimAmount = 0.0f
        param?.width = ViewGroup.LayoutParams.MATCH_PARENT
        param?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = param
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // If the arguments or the parcel are missing, setupView never runs and no click listeners
        // are attached.
        arguments?.let {
            val roomBean = BundleCompat.getParcelable(it, "data", RoomRecommendV3::class.java)
            roomBean?.let {
                setupView(it)
            }
        }
    }

    private fun setupView(room: RoomRecommendV3) {
        // The label is the summed score, so manual 3 and system 4 give "7".
        EventTracker.reportEventWithDefaults(
            "social_popup_show",
            immediate = true,
            itemId = "${room.roomId}",
            refer = "room_recommend_popup",
            actionParam = "${room.roomStatus}",
            extra2 = room.dummyAvatar?.dummyId?.toString(),
            extra3 = "${getExtra3(room)}",
            label = "${(room.manualScore ?: 0) + (room.systemScore ?: 0)}"
        )
        binding.apply {
            tvName.text = room.roomName
            tvTip.text = FwApp.instance.resources.getString(R.string.recommand_room_member_total,
                room.roomUserOnlineNum.toString())

            //总宽度（减去边距）
            val screenW = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.floatDipToPx(activity, 61f) * 2)
            // The photo is made square at screen width minus 61 dp per side; if floatDipToPx(61)
            // gives 183, a 1080 px screen yields 714 px.
            if (screenW > 0) {
                //设置宽度
                photoView.layoutParams?.let {
                    it.width = screenW
                    it.height = screenW
                    photoView.layoutParams = it
                }
            }
            //假人头像
            ImageLoader.load(photoView, room.dummyAvatar?.avatar)

            //真人头像
            val size = room.micUsers?.size ?: 0
            // Only the first four mic users are shown; slots past the list size keep whatever
            // visibility the layout gives them.
            if (size > 0) {
                setAvatar(room.micUsers?.get(0)?.avatar, avatar1)
            }
            if (size > 1) {
                setAvatar(room.micUsers?.get(1)?.avatar, avatar2)
            }
            if (size > 2) {
                setAvatar(room.micUsers?.get(2)?.avatar, avatar3)
            }
            if (size > 3) {
                setAvatar(room.micUsers?.get(3)?.avatar, avatar4)
            }
            // Fewer avatars pull the tip further left: 3 gives -16 dp, 1 gives -61 dp, and 0 falls
            // through to -101 dp.
            if (size < 4) {
                //头像不满4个时，减少间距
                val px = when(size){
                    1 -> { -61 }
                    2 -> { -39 }
                    3 -> { -16 }
                    else -> {
                        -101
                    }
                }
                tvTip.layoutParams?.let {
                    // The margin is changed only when the params support margins.
                    if(it is ViewGroup.MarginLayoutParams){
                        it.marginStart = ScreenUtils.floatDipToPx(context, px.toFloat())
                        tvTip.layoutParams = it
                    }
                }
            }

            // The status picks the logo and message; any other value leaves the layout defaults.
            // Only status 0 also resets scaleX.
            when (room.roomStatus) {
                1 -> {
                    ivLogo.setImageResource(R.drawable.bg_rec_v3_music)
                    message.setText(R.string.recommand_room_message_music)
                }

                2,
                3 -> {
                    ivLogo.setImageResource(R.drawable.bg_rec_v3_pk)
                    message.setText(R.string.recommand_room_message_pk)
                }

                4 -> {
                    ivLogo.setImageResource(R.drawable.bg_rec_v3_act)
                    message.setText(R.string.recommand_room_message_activity)
                }

                0 -> {//热聊
                    ivLogo.setImageResource(R.drawable.bg_rec_v3_hot)
                    ivLogo.scaleX = 1f
                    message.setText(R.string.recommand_room_message_hot)
                }
            }

            // Close reports with isJoin false before dismissing, all inside the throttle.
            close.setOnClickListener {
                runThrottledDefault({
                    reportClick(room, false)
                    dismissAllowingStateLoss()
                }, this)
            }

            ok.setOnClickListener {
                runThrottledDefault({ joinRoom(room) }, this)
            }

            // clickArea and "ok" run the same join path.
            clickArea.setOnClickListener {
                runThrottledDefault({ joinRoom(room) }, this)
            }
        }
    }

    /** The join action shared by "ok" and the click area. */
    private fun joinRoom(room: RoomRecommendV3) {
        // The click is reported first, so it is sent even when entering the room fails.
        reportClick(room, true)
        // runCatching swallows failures; if findService or enterRoom throws, dismissal is skipped
        // and the dialog stays open, but a null service still dismisses.
        runCatching {
            ServiceRouter.findService(EnterRoomService::class.java)?.enterRoom(context = context,
                roomId = room.roomId,
                allowJump = true,
                comeFromClientTag = "recommend"
            )
            dismissAllowingStateLoss()
        }
    }

    /**
     * The empty body works because every listener in this class is set as a lambda.
     */
    override fun onClick(v: View) {

    }

    private fun setAvatar(url: String?, avatar: CircleImageView) {
        // A null or empty URL hides the slot.
        if (url.isNullOrEmpty()) {
            avatar.visibility = View.GONE
            return
        }
        // swallow taps on mic user avatars
        avatar.setOnClickListener { onViewClicked(it) }
        avatar.visibility = View.VISIBLE
        ImageLoader.load(avatar, url)
    }


    private fun reportClick(room: RoomRecommendV3, isJoin: Boolean) {
        // Uses the same fields as the show event, but the score sum moves to extra while extra4
        // and label tell join from close.
        EventTracker.reportEventWithDefaults(
            "social_popup_click",
            immediate = true,
            itemId = "${room.roomId}",
            refer = "room_recommend_popup",
            actionParam = "${room.roomStatus}",
            extra2 = room.dummyAvatar?.dummyId?.toString(),
            extra3 = "${getExtra3(room)}",
            extra4 = if (isJoin) "join" else "close",
            label = if (isJoin) "button" else "close",
            extra = "${(room.manualScore ?: 0) + (room.systemScore ?: 0)}"
        )
    }

}
