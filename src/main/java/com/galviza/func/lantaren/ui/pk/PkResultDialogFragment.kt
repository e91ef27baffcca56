/*
 * Shows the result of a red-versus-blue PK as a full-screen, transparent dialog. When the dialog
 * is created, every seat binding is reset to an empty, invisible seat, the two team user lists are
 * refilled from the PkInfo value, and the winner banner is chosen from the score difference. The
 * seats are then filled, indices 0 to 3 from blue users and later indices from red users. Seats
 * with no matching user stay invisible, and tapping either marker dismisses the dialog.
 */
package com.galviza.func.lantaren.ui.pk

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.DialogActionFunction
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.func.actcenter.ui.DispatchSupplier
import com.galviza.func.lantaren.databinding.FragmentPkResultDialogBinding
import com.galviza.func.lantaren.databinding.PkResultSeatItemBinding
import app.util2.ImageLoader

class PkResultDialogFragment : AppCompatDialogFragment() {
    /**
     * Its value is read as a nullable PkInfo; when it is null, no banner branch runs and every
     * seat keeps its reset state.
     */
    val pkInfoLazy = lazy(DialogActionFunction(this, 23))
    val bindingLazy = lazy { FragmentPkResultDialogBinding.inflate(layoutInflater) }
    /**
     * Its value is used as the ordered list of seat item bindings, and that order decides which
     * team each seat belongs to.
     */
    val seatBindingsLazy = lazy(DispatchSupplier(this, 21))
    val binding
        get() = bindingLazy.value
    /**
     * Both team lists are cleared before each fill, so building the dialog again does not append
     * duplicates.
     */
    val blueUsers = arrayListOf<UserInfo>()
    val redUsers = arrayListOf<UserInfo>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            // A full-size, top-aligned, transparent and undimmed window lets the layout draw the
            // whole backdrop; a touch outside cancels.
            window?.apply {
                setCanceledOnTouchOutside(true)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.also {
                    it.dimAmount = 0f
                    it.gravity = Gravity.TOP
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }.also {
            binding.markerRight.setOnClickListener {
                dismiss()
            }
            binding.markerLeft.setOnClickListener {
                dismiss()
            }
            binding.winIcon.setOnClickListener {
            }
            // 清空
            (seatBindingsLazy.value as List<PkResultSeatItemBinding>).forEachIndexed { index, binding ->
                with(binding) {
                    // Each team numbers its seats 1 to 4, so index 5 shows 2.
                    indexText.text = "${(index % 4) + 1}"
                    avatarHeader.playEffect(null, null, null, null)
                    avatarHeader.getCircleImageView().setImageResource(R.drawable.ic_seat)
                    avatarCircle.isVisible = false
                    nameText.text = ""
                    ivCoin.isVisible = false
                    coinText.text = ""
                    // Invisible rather than gone, so empty seats keep their place in the layout.
                    root.isInvisible = true
                }
            }
            // 蓝队数据
            blueUsers.clear()
            (pkInfoLazy.value as PkInfo?)?.blueUserInfo?.let {
                blueUsers += it
            }
            // 红队数据
            redUsers.clear()
            (pkInfoLazy.value as PkInfo?)?.redUserInfo?.let {
                redUsers += it
            }

            (pkInfoLazy.value as PkInfo?)?.also { pkInfo ->
                val diff = pkInfo.redScore - pkInfo.blueScore
                // Example: red 120 and blue 80 give a diff of 40, the red-win text and a top
                // marker at 0.1. A tie hides the time text and shows the draw punishment string
                // instead of pkPunishment.
                when {
                    diff > 0 -> {
                        binding.timeText.setText(R.string.pk_result_des_red_win)
                        binding.loseIcon.setImageResource(R.drawable.pk_result_red)
                        binding.markerTop.alpha = 0.1f
                        binding.markerBottom.alpha = 0.7f
                        binding.scoreText.text = pkInfo.pkPunishment
                    }
                    diff < 0 -> {
                        binding.timeText.setText(R.string.pk_result_des_blue_win)
                        binding.loseIcon.setImageResource(R.drawable.pk_result_blue)
                        binding.markerTop.alpha = 0.7f
                        binding.markerBottom.alpha = 0.1f
                        binding.scoreText.text = pkInfo.pkPunishment
                    }
                    else -> {
                        binding.timeText.isGone = true
                        binding.loseIcon.setImageResource(R.drawable.pk_result_draw)
                        binding.markerTop.alpha = 0.7f
                        binding.markerBottom.alpha = 0.7f
                        binding.scoreText.setText(R.string.pk_result_draw_punishment)
                    }
                }
            }

            // 更新
            (seatBindingsLazy.value as List<PkResultSeatItemBinding>).forEachIndexed { index, binding ->
                when {
                    // Blue users fill indices 0 to 3 in list order, and any blue users beyond the
                    // fourth are never shown.
                    index < 4 -> {
                        blueUsers.getOrNull(index)?.also {
                            bindSeatUser(it, binding)
                        }
                    }
                    else -> {
                        // Index 4 maps to red user 0, and a seat whose user is missing keeps its
                        // reset look.
                        redUsers.getOrNull(index - 4)?.also {
                            bindSeatUser(it, binding)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a reset seat into a filled one: the avatar loads with ic_default passed for both
     * drawable arguments, the frame and coin icon appear, and the score is shown through
     * formatCount.
     */
    fun bindSeatUser(info: UserInfo, binding: PkResultSeatItemBinding) {
        with(binding) {
            ImageLoader.load(
                avatarHeader.getCircleImageView().context,
                info.headAvatar,
                avatarHeader.getCircleImageView(),
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            avatarCircle.isVisible = true
            nameText.text = info.nickName
            ivCoin.isVisible = true
            coinText.text = ViewUtils2.formatCount(info.score)
            root.isInvisible = false
        }
    }
}
