/*
 * Routes a view click to one of many handlers chosen by an integer action id, casting the stored
 * target to the type that id expects. Most branches forward the clicked view to a method on the
 * target or dismiss it. A few carry inline logic: a time guard on dismissal, a payment-dialog exit
 * that may open a service dialog, throttled dispatch and fast-click filtering. The target type and
 * the id must agree, or the cast throws at click time.
 */
package com.galviza.login.act

import common.FastClickChecker
import android.os.Bundle
import android.view.View
import com.drarerix.ngame.sail.dialog.SailPrateDialog
import com.melnorix.user.badges.adapter.UserBadgeViewHolder
import com.galviza.audiolive.common.activity.NotifyPermissionActivity
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.helper.DebugLogReporter
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.family.datapicker.BottomSheetDataPickerDialog
import com.galviza.func.family.invite.FamilyRecentContactsFragment
import com.galviza.func.lantaren.ui.roomtheme.photoClip.RoomThemeClipActivity
import com.galviza.gift.dialog.ArgumentStringSupplier
import com.galviza.login.fragment.SetPasswordFragment
import com.galviza.login.fragment.VerifyCodeFragment
import com.galviza.mall.fragment.Mp4RawPreviewFragment
import com.galviza.message.fragment.SendToMultiAccostDialogFragment
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.fragment.CoinsProductListFragment
import com.galviza.wallet.fragment.CoutomServiceDialogFragment
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.PayChannelCountrySelectDialogFragment
import com.galviza.wallet.fragment.PayConfirmDialogFragment
import com.galviza.wallet.fragment.SurpriseRechargeWheelDialog
import com.galviza.wallet.fragment.FragmentDispatch0
import com.galviza.func.lantaren.ui.room.adapter.AudienceListAdapter.AudienceViewHolder
import com.galviza.message.fragment.list.PaidAuthorAdapter.PaidAuthorViewHolder
import com.yalantis.ucrop.UCropFragment
import app.router.ServiceRouter
import app.ui.adapter.TitleGameAdapter

class ViewActionClickListener(val target: Any?, val actionId: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
            // Every branch returns Unit; an id outside 0 to 19 goes to
            // FamilyRecentContactsFragment.onBackClick.
            when(actionId){
                0 -> return (target as CustomViewDialog).dismiss()
                1 -> return (target as SetPasswordFragment).onNextClicked(p0)
                2 -> return (target as VerifyCodeFragment).onSkipClick(p0)
                3 -> return (target as Mp4RawPreviewFragment).let {
                    // Ignores dismiss clicks within five seconds of createTimestamp. With a
                    // creation time of 1000 ms, a click at 4999 ms is dropped and a click at 6000
                    // ms dismisses. A null timestamp never blocks.
                    if (it.createTimestamp != null && System.currentTimeMillis() - it.createTimestamp!! < 5 * 1000L) {

                        return
                    }
                    // Logs the raw resource id as a string before dismissing.
                    DebugLogReporter.reportOnlineDebugLog("Mp4Preview_dismiss_click", it.rawResId.toString(), "Mp4Preview")
                    it.dismissAllowingStateLoss()
                }
                4 -> return (target as SendToMultiAccostDialogFragment).let {
                    // The close event is reported before the dialog is dismissed.
                    ReportBuilder().eventName("matching_popup_click").actionParam("close").send(true)
                    it.dismissAllowingStateLoss()
                }
                5 -> return (target as LowRechargePackDialogActivity).onBuyClick(p0)
                6 -> return (target as CoinsProductListFragment).onMoreChannelClick(p0)
                7 -> return (target as FirstRechargeFragment).onChannelClick(p0)
                8 -> return (target as PayChannelCountrySelectDialogFragment).dismissAllowingStateLoss()
                9 -> return (target as PayConfirmDialogFragment).let {
                    // The skip flag is set before the dismissAllowingStateLoss call at the end of
                    // this branch.
                    it.isDismissSkipped = true
                    // The reported event name depends on isContinuePay; only the continuing case
                    // also opens the customer-service dialog.
                    if (!it.isContinuePay) {
                        it.reportEvent("google_recharge_dialog_one_click_no")
                    } else {
                        it.reportEvent("google_recharge_dialog_four_click_no")
                        val refer = it.refer
                        val jumpUrl = it.source
                        // The service dialog receives refer and source as its refer and JumpUrl
                        // arguments and is shown on the parent fragment manager under the
                        // coutom_service tag.
                        val serviceDialog = CoutomServiceDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("refer", refer)
                        bundle.putString("JumpUrl", jumpUrl)
                        serviceDialog.arguments = bundle
                        serviceDialog.showSafe(it.parentFragmentManager, "coutom_service")
                    }
                    it.dismissAllowingStateLoss()
                }
                10 -> return (target as SurpriseRechargeWheelDialog).let {
                    // While paused the click does nothing; otherwise runThrottled gets a 500 ms
                    // window and a FragmentDispatch0 for the dialog.
                    if (!it.isPaused) {
                        it.runThrottled(500L, FragmentDispatch0(it, 0))
                    }
                }
                11 -> return (target as AudienceViewHolder).let {
                    // The listener is called only when both the bound item and the listener are
                    // non-null.
                    it.item?.let { audienceInfo ->
                        it.listener?.onItemClick(audienceInfo)
                    }
                }
                12 -> return (target as PaidAuthorViewHolder).let {
                    // When FastClickChecker.isFastClick() returns true, the click ends before playAccostClick or the
                    // callback runs.
                    if (FastClickChecker.isFastClick()) return@let

                    // The accost click plays before the callback runs, and it plays even when no
                    // item is bound.
                    it.playAccostClick()
                    // 回调点击
                    it.item?.let { item ->
                        it.onAccostClick?.invoke(item)
                    }
                }
                13 -> return (target as NotifyPermissionActivity).onNotAskAgainClick(p0)
                14 -> return RoomThemeClipActivity.onCropClick(target as UCropFragment, p0)
                15 -> return (target as SailPrateDialog).onCloseClick(p0)
                16 -> return (target as TitleGameAdapter).let {
                    // Throttled with a 500 ms window, passing the adapter and 22 to
                    // ArgumentStringSupplier.
                    it.runThrottled(500L, ArgumentStringSupplier(it, 22))
                }
                17 -> return (target as Equipment).let{

                    // A null service result skips the preview entirely.
                    val service = ServiceRouter.findService(EquipmentPreviewService::class.java)
                    service?.preview(
                        it.equipmentPositionType, it.equipmentEffectUrl,
                        it.equipmentName, it.contentStyle, it.colorName
                    )

                }
                18 -> return (target as UserBadgeViewHolder).let {
                    // A null badgeList or a fast click skips the callback. The fast-click check
                    // here runs only once a badgeList is present, unlike branch 12.
                    it.badgeList?.let { badge ->
                        if (FastClickChecker.isFastClick()) return@let

                        it.callback?.onBadgeClick(badge)
                    }
                }
                19 -> return (target as BottomSheetDataPickerDialog).let {
                    // Uses the same 500 ms throttling as branch 16, with the dialog and 26.
                    it.runThrottled(500L, ArgumentStringSupplier(it, 26))
                }
                else -> return (target as FamilyRecentContactsFragment).onBackClick(p0)
            }
    }
}
