/*
 * Shows a bottom-sheet feedback dialog after a failed payment, with one radio button per reason
 * the user can pick. onCreate reads the dialog type and result code from the arguments.
 * onViewCreated then reports a "pay_feedback_show" event through one of two activity-scoped view
 * models. It builds the reason list from AppConfig.bannerList when that list is non-empty, and
 * from three string resources otherwise. It also wires the customer, submit and WhatsApp click
 * handlers.
 */
package com.galviza.wallet.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.ClickHandler
import com.melnorix.user.badges.ViewModelFactoryProducer
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentClickListener
import com.galviza.gift.widght.SheetPeekRunnable
import com.galviza.wallet.databinding.DialogGpPayFailBinding
import com.galviza.wallet.viewmodel.AristocracyViewModel
import com.galviza.wallet.viewmodel.WalletViewModel
import app.data.model.FeedbackOption
import util.dpToPx
import java.util.ArrayList

/*
*
 * 谷歌支付失败提示
 * */
class GpPayFailDialogFragment: BottomSheetDialogFragment() {
    lateinit var binding:DialogGpPayFailBinding
    var dialogType = 0;
    var code:Int? = null
    /**
     * Both view models are scoped to the host activity, so the dialog shares their instances with
     * the activity.
     */
    val walletViewModel by activityViewModels<WalletViewModel>(factoryProducer = ViewModelFactoryProducer(19))
    val aristocracyViewModel by activityViewModels<AristocracyViewModel> { AristocracyViewModel.Factory(requireActivity().application) }
    val roomUrl = "melnorix://melnorix/LantaRen/LantaRenActivity?room_id=178"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        // A missing "type" key also gives 0, so only an explicit non-zero type selects the
        // aristocracy path.
        dialogType = arguments?.getInt("type") ?: 0
        // Gives -100 when the key is absent. It is null only when there are no arguments, and the
        // reported code then becomes the text "null".
        code = arguments?.getInt("code" , -100)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DialogGpPayFailBinding.inflate(inflater,container,false)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps do not close this sheet.
        dialog?.setCancelable(false)

        // A detached fragment dismisses itself before any event is reported or any view is built.
        val context = context ?: run { dismiss();return }
        // Type 0 reports through the wallet view model. Every other value reports through the
        // aristocracy view model.
        if (dialogType == 0) {
            walletViewModel.reportPayEvent("pay_feedback_show", code.toString())
        } else {
            aristocracyViewModel.reportEvent("pay_feedback_show", code.toString())
        }


        var configData:List<FeedbackOption>? = AppConfig.bannerList
        // Each pair is a report key and a display label. The key becomes the radio button's tag
        // and the label becomes its text.
        val reportMap = ArrayList<Pair<String?,String?>>()
        reportMap.add("random_click" to context.resources.getString(R.string.random_click_don_t_wanna_recharge))
        reportMap.add("personal_reason" to context.resources.getString(R.string.personal_reason_cancel_by_myself))
        reportMap.add("recharge_encounter_problem" to context.resources.getString(R.string.recharge_encounter_problem))

        //如果有配置，则使用配置文件
        configData
            ?.map {
                val reportKey = it.report
                // Only the language "ar" picks the Arabic label. Every other language falls back
                // to the English one.
                val reportValue = if (AppHelper.getLanguage2() == "ar") it.ar else it.en
                reportKey to reportValue
            }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                reportMap.clear()
                reportMap.addAll(it)
            }

        val whatsapp = binding.whatsapp
        binding.customer.setOnClickListener(RoomFragmentClickListener(this , 15))

        // Buttons are added in list order, so the config order is the order shown.
        reportMap.forEach {
            val radioButton = RadioButton(context).apply {
                tag = it.first
                text = it.second
                setButtonDrawable(R.drawable.selector_rg)
                minHeight = dpToPx(40)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dpToPx(5),0,0,dpToPx(5))
                textSize = 14f
                setTextColor(context.resources.getColor(R.color.color_33))
            }
            binding.reasonRadioGroup.addView(radioButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        binding.submit.setOnClickListener(ClickHandler(20, binding, this))

        // Posting defers the runnable until after this method returns and the view is attached.
        view.post(SheetPeekRunnable(view))

        //whatsapp信息
        whatsapp.isVisible = !AppConfig.configVersion.isNullOrEmpty()
        binding.divider.isVisible = !AppConfig.configVersion.isNullOrEmpty()
        whatsapp.setOnClickListener(
            ActionClickListener(context, 4)
        )
    }
}
