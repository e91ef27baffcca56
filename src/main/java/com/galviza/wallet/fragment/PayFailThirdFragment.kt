/*
 * Shows the first page of the pay-failure questionnaire as a non-cancelable bottom sheet that
 * takes orderId and failCount as arguments. When its view is created, it asks the activity-scoped
 * QuestionnaireViewModel to load the questionnaire. It then lets the user branch: one button opens
 * the second page and the other opens the success page, each passing orderId on.
 */
package com.galviza.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.wallet.databinding.FragmentPayFailThirdBinding
import com.galviza.wallet.viewmodel.QuestionnaireViewModel

/**
 * 支付失败问卷第一页
 */
class PayFailThirdFragment : BottomSheetDialogFragment() {
    private val viewModel by activityViewModels<QuestionnaireViewModel>()
    lateinit var binding:FragmentPayFailThirdBinding
    var orderId:String?=null
    /**
     * Read as a String and used only as the label of the show event; it is null when the argument
     * is missing.
     */
    var failCount:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        failCount = arguments?.getString("failCount")
        orderId = arguments?.getString("orderId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPayFailThirdBinding.inflate(
            layoutInflater, container, false
        ).apply { binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        if (context == null) {
            dismiss()
            return
        }
        // Runs on every view creation, before either button is tapped, so loading starts while the
        // user is still on this page; the second page reads from the same model.
        viewModel.loadQuestionnaire()

        binding.txtNo.setOnClickListener {
            PayFailQuestionnaireFragment().apply {
                arguments = Bundle().apply {
                    putString("orderId",orderId)
                }
            }.safeShows(parentFragmentManager,"pay_fail_second")
        }
        binding.txtOk.setOnClickListener {
            PayQuestionSuccessFragment().apply {
                arguments = Bundle().apply {
                    putString("orderId",orderId)
                }
            }.safeShows(parentFragmentManager,"pay_success")
        }


        ReportBuilder().eventName("fail_questionnaier_page1_show")
            .label(failCount).send()
    }

    /**
     * Same contract as showSafe on the second page: true if show returned, false if it threw.
     */
    fun showSafe(manager: FragmentManager, tag: String?): Boolean {
        try {
            show(manager,"pay_fail_third")
            return true
        }catch (e:Exception){
            return false
        }
    }
}
