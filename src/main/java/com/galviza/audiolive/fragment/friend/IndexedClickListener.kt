/*
 * Routes View clicks to one of many screens, dialogs and view holders, choosing the handler by the
 * integer code fixed at construction together with the object it acts on. Most codes only cast the
 * target and call one of its handlers, while a few do the work inline: dropping rapid repeat taps,
 * sending analytics reports and opening routes through a UI router. The code and the target must
 * be created as a matching pair, because the target is cast only when the click arrives.
 */
package com.galviza.audiolive.fragment.friend

import com.galviza.audiolive.common.report.ReportBuilder
import common.FastClickChecker
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import app.lantaren.LantaRenManager
import com.galviza.audiolive.common.service.RoomLocationUtils
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.family.join.JoinFamilyAllFragment
import com.galviza.func.family.member.MemberAllFragment
import com.galviza.func.family.star.FamilyStarFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.family.ui.FamilyUserViewHolder
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment
import com.galviza.func.lantaren.rocket.RocketResultDialogFragment
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction2
import com.galviza.func.lantaren.ui.mate.MateFragment
import com.galviza.func.lantaren.ui.popwidget.ImPopFragmentBottomSheet
import com.galviza.func.lantaren.ui.room.GameBottomFragment
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleMatchDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment
import com.galviza.func.lantaren.ui.room.viewholder.LuckyGiftViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgUserLinkMiniCardTextViewHolder
import com.galviza.func.lantaren.ui.roomlist.FollowingUsersViewHolder
import com.galviza.func.lantaren.ui.roomlist.RoomInfoViewHolder
import com.galviza.func.lantaren.ui.setting.type.RoomTypeViewHolder
import com.galviza.func.lantaren.ui.widget.SoundPopupWindow
import com.galviza.gift.GiftTestActivity
import com.galviza.gift.dialog.BuffComboDialogFragment
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.fragment.SendEquipmentViewHolder
import com.galviza.login.act.UnbindActivity

/**
 * Shared click listener that dispatches to the handler selected by [type] on [target].
 */
class IndexedClickListener(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {
    /**
     * Each branch casts target to the class its code expects, so a mismatched pair is not caught
     * at construction and fails with ClassCastException on the first tap. Any code outside 0 to 28
     * falls through to the unlink handler.
     */
    override fun onClick(view: View?) {
        when(type) {
            0 -> (target as MatchFriendsFragment).exitMatch()
            // The `view ?: return` branches (1, 2, 5, 13 and the fallback) do nothing when the
            // view is null. The static helpers in the other branches receive the nullable view
            // unchanged.
            1 -> (target as CreateEventActivity).onRulesClick(view ?: return)
            2 -> (target as JoinFamilyAllFragment).onRewardClick(view ?: return)
            3 -> MemberAllFragment.finishActivity(target as MemberAllFragment, view)
            4 -> FamilyStarFragment.onTabThreeClick(target as FamilyStarFragment, view)
            5 -> (target as FamilyMainActivity).onFakerReportClick(view ?: return)
            6 -> run {
                val it = target as FamilyMainFragment
                // FastClickChecker drops rapid repeat taps, so a double tap opens the family star
                // screen only once.
                if (FastClickChecker.isFastClick()) {
                    return@run
                }
                FamilyStarFragment.Navigator.navigate(it.requireContext(), it.familyId)
            }
            7 -> run {
                val it = target as FamilyUserViewHolder
                val payload = FamilyUserViewHolder.UNCHANGED_PAYLOAD

                // Nothing opens until the holder has a bound item and the service locator returns
                // a UI router. The item's userId goes straight into the route query.
                val data = (it.item) ?: return@run
                val router: com.netease.tech.uibus.UIRouter =
                    com.galviza.audiolive.common.utils.ServiceLocator.getService(
                        com.netease.tech.uibus.UIBusService::class.java
                    ) ?: return@run
                router.openUri(
                    "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=${data.userId}",
                    null
                )
            }
            8 -> GuildHostBaseFragment.onFilterTypeClick(target as GuildHostBaseFragment, view)
            9 -> RocketResultDialogFragment.onCloseClick(
                target as RocketResultDialogFragment,
                view
            )

            10 -> (target as MateFragment).startMatchWithReport()
            11 -> ImPopFragmentBottomSheet.onCloseClick(target as ImPopFragmentBottomSheet, view)
            12 -> GameBottomFragment.onGameLevelClick(target as GameBottomFragment, view)
            13 -> (target as MusicListActivity).onDeleteClick(view ?: return)
            14 -> LantaRenActivity.onListenerClick172(target as LantaRenActivity, view)
            15 -> ExitRoomDialogFragment.onKeepClick(target as ExitRoomDialogFragment, view)
            // no caller creates case 16 (its line anchors the sound popup on the player binding's j, a view
            // this version's player layout has no counterpart of, and reads the view model's obfuscated h)
            16 -> throw IllegalStateException("no caller creates case 16")
            17 -> RoomBattleMatchDialog.onLeaveClick(target as RoomBattleMatchDialog, view)
            18 -> RoomBattleSendInvitationDialog.onInviteOtherClick(
                target as RoomBattleSendInvitationDialog,
                view
            )
            19 -> SeatListFragment.onStopPkClicked(target as SeatListFragment, view)
            20 -> run {
                val it = target as LuckyGiftViewHolder
                // Cases 20 and 21 add no logic of their own. They forward the click to the
                // listener stored on the bound message entity, and do nothing when the entity or
                // its listener is null.
                val entity = it.msgEntity ?: return@run
                entity.onClickListener?.onClick(view)
            }
            21 -> run {
                val it = target as MsgUserLinkMiniCardTextViewHolder
                val entity = it.entity ?: return@run
                entity.onClickListener?.onClick(view)
            }
            22 -> run {
                val it = target as FollowingUsersViewHolder
                val eventType = FollowingUsersViewHolder.VIEW_TYPE_FOLLOWING
                // The report is sent before the guest check, so taps by guests are still counted
                // even though they lead nowhere.
                ReportBuilder().eventName("follow_user_more_click")
                    .label(it.pageSource)
                    .extra(it.bindingAdapterPosition.toString() + "")
                    .send()
                if (UserLoginHelper.isGuest()) {
                    return@run
                }
                val router: com.netease.tech.uibus.UIRouter = com.galviza.audiolive.common.utils.AppHelper.getUIBusService() ?: return@run
                val userListRouter = "/user/VisitorsFragment"
                // With the values shown, the route string concatenates to
                // routerStr=/user/VisitorsFragment&index=1.
                router.openUri(
                    "melnorix://user/user/EmptyHolderActivity?routerStr=" + userListRouter + "&index=" + 1,
                    null
                )
            }
            23 -> run {
                val it = target as RoomInfoViewHolder
                val type = RoomInfoViewHolder.VIEW_TYPE_ROOM
                val roomInfo = it.roomInfo ?: return@run
                val pageSource = it.source
                // The last-click time comes from static accessors on RoomInfoViewHolder, so a tap
                // on one room card also blocks taps on other room cards. A rejected tap still
                // stores its own time, which makes steady tapping keep extending the block.
                // Example: taps at 1000, 2000 and 3200 ms are 1000 and 1200 ms apart, both under
                // 1500, so only the first tap enters a room.
                val clickTime = SystemClock.uptimeMillis()
                if (Math.abs(clickTime - RoomInfoViewHolder.getLastClickTime()) < 1500L) {
                    RoomInfoViewHolder.setLastClickTime(clickTime)
                    return@run
                }
                RoomInfoViewHolder.setLastClickTime(clickTime)
                // The room_click event is skipped when the holder has no page source.
                if (!TextUtils.isEmpty(pageSource)) {
                    ReportBuilder().eventName("room_click")
                        .itemId(roomInfo.roomSystemId.toString())
                        .label(pageSource)
                        .extra(it.bindingAdapterPosition.toString() + "")
                        .send()
                }
                if (pageSource == "popular") {
                    var position: Int = it.bindingAdapterPosition
                    // Only the first two positions are shifted: 0 reports 1 and 1 reports 2.
                    // Positions from 2 upward report their raw adapter index.
                    if (position < 2) {
                        position += 1
                    }
                    ReportBuilder().eventName("chatroom_list_click")
                        .itemId(roomInfo.roomSystemId.toString())
                        .extra(position.toString())
                        .send(true)
                }
                // The fifth argument is true whenever the clicked room's id differs from the id of
                // the room LantaRenManager currently holds. It is also true when there is no
                // manager instance or no current room, because a null id never equals the clicked
                // id.
                LantaRenActivity.enterRoomChecked(
                    it.itemView.context,
                    roomInfo.roomSystemId,
                    roomInfo,
                    it.source,
                    roomInfo.roomSystemId != LantaRenManager.getInstance()?.roomInfo?.roomSystemId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    RoomLocationUtils.buildRefreshJson(
                        RoomLocationUtils.cache.get(
                            pageSource
                        )?.toString(), (it.bindingAdapterPosition + 1).toString() + ""
                    )
                )
            }
            24 -> run {
                val it = target as RoomTypeViewHolder
                // The click is dropped unless the holder has both a room type and a listener.
                val data = it.roomType ?: return@run
                val listener = it.listener ?: return@run
                listener.onRoomTypeClick(data)
            }
            25 -> GiftTestActivity.onUnzipClick(target as GiftTestActivity, view)
            26 -> run {
                val it = target as BuffComboDialogFragment
                val tag = BuffComboDialogFragment.TAG
                // runCatching discards any exception thrown while dismissing, so this tap cannot
                // crash the app even if the dialog can no longer be dismissed.
                kotlin.runCatching {
                    it.dismissAllowingStateLoss()
                }
            }
            27 -> HeadlineGiftRankDialogActivity.onPanelClick(
                target as HeadlineGiftRankDialogActivity,
                view
            )
            28 -> run {
                val it = target as SendEquipmentViewHolder
                val item = SendEquipmentViewHolder.DEFAULT_VALUE
                // The holder's event listener is called only after a gift event has been bound.
                val itemData = it.giftEvent ?: return@run
                it.eventListener.onClick(itemData)
            }
            else -> (target as UnbindActivity).onUnlinkClick(view ?: return)
        }
    }
}
