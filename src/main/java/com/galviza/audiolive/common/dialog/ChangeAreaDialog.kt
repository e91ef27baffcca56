/*
 * Shows a full-screen prompt asking the user to switch area, worded in the app language from JSON
 * passed in the arguments. onViewCreated parses the "otherText" argument and picks the area name
 * for the language. It builds the tip with every occurrence of that name in bold and wires the two
 * buttons; with no name for the language the dialog closes at once. Cancel only reports and
 * closes. Confirm reports and calls commitModifyArea off the main thread; on success it restarts
 * the main screen if one is tracked, otherwise it toasts the server message. The "fromClick"
 * argument picks the manual or auto label in each report and the wording of the tip.
 */
package com.galviza.audiolive.common.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.IMCloudCustomData
import com.galviza.audiolive.common.databinding.DialogChangeAreaBinding
import com.galviza.audiolive.common.helper.ActivityStack
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.ActivityTracker
import app.util2.JsonUtils

class ChangeAreaDialog : BaseDialogFragment() {

    private fun onCancelClick(fromClick: Boolean?) {
        // Reported with actionParam "No"; a null fromClick counts as auto, as in every report
        // here.
        ReportBuilder().eventName("change_area_click")
            .extra(if (fromClick == true) "manual" else "auto")
            .actionParam("No").sendOnlyShuShu()
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(fromClick: Boolean?) {
        ReportBuilder().eventName("change_area_click")
            .extra(if (fromClick == true) "manual" else "auto")
            .actionParam("Yes").sendOnlyShuShu()
        // When the fragment has no activity, nothing happens after the report, so the dialog stays
        // open.
        activity?.also {
            val dialog = LoadingUtils.showLoadingDialog(it)
            MainScope().launch {
                // The request runs on the IO dispatcher and any exception becomes null, so a
                // failed call and a thrown one both reach the else branch, where data?.message is
                // then null.
                val data = withContext(Dispatchers.IO) {
                    try {
                        ServiceFactory.createApi(AppApiService::class.java)
                            .commitModifyArea()
                    } catch (e: java.lang.Exception) {
                        null
                    }
                }
                dialog?.dismiss()
                if (data != null && data.isSuccess) {
                    dismissAllowingStateLoss()
                    // The restart runs only when an activity named MainActivity is tracked: the
                    // host activity is finished, the whole stack is cleared and the /app/main
                    // route is opened fresh; otherwise only this dialog closes.
                    if (ActivityTracker.getInstance()
                            .hasActivityNamed("MainActivity")
                    ) {
                        activity?.finish()
                        val language = AppHelper.currentLanguage
                        ActivityStack.finishAll()
                        ARouter.getInstance().build("/app/main").navigation()
                    }
                } else {
                    ToastUtils2.showToastMessage(data?.message)
                }
            }
        }
    }

    /**
     * Static wrappers that take the dialog as a parameter and ignore the View argument;
     * createBinding returns the same lazy binding the dialog uses.
     */
    companion object {
        @JvmStatic
        fun createBinding(d: ChangeAreaDialog): DialogChangeAreaBinding = d.binding

        @JvmStatic
        fun onCancelClick(fromClick: Boolean, d: ChangeAreaDialog, v: View?) = d.onCancelClick(fromClick)

        @JvmStatic
        fun onConfirmClick(fromClick: Boolean, d: ChangeAreaDialog, v: View?) = d.onConfirmClick(fromClick)
    }

    /**
     * Inflated once on first access; onCreateView returns its root and createBinding hands out the
     * same instance.
     */
    val binding: DialogChangeAreaBinding by lazy {
        DialogChangeAreaBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created for the full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argument = arguments
        val cloudCustomData = argument?.getString("otherText")
        Log.i("ChangeAreaDialog", "cloudCustomData:$cloudCustomData")
        // A parse failure yields null, which leaves no area name and so dismisses the dialog
        // below.
        var customData: IMCloudCustomData? = try {
            JsonUtils.fromJson2(cloudCustomData, IMCloudCustomData::class.java)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
        // Matched by case-insensitive prefix, so a value such as "zh-TW" also takes the zh_cn
        // name; any language outside the six listed gives null.
        val appLanguage = AppHelper.getLanguage2()
        val areaNameCurrent = when {
            appLanguage.startsWith("zh", true) -> {
                customData?.keyWord?.zh_cn
            }
            appLanguage.startsWith("en", true) -> {
                customData?.keyWord?.en
            }
            appLanguage.startsWith("hi", true) -> {
                customData?.keyWord?.hi
            }
            appLanguage.startsWith("id", true) -> {
                customData?.keyWord?.id
            }
            appLanguage.startsWith("tr", true) -> {
                customData?.keyWord?.tr
            }
            appLanguage.startsWith("ar", true) -> {
                customData?.keyWord?.ar
            }
            else -> null
        }
        // Closes before the show report and the button listeners are set, so nothing is reported
        // when the name is missing.
        if (areaNameCurrent == null) {
            dismissAllowingStateLoss()
            return
        }
        // Null when there are no arguments, which is treated like false (auto).
        val fromClick = arguments?.getBoolean("fromClick")
        val tipContent: String = if (fromClick == true) {
            FwApp.instance.resources.getString(
                R.string.change_area_alert_sure_title,
                areaNameCurrent
            )
        } else {
            // Three tries for the automatic wording: the resource formatter with the name array,
            // then String.format on the raw text with the name twice, and finally the raw text
            // with the name appended after a space.
            try {
                FwApp.instance.resources.getString(
                    R.string.change_area_alert_content,
                    arrayOf(areaNameCurrent, areaNameCurrent)
                )
            } catch (e: java.lang.Exception) {
                try {
                    getString(R.string.change_area_alert_content).format(
                        areaNameCurrent,
                        areaNameCurrent
                    )
                } catch (e: java.lang.Exception) {
                    getString(R.string.change_area_alert_content) + " " + areaNameCurrent
                }
            }
        }
        val spannable = SpannableString(tipContent)
        // an empty name would match at the same index forever
        var index = if (areaNameCurrent.isEmpty()) -1 else tipContent.indexOf(areaNameCurrent)
        // Bolds each non-overlapping occurrence; with "Go North? North" and "North" (length 5),
        // the spans are 3..8 and 10..15, and the search then resumes at 15 and stops at -1.
        while (index != -1) {
            spannable.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                index, index + areaNameCurrent.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            index = tipContent.indexOf(
                areaNameCurrent,
                index + areaNameCurrent.length
            )
        }
        binding.tvTip.text = spannable
        with(binding) {
            tvCancel.setOnClickListener { onCancelClick(fromClick) }
            tvGet.setOnClickListener { onConfirmClick(fromClick) }
        }

        ReportBuilder().eventName("change_area_show")
            .extra(if (fromClick == true) "manual" else "auto")
            .sendOnlyShuShu()
    }

}
