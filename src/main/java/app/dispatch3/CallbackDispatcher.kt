/*
 * Delivers a value from a callback to one of many screens, chosen by an integer code fixed when
 * the object is built. Invoking it casts the stored listener to the owning activity, fragment or
 * dialog and casts the incoming value to the type that handler expects, then returns whatever the
 * handler returns. Most branches forward to a static helper on the owning class. Branch 27 builds
 * the room-lock purchase label and its click handler inline, and branch 28 calls a
 * RoomEventListener directly. The object keeps only its two constructor values, so it can be
 * invoked any number of times.
 */
package app.dispatch3

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import guildevent.AnchorListEvent
import app.ui.dispatch.ClickDispatcher
import com.soldaren.flutter.android.FlutterFragmentActivity
import com.soldaren.melnorix.R
import com.melnorix.user.activity.MyCpActivity
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.sign.LuckyDrawDialogFragment
import com.melnorix.user.sign.ResultDialogFragment
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment
import com.melnorix.user.ui.CpDisBandDialogFragment
import com.melnorix.user.ui.UserCenterBadgeFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.UserCenterGiftFragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.setting.UserLinkFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditImageBottomDialog
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.base.TransparentActivity
import com.galviza.audiolive.common.data.gift.UserGiftWallRankingDetail
import com.galviza.audiolive.common.data.match.MatchDetail
import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment
import com.galviza.audiolive.common.fragment.GamePagerItemListFragment
import com.galviza.audiolive.common.helper.LocaleHelper
import com.galviza.audiolive.common.service.RoomEventListener
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.widget.GradientBorderDrawable
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.func.backpack.list.BackpackExpiredFragment
import com.galviza.func.family.rank.FamilyRankFragment
import com.galviza.func.family.task.FamilyTaskFragment
import com.galviza.func.family.ui.FamilyUserListFragment
import com.galviza.func.family.ui.Notify
import com.galviza.func.gonghui.ui.anchor.GuildAnchorFragment
import com.galviza.func.gonghui.ui.apply.GuildApplyListFragment
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.gonghui.ui.join.JoinAgencyFragment
import com.galviza.func.match.chat.AudioChatFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.lantaren.data.PurchaseRoomLockConfig
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import app.guild.GuildInfo
import app.redpacket.RedRecordResponse
import app.util2.ImageLoader
import app.util2.dpToPx

/**
 * Codes 0 to 28 have their own branches; any other value of familyEvent goes to
 * InviteUserListFragment.onListLoaded.
 */
class CallbackDispatcher(
    val callListener:
            Any?,
    val familyEvent: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(activityKClass: Any?): Any? {
        return when (familyEvent) {
            0 -> {
                // Ignores the delivered value and reapplies the language currently reported by
                // AppHelper.
                LocaleHelper.applyLanguage(callListener as FlutterFragmentActivity, AppHelper.getLanguage())
                Unit
            }

            // Casts to a generic List are unchecked at runtime, so only the List type is verified
            // here; element types are not checked.
            1 -> MyCpActivity.submitCpList(
                callListener as MyCpActivity, activityKClass as List<Nothing>
            )

            2 -> CommonBadgeWearFragment.forwardGroupList(
                callListener as CommonBadgeWearFragment, activityKClass as List<Nothing>
            )

            3 -> ResultDialogFragment.onLuckyDrawResult(
                callListener as ResultDialogFragment, activityKClass as LuckyDrawDialogFragment.DismissEvent
            )

            4 -> CpConfidantInviteBaseDialogFragment.onLoadingChanged(
                callListener as CpConfidantInviteBaseDialogFragment, activityKClass as Int?
            )

            5 -> CpDisBandDialogFragment.onListUpdated(
                callListener as CpDisBandDialogFragment, activityKClass as List<Nothing>
            )

            6 -> UserCenterBadgeFragment.onBadgesChanged(
                callListener as UserCenterBadgeFragment, activityKClass as List<Nothing>
            )

            // The value is passed on uncast, so any type reaches onRefreshEvent.
            7 -> UserCenterFragment.onRefreshEvent(
                callListener as UserCenterFragment, activityKClass
            )

            8 -> UserCenterGiftFragment.updateRankingViews(
                callListener as UserCenterGiftFragment, activityKClass as UserGiftWallRankingDetail
            )

            9 -> HomePageMeV3Fragment.onFollowersRedPointChanged(
                callListener as HomePageMeV3Fragment, activityKClass as Boolean?
            )

            10 -> UserLinkFragment.onFollowEvent(
                callListener as UserLinkFragment, activityKClass
            )

            11 -> CorpusEditImageBottomDialog.onGuideListLoaded(
                callListener as CorpusEditImageBottomDialog, activityKClass as CorpusListAllModel
            )

            12 -> MainActivity.onSkinChanged(
                callListener as MainActivity, activityKClass as String?
            )

            // A cast to non-null Boolean means a null value throws here instead of reaching
            // finishIfFalse.
            13 -> TransparentActivity.finishIfFalse(
                callListener as TransparentActivity, activityKClass as Boolean
            )

            14 -> BasePacketDetailDialogFragment.showClaimed(
                callListener as BasePacketDetailDialogFragment, activityKClass as RedRecordResponse
            )

            15 -> GamePagerItemListFragment.onDataChanged(
                callListener as GamePagerItemListFragment, activityKClass as List<Nothing>
            )

            16 -> RoomFragment.onViewPagerIndexChanged(
                callListener as RoomFragment, activityKClass as Int?
            )

            17 -> BackpackExpiredFragment.onErrorChanged(
                callListener as BackpackExpiredFragment, activityKClass as Boolean?
            )

            18 -> FamilyRankFragment.onDateSelected(
                callListener as FamilyRankFragment, activityKClass as event.DateSelectEvent
            )

            19 -> FamilyTaskFragment.onLoadingFlagChanged(
                callListener as FamilyTaskFragment, activityKClass as Boolean?
            )

            20 -> FamilyUserListFragment.handleUserAction(
                callListener as FamilyUserListFragment, activityKClass as Notify
            )

            21 -> GuildAnchorFragment.onRefreshEvent(
                callListener as GuildAnchorFragment, activityKClass as AnchorListEvent
            )

            22 -> GuildApplyListFragment.onProgressChanged(
                callListener as GuildApplyListFragment, activityKClass as Boolean?
            )

            23 -> GuildMainTabFragment.bindGuildInfo(
                callListener as GuildMainTabFragment, activityKClass as GuildInfo?
            )

            24 -> JoinAgencyFragment.onSubmitFinished(
                callListener as JoinAgencyFragment, activityKClass as Boolean?
            )

            25 -> AudioChatFragment.onMatchDetailChanged(
                callListener as AudioChatFragment, activityKClass as MatchDetail?
            )

            26 -> CallResponseFragment.handleInviteTimeout(
                callListener as CallResponseFragment, activityKClass as InviteTimeoutEvent?
            )

            // A non-null config shows the purchase group and the priced button; a null config only
            // hides the button text.
            27 -> {
                val f = callListener as PurchaseRoomLockDialogFragment
                val purchaseRoomlock = activityKClass as PurchaseRoomLockConfig?
                if (purchaseRoomlock != null) {
                    f.binding.grouA.visibility = View.VISIBLE
                    var spanStartIndex = 0
                    f.binding.buttonText.visibility = View.VISIBLE
                    ImageLoader.loadImage(f.binding.closeIcon, purchaseRoomlock.lockUrl)

                    // A null price becomes an empty string, so the label still builds and the icon
                    // moves to index 0.
                    val price = purchaseRoomlock.price ?: ""
                    // Only more than one day uses the plural string; 1, 0 and negative counts all
                    // use the singular string.
                    val d = if (purchaseRoomlock.days > 1)
                        f.getString(
                            R.string.room_lock_s_days,
                            purchaseRoomlock.days.toString()
                        ) else f.getString(
                        R.string.room_lock_s_day, purchaseRoomlock.days.toString()
                    )
                    // With price "300" the text is "300 /" followed by the day label, so index 3
                    // holds the space after the price.
                    val content = "$price /$d"
                    val ssb = SpannableStringBuilder(content)
                    // The coin icon covers the space after the price
                    if (price.isNotBlank()) {
                        // Blank prices leave the start at 0; an empty price gives " /…", so the
                        // icon still covers a space, the leading one.
                        spanStartIndex = price.length
                    }
                    // The span always covers exactly one character, [3, 4) in the "300" example.
                    val spanEndIndex = spanStartIndex + 1
                    val coin = ImageSpan(
                        f.binding.rootLayout.context, R.drawable.ic_coin_16, ImageSpan.ALIGN_CENTER
                    )
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted
                    // at either edge.
                    ssb.setSpan(coin, spanStartIndex, spanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    f.binding.buttonText.text = ssb
                    // Two-colour gradient border, 1 dp wide, with a 100 dp radius on every corner;
                    // dp values are converted to pixels first.
                    f.binding.titleText.background = GradientBorderDrawable(
                        intArrayOf(Color.parseColor("#8236FE"), Color.parseColor("#57B6FF")),
                        borderWidth = 1.dpToPx(),
                        radius = GradientBorderDrawable.Radius.of(
                            100.dpToPx(),
                            GradientBorderDrawable.RadiusType.ALL
                        )
                    )
                    // The click handler gets code 16 plus this fragment and the same config, so
                    // the click acts on the config shown.
                    f.binding.titleText.setOnClickListener(
                        ClickDispatcher(
                            16,
                            f,
                            purchaseRoomlock
                        )
                    )
                } else {
                    // INVISIBLE keeps the button's layout space, and grouA keeps whatever
                    // visibility it already had.
                    f.binding.buttonText.visibility = View.INVISIBLE
                }
                Unit
            }

            // Requires a non-null Boolean; a null value throws before the listener is called.
            28 -> {
                (callListener as RoomEventListener).hideGameFullScreenEffect(
                    activityKClass as Boolean
                )
                Unit
            }

            else -> InviteUserListFragment.onListLoaded(
                callListener as InviteUserListFragment, activityKClass as List<Nothing>
            )
        }
    }
}
