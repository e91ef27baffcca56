/*
 * Shows a purchase confirmation for one MallDetails item passed as a parcelable in the arguments.
 * onViewCreated reports the show, dismisses at once if no item arrived, then fills image,
 * nickname, name, currency badge and a price-per-duration line from the item. The buy button hands
 * the item to the MallViewModel scoped to the host activity, and the close image dismisses; show,
 * buy and close each send a report with the item's purchaseId and the fixed refer source.
 */
package com.galviza.mall.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.mall.MallViewModel
import com.galviza.mall.databinding.FragmentPurchaseBinding

private const val ARG_URL = "ARG_URL"

@Route(path = "/mall_func/PurchaseDialogFragment")
class PurchaseDialogFragment : DialogFragment() {
    /**
     * Read from the ARG_URL argument in onCreate; it stays null when that argument is missing,
     * which makes onViewCreated dismiss.
     */
    @JvmField
    internal var details: MallDetails? = null
    @JvmField
    val referSource = "mall"
    internal val mallDetails: MallDetails? get() = details
    internal val refer: String get() = referSource

    /**
     * Scoped to the host activity, so any other caller in that activity asking for MallViewModel
     * gets this same instance; it is resolved only when the buy button first reads value.
     */
    @JvmField
    internal val viewModel: Lazy<MallViewModel> = activityViewModels { ViewModelProvider.NewInstanceFactory() }
    private val binding: FragmentPurchaseBinding by lazy { FragmentPurchaseBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_common)
        arguments?.apply {
            details = getParcelable(ARG_URL)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent before the null check, so a dialog opened without an item still reports a show,
        // with a null item id.
        ReportBuilder("purchase_dialog_show")
            .itemId(details?.purchaseId)
            .refer(referSource)
            .send()
        binding.apply {
            // The local copy lets the compiler treat details as non-null in the branches and click
            // listeners below.
            val details = details
            if (details == null) {
                dismissAllowingStateLoss()
                return
            }
            if (details.isRoomTheme) {
                imgRound.loadImageDefault(details.url, 6)
                imgRound.isVisible = true
                img.isVisible = false
            } else {
                img.loadImageDefault(details.url, 6)
                imgRound.isVisible = false
                img.isVisible = true
            }
            // Position 10 items preview as a colored nickname: the plain image is hidden, while
            // imgRound keeps the visibility set just above.
            if (details.equipPosition == 10) {
                nickname.text = UserInfoService.getUserInfo()?.nickName
                nickname.setConfig(details.colorNickname)
                img.isVisible = false
                nickname.isVisible = true
            }
            nameText.text = details.displayName
            nameText.isVisible = !TextUtils.isEmpty(details.displayName)
            // Currency 1 and 4 get their badges; any other currency passes resource id 0.
            badgeImage.setImageResource(
                when (details.currency) {
                    1 -> R.drawable.ic_coin_16
                    4 -> R.drawable.ic_red_diamond
                    else -> 0
                }
            )
            // Integer division: 36 active hours gives 1 and picks the singular price_day_1 string,
            // 72 gives 3 and price_day, and under 24 hours gives 0, shown with the plural string.
            val expireDay = details.activeEffectiveHours / 24
            val priceText = priceText
            val price = (details.price).formatNumber()
            priceText.text = if (expireDay == 1)
                priceText.resources.getString(R.string.price_day_1, price, expireDay.toString())
            else
                priceText.resources.getString(R.string.price_day, price, expireDay.toString())
            buyButton.setOnClickListener {
                // Buying leaves the dialog open; only the close image or the system dismisses it.
                viewModel.value.purchase(details)
                ReportBuilder("buy_click").itemId(details.purchaseId)
                    .refer(referSource)
                    .send()
            }
            closeImage.setOnClickListener {
                dismissAllowingStateLoss()
                ReportBuilder("purchase_dialog_close_click")
                    .itemId(details.purchaseId)
                    .refer(referSource)
                    .send()
            }
        }
    }
}
