/*
 * Shows a date wheel in a dialog and, when OK is pressed, hands the wheel's selected year,
 * selected month and selPos to callback. The binding is inflated lazily on first access, so
 * onCreateView and the click handler share one view. Both buttons go to the companion handleClick,
 * which tells them apart by view identity and dismisses the dialog either way.
 */
package com.galviza.func.gonghui.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.widget.wheel.wheelpicker.entity.DateEntity
import com.galviza.func.gonghui.databinding.DialogFragmentDoubleMonBinding

class DoubleMonDialogFragment:BaseDialogFragment() {
    val binding by lazy { createBinding() }

    /** Inflates this dialog's view; the lazy binding is created through it once. */
    fun createBinding(): DialogFragmentDoubleMonBinding = DialogFragmentDoubleMonBinding.inflate(layoutInflater)

    /**
     * Set before the dialog is shown; while it is null, OK only dismisses.
     */
    var callback: ((Int, Int, Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Limits the wheel to a fixed start date through today, with today passed again as the
        // third argument.
        binding.dwwl.setDateRange(
            DateEntity.target(2022,1,1),
            DateEntity.today(),
            DateEntity.today()
        )
        // Blank labels leave only the wheel values visible.
        binding.dwwl.yearLabelView.text = ""
        binding.dwwl.monthLabelView.text = ""
        binding.dwwl.dayLabelView.text = ""

        binding.ok.setOnClickListener { handleClick(this, it) }
        binding.cancel.setOnClickListener { handleClick(this, it) }
    }

    companion object {
        /** OK passes the selection to callback; both OK and cancel then close the dialog. */
        @JvmStatic
        fun handleClick(fragment: DoubleMonDialogFragment, view: View?) {
            val wheel = fragment.binding.dwwl
            if (view === fragment.binding.ok) {
                fragment.callback?.invoke(wheel.getSelectedYear(), wheel.getSelectedMonth(), wheel.selPos)
            }
            fragment.dismissAllowingStateLoss()
        }
    }

}
