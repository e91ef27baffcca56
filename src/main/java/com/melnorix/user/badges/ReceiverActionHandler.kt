/*
 * Turns one integer selector and a fixed receiver into a one-argument callback that applies an
 * incoming value to that receiver. Most branches pass receiver and value straight to a static
 * method on the receiver's class. A few do the work inline: rendering badge level detail, mapping
 * blocked or family users to id strings, clearing the family application flag, rebuilding the rank
 * user list, and showing an agency anchor preview. Receiver and value are cast with no check, so a
 * pair that does not match the selector throws at invoke time. Branches 10 and 27 return a String
 * or null; branch 3 and the inline branches 22, 26 and 28 return Unit.
 */
package com.melnorix.user.badges

import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.soldaren.melnorix.R
import com.melnorix.user.badges.fragment.SingleBadgeDetailPreviewDialogFragment
import com.melnorix.user.model.UserTaskModel
import com.melnorix.user.net.model.rp.GameCenterRp
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment
import com.melnorix.user.ui.GameCenterGamePagerFragment
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.searchFriend.RecommendUserFragment
import com.melnorix.user.ui.searchFriend.UserFriendViewModel
import com.melnorix.user.ui.setting.MatchSwitchActivity
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplyDeepDialogFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.MiniCardUserBean
import com.galviza.audiolive.common.data.badge.BadgeLevelDetailData
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.dialog.PreviewTitlesBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment
import com.galviza.audiolive.common.fragment.PageBaseFragment
import com.galviza.audiolive.common.network.Rp.GameLevelRewardRp
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.actcenter.ui.UserEventFragment
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.FamilyMainViewModel
import com.galviza.func.family.data.FamilyUser
import com.galviza.func.family.member.MemberSelectFragment
import com.galviza.func.family.star.FamilyStarListFragment
import com.galviza.func.family.ui.FamilyCreateActivity
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.family.ui.FamilyUserListViewModel
import com.galviza.func.gonghui.ui.invite.InviteAgencyFragment
import com.galviza.func.gonghui.ui.invite.InviteAgencyViewModel
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import event.QuitEvent
import app.util2.ImageLoader
import app.model2.EmptyRecord
import app.model2.TaggedValue
import family.model.RankUser
import family.model.UserIdEvent

/**
 * Receiver and selector are set once; the same object is then invoked with each new value.
 */
class ReceiverActionHandler(@JvmField val receiver: Any?, @JvmField val selector: Int) :
  Function1<Any?, Any?> {
  /**
   * The else branch covers every selector not listed, negatives included, and treats the receiver
   * as InviteUserListFragment.
   */
  override operator fun invoke(value: Any?): Any? = when (selector) {
    // In forwarding branches like this one the value's cast must match the static method's
    // parameter; a null value for a non-null cast such as Boolean throws.
    0 -> MyTitleWearFragment.init(receiver as MyTitleWearFragment, value as Boolean)
    1 -> UserBadgeListFragment.detailBadgeList(receiver as UserBadgeListFragment, value as List<*>)
    2 -> UserBadgesHonorFragment.renderList2(receiver as UserBadgesHonorFragment, value as List<*>)
    // Renders one badge level into the preview dialog. Lock state picks the progress or the unlock
    // group, and rating picks which effect animations run.
    3 -> {
      with(receiver as SingleBadgeDetailPreviewDialogFragment) {
        val detailData = value as BadgeLevelDetailData
        Log.d("jdoe", "onBadgeRatingChange: $detailData")
        // Any exception while touching the binding is caught and dropped, so a failure part way
        // leaves some views updated and others stale.
        kotlin.runCatching {
          binding.apply {
            // A zero resource id from iconForRating means no icon, and the share image keeps
            // whatever it showed before.
            BadgeLevelDetailData.iconForRating(detailData.badgeRating).takeIf { it != 0 }
              ?.let { shareImage.setImageResource(it) }
            closeImage.apply {
              ImageLoader.load(this, detailData.imgUrl)
            }
            marqueeTitleText.apply {
              text = detailData.condition.orEmpty()
            }
            when (detailData.unlocked) {
              false -> {
                firstGroup.visibility = View.VISIBLE
                secondGroup.visibility = View.GONE
                // Example: unlockCondition 10 and the dialog's own badgeDetail currentCondition 3
                // give max 10, progress 3, remaining label "7" and total label "10". A null on
                // either side counts as 0.
                progressBar.max = detailData.unlockCondition ?: 0
                progressBar.progress = badgeDetail?.currentCondition ?: 0
                thirdLabelText.text = "${(detailData.unlockCondition ?: 0) - (badgeDetail?.currentCondition ?: 0)}"
                secondLabelText.text = "${detailData.unlockCondition ?: 0}"
              }
              true -> {
                firstGroup.visibility = View.GONE
                secondGroup.visibility = View.VISIBLE
                gradientTitleText.text = detailData.unlockTime
                // Permanent badges show the localized string; otherwise expireTime is shown, which
                // may be null.
                gradientDescText.text = if (badgeDetail?.permanent == true) getString(R.string.badge_permanent) else badgeDetail?.expireTime
              }
            }
            // Rating 4 runs all three effects, 3 runs badge and wearing, 2 runs wearing only. Any
            // other rating stops all three and shows the static icon. Each effect is stopped
            // before it is set to GONE.
            when (detailData.badgeRating) {
              4 -> {
                badgeEffectView.visibility = View.VISIBLE
                wearingEffectView.visibility = View.VISIBLE
                previewEffectView.visibility = View.VISIBLE
                badgeEffectView.startAnimation()
                wearingEffectView.startAnimation()
                previewEffectView.startAnimation()
                badgeIconImage.visibility = View.INVISIBLE
              }

              3 -> {
                badgeEffectView.visibility = View.VISIBLE
                badgeEffectView.startAnimation()
                wearingEffectView.visibility = View.VISIBLE
                wearingEffectView.startAnimation()
                previewEffectView.stopAnimation()
                previewEffectView.visibility = View.GONE
                badgeIconImage.visibility = View.INVISIBLE
              }

              2 -> {
                badgeEffectView.stopAnimation()
                badgeEffectView.visibility = View.GONE
                previewEffectView.stopAnimation()
                previewEffectView.visibility = View.GONE
                wearingEffectView.visibility = View.VISIBLE
                wearingEffectView.startAnimation()
                badgeIconImage.visibility = View.INVISIBLE
              }

              else -> {
                badgeEffectView.stopAnimation()
                badgeEffectView.visibility = View.GONE
                previewEffectView.stopAnimation()
                previewEffectView.visibility = View.GONE
                wearingEffectView.stopAnimation()
                wearingEffectView.visibility = View.GONE
                badgeIconImage.visibility = View.VISIBLE
              }

            }
          }
        }
      }
      // Returns Unit whether or not the rendering above failed.
      Unit
    }
    // The nullable Int cast lets a null value through to the handler.
    4 -> CpConfidantInviteBaseDialogFragment.onValueChanged(receiver as CpConfidantInviteBaseDialogFragment, value as Int?)
    5 -> GameCenterGamePagerFragment.init(receiver as GameCenterGamePagerFragment, value as GameCenterRp)
    6 -> GameCenterFragment.onValueChanged(receiver as GameCenterFragment, value as Int?)
    7 -> MyCpBaseActivity.newInstance(receiver as MyCpBaseActivity, value as List<*>)
    8 -> HomePageMeV3Fragment.onUserTaskModelChanged(receiver as HomePageMeV3Fragment, value as UserTaskModel)
    9 -> RecommendUserFragment.init(receiver as RecommendUserFragment, value as Boolean)
    // For type "mate_history" the key is the record's id, otherwise its userId; a null value or
    // null field gives null.
    10 -> (receiver as UserFriendViewModel).run {
      if(type == "mate_history") (value as BlockedUserInfo?)?.id?.toString() else (value as BlockedUserInfo?)?.userId?.toString()
    }
    11 -> MatchSwitchActivity.onPageSelected(receiver as MatchSwitchActivity, value as Boolean)
    12 -> IMReplyDeepDialogFragment.init(receiver as IMReplyDeepDialogFragment, value as List<*>?)
    13 -> ChatMiniUserCardBottomSheetDialogFragment.updateRoomStatus(receiver as ChatMiniUserCardBottomSheetDialogFragment, value as MiniCardUserBean)
    14 -> GameLevelDialogFragment.bindData(receiver as GameLevelDialogFragment, value as GameLevelRewardRp)
    15 -> PreviewTitlesBottomSheetDialogFragment.onTitlesChanged(receiver as PreviewTitlesBottomSheetDialogFragment, value as List<*>?)
    16 -> BasePacketDetailDialogFragment.onMessageEvent(receiver as BasePacketDetailDialogFragment, value as QuitEvent?)
    17 -> PageBaseFragment.init(receiver as PageBaseFragment<*>, value as Boolean)
    // Gets the back-press callback itself so the fragment can handle it.
    18 -> MatchFriendsFragment.handleBackPressed(receiver as MatchFriendsFragment, value as OnBackPressedCallback)
    19 -> CreateEventActivity.handleEmptyRecord((receiver as CreateEventActivity), value as EmptyRecord)
    20 -> UserEventFragment.remove(receiver as UserEventFragment, value as TaggedValue)
    21 -> BackpackListFragment.onPageSelected(receiver as BackpackListFragment, value as Boolean)
    // Only an event with a non-null id has any effect. The id is stored as "lastId" in
    // reviewPointCache, then false is posted to hasNewApplication. postValue delivers on the main
    // thread, later.
    22 -> (receiver as FamilyMainViewModel).run {
      (value as UserIdEvent).id?.let {
        reviewPointCache.putLong2(it.toLong(), "lastId", false)
        hasNewApplication.postValue(false)
      }
      Unit
    }
    23 -> MemberSelectFragment.onPageSelected(receiver as MemberSelectFragment, value as Boolean)
    // The generic cast is erased, so wrong element types only fail when an element is used.
    24 -> FamilyStarListFragment.onPageSelected(receiver as FamilyStarListFragment, value as MutableList<com.galviza.func.family.data.FamilyStar>)
    // The value must be a boxed Long; an Int here throws ClassCastException.
    25 -> FamilyCreateActivity.openFamilyMain(receiver as FamilyCreateActivity, value as Long)
    // Keeps only rank users with a non-empty avatar, in input order. For example, three users with
    // one empty avatar leave two entries.
    26 -> (receiver as FamilyMainFragment).run {
      rankUsers.clear()
      (value as List<RankUser>).forEach {
        if (!it.headAvatar.isNullOrEmpty()) {
          rankUsers.add(it)
        }
      }
      // Placeholder entry when no user has an avatar
      if (rankUsers.size <= 0) {
        rankUsers.add(RankUser(type = 11))
      }
      // Refreshes the whole list; nothing happens if no adapter is set yet.
      binding.recyclerView.adapter?.notifyDataSetChanged()
      Unit
    }
    // Every list type except "TRANSFER" maps a user to its id string; "TRANSFER" always yields
    // null.
    27 -> (receiver as FamilyUserListViewModel)?.run {
      if (listType != "TRANSFER") (value as FamilyUser?)?.id?.toString() else null
    }
    // Shows the anchor preview only when the result's anchorId equals the id now typed in the
    // input. For example, a result for "12" that arrives after the input reads "123" hides all
    // three views.
    28 -> (receiver as InviteAgencyFragment).run {
      val anchorInfo = value as InviteAgencyViewModel.AnchorInfo2?
      if (anchorInfo == null || anchorInfo?.anchorId != binding?.idInput?.text.toString()) {
        binding?.avatarImage?.visibility = View.INVISIBLE
        binding?.nameText?.visibility = View.INVISIBLE
        binding?.idText?.visibility = View.INVISIBLE
      } else {
        anchorInfo.run {
          ImageLoader.loadWithPlaceholder(
            binding.avatarImage,
            avatarUrl,
            R.drawable.ic_default,
            R.drawable.ic_default
          )
          binding?.nameText?.text = nickname
          binding?.idText?.text = message
          // With neither nickname nor avatar, only the message line can show, and only if it is
          // non-empty. Otherwise avatar and name show and the id line stays hidden.
          if (TextUtils.isEmpty(nickname) && TextUtils.isEmpty(avatarUrl)) {
            if (!TextUtils.isEmpty(message)) {
              binding?.avatarImage?.visibility = View.INVISIBLE
              binding?.nameText?.visibility = View.INVISIBLE
              binding?.idText?.visibility = View.VISIBLE
            } else {
              binding?.avatarImage?.visibility = View.INVISIBLE
              binding?.nameText?.visibility = View.INVISIBLE
              binding?.idText?.visibility = View.INVISIBLE
            }
          } else {
            binding?.avatarImage?.visibility = View.VISIBLE
            binding?.nameText?.visibility = View.VISIBLE
            binding?.idText?.visibility = View.INVISIBLE
          }
        }
      }
      // Returns Unit on every path.
      Unit
    }
    else -> InviteUserListFragment.onPageSelected(receiver as InviteUserListFragment, value as List<*>?)
  }
}
