package com.melnorix.user.ui.game

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.DialogFragmentLuckyMoneyBoxBinding
import com.melnorix.user.viewmodel.GameCenterTaskViewModel
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment
import com.galviza.audiolive.common.utils.AppHelper

@Route(path = "/user/GameLuckyMoneyBoxDialog")
class GameLuckyMoneyBoxDialog : BaseFullScreenAppCompatDialogFragment() {

    /**
     * Inflated once with the fragment's own inflater, so onCreateView always returns this same
     * root and never uses container.
     */
    val binding by lazy { DialogFragmentLuckyMoneyBoxBinding.inflate(layoutInflater) }

    /**
     * Shared with the host activity, so the box state outlives this dialog and is visible to other
     * screens of that activity.
     */
    val viewModel by activityViewModels<GameCenterTaskViewModel>()

    private val adapter by lazy { GameLuckyBoxAleryAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.boxIcon.setOnClickListener {
            viewModel.openGameMoneyBox()
        }
        binding.backgroundView.setOnClickListener {
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Mirror the close icon for right-to-left Arabic layouts.
        if (AppHelper.isArabic()) {
            binding.closeButton.setScaleX(-1f)
        }

        binding.timeText.setOnClickListener {
        }
        binding.countText.setOnClickListener {
            utils.mediator_startTransfer()
        }

        // 使消息可点击
        binding.amountText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight means tapping a link in amountText leaves no coloured
        // background.
        binding.amountText.highlightColor = Color.TRANSPARENT
        binding.coinContainer.setOnClickListener {
            utils.mediator_startPaymentList()
        }
        binding.amountText.setOnClickListener {
            //领取规则
            utils.mediator_startWebActivity(
                "",
                utils.GAME_BONUS_GIFT,
                true,
                isTransparent = true,
                isDialog = true
            )
        }
        // Hidden until the first moneyBoxLiveData emission; INVISIBLE keeps resultText's space in
        // the layout.
        binding.glowView.visibility = View.GONE
        binding.messageText.visibility = View.GONE
        binding.tipText.visibility = View.GONE
        binding.footerText.text = ""
        binding.giftIcon.visibility = View.GONE
        binding.resultText.visibility = View.INVISIBLE

        viewModel.moneyBoxLiveData.observe(viewLifecycleOwner) {
            it?.run {
                binding.timeText.seconds = it.restTime ?: 0
                // Keeps only the first award per nickname, so a repeated winner appears once.
                adapter.refreshAlert(it.awardInfos?.distinctBy { it.nick })
                binding.countText.text = "${it.userCount ?: 0}"
                binding.closeButton.visibility = View.VISIBLE
                // Reset on every emission so the glow reflects only the latest counts.
                binding.glowView.visibility = View.GONE
                binding.messageText.visibility = View.VISIBLE
                binding.tipText.visibility = View.GONE
                binding.footerText.text = ""
                binding.giftIcon.visibility = View.GONE

                // Null counts become 0. For example, a null minUserCount always shows the glow (0
                // >= 0), and userCount 3 with minUserCount 5 keeps it hidden.
                if ((it.userCount ?: 0) >= (it.minUserCount ?: 0)) {
                    // Enough users joined, the box can be opened
                    binding.glowView.visibility = View.VISIBLE
                }
            }
        }
        // Requested after the observer is attached; the result fills the views above.
        viewModel.getGameMoneyBoxInfo()

    }


    override fun windowDimAmount(): Float {
        return 0.5f
    }

    override fun getTheme(): Int {
        return R.style.DialogFullScreenBackgroundDimWithAnimationTheme
    }
}
