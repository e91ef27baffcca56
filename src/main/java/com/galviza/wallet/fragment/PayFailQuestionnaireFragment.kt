/*
 * Shows the second page of a pay-failure questionnaire as a non-cancelable bottom sheet backed by
 * an activity-scoped QuestionnaireViewModel. When questionItems holds a list, it fills the
 * adapter, and when it is null or empty, the sheet closes. When committing turns true, the sheet
 * opens PayQuestionSuccessFragment with the same orderId and closes itself. Dismissal resets both
 * values to null.
 */
package com.galviza.wallet.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.message.fragment.FragmentClickHandler
import com.galviza.wallet.adapter.FailQuestionnaireAdapter
import com.galviza.wallet.databinding.FragmentPayFailQuestionnaireBinding
import com.galviza.wallet.viewmodel.QuestionnaireViewModel

/**
 * 支付失败问卷第二页
 */
class PayFailQuestionnaireFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the activity, so this sheet and PayFailThirdFragment, which calls
     * loadQuestionnaire, share the same questionItems and committing.
     */
    val viewModel by activityViewModels<QuestionnaireViewModel>()
    lateinit var binding:FragmentPayFailQuestionnaireBinding
    var orderId:String?=null
    val adapter by lazy { FailQuestionnaireAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        orderId = arguments?.getString("orderId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPayFailQuestionnaireBinding.inflate(
            layoutInflater, container, false
        ).apply { binding = this }.root
    }

    /**
     * LiveData hands its last value to new observers, so without this reset a later sheet could
     * close at once, or jump straight to the success page on a stale committing value of true.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        with(viewModel) {
            questionItems.value = null
            committing.value=null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the sheet, so it closes only through code
        // paths such as the observers below.
        dialog?.setCancelable(false)
        if (context == null) {
            dismiss()
            return
        }
        viewModel.questionItems.observe(viewLifecycleOwner, Observer {
            // An empty or cleared list leaves nothing to answer, so the sheet closes.
            if(it==null || it.isEmpty()){
                dialog?.dismiss()
            }else {
                adapter.submitList(it)
            }
        })

        viewModel.committing.observe(viewLifecycleOwner){
            if(it==true){
                PayQuestionSuccessFragment().apply {
                    arguments = Bundle().apply {
                        putString("orderId",orderId)
                    }
                }.safeShows(parentFragmentManager,"pay_success")
                dialog?.dismiss()
            }

        }
        // The list may take at most a third of the screen height
        val maxHeight = requireActivity().windowManager.defaultDisplay.height / 3 * 2
        // For a display 2400 px tall, maxHeight is 1600 and the list is capped at 800; for 2000
        // px, integer division gives 1332 and 666.
        ConstraintSet().apply {
            clone(binding.clContainer)
            constrainMaxHeight(R.id.rv_list, maxHeight / 2)
            TransitionManager.beginDelayedTransition(binding.clContainer)
            applyTo(binding.clContainer)
        }

        binding.rvList.adapter = adapter
        binding.tvConfirm.setOnClickListener {
            FragmentClickHandler(this, 3).onClick(it)
        }


        ReportBuilder().eventName("fail_questionnaier_page2_show").send()
    }

    /**
     * Returns true when show returns normally and false if it throws, so callers can branch
     * without their own try/catch.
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
