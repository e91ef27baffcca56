/*
 * Shows the game money box as a full-screen dimmed dialog backed by a GameCenterTaskViewModel
 * shared with the host activity. When the view is created, it sets the click handlers and first
 * hides the glow, message, tip, gift and result views and clears the footer. It then observes
 * moneyBoxLiveData, which fills in the coin count and glow, and asks the view model to load the
 * box info. Clicks lead to the last game played, the wallet or the bonus rules web page, or close
 * the dialog.
 */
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
     * Inflated once, on first access, with the fragment's layoutInflater; onCreateView returns its
     * root rather than inflating with the given inflater.
     */
    val binding by lazy { DialogFragmentLuckyMoneyBoxBinding.inflate(layoutInflater) }

    /**
     * Scoped to the hosting activity, so the box data is the same instance that other screens of
     * that activity read and load.
     */
    val viewModel by activityViewModels<GameCenterTaskViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The box leads to the last game played, where its coins are won.
        binding.boxIcon.setOnClickListener {
            // With no loaded value or no lastGameLink, the click does nothing.
            viewModel.moneyBoxLiveData.value?.lastGameLink?.let {
                AppHelper.getUIBusService()?.openUri(it, null)
            }
        }
        binding.backgroundView.setOnClickListener {
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        if (AppHelper.isArabic()) {
            // Mirrors the close button horizontally for the right-to-left Arabic layout.
            binding.closeButton.setScaleX(-1f)
        }

        binding.timeText.setOnClickListener {
        }
        binding.countText.setOnClickListener { openWallet() }

        // 使消息可点击
        binding.amountText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight means tapping a link span leaves no coloured background behind.
        binding.amountText.highlightColor = Color.TRANSPARENT
        binding.coinContainer.setOnClickListener { openWallet() }
        binding.amountText.setOnClickListener {
            //领取规则
            AppHelper.getUIBusService()?.openUri(
                com.galviza.audiolive.common.config.AppUrls.httpScheme + "://" +
                    com.galviza.audiolive.common.config.AppUrls.getWapHost() + "/game_bonus_gift",
                null
            )
        }
        // Starting state before any data arrives; resultText is INVISIBLE rather than GONE, so it
        // still keeps its space in the layout.
        binding.glowView.visibility = View.GONE
        binding.messageText.visibility = View.GONE
        binding.tipText.visibility = View.GONE
        binding.footerText.text = ""
        binding.giftIcon.visibility = View.GONE
        binding.resultText.visibility = View.INVISIBLE

        // Bound to the view lifecycle, so updates stop when the view is destroyed; null values are
        // skipped by the safe call.
        viewModel.moneyBoxLiveData.observe(viewLifecycleOwner) {
            it?.run {
                // The box shows its current coins; the glow marks a box that can be collected.
                (binding.countText as? android.widget.TextView)?.text = "$currentAmount"
                binding.closeButton.visibility = View.VISIBLE
                binding.glowView.visibility = if (canCollectMoneyBox) View.VISIBLE else View.GONE
                binding.messageText.visibility = View.VISIBLE
                binding.tipText.visibility = View.GONE
                binding.footerText.text = ""
                binding.giftIcon.visibility = View.GONE
            }
        }
        // Called after the observer is registered, and the result reaches the UI through
        // moneyBoxLiveData.
        viewModel.getGameMoneyBoxInfo()

    }


    /** The wallet, where coins are topped up and transferred. */
    private fun openWallet() {
        // Opens the wallet route, with refer set to "game_money_box" to mark this dialog as the
        // entry point.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wallet/WalletActivity")
            .withString("refer", "game_money_box")
            .navigation(requireContext())
    }

    /**
     * Half-strength dimming behind the dialog.
     */
    override fun windowDimAmount(): Float {
        return 0.5f
    }

    override fun getTheme(): Int {
        return R.style.DialogFullScreenBackgroundDimWithAnimationTheme
    }
}
