/*
 * Shows a bottom-sheet confirmation before a Google purchase. onCreate reads the referrer,
 * product, pay channel and continue flag from the arguments. onCreateView asks the shared view
 * model to load the product by its id, and the productInfo observer fills in the title, recharge
 * value, account, price and reward list. The continue flag decides which buttons show and which
 * event names are reported. Confirming sets isDismissSkipped before dismissing, so onDismiss skips
 * its work. Any other dismissal reports a back event and writes a step value into per-user
 * key-value storage.
 */
package com.galviza.wallet.fragment

import util.put
import app.util2.SpKv
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.wallet.adapter.GoogleOrderRewardAdapter
import com.galviza.wallet.api.IProduct
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.databinding.PayConfirmFirstDialogBinding
import com.galviza.wallet.viewmodel.GoogleIllustrateViewModel
import com.galviza.wallet.viewmodel.WalletViewModel
import app.util2.dpToPx

@Route(path = "/wallet/PayConfirmDialogFragment")
class PayConfirmDialogFragment : BottomSheetDialogFragment() {
    var refer: String? = null
    var product: IProduct? = null
    var payChannel: PayChannel? = null
    var isContinuePay: Boolean = false
    lateinit var binding: PayConfirmFirstDialogBinding

    // Set when the dialog is closed by confirming, so onDismiss skips the back report.
    var isDismissSkipped = false

    /**
     * Scoped to the activity through a plain NewInstanceFactory, so other fragments in the same
     * activity share this instance and its loaded product.
     */
    val googleViewModel by activityViewModels<GoogleIllustrateViewModel>(
        factoryProducer = {
            ViewModelProvider.NewInstanceFactory()
        })

    private val walletViewModel by activityViewModels<WalletViewModel>(
        factoryProducer = {
            ViewModelProvider.NewInstanceFactory()
        })

    var source = ""

    private val rewardAdapter by lazy { GoogleOrderRewardAdapter() }

    fun reportEvent(eventName: String) {
        ReportBuilder()
            .eventName(eventName)
            .refer(refer)
            .send()
    }

    /**
     * Puts "+n" in place of {n} in the string resource. The text from that token to the end is
     * bold, the {img1} placeholder is drawn as a coin icon, and the whole string is 14dp. For
     * example, n = "50" gives the token "+50", and the bold span starts there.
     */
    fun buildRewardText(n: String): SpannableString {
        val anothurStr = getString(R.string.recharge_yiyuan_3)
        val str = anothurStr.replace("{n}", "+${n}")
        val spannable = SpannableString(str)
        val span1 = StyleSpan(Typeface.BOLD)
        val start1 = spannable.indexOf("+${n}")
        val end1 = spannable.length
        spannable.setSpan(span1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val drawable = ResourcesCompat.getDrawable(this.resources, R.drawable.ic_coin_20, null)!!
        drawable.setBounds(
            0.dpToPx(), 0.dpToPx(),
            19.dpToPx(), 19.dpToPx()
        )
        val image = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)

        // "{img1}" is 6 characters long, so the span covers exactly the placeholder. Those
        // characters stay in the text but are drawn as the 19dp icon.
        spannable.setSpan(
            image,
            spannable.indexOf("{img1}"),
            spannable.indexOf("{img1}") + 6,
            0
        )
        // The second argument true makes the size 14dp rather than 14px.
        spannable.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        refer = arguments?.getString("refer")
        product = arguments?.getParcelable("Product")
        payChannel = arguments?.getParcelable("PayChannel")
        isContinuePay = arguments?.getBoolean("IsContinuePay") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so touching it before this point throws.
        binding = PayConfirmFirstDialogBinding.inflate(layoutInflater, container, false)
        // If the product or its id is missing, nothing is loaded and the observer below gets no
        // product data.
        product?.productIdString?.let {
            googleViewModel.loadProduct(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In continue mode the Google pay prompt and purchase button are hidden, and only the
        // continue text shows.
        binding.goingGooglePay.visibility = if (isContinuePay) View.GONE else View.VISIBLE
        binding.confirmPruchase.visibility = if (isContinuePay) View.GONE else View.VISIBLE
        binding.tvContinuePay.visibility = if (isContinuePay) View.VISIBLE else View.GONE
        googleViewModel.productInfo.observe(this) {
            // The store's explanation of the order: the coins bought, what the recharge is worth,
            // the paying Google account and the extra rewards.
            binding.logoTitle.text = product?.coins
            binding.desc.text = it?.rewards?.rechargeValue
            binding.email.text = it?.username
            // trim drops the joining space when one side is missing. For example, a null currency
            // with price "9.99" gives " 9.99", which becomes "9.99".
            binding.payMoney.text = "${product?.currencyString.orEmpty()} ${product?.priceString.orEmpty()}".trim()
            binding.rewardList.adapter = rewardAdapter.apply {
                setNewInstance(it?.rewards?.rewardList)
            }
        }

        view.post {
            // Posted so the sheet's parent exists and is laid out before it is forced fully
            // expanded.
            BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.txtNo.setOnClickListener {
            dismiss()
        }
        binding.txtOk.setOnClickListener {
            runCatching {
                // The flag makes repeated taps dismiss only once, and it tells onDismiss this was
                // a confirmation.
                if (isDismissSkipped) return@setOnClickListener
                isDismissSkipped = true
                dismiss()
            }
        }

        reportEvent(if (isContinuePay) "google_recharge_dialog_four_show" else "google_recharge_dialog_one_show")
    }

    /**
     * Returns false instead of throwing when show fails, for example after the manager has saved
     * its state. The fragment is always added under the tag "pay_confirm".
     */
    fun showSafe(manager: FragmentManager, tag: String?): Boolean {
        return try {
            super.show(manager, "pay_confirm")
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A confirmed close leaves here, so only cancel, back or outside-touch dismissals are
        // reported and stored.
        if (isDismissSkipped) return
        reportEvent(if (isContinuePay) "google_recharge_dialog_four_back" else "google_recharge_dialog_one_back")
        // With no logged-in user the id is empty, so the storage name is just the "USER_INFO_SP"
        // suffix.
        val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
        // Store the confirm step reached by this user.
        SpKv.getInstance("${userId}USER_INFO_SP").put(
            if (isContinuePay) 3 else 0,
            "pay_confirm_dialog_step",
            false
        )

    }
}
