/*
 * Shows a dialog where the user picks one ad group as a custom referrer. When the view is created,
 * it asks the view model to fetch groups and observes the list. Each group with a name and an area
 * list becomes a radio button tagged with that name. Confirm reports the checked tag, or "error"
 * when nothing is checked, saves the tag through the view model and dismisses. Close reports and
 * dismisses, and the companion forwards to the private handlers and the binding.
 */
package com.galviza.audiolive.common.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.AdGroupInfo
import com.galviza.audiolive.common.databinding.DialogCustomReferrerInfoBinding
import com.galviza.audiolive.common.dialog.viewmodel.CustomReferrerInfoViewModel
import com.galviza.audiolive.common.utils.EventTracker
import app.util2.dpToPx

class CustomReferrerInfoDialog : BaseDialogFragment() {
    private val viewModel by viewModels<CustomReferrerInfoViewModel>()
    /**
     * Inflated once on first use; onCreateView returns its root, so every later access works on
     * the same views.
     */
    private val binding by lazy {
        DialogCustomReferrerInfoBinding.inflate(layoutInflater)
    }

    private fun initView() {
        // The fetch starts before observing; the observer still receives the latest value once the
        // view lifecycle is active.
        viewModel.fetchReferrerGroup()
        viewModel.adGroupList.observe(viewLifecycleOwner) { onAdGroupsChanged(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick() }
        binding.imgClose.setOnClickListener { onCloseClick() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature is requested before the content view is returned, because window
        // features must be set before content is added.
        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun onConfirmClick() {
        try {
            // -1 means no button is checked; this case is reported with refer "error" and the
            // dialog still closes without saving anything.
            if (binding.radioGroup.checkedRadioButtonId == -1) {
                EventTracker.reportEventWithDefaults(
                    "CustomReferrerInfoDialog",
                    itemId = "click",
                    refer = "error"
                )
            } else {
                // Each button carries its group name as its tag, set in onAdGroupsChanged; a tag
                // that is not a String gives null.
                val tag =
                    binding.radioGroup.findViewById<View>(binding.radioGroup.checkedRadioButtonId)?.tag as? String
                EventTracker.reportEventWithDefaults(
                    "CustomReferrerInfoDialog",
                    itemId = "click",
                    refer = tag
                )
                // A null tag makes !! throw, so the dismiss below is skipped and the catch only
                // prints the stack trace.
                viewModel.saveCustomReferrer(tag!!)
            }
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCloseClick() {
        try {
            EventTracker.reportEventWithDefaults(
                "CustomReferrerInfoDialog",
                itemId = "close"
            )
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onAdGroupsChanged(it: List<AdGroupInfo>?) {
        try {
            // A non-empty list hides the progress bar and adds buttons, an empty list closes the
            // dialog, and null leaves the progress bar showing.
            if (!it.isNullOrEmpty()) {
                binding.progressBar.visibility = View.GONE
                // Entries missing a name or an area list are skipped, so three groups with one
                // nameless entry give two buttons.
                repeat(it.size) { index ->
                    if (it[index]?.adGroupName != null &&
                        it[index]?.areaList != null
                    ) {
                        val rb = RadioButton(context).apply {
                            tag = it[index]?.adGroupName
                            // The visible label comes from the view model, while the tag keeps the
                            // raw name that confirm saves.
                            text = viewModel.buildGroupLabel(it[index]?.adGroupName!!)
                            setButtonDrawable(R.drawable.selector_rg)
                            setPadding(
                                5.dpToPx(),
                                5.dpToPx(),
                                0,
                                5.dpToPx()
                            )
                            gravity = Gravity.CENTER_VERTICAL
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            setTextColor(context.resources.getColor(R.color.color_33))
                        }
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Buttons are appended in list order, each at full width.
                        binding.radioGroup.addView(rb, layoutParams)
                    }
                }
            } else if (it != null) {
                dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun createBinding(d: CustomReferrerInfoDialog): DialogCustomReferrerInfoBinding = d.binding

        @JvmStatic
        fun onConfirmClick(d: CustomReferrerInfoDialog, v: View?) = d.onConfirmClick()

        @JvmStatic
        fun onCloseClick(d: CustomReferrerInfoDialog, v: View?) = d.onCloseClick()

        @JvmStatic
        fun onAdGroupsChanged(d: CustomReferrerInfoDialog?, list: List<AdGroupInfo>?) {
            // A null dialog is ignored.
            d?.onAdGroupsChanged(list)
        }
    }
}
