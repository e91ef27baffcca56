/*
 * Shows a full-screen daily sign-in dialog with a lucky-draw wheel, filled from a SignData passed
 * in the arguments. When it is created, it sends an EventMessage on RxBus and then listens for
 * that event type, so it closes when another one arrives. Tapping draw calls SignApi.signIn inside
 * lifecycleScope. A successful reply finds the won reward's slot in rewardList and spins the wheel
 * there with a ValueAnimator. When the spin ends, onDrawEnd disables the wheel and posts a delayed
 * dismiss. The animator field is shared with updateProgress, which stops any spin before it starts
 * the progress animation.
 */
package com.galviza.audiolive.fragment.task

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.databinding.DialogFragmentDailyTaskBinding

import de.SignData
import de.SignResponse

import ed.UserCenter

import ee.ClickDelegate

import gd.AnimRunnable
import gd.Tracker
import gd.ToastUtils

import ja.PositionUpdateListener

import jd.BusMessage

import kd.MessageBus

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

import me.FlowableHelper
import app.util2.ImageLoader
import app.util2.RxBus

import app.api2.ServiceFactory

import ib.SignApi

import za.DismissRunnable

class TaskPopDialogLuckyDrawFragment : BaseDialogFragment() {

    val binding: DialogFragmentDailyTaskBinding by lazy {
        inflateBinding()
    }

    /**
     * Read once from the "KEY_SIGN_LIST" argument. It is null when the argument is missing or is
     * not a SignData, and every use below falls back on that null.
     */
    val signData: SignData? by lazy {
        arguments?.getSerializable("KEY_SIGN_LIST") as? SignData
    }

    private val signFrom: String? by lazy {
        arguments?.getString("KEY_SIGN_FROM")
    }

    /**
     * Read once when the fragment is constructed, so the bottom layout's visibility follows the
     * user info from that moment.
     */
    private var userInfo = UserCenter.getUserInfo()

    /**
     * Stays null until a successful draw starts a spin; updateProgress uses it to stop that spin.
     */
    private var animator: ValueAnimator? = null

    @Suppress("InflateParams")
    private fun inflateBinding(): DialogFragmentDailyTaskBinding {
        // Inflated with no parent; the first access is in onCreateView through binding.
        return DialogFragmentDailyTaskBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 关闭之前的弹窗
        val rxBus = RxBus.instance
        // The event is sent before this dialog subscribes on the next line. Afterwards, any later
        // EventMessage dismisses this dialog, and so does an error in the stream.
        rxBus.bus.onNext(EventMessage())
        addDisposable(
            rxBus.toFlowable(EventMessage::class.java).b(FlowableHelper.transformer).subscribe({
                dismissAllowingStateLoss()
            }, {
                dismissAllowingStateLoss()
            })
        )
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this fragment's BusMessage registration when it is destroyed.
        MessageBus.get(BusMessage::class.java).unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        Tracker.track("sign_in_show", entrance = signFrom)
        binding.ldv.setOnDrawClick(object : LuckyDrawView.OnDrawClickListener {
            override fun onClickDraw() {
                Tracker.track("sign_in_click", entrance = signFrom)
                lifecycleScope.launch {
                    // Sends the day as signDays + 1 in text form, e.g. signDays 4 sends "5".
                    val entity = try {
                        ServiceFactory.createApi(
                            SignApi::class.java
                        ).signIn(
                            mapOf(
                                "day" to (signData?.let { (it.signDays + 1).toString() } ?: "")
                            )
                        )
                    } catch (e: CancellationException) {
                        // Rethrown so that coroutine cancellation, such as when the lifecycle
                        // ends, is not reported as a network error.
                        throw e
                    } catch (e: Exception) {
                        // Any failed call shows the network error and becomes null, which skips
                        // the reward update.
                        ToastUtils.show(getString(R.string.net_work_error_try))
                        null
                    }
                    entity?.let {
                        if (it.isSuccess()) {
                            // 中奖后
                            val realPosition = signData?.rewardList?.indexOfFirst { item ->
                                val body = it.body as SignResponse?
                                body != null && item.id == body.rewardId
                            } ?: -1
                            if (realPosition >= 0) {
                                binding.ldv.apply drawView@{
                                    // Spins at most once: position becomes 1 right after the
                                    // start, so later taps do not start another spin here.
                                    if (canStart && position == 0) {
                                        // Animates from 0 to realPosition + 16 over 2000 ms, e.g.
                                        // a win at slot 3 runs 0..19. PositionUpdateListener
                                        // receives each value, and LuckyDrawEndListener is given
                                        // the final slot.
                                        animator = ValueAnimator.ofInt(
                                            0,
                                            realPosition + 16
                                        ).apply {
                                            duration = 2000
                                            interpolator = AccelerateDecelerateInterpolator()
                                            addUpdateListener(
                                                PositionUpdateListener(
                                                    this@drawView
                                                )
                                            )
                                            addListener(
                                                LuckyDrawEndListener(
                                                    this@drawView,
                                                    realPosition
                                                )
                                            )
                                        }
                                        animator?.start()
                                        position = 1
                                    }
                                }
                            }
                            val result = it.body as SignResponse?
                            binding.tvRewardTitle.text = result?.rewardTitle
                            binding.tvRewardNow.text = result?.rewardDesc
                            ImageLoader.load(
                                binding.ivRewardNow,
                                result?.rewardIcon
                            )
                        } else {
                            // A failed sign-in shows a toast only when the server gives a message.
                            it.message?.let { msg ->
                                ToastUtils.show(msg)
                            }
                        }
                    }
                }
            }

            override fun onDrawEnd() {
                // Blocks further draws and closes the dialog 1400 ms after the wheel stops.
                binding.ldv.setCanStart(false)
                binding.clContent.postDelayed(DismissRunnable(this@TaskPopDialogLuckyDrawFragment), 1400)
            }
        })
        binding.ldv.setData(signData?.rewardList)
        binding.tvRewardNow.run {
            // The text starts white, and AnimRunnable is posted with these two colours so that it
            // runs after the view is laid out.
            val color = Color.parseColor("#EEC05A")
            val color2 = Color.parseColor("#F1EEE5")
            setTextColor(Color.WHITE)
            post(
                AnimRunnable(binding.tvRewardNow, color, color2, 1)
            )
        }

        binding.tvMoreTask.setOnClickListener(ClickDelegate(this, 1))
        binding.tvRewardTitle.text = signData?.rewardTitle
        ImageLoader.load(
            binding.ivReward,
            signData?.rewardIcon
        )

        // Status 1 marks the slot of signedRewardId. Any other status, a missing list or an
        // unmatched id passes -1.
        if (signData?.status == 1) {
            signData?.let {
                val index = it.rewardList?.indexOfFirst { item ->
                    item.id == it.signedRewardId
                }
                binding.ldv.setSignPos(index ?: -1)
            }
        } else {
            binding.ldv.setSignPos(-1)
        }
        // Without sign data, the progress shown is 0 of 1.
        updateProgress(signData?.signDays ?: 0, signData?.totalDays ?: 1)
        // 仅非 VIP 用户显示
        userInfo?.let {
            if (it.vipLevel > 0) {
                // INVISIBLE keeps the layout's space. A null user leaves the layout's visibility
                // as inflated.
                binding.bottomLayout.visibility = View.INVISIBLE
            } else {
                binding.bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    fun updateProgress(progress: Int, total: Int) {
        // Update listeners are removed before the cancel so the wheel receives no more positions,
        // while the cancel still notifies the end listener. On the call from onViewCreated the
        // animator is still null, so only the progress animation is posted.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        binding.vProgress.post(AnimRunnable(progress, total, this@TaskPopDialogLuckyDrawFragment))
    }

    /**
     * The RxBus event type that tells open instances of this dialog to close.
     */
    class EventMessage : RxBus.Event()

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
