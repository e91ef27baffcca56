/*
 * Shows a full-screen dialog that opens a lucky packet, filled from a LuckyPacketData passed in
 * the arguments, and leaves the claim action to subclasses through confirm. The view is inflated
 * lazily into binding on first access from onCreateView, and onViewCreated then runs a scale
 * animation on the card and shows the one section that matches the packet type. A QuitEvent
 * subscription taken in onCreate dismisses the dialog and is disposed in onDestroy. When the
 * autoPop argument is true, an SVGA background plays first, and the card pops in after a delay.
 */
package com.galviza.audiolive.common.dialog.packet

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.FragmentDialogPacketOpenBinding
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.widget.CircleImageView
import event.QuitEvent
import io.reactivex.disposables.Disposable
import touch.clicks.RiskyClickDetector
import app.util2.RxBus
import com.galviza.audiolive.common.utils.loadImage as loadIcAvatar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseOpenPacketDialogFragment : DialogFragment() {
    /**
     * Null when there are no arguments, and false when the key is absent; it is compared with ==
     * true, so both of these take the immediate path.
     */
    private val isAutoPop by lazy { arguments?.getBoolean("autoPop",false) }
    var subscribe : Disposable? = null
    /**
     * Anything stored under "redInfo" that is not a LuckyPacketData, or a missing value, gives
     * null, so every later read uses a safe call and can set null text.
     */
    val redInfo by lazy {
        arguments?.getSerializable("redInfo").let {
            if(it is LuckyPacketData) it else null
        }
    }
    /**
     * Scales from 0.5 up to 1.1, then settles at 1 over 300 ms, which gives an overshoot before
     * the card comes to rest.
     */
    val anim = ValueAnimator.ofFloat(  0.5f, 1.1f, 1f).apply {
        duration = 300
        interpolator = AccelerateInterpolator()
    }

    /**
     * Inflated with no parent on first access, and the same view is returned on every later
     * access; some ids are only checked to exist and are not kept in the binding.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_dialog_packet_open, null, false)
        // Every view below must exist in the layout, otherwise inflation fails naming the missing id
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        required<AppCompatImageView>(R.id.bg_header)
        required<ConstraintLayout>(R.id.cl_bottom)
        val clCard = required<ConstraintLayout>(R.id.cl_card)
        val clFollow = required<ConstraintLayout>(R.id.cl_follow)
        val clNormal = required<ConstraintLayout>(R.id.cl_normal)
        val clPassword = required<ConstraintLayout>(R.id.cl_password)
        val clReceive = required<ConstraintLayout>(R.id.cl_receive)
        val clReceiveNone = required<ConstraintLayout>(R.id.cl_receive_none)
        required<FrameLayout>(R.id.fl_confirm)
        required<FrameLayout>(R.id.fl_content)
        val ivClose = required<AppCompatImageView>(R.id.iv_close)
        val ivCoin = required<AppCompatImageView>(R.id.iv_coin)
        val ivHeader = required<CircleImageView>(R.id.iv_header)
        required<AppCompatImageView>(R.id.iv_header_bg)
        val svgaBg = required<SvgaView>(R.id.svga_bg)
        required<SvgaView>(R.id.svga_conis)
        val tvConfirm = required<AppCompatTextView>(R.id.tv_confirm)
        required<TextView>(R.id.tv_fl_content)
        val tvFlMsg = required<TextView>(R.id.tv_fl_msg)
        val tvLpMsg = required<TextView>(R.id.tv_lp_msg)
        val tvLpTitle = required<TextView>(R.id.tv_lp_title)
        required<TextView>(R.id.tv_ps_content)
        val tvPsMsg = required<TextView>(R.id.tv_ps_msg)
        val tvPsPs = required<TextView>(R.id.tv_ps_ps)
        required<TextView>(R.id.tv_re_bo)
        val tvReCount = required<TextView>(R.id.tv_re_count)
        val tvReMsg = required<TextView>(R.id.tv_re_msg)
        val tvReMsgNone = required<TextView>(R.id.tv_re_msg_none)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        FragmentDialogPacketOpenBinding(
            view as ConstraintLayout,
            clCard, clFollow, clNormal, clPassword,
            clReceive, clReceiveNone, ivClose, ivCoin, ivHeader,
            svgaBg, tvConfirm, tvFlMsg, tvLpMsg, tvLpTitle,
            tvPsMsg, tvPsPs, tvReCount, tvReMsg, tvReMsgNone
        )
    }
    /**
     * Wraps the user name so that right-to-left text cannot reorder the words of the surrounding
     * title.
     */
    var bidi : BidiFormatter = BidiFormatter.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        // Dismisses on any QuitEvent; dismissAllowingStateLoss still works after the state has
        // been saved, and errors are passed to ignoreError.
        subscribe = RxBus.Holder.INSTANCE.toFlowable(QuitEvent::class.java)
            .subscribe ({
                dismissAllowingStateLoss()
            },{ ignoreError(it) })
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Paired with the subscription made in onCreate.
        RxBus.disposeIfNotDisposed(subscribe)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies each animated value to both axes, so the card grows evenly.
        anim.addUpdateListener {
            (it.animatedValue as Float).let { value->
                binding.clCard.scaleX = value
                binding.clCard.scaleY = value
            }
        }
        anim.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                // The card is made visible as the animation starts, so it first appears at 0.5
                // scale.
                binding.clCard.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        // With autoPop, the SVGA background loads, the card animation waits 600 ms, and a second
        // listener stops and hides the background when the scale ends; otherwise the background is
        // hidden and the card animates at once.
        if(isAutoPop == true) {
            binding.svgaBg.startLoad()
            anim.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.svgaBg.stopAnim()
                    binding.svgaBg.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            // Runs in the fragment's lifecycleScope, so the delayed start is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                delay(600)
                anim.start()
            }
        } else {
            binding.svgaBg.visibility = View.GONE
            anim.start()
        }

        binding.tvLpTitle.text =
            FwApp.instance.resources.getString(
                R.string.lp_who_lucky_packet,
                bidi.unicodeWrap(redInfo?.userName))
        binding.ivHeader.loadIcAvatar(redInfo?.headerAvatar)
        binding.tvPsPs.text = redInfo?.redPassword
        // All three sections are hidden first; a redType other than 1, 2 or 3, or a null packet,
        // leaves them hidden and the confirm text unchanged.
        binding.clNormal.visibility = View.GONE
        binding.clFollow.visibility = View.GONE
        binding.clPassword.visibility = View.GONE
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // For example, redType 2 shows the password section, puts redMessage into tvPsMsg and sets
        // the send-claim label.
        when(redInfo?.redType) {
            2-> {
                binding.clPassword.visibility = View.VISIBLE
                binding.tvPsMsg.text = redInfo?.redMessage
                binding.tvConfirm.setText(R.string.lp_send_claim)
            }
            3-> {
                binding.clFollow.visibility = View.VISIBLE
                binding.tvFlMsg.text = redInfo?.redMessage
                binding.tvConfirm.setText(R.string.lp_follow_claim)
            }
            1-> {
                binding.clNormal.visibility = View.VISIBLE
                binding.tvLpMsg.text = redInfo?.redMessage
                binding.tvConfirm.setText(R.string.lp_claim)
            }
        }
        // The claim itself is left to the subclass.
        binding.tvConfirm.setOnClickListener {
            confirm(it)
        }
        // Set alongside the click listener, with the tag "RedPacket" and the packet id, which is
        // null when redInfo is missing.
        binding.tvConfirm.setOnTouchListener(
            RiskyClickDetector(
            "RedPacket",redInfo?.redId)
        )
    }

    /**
     * Receives the view that was clicked, which is tvConfirm.
     */
    abstract fun confirm(it : View)

    companion object {
        /** The packet (lazy value), for the shared value supplier. */
        @JvmStatic
        fun fetchRedInfo(target: BaseOpenPacketDialogFragment): Any? = target.redInfo

        // Returns isAutoPop as it stands, including null when the fragment has no arguments.
        @JvmStatic
        fun provideValue(target: BaseOpenPacketDialogFragment) = target.isAutoPop

        /** A bus error is ignored. */
        @JvmStatic
        fun ignoreError(t: Throwable): Any = Unit

        /** ivClose's click. */
        @JvmStatic
        fun onCloseClick(f: BaseOpenPacketDialogFragment, v: View?) = f.dismissAllowingStateLoss()
    }
}
