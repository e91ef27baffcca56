/*
 * Shows the second pay confirmation bottom sheet: onCreate reads refer, product and channel from
 * the arguments, onCreateView binds four required text views, and onViewCreated sets the yes and
 * no labels and their actions. The yes button passes the order data to submitOrder, and the no
 * button sets clicked and dismisses. onDismiss checks clicked, and while it is unset it reports a
 * back event and stores step 1 of pay_confirm_dialog_step in the current user's SpKv store. The
 * show and back events both carry refer.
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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.wallet.api.IProduct
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.databinding.PayConfirmSecondDialogBinding
import com.galviza.wallet.viewmodel.WalletViewModel

@Route(path = "/wallet/PayConfirmSecondDialogFragment")
class PayConfirmSecondDialogFragment : BottomSheetDialogFragment() {

    private val walletModel: WalletViewModel by activityViewModels { WalletViewModel.Factory(requireActivity().application) }
    /**
     * onCreate overwrites refer, product and payChannel from the arguments Bundle, so values
     * assigned before showing are replaced, by null when a key is absent.
     */
    var refer: String? = null
    var product: IProduct? = null
    var payChannel: PayChannel? = null
    private lateinit var binding: PayConfirmSecondDialogBinding
    /**
     * Only the no button sets this; while it stays false, onDismiss treats any dismissal as a
     * back.
     */
    var clicked = false

    /**
     * Sends one event tagged with the current refer, which is null before onCreate runs or when
     * the arguments lack it.
     */
    fun report(eventName: String){
        ReportBuilder()
            .eventName(eventName)
            .refer(refer)
            .send()
    }

    fun reportClick(eventName: String) = report(eventName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate because it only takes effect before onCreateDialog builds
        // the dialog.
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
        val root = layoutInflater.inflate(R.layout.pay_confirm_second_dialog, container, false)
        val id : Int
        // Checks the required views in the order text1, text2, txt_no, txt_ok and stops at the
        // first missing one; with text1 present and text2 absent, for example, id becomes text2
        // and only that view is named in the error.
        if (ViewBindings.findChildViewById<TextView>(root, R.id.text1) == null) {
            id = R.id.text1
        } else if (ViewBindings.findChildViewById<TextView>(root, R.id.text2) == null) {
            id = R.id.text2
        } else if (ViewBindings.findChildViewById<TextView>(root, R.id.txt_no) == null) {
            id = R.id.txt_no
        } else if (ViewBindings.findChildViewById<TextView>(root, R.id.txt_ok) == null) {
            id = R.id.txt_ok
        } else {
            // binding is assigned only on this path, so it is set whenever onCreateView returns
            // and onViewCreated can safely read it.
            binding = PayConfirmSecondDialogBinding.bind(root)
            return root
        }
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (clicked) {
            return
        }
        report("google_recharge_dialog_two_back")
        // The store name is prefixed with the user id, so for user 42 the name is 42USER_INFO_SP.
        val userId = UserInfoService.getUserInfo()?.userId?.toString()?:""
        // Writes 1 under pay_confirm_dialog_step; the third dialog writes 2 under the same key.
        SpKv.getInstance("${userId}USER_INFO_SP").putInt(
            1, "pay_confirm_dialog_step", false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When defaultTabIndex is 0, txtOk reads yes and txtNo reads no; on any other tab the
        // labels swap, and so do the actions: the button reading yes submits, the one reading no
        // only dismisses.
        val yesView: TextView
        val noView: TextView
        if(AppConfig.defaultTabIndex == 0){
            yesView = binding.txtOk
            noView = binding.txtNo
        } else{
            yesView = binding.txtNo
            noView = binding.txtOk
        }
        yesView.text = getString(R.string.string_yes)
        noView.text = getString(R.string.string_no)
        // Tapping no counts as a click, so onDismiss neither reports a back nor writes the step.
        noView.setOnClickListener {
            clicked = true
            dismiss()
        }
        // refer!! throws if the arguments carried no refer, and a null channel or code falls back
        // to DEFAULT_PAY_CHANNEL_ID; nothing is submitted when the fragment has no context.
        yesView.setOnClickListener {
            context?.let {
                submitOrder(
                    it,
                    refer!!,
                    payChannel?.payChannelCode ?: DEFAULT_PAY_CHANNEL_ID,
                    product
                )
            }
        }
        // This runs on every view creation, so a recreated view reports the show event again.
        report("google_recharge_dialog_two_show")
    }

    /**
     * Returns false instead of throwing when show fails, for example on a commit after the host
     * has saved its state; the fragment is always added under the tag pay_confirm_second.
     */
    fun showSafe(manager: FragmentManager, tag: String?): Boolean {
        return try {
            show(manager, "pay_confirm_second")
            true
        } catch (e: Exception) {
            false
        }
    }

}
