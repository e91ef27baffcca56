/*
 * Adapts many unrelated callbacks to one Kotlin function type. Each instance holds a receiver and
 * a fixed index, and invoke casts both the receiver and the single argument to the types that
 * index expects. It then forwards them to a handler on the receiver's class or runs inline code.
 * Indexes 0 through 28 each have their own branch, and every other index, negative ones included,
 * goes to MateFragment.onImageClick. The result is whatever the chosen branch returns, and
 * branches 15 and 27 return Unit; a receiver or argument that does not fit its index fails at the
 * cast.
 */
package com.melnorix.user.badges

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.lifecycle.MediatorLiveData
import app.click.ClickDispatcher
import com.soldaren.melnorix.R
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment
import com.melnorix.user.ui.UserCenterBadgeFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.me.HomePageMeV2Fragment
import com.melnorix.user.ui.me.HomePageMeV3BottomFragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.searchFriend.UserFriendFragment
import com.melnorix.user.ui.setting.UserLinkViewModel
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusImageAdapter
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.banner.CommonBannerWidget
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.IMMiniDataCard
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.badge.BadgeOrTitleWearingResponse
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.dialog.packet.BasePacketSentListDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.livedata.UnreadCounts
import com.galviza.audiolive.common.network.Rp.GameLevelInfoRp
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.bundle.game.serviceimpl.GameBundleManagerServiceImpl
import com.galviza.func.actcenter.bean.SubscribeResultBean
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.actcenter.ui.UserEventFragment
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.list.BackpackExpiredFragment
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.task.FamilyTaskFragment
import com.galviza.func.gonghui.ui.join.JoinAgencyFragment
import com.galviza.func.match.chat.AudioChatFragment
import com.galviza.func.lantaren.data.PurchaseRoomLockConfig
import com.galviza.func.lantaren.data.RecommendMater
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.ui.create.CreateRoomActivity
import com.galviza.func.lantaren.ui.mate.MateFragment
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel
import event.DismissEvent
import app.model2.MessageRecord
import app.prefs.DataBean
import app.prefs.MeSettingKeys
import app.util2.ImageLoader

/**
 * target is the receiver for the chosen branch and is held for as long as this function object is
 * referenced; index never changes after construction.
 */
class ResultDispatcher(val target : Any?,val index : Int) : (Any?)-> Any? {

    /**
     * A null p1 only gets through where the cast is nullable (10, 20, 21, 27) or p1 is unused
     * (15); non-null casts such as p1 as Boolean throw on null.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            // The List<Any> cast checks only that p1 is a List; element types are not verified at
            // runtime.
            0 -> return PreviewTitleDialogFragment.onTitleListChanged(target as PreviewTitleDialogFragment,p1 as List<Any>)
            1 -> return CommonBadgeWearFragment.forwardEnableButton(target as CommonBadgeWearFragment, p1 as Boolean)
            2 -> return CpConfidantInviteBaseDialogFragment.onLoadStateChanged(
                target as CpConfidantInviteBaseDialogFragment,
                p1 as Int
            )
            3 -> return UserCenterBadgeFragment.onPointsChanged(
                target as UserCenterBadgeFragment,
                p1 as BadgeOrTitleWearingResponse
            )
            4 -> return UserCenterFragment.onUserInfoLoaded(target as UserCenterFragment, p1 as UserInfo)
            5 -> return MyCpBaseActivity.onRefreshEvent(target as MyCpBaseActivity, p1 as DataBean)
            6 -> return HomePageMeV2Fragment.onTitleBarScroll(target as HomePageMeV2Fragment, p1 as Float)
            7 -> return HomePageMeV3BottomFragment.onSettingEvent(
                target as HomePageMeV3BottomFragment,
                p1 as MeSettingKeys
            )
            8 -> return HomePageMeV3Fragment.onTitleBarScroll(target as HomePageMeV3Fragment, p1 as Float)
            9 -> return UserFriendFragment.onDefaultItemClick(target as UserFriendFragment, p1 as BlockedUserInfo)
            10 -> {
                // Item key depends on which user list is shown
                val model = target as UserLinkViewModel
                // Online and member lists key by sortId, visitors by visitTime, and any other type
                // by userId; for example, typeVisitors with visitTime 42 returns "42". A null info
                // or a null field yields null, not a string.
                val info = p1 as BlockedUserInfo?
                return when (model.type) {
                    "typeOnlineUsers", "typeMember" -> info?.sortId?.toString()
                    "typeVisitors" -> info?.visitTime?.toString()
                    else -> info?.userId?.toString()
                }
            }
            // Here target is a CorpusList data item, not a UI component, and p1 is the path string
            // handed to it.
            11 -> return CorpusImageAdapter.setNativePath(target as CorpusList, p1 as String)
            // target is cast to MediatorLiveData<IMMiniDataCard>, but the type argument is
            // unchecked at runtime; only the card value itself is checked.
            12 -> return TUIC2CChatViewModel.forwardFastReplyCard(
                target as MediatorLiveData<IMMiniDataCard>,
                p1 as IMMiniDataCard
            )
            13 -> return MainActivity.onConversationUnreadChanged(target as MainActivity, p1 as UnreadCounts)
            14 -> return CommonBannerWidget.onBannerListChanged(target as CommonBannerWidget, p1 as List<Any>)
            // p1 is ignored: the callback always receives null, and Unit is returned explicitly
            // because the function type returns Any?.
            15 -> {
                (target as GameBundleManagerServiceImpl.ResultCallback).onResult(null)
                return Unit
            }
            16 -> return GameLevelDialogFragment.bindLevelInfo(
                target as GameLevelDialogFragment,
                p1 as GameLevelInfoRp
            )
            17 -> return BasePacketSentListDialogFragment.dismissOnEvent(
                target as BasePacketSentListDialogFragment,
                p1 as DismissEvent
            )
            18 -> return LuckyPacketSentFragment.onRedPacketNav(target as LuckyPacketSentFragment, p1 as Long)
            19 -> return RoomFragment.onRechargePackVisibilityChanged(target as RoomFragment, p1 as Boolean)
            20 -> return CreateEventActivity.onEndTimeSelected(target as CreateEventActivity, p1 as MessageRecord?)
            21 -> return UserEventFragment.onSubscribeResult(target as UserEventFragment, p1 as SubscribeResultBean?)
            22 -> return BackpackExpiredFragment.onErrorChanged(target as BackpackExpiredFragment, p1 as Boolean)
            23 -> return BackpackListFragment.onEquipmentChanged(target as BackpackListFragment, p1 as Equipment)
            24 -> return FamilyTaskFragment.onErrorFlagChanged(target as FamilyTaskFragment, p1 as Boolean)
            25 -> return JoinAgencyFragment.queryAgencyInfo(target as JoinAgencyFragment, p1 as String)
            26 -> return AudioChatFragment.onTimeTick(target as AudioChatFragment, p1 as Long)
            27 -> {
                val fragment = target as PurchaseRoomLockDialogFragment
                // With a null config, only priceText is hidden, with INVISIBLE so it keeps its
                // layout space; contentGroup and lockImage are left as they were.
                val config = p1 as PurchaseRoomLockConfig?
                if (config != null) {
                    // Both views are made visible each time, so an earlier null delivery that hid
                    // priceText is undone.
                    fragment.binding.contentGroup.visibility = View.VISIBLE
                    fragment.binding.priceText.visibility = View.VISIBLE
                    ImageLoader.loadImage(fragment.binding.lockImage, config.lockUrl)
                    // A null price becomes an empty string, so the text then starts with " /".
                    val price = config.price ?: ""
                    // The plural resource is used only when days is above 1, so 1, 0 or a negative
                    // count uses the singular one.
                    val string = if (config.days > 1) {
                        fragment.getString(R.string.room_lock_s_days, config.days.toString())
                    } else {
                        fragment.getString(R.string.room_lock_s_day, config.days.toString())
                    }
                    // The text is the price, a space, a slash and the day string: price "120"
                    // gives "120 /…", so the icon span below covers index 3, which is the space.
                    val builder = SpannableStringBuilder("$price /$string")
                    // Coin icon replaces the space right after the price
                    var index = 0
                    // A blank price keeps index 0. For an empty price that is the leading space,
                    // but a price of only spaces puts the icon over its first space.
                    if (!price.isBlank()) {
                        index = price.length
                    }
                    // The coin drawable for the span is resolved with the binding root's context.
                    val context = fragment.binding.root.context
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the icon on exactly the one character it
                    // replaces, even if text is later inserted at its edges.
                    builder.setSpan(
                        ImageSpan(context, R.drawable.ic_coin_16, ImageSpan.ALIGN_CENTER),
                        index,
                        index + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    fragment.binding.priceText.text = builder
                    // The confirm click goes through ClickDispatcher code 14 with this fragment
                    // and config. Each non-null delivery sets a new listener, which replaces the
                    // previous one, so the button always acts on the latest config.
                    fragment.binding.confirmButton.setOnClickListener(ClickDispatcher(14, fragment, config))
                } else {
                    fragment.binding.priceText.visibility = View.INVISIBLE
                }
                return Unit
            }
            28 -> {
                return CreateRoomActivity.handleRoomState(target as CreateRoomActivity, p1 as MyRoomViewModel.RoomInfoHolder)
            }
            else -> return MateFragment.onImageClick(target as MateFragment,p1 as RecommendMater )
        }
    }
}
