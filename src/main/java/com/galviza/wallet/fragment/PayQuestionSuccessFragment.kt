/*
 * Shows a bottom sheet with a fixed title, text and OK button. Each time its view is created, it
 * reports that it was shown, tagged with the order ID from the arguments.
 */
package com.galviza.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.wallet.databinding.FragmentPayQuestionSuccessBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R

/**
 * Last page of the failed-payment questionnaire: thanks the user once the answer is in (or the
 * problem is marked solved). "orderId" names the failed order; OK closes the sheet.
 */
class PayQuestionSuccessFragment : BottomSheetDialogFragment() {

    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is done in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        orderId = arguments?.getString("orderId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPayQuestionSuccessBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.pay_question_success_title)
        binding.tvContent.setText(R.string.pay_question_success_content)
        binding.tvOk.setText(R.string.ok)
        // dismissAllowingStateLoss lets OK close the sheet even after the host has saved its
        // state.
        binding.tvOk.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the show event with orderId as its item ID; orderId is null when the argument was
        // missing.
        ReportBuilder().eventName("fail_questionnaier_success_show")
            .itemId(orderId)
            .send()
    }
}
