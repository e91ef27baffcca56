/*
 * Routes one callback value to a handler picked by an integer case number. invoke casts target to
 * the type that case expects, casts the argument to the value type of that case's handler, and
 * then runs the handler. Each instance fixes one target and one case when it is constructed, so a
 * mismatched pair fails with a ClassCastException the first time it is called. Most cases call a
 * static handler on the target's class or act on the target directly. Cases 23 and 24 throw, and
 * any number not listed falls through to the data-picker branch.
 */
package com.galviza.func.lantaren.ui.mate

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bf.BindItemHolder
import app.login.LoginFinishAction
import app.music.model.MusicData
import app.lantaren.event.BannerRefreshEvent
import app.lantaren.event.RoomInfoEvent
import app.wallet.billing.GoogleIllustrate
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.helper.NetworkMonitor
import com.galviza.func.family.datapicker.BottomSheetDataPickerDialog
import com.galviza.func.match.service.FloatCallService
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment
import com.galviza.func.lantaren.widget.BannerWidgetBig
import com.galviza.game.GameDialogFragment
import com.galviza.game.UrlGameDialogFragment
import com.galviza.gift.data.AssembleGiftEvent
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.login.act.BindPhoneActivity
import com.galviza.login.act.LinkAccountActivity
import com.galviza.login.act.LoginActivity
import com.galviza.login.fragment.CountryCodeFragment
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import com.galviza.message.fragment.SendToMultiAccostDialogFragment
import com.galviza.wallet.fragment.DialogPopFragment
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.PayConfirmDialogFragment
import event.LongValueEvent
import event.RoomSystemEvent
import event.TypeTimeEvent
import kotlin.jvm.functions.Function1

/**
 * Shared callback for several screens; [index] selects which handler runs on [target].
 */
class MateDispatchFunction(
    val target: Any,
    val index: Int
) : Function1<Any?, Any?> {
    /**
     * Most casts are to nullable types, so p1 may be null there and the handler receives null. The
     * else branch casts to a non-null IntArray, so a null p1 throws in that branch.
     */
    override fun invoke(p1: Any?): Any? {

        // The result is whatever the chosen branch yields, and several branches force Unit so the
        // return value stays the same whatever the handler itself returns.
        return when (index) {
            // p1 is ignored. Dismissing with state loss allowed lets this run even after the
            // host's state has been saved.
            0 -> {
                (target as MateDialogFragment).dismissAllowingStateLoss()
            }
            1 -> {
                ValriLorEnterFragment.onGameRoomChanged(target as ValriLorEnterFragment, p1 as Boolean?)
            }
            2 -> {
                ValriLorFragment.onPanVisibleChanged(target as ValriLorFragment, p1 as Boolean?)
            }
            3 -> {
                LantaRenC2cFragment.onProgressUpdate(target as LantaRenC2cFragment, p1 as Long?)
            }
            4 -> {
                MyRoomFragment.onRoomUpdated(target as MyRoomFragment, p1 as RoomInfoEvent?)
            }
            5 -> {
                RoomBattleSendInvitationDialog.onStatusChanged(target as RoomBattleSendInvitationDialog, p1 as Int?)
            }
            6 -> {
                RoomPKSeatListFragment.onLeftSeatListChanged(target as RoomPKSeatListFragment, p1 as List<*>?)
            }
            7 -> {
                SeatListFragment.forwardRoomInfo(target as SeatListFragment, p1 as RoomInfo?)
            }
            8 -> {
                RoomMusicFragment.onMusicInfoChanged(target as RoomMusicFragment, p1 as MusicData?)
            }
            9 -> {
                RoomListFragment.onRoomUpdateEvent(target as RoomListFragment, p1 as RoomSystemEvent?)
            }
            // Any value, including null, only hides the loading indicator.
            10 -> {
                (target as RoomTypeListFragment).showLoading(false)
                Unit
            }
            11 -> {
                BannerWidgetBig.onRefreshEvent(target as BannerWidgetBig, p1 as BannerRefreshEvent?)
            }
            // A null event is skipped. Otherwise its value is passed into the page script, for
            // example a value of 5 runs javascript:onListenBackView(5) in the game web view.
            12 -> {
                (p1 as LongValueEvent?)?.run {
                    (target as GameDialogFragment).binding.webviewGame.loadUrl("javascript:onListenBackView(${value})")
                }
                Unit
            }
            // The value is ignored and the dialog is closed.
            13 -> {
                (target as UrlGameDialogFragment).dismissAllowingStateLoss()
            }
            14 -> {
                HomeGiftPlayerFragment.onAssembleEvent(target as HomeGiftPlayerFragment, p1 as AssembleGiftEvent?)
            }
            15 -> {
                BindPhoneActivity.handleParamItem(target as BindPhoneActivity, p1 as BindItemHolder?)
            }
            16 -> {
                LinkAccountActivity.updateBindStatus(target as LinkAccountActivity, p1 as List<*>?)
            }
            17 -> {
                LoginActivity.onFinishEvent(target as LoginActivity, p1 as LoginFinishAction?)
            }
            18 -> {
                CountryCodeFragment.onCountryClicked(target as CountryCodeFragment, p1 as Country?)
            }
            19 -> {
                PaidChatAnchorRankFragment.submitAuthors(target as PaidChatAnchorRankFragment, p1 as List<*>?)
            }
            // p1 is a user id whose selection is toggled in the author list. The result is then
            // posted back through the view model.
            20 -> {
                (p1 as String?).let { userId ->
                    (target as SendToMultiAccostDialogFragment).run {
                        viewModel.let { model ->
                            val selectedAuthors = model.selectedAuthors
                            val pendingAuthors = model.pendingAuthors
                            // This return leaves invoke itself, not only the lambda. A null or
                            // blank id therefore exits before pendingAuthors is cleared and before
                            // anything is posted.
                            if (userId.isNullOrBlank()) {
                                return Unit
                            }
                            // The pending list is rebuilt from scratch on each call, so afterwards
                            // it mirrors the selected flags exactly.
                            pendingAuthors.clear()
                            selectedAuthors.forEach { info ->
                                val infoUserId = info.userId
                                if (infoUserId == userId) {
                                    // Every entry whose id matches is flipped, so duplicate
                                    // entries for one id all toggle together.
                                    info.isSelected = !info.isSelected
                                }
                                // Example: entries A (selected) and B (unselected) with p1 = B. B
                                // flips to selected and pending becomes [A, B]. A selected entry
                                // with a blank id is never added.
                                if (info.isSelected && !infoUserId.isNullOrBlank()) {
                                    pendingAuthors.add(infoUserId)
                                }
                            }
                            // postValue queues the update to the main thread, so this can run from
                            // any thread. loading is posted as true only when at least one id is
                            // pending.
                            model.authors.postValue(selectedAuthors)
                            model.loading.postValue(pendingAuthors.isNotEmpty())
                        }
                    }
                }
            }
            21 -> {
                DialogPopFragment.finishOnEvent(target as DialogPopFragment, p1 as TypeTimeEvent?)
            }
            22 -> {
                FirstRechargeFragment.onLoadStateChanged(target as FirstRechargeFragment, p1 as Int?)
            }
            // no caller creates case 23 (this version's pay confirm dialog binds other views: no tvTitle, tvPrice, rvRewards ...)
            23 -> throw IllegalStateException("no caller creates case 23")
            // no caller creates case 24 (kotlin.collections.a_2 is a synthetic class of the Kotlin library, absent from the tree)
            24 -> throw IllegalStateException("no caller creates case 24")
            // Only floatType 2 while the network is unavailable schedules teardown. A null
            // callData or any other type does nothing.
            25 -> {
                val service = target as FloatCallService
                service.callData?.let {
                    if (it.floatType == 2 && !NetworkMonitor.isNetworkAvailable)
                        // Connectivity is checked once, right now. destroy runs 3000 ms later on
                        // mainHandler whatever the network state is by then.
                        service.mainHandler.postDelayed({
                            service.destroy()
                        }, 3000L)
                }
                Unit
            }
            else -> {
                (target as BottomSheetDataPickerDialog).run {
                    // Any index not matched above lands here and assumes the target is a
                    // BottomSheetDataPickerDialog. The cast throws if p1 is null or not an
                    // IntArray.
                    pickerParts = p1 as IntArray
                    pickerParts[0]
                    pickerParts[1]
                }
                Unit
            }
        }
    }
}
