/*
 * Turns one function type into many handlers: each instance holds a target and an integer code,
 * and every call runs the branch for that code against that target. Each branch casts the target,
 * and usually the argument, to the types it expects, so a code paired with the wrong target, or a
 * null reaching a non-null cast, throws at call time. Most branches forward to a static handler on
 * the target's class or update its views directly and return Unit. Branch 14 returns a sort id
 * instead. MateFunctionObserver wraps an instance so it can observe LiveData.
 */
package com.galviza.func.lantaren.ui.mate

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.soldaren.melnorix.R
import com.melnorix.user.badges.BadgeActionCallback
import com.tencent.qcloud.tuikit.tuichat.dialog.DialogActionInvoker
import com.tencent.trtcvoiceroom.model.impl.event.InviteResponseEvent
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.PendingTaskRunner
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RecommendMater
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomType
import com.galviza.func.lantaren.ui.newbie.helper.NewbieTaskViewHelper
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.c2c.C2cCallStateHolder
import com.galviza.func.lantaren.ui.room.c2c.EnterC2cRoomPermissionCallback
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel
import com.galviza.func.lantaren.ui.roomlist.RoomListViewModel
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListAdapter
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment
import com.galviza.func.lantaren.widget.BannerWidget
import com.galviza.func.lantaren.widget.ClearMsgWidget
import com.galviza.game.GameDialogFragment
import com.galviza.game.GameWebDialogFragment
import com.galviza.game.UrlGameDialogFragment
import com.galviza.game.fragment.GameCenterSubFragment
import com.galviza.game.together.GameTogetherPlayDialog
import com.galviza.gift.dialog.HeadlineGiftRankSubFragment
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.mall.MallActivity
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import com.galviza.message.fragment.SendToMultiAccostDialogFragment
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.data.RechargeChannelData
import event.ItemListEvent
import event.LongValueEvent
import event.PositionEvent
import event.UserAccountEvent
import app.game.model.GameInfo2
import app.music.model.MusicData
import app.lantaren.event.BattleInvitationEvent
import app.lantaren.event.C2cEvent
import app.lantaren.event.RoomPasswordEvent

/**
 * Both fields are fixed at construction; type picks the branch, and since every branch casts
 * target to a non-null type, a null target fails in all of them.
 */
class MateCallback(@JvmField val target:Any?, @JvmField val type:Int):Function1<Any?,Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (type){
            0->MateActivity.onRotationStateChanged(target as MateActivity, p1 as Boolean?)
            1->{
                // A null value fails this cast, since RecommendMater is non-nullable here.
                val it = p1 as RecommendMater
                target as MateDialogFragment

                target.binding?.apply {
                    line.visibility = View.VISIBLE
                    otherBg.visibility = View.VISIBLE
                    llVoiceDesc.visibility = View.VISIBLE
                    // The voice description row follows the view model's current mater rather than
                    // the value passed in, and is hidden when that is null or has no voice
                    // introduction.
                    llVoiceDesc.visibility =
                        if (target.viewModel.materLiveData.value?.hasVoiceIntroduction() == true) View.VISIBLE else View.GONE


                    // A voiceDuration of 12 displays as "12s".
                    durationText.text = "${it.voiceDuration}s"
                    loadImageDefault(ivOther, it.headAvatar, 6)

                    nickNameText.text = it.nickName
                    val genderRes =
                        if (it.gender == 0) R.string.dialog_mate_choose0 else R.string.dialog_mate_choose1
                    chooseText.text = target.getString(genderRes)

                    priceText.text = target.getString(R.string.voice_mate_price, it.price.toString())

                    playIcon.setImageResource(if (it.isPlaying) R.drawable.ic_voice_stop_mate else R.drawable.voice_icon_play)
                }
                Unit
            }
            2->{
                val it = p1 as InviteResponseEvent
                // Branch 2 reacts to answers to the invite recorded in the view model's
                // inviteInfo.
                target as MateDialogViewModel
                if (it.replyUserId != UserInfoService.getUserInfo()?.userId){//如果是别人回复的
                    if (target.inviteInfo?.first == it.id){//如果是自己的callID
                        if(it.accept) { //对方同意了
                            // postValue is used, so these updates can be made off the main thread.
                            target.callId = it.id
                            target.randomTimeLiveData.postValue(System.currentTimeMillis())
                            val context: Context = FwApp.getContext()
                            val roomId = target.inviteInfo?.second?.roomId
                            val id = target.inviteInfo?.second?.id
                            val replyUserId = it.replyUserId
                            // Entry needs both the room id and the invite record id;
                            // TextUtils.isEmpty treats null as empty, so a missing inviteInfo
                            // skips entry.
                            if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(id)) {
                                // ignore repeated entries within one second
                                val uptimeMillis = SystemClock.uptimeMillis()
                                // With lastEnterTime 5000 and uptime 5600 the gap is 600 and the
                                // entry is dropped; at 6000 it passes. The time is stored before
                                // permissions are requested, so the window applies even if entry
                                // later fails.
                                if (Math.abs(uptimeMillis - C2cCallStateHolder.lastEnterTime) >= 1000L) {
                                    C2cCallStateHolder.lastEnterTime = uptimeMillis
                                    val runner = PendingTaskRunner.create(*PendingTaskRunner.PERMISSIONS)
                                    runner.callback = EnterC2cRoomPermissionCallback(context, roomId, id, false, replyUserId)
                                    runner.start()
                                }
                            }
                        }else {
                            if (target.inviteInfo?.first == it.id){
                                // A declined answer to this call moves viewState to 2.
                                target.viewState.postValue(2)
                            }
                            ToastUtils2.handler
                        }
                    }
                }
                Unit
            }
            // Branches like this one pass the target and value unchanged to a static handler on
            // the target's class.
            3 -> MateFragment.showPrice(target as MateFragment, p1 as Long?)
            4->{
                target as NewbieTaskViewHelper
                // The incoming value is ignored; only the target is passed on.
                NewbieTaskViewHelper.dispatch(target, DialogActionInvoker(target, 28), 3)
                Unit
            }
            5 -> ValriLorEnterFragment.onError(target as ValriLorEnterFragment, p1 as Throwable?)
            6->MusicListActivity.updateSongCount(target as MusicListActivity, p1 as Int?)
            7-> LantaRenC2cFragment.onReturnGiftEvent(target as LantaRenC2cFragment, p1 as C2cEvent?)
            8->{
                target as EmojiDialogFragment
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                // fragment's state has been saved.
                target.dismissAllowingStateLoss()
                Unit
            }
            9 -> {
                target as MusicPlayerFragment
                // A null MusicData sets the text to null, clearing the title.
                target.binding.musicName.text = (p1 as MusicData?)?.name
                Unit
            }
            10->RoomBattleInvitationSearchFragment.handleRefreshState(target as RoomBattleInvitationSearchFragment, p1 as Boolean?)
            11->RoomBattleReceiveInvitationDialog.onCloseSignal(target as RoomBattleReceiveInvitationDialog, p1 as Boolean?)
            12->RoomBattleSendInvitationDialog.onInviteResponse(target as RoomBattleSendInvitationDialog, p1 as BattleInvitationEvent?)
            13->{
                target as RoomMusicViewModel
                // The value is ignored; the current music list is passed back into setMusicList,
                // and the liked list too only while auto loop is on.
                target.setMusicList(target.musicList.value)
                if (target.isAutoLoop) {
                    target.setLikeMusicList(target.likeMusicList.value)
                }
                Unit
            }
            // For the popular tab the sort id comes from lastRoom and the value is ignored;
            // otherwise it comes from the RoomInfo passed in. Either can be null, which is
            // returned as is.
            14->if ((target as RoomListViewModel).roomType == "popular") target.lastRoom?.sortId else (p1 as RoomInfo?)?.sortId
            15->RoomSettingFragment.onLockEvent(target as RoomSettingFragment, p1 as RoomPasswordEvent?)
            16->{
                target as RoomTypeListFragment
                val data = p1 as List<RoomType>
                // A null list fails the cast above; copying into a new ArrayList hands submitList
                // a separate instance, so later changes to the source list do not alter what the
                // adapter holds.
                val newList = ArrayList<RoomType>()
                newList.addAll(data)
                val adapter by target.adapterLazy
                (adapter as RoomTypeListAdapter).submitList(newList)
                Unit
            }
            17->BannerWidget.bindBannerList(target as BannerWidget, p1 as List<Any?>?)
            18->ClearMsgWidget.onVisibilityChanged(target as ClearMsgWidget, p1 as Boolean?)
            19->{
                target as GameDialogFragment
                val event = p1 as PositionEvent?
                if (event == null || event.position != target.hashCode()) {
                    target.dismissAllowingStateLoss()
                }
                Unit
            }
            20->{
                target as GameWebDialogFragment
                (p1 as LongValueEvent?)?.apply {
                    // A value of 42 runs javascript:onListenBackView(42) in the page; a null event
                    // does nothing.
                    target.binding.webView.loadUrl("javascript:onListenBackView($value)")
                }
                Unit
            }
            21->{
                target as UrlGameDialogFragment
                val amountBalance = (p1 as UserAccountEvent).account.coinsBalance
                target.binding.webView.loadUrl("javascript:onAppGoldBack($amountBalance)")
                Unit
            }
            22->{
                target as GameCenterSubFragment
                // The game item reaches BadgeActionCallback through runThrottled, keyed on this
                // fragment with an interval of 1000.
                runThrottled(target, 1000, BadgeActionCallback(7,p1 as GameInfo2,target))
                Unit
            }
            23->{
                target as GameTogetherPlayDialog
                // If getUIBusService returns null, the link is not opened, but the dialog is still
                // dismissed.
                AppHelper.getUIBusService()?.openUri((p1 as GameInfo2).link,null)
                target.dismiss()
                Unit
            }
            24->HeadlineGiftRankSubFragment.setCountDownTime(target as HeadlineGiftRankSubFragment, p1 as Long?)
            25 -> GiftPlayerFragment.onTopGiftFling(p1 as GiftEvent?, target as GiftPlayerFragment)
            26->MallActivity.setProgressVisible(target as MallActivity, p1 as Boolean?)
            27->PaidChatAnchorRankFragment.onEventReceived(target as PaidChatAnchorRankFragment, p1 as ItemListEvent?)
            28->{
                target as SendToMultiAccostDialogFragment
                // The value must be a non-null Boolean: true shows the send button fully opaque,
                // false at half opacity.
                target.binding.sendButton.alpha = if(p1 as Boolean) 1.0f else 0.5f
                Unit
            }
            else->LowRechargePackDialogActivity.buyPackForChannel(target as LowRechargePackDialogActivity, p1 as RechargeChannelData?)
        }
    }
}
