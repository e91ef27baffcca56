/*
 * Shows the third pay confirmation bottom sheet, fully expanded once it is laid out. It follows
 * the second dialog's flow: onCreate reads refer, product and channel from the arguments,
 * onCreateView binds six required views, and onViewCreated wires txtOk to submitOrder and txtNo to
 * set hasClicked and dismiss. hasClicked and confirmClicked read and write a single flag; while it
 * is unset, onDismiss reports the three back event and stores step 2 of pay_confirm_dialog_step in
 * the user's SpKv store. Unlike the second dialog, the button roles do not depend on the tab
 * index.
 */
package com.galviza.wallet.fragment

import util.putInt
import app.util2.SpKv
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.wallet.api.IProduct
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.databinding.PayConfirmThirdDialogBinding
import com.galviza.wallet.viewmodel.WalletViewModel

/**
 * ARouter registers the fragment under this path; callers show it through showSafe under a fixed
 * tag.
 */
@Route(path = "/wallet/PayConfirmThirdDialogFragment")
class PayConfirmThirdDialogFragment : BottomSheetDialogFragment() {

    private val walletModel: WalletViewModel by activityViewModels { WalletViewModel.Factory(requireActivity().application) }
    /**
     * onCreate replaces these three with values from the arguments Bundle, so anything assigned
     * earlier is lost, and a missing key leaves null.
     */
    var refer: String? = null
    var product: IProduct? = null
    var payChannel: PayChannel? = null
    private lateinit var binding: PayConfirmThirdDialogBinding
    /**
     * Set by the no button (hasClicked) and the shared yes click (confirmClicked). When true,
     * onDismiss skips the back report and the step write, so back, an outside tap or a dismissal
     * after txtOk is recorded as a back.
     */
    @JvmField
    var confirmClicked = false
    /**
     * hasClicked has no field of its own, so reading or writing it always goes to confirmClicked
     * and the two names cannot disagree.
     */
    var hasClicked: Boolean
        get() = confirmClicked
        set(value) {
            confirmClicked = value
        }

    /**
     * Sends one event tagged with refer, which may be null when the arguments lack that key.
     */
    fun reportEvent(eventName: String){
        ReportBuilder()
            .eventName(eventName)
            .refer(refer)
            .send()
    }

    /**
     * reportClick forwards to reportEvent unchanged, so click events get the same refer tag.
     */
    fun reportClick(eventName: String) = reportEvent(eventName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, because a style set after the dialog is built has no effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        refer = arguments?.getString("refer")
        product = arguments?.getParcelable<IProduct?>("Product")
        payChannel = arguments?.getParcelable<PayChannel?>("PayChannel")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(R.layout.pay_confirm_third_dialog, container, false)
        val id : Int
        // Checks text1, text2, text3, text5, txt_no and txt_ok in that order and reports only the
        // first one missing; text3 is looked up as an AppCompatTextView.
        if (ViewBindings.findChildViewById<TextView>(root, R.id.text1) == null) {
            id = R.id.text1
        } else if (ViewBindings.findChildViewById<TextView>(root, R.id.text2) == null) {
            id = R.id.text2
        } else if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.text3) == null) {
            id = R.id.text3
        } else if (ViewBindings.findChildViewById<TextView>(root, R.id.text5) == null) {
            id = R.id.text5
        } else if (ViewBindings.findChildViewById<TextView>(root, R.id.txt_no) == null) {
            id = R.id.txt_no
        } else if (ViewBindings.findChildViewById<TextView>(root, R.id.txt_ok) == null) {
            id = R.id.txt_ok
        } else {
            // This is the only place binding is assigned, so onViewCreated's reads depend on every
            // view having been found here.
            binding = PayConfirmThirdDialogBinding.bind(root)
            return root
        }
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (hasClicked) {
            return
        }
        reportEvent("google_recharge_dialog_three_back")
        // The SpKv store is chosen per user; for user 42 its name is 42USER_INFO_SP.
        val userId = UserInfoService.getUserInfo()?.userId?.toString()?:""
        // Records 2 under pay_confirm_dialog_step, one step past the second dialog's value at the
        // same key.
        SpKv.getInstance("${userId}USER_INFO_SP").putInt(
            2, "pay_confirm_dialog_step", false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The expansion is posted so that it runs after the view is attached to the sheet
        // container; before that, view.parent may be null and the cast would fail.
        view.post {
            // Expand the bottom sheet that hosts this view
            val behavior = BottomSheetBehavior.from(view.parent as View)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The no path marks the flag before dismissing, so onDismiss returns early with no back
        // report and no step write.
        binding.txtNo.setOnClickListener {
            hasClicked = true
            dismiss()
        }
        binding.txtOk.setOnClickListener {
            // refer!! requires a refer argument, a missing channel or code becomes
            // DEFAULT_PAY_CHANNEL_ID, and nothing happens once the fragment is detached from its
            // context.
            context?.let {
                submitOrder(
                    it,
                    refer!!,
                    payChannel?.payChannelCode ?: DEFAULT_PAY_CHANNEL_ID,
                    product
                )
            }
        }
        // This fires on each onViewCreated, so a view recreated after a configuration change
        // reports the show event again.
        reportEvent("google_recharge_dialog_three_show")
    }

    /**
     * Any exception from show becomes a false result rather than a crash; the fragment is always
     * added under the tag pay_confirm_third.
     */
    fun showSafe(manager: FragmentManager, tag: String?): Boolean {
        return try {
            show(manager, "pay_confirm_third")
            true
        } catch (e: Exception) {
            false
        }
    }
}
