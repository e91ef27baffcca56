/*
 * Shows a full-height dialog listing intimacy relationships, each with a button to disband a bound
 * one or restore one that is not bound. On view creation it attaches the adapter, observes the
 * view model's load state and item list, then asks it to load. A row button tap reaches onClick,
 * which opens a confirm dialog worded by status, type and level, and on OK calls changeStatue.
 * Both dialog buttons report through reportLog, and the companion exposes the handlers as static
 * calls taking the fragment.
 */
package com.melnorix.user.ui

import com.melnorix.user.net.model.rp.IntimacyDisbindItem
import common.FastClickChecker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.melnorix.user.adapter.CpDisBandAdapter
import com.melnorix.user.databinding.DialogFragmentCpDisbandBinding
import com.melnorix.user.viewmodel.CpDisBandFragmentViewModel
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.dialog.BaseGravityDialogFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder

class CpDisBandDialogFragment : BaseGravityDialogFragment(), View.OnClickListener {

    /**
     * Inflated on first access; getLayoutView hands this same instance to the base class, so the
     * views set up in onViewCreated are the ones shown.
     */
    private val binding by lazy { DialogFragmentCpDisbandBinding.inflate(layoutInflater) }

    private val viewModel: CpDisBandFragmentViewModel by viewModels()


    /**
     * Given the fragment, which is a View.OnClickListener; createAdapter returns this same
     * instance rather than a new one.
     */
    private val adapter by lazy { CpDisBandAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.llList)

        dialog?.setCanceledOnTouchOutside(true) // 设置点击屏幕dialog是否消失
        binding.closeBtn.setOnClickListener {
            // ignore rapid repeated clicks
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            dismissAllowingStateLoss()
        }
        // The area outside the content dismisses at once, with no fast-click check, unlike the
        // close button.
        binding.clickArea.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.rvRank.adapter = adapter
        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer { onLoadStateChanged(it) })

        viewModel.disbindItemsLiveData.observe(viewLifecycleOwner, Observer { onListUpdated(it) })
        // Called after both observers are attached, so the state and list it produces reach
        // onLoadStateChanged and onListUpdated.
        viewModel.loadData(false)
    }

    /**
     * Maps the state code to a load view: 0 loading, 1 empty, 2 success, 3 error. Null or any
     * other code leaves the current view unchanged.
     */
    private fun onLoadStateChanged(it: Int?) {
            when (it) {
                1 -> {
                    showCallBack(FamilyEmptyCallback::class.java)
                }
                3 -> {
                    showCallBack(ErrorCallback::class.java)
                }
                0 -> {
                    showCallBack(LoadingCallback::class.java)
                }
                2 -> {
                    showCallBack(SuccessCallback::class.java)
                }
            }
        }

    /**
     * A null or empty list shows the empty view and leaves the adapter's list as it was; otherwise
     * a fresh ArrayList copy is submitted, so the adapter gets a new list instance each time.
     */
    private fun onListUpdated(it: List<IntimacyDisbindItem>?) {
            if(it.isNullOrEmpty()) {
                showCallBack(FamilyEmptyCallback::class.java)
            }else{
                adapter.submitList(ArrayList(it)) {
                    it.size
                    adapter.itemCount
                }
            }
        }

    override fun getHeightLayoutParams(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutView(): View = binding.root

    /**
     * Only the row disband button is handled; its tag must hold the row position as an Int. A
     * position outside currentList or a row without intimacyItem returns without a dialog, and any
     * exception while building or showing it, such as a tag that is not an Int, is caught and
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.btn_disband) {
            try {
                val position = v.tag as Int
                val item = adapter.currentList.getOrNull(position) ?: return
                val disband = item.intimacyItem ?: return
                val builder = CommonDialog.Builder(requireContext())
                // A title is set only for a bound relationship; type 2 is named with the cp
                // string, any other type with confidant.
                builder.params.title = if (disband.intimacyStatus == IntimacyListRp.INTIMACY_STATUS_BIND) {
                    resources.getString(R.string.disband_relationship_title, if (item.type == 2) {
                        resources.getString(R.string.cp)
                    } else {
                        resources.getString(R.string.confidant)
                    })
                } else {
                    null
                }
                // For example, bound, highLevel and type 2 gives the cp alert text; bound with
                // type 1 gives the generic text naming confidant; any status other than bound
                // gives the restore text.
                builder.params.messageText = if (disband.intimacyStatus == IntimacyListRp.INTIMACY_STATUS_BIND) {
                    if (disband.highLevel && item.type == 2) {
                        resources.getString(R.string.cp_alert_disband_relationship_desc)
                    } else {
                        resources.getString(R.string.disband_relationship_desc, if (item.type == 2) {
                            resources.getString(R.string.cp)
                        } else {
                            resources.getString(R.string.confidant)
                        })
                    }
                } else {
                    resources.getString(R.string.cp_restore_relationship_desc)
                }
                builder.setNegativeButton(R.string.cancel) { t, _ ->
                    t.dismiss()
                    reportLog(disband.intimacyStatus == IntimacyListRp.INTIMACY_STATUS_BIND,
                        true,
                        item.type == 2,
                        disband.highLevel,
                        disband.userId,
                        disband.showId)
                }
                builder.setPositiveButton(R.string.ok) { t, _ ->
                    run {
                        viewModel.changeStatue(disband, item.type)
                        t.dismiss()
                        reportLog(disband.intimacyStatus == IntimacyListRp.INTIMACY_STATUS_BIND,
                            false,
                            item.type == 2,
                            disband.highLevel,
                            disband.userId,
                            disband.showId)
                    }
                }
                builder.show()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Sends one report per dialog button: a bound, high-level cp row confirmed with OK sends
     * social_cp_disbind_popclose, action OK, label high_cp; a not-bound confidant row cancelled
     * sends social_cp_disbindcancel_popclose, action cancel, label confident.
     */
    private fun reportLog(
        isBind: Boolean,
        isCancel: Boolean,
        isCp: Boolean,
        isHighLevel: Boolean,
        userId: String,
        showId: String
    ) {
        ReportBuilder().apply {
            eventName(if (isBind) {
                "social_cp_disbind_popclose"
            } else {
                "social_cp_disbindcancel_popclose"
            })
            actionParam = if (isCancel) {
                "cancel"
            } else {
                "OK"
            }
            label = if (isCp) {
                if (isHighLevel) {
                    "high_cp"
                } else {
                    "low_cp"
                }
            } else {
                "confident"
            }
            extra = userId
            extra1 = showId
        }.send(true)
    }

    companion object {
        @JvmStatic
        fun onCloseClick(target: CpDisBandDialogFragment, v: View) {
            if (FastClickChecker.isFastClick()) return
            target.dismissAllowingStateLoss()
        }

        /** The disband button of a row (position in the view's tag). */
        @JvmStatic
        fun onDisbandClick(target: CpDisBandDialogFragment, v: View) = target.onClick(v)

        /**
         * Elements that are not IntimacyDisbindItem are dropped; if none remain, the empty view is
         * shown.
         */
        @JvmStatic
        fun onListUpdated(target: CpDisBandDialogFragment, list: List<*>) =
            target.onListUpdated(list.filterIsInstance<IntimacyDisbindItem>())

        @JvmStatic
        fun onLoadStateChanged(target: CpDisBandDialogFragment, state: Int?) = target.onLoadStateChanged(state)

        @JvmStatic
        fun createAdapter(target: CpDisBandDialogFragment): CpDisBandAdapter = target.adapter

        /**
         * Reading binding forces its lazy inflation and returns it as Any?.
         */
        @JvmStatic
        fun lazyInit(target: CpDisBandDialogFragment): Any? = target.binding
    }
}
