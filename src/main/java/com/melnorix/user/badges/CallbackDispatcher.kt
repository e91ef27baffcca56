/*
 * Routes one-argument callbacks to the screens that own them. Each CallbackDispatcher holds a
 * receiver and an integer selector. When invoked, it casts both the receiver and the argument to
 * the types that selector expects, then forwards them. Most selectors call a static helper on the
 * receiver's class, while selectors 9, 13 and 19 do their work inline. Selector 9 rebuilds the
 * home sign-in section: the sign button, a row of up to seven reward cells, and a today or
 * tomorrow label placed over the matching cell. None of the casts is checked when the instance is
 * built, so a wrong receiver or argument type fails only when the callback fires.
 */
package com.melnorix.user.badges

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.ui.d_2
import app.click.dispatch.BadgeActionClickListener
import com.google.gson.JsonObject
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.ClickHandler
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.databinding.FragmentHomepageMeV3SignItemBinding
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.sign.SignActionTask
import com.melnorix.user.ui.CpDisBandDialogFragment
import com.melnorix.user.ui.HomepageActionFunction
import com.melnorix.user.ui.UserCenterBadgeFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.me.HomeSignSection
import com.melnorix.user.ui.searchFriend.RecommendUserFragment
import com.melnorix.user.ui.setting.UserLinkFragment
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.badge.BadgeOrTitleWearingResponse
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.GradientBorderDrawable
import com.galviza.audiolive.dialog.feedback.FeedBackDialogFragment
import com.galviza.audiolive.fragment.FunFragment
import com.galviza.audiolive.fragment.MatchingFragment
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.bundle.game.serviceimpl.GameBundleManagerServiceImpl.StoreListCallback
import com.galviza.func.actcenter.ui.CreateEventActivity
import com.galviza.func.backpack.list.BackpackExpiredFragment
import com.galviza.func.family.join.JoinFamilyAllFragment
import com.galviza.func.family.task.FamilyTaskFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import bb.CoreFragmentHolder
import event.FlagEvent
import event.InitEvent
import event.LabelEvent
import event.QuitEvent
import event.ResultEvent
import app.data.model.FamilyInfo2
import app.prefs.DataItem
import app.model2.MessageRecordAlt
import app.data.UserIdAndSwitch
import viewutils.dpToPx
import viewutils.loadImage

/**
 * Implementing (Any?) -> Any lets an instance be passed wherever a one-argument callback is
 * expected. target and switchId are fixed at construction and must agree: target has to be an
 * instance of the class that the chosen branch casts to.
 */
class CallbackDispatcher(
    val target: Any?,
    val switchId: Int,
) : (Any?) -> Any {

    /**
     * Dispatches on switchId. Any value outside 0 to 28, including negatives, falls to the else
     * branch, which expects a GuildMainTabFragment and a Class argument. Inline branches return
     * Unit, and delegated branches return whatever their helper returns.
     */
    override fun invoke(arg: Any?): Any {
        return when (switchId) {
            0 -> com.melnorix.user.badges.MyTitleWearFragment.onTitleListChanged(
                target as MyTitleWearFragment,
                arg as List<*>,
            )
            1 -> com.melnorix.user.badges.fragment.CommonBadgeWearFragment.forwardBadgeListUpdate(
                target as CommonBadgeWearFragment,
                arg as Array<out BadgeSimpleData>,
            )
            // The nullable cast lets a null argument through, while a non-null argument must be an
            // Int or the cast throws.
            2 -> com.melnorix.user.ui.CpDisBandDialogFragment.onLoadStateChanged(
                target as CpDisBandDialogFragment,
                arg as Int?,
            )
            // A non-nullable Boolean cast, so a null argument throws here instead of reaching the
            // helper.
            3 -> com.melnorix.user.ui.UserCenterBadgeFragment.resetClickLock(
                target as UserCenterBadgeFragment,
                arg as Boolean,
            )
            4 -> com.melnorix.user.ui.UserCenterFragment.onBadgesChanged(
                target as UserCenterFragment,
                arg as BadgeOrTitleWearingResponse,
            )
            5 -> com.melnorix.user.ui.activity.GameCenterFragment.onTurntableRefresh(
                target as GameCenterFragment,
                (arg as LabelEvent),
            )
            6 -> com.melnorix.user.ui.activity.MyCpBaseActivity.onFinishEvent(
                target as MyCpBaseActivity,
                arg as DataItem,
            )
            7 -> com.melnorix.user.ui.me.HomePageMeV2BottomFragment.onVipChanged(
                target as HomePageMeV2BottomFragment,
                arg as Boolean,
            )
            8 -> com.melnorix.user.ui.me.HomePageMeV3Fragment.onVisitorsRedPointChanged(
                target as HomePageMeV3Fragment,
                arg as Boolean,
            )
            9 -> {
                // The bare cast smart-casts target to HomeSignSection for the rest of this branch,
                // so its binding and fragment can be read directly.
                target as HomeSignSection
                // A null model ends the branch with Unit before any view is touched. A non-null
                // argument of another type throws ClassCastException.
                val signTask = arg as SignTaskV3Model? ?: return Unit
                val binding = target.binding
                val fragment = target.fragment
                binding.tipText.text = signTask.title
                binding.rewardText.text = signTask.vipTips
                // signInToday is compared with true, so both false and null take the unsigned
                // branch. That branch shows the sign-in text, sets the button background, installs
                // a listener and restores full opacity. The signed branch dims the button to half
                // opacity and removes its listener, so taps do nothing.
                if (signTask.signInToday == true) {
                    target.binding.title.setText(R.string.task_status_signed)
                    target.binding.title.setOnClickListener(null)
                    target.binding.title.alpha = 0.5f
                } else {
                    target.binding.title.setText(R.string.task_status_signin)
                    target.binding.title.setBackgroundResource(R.drawable.next_btn_bg_v3)
                    target.binding.title.setOnClickListener(d_2(2, target, signTask))
                    target.binding.title.alpha = 1f
                }
                // context is nullable and, together with rewards, decides whether the reward row
                // is rebuilt below.
                val context: Context? = fragment.context
                val layoutInflater: LayoutInflater = fragment.layoutInflater
                val contentLayout = binding.contentLayout
                // Both action objects are built once per refresh and shared by every cell created
                // in the loop, so each cell acts on the same target and signTask.
                val onSignClick = SignActionTask(target, signTask)
                val onLuckyClick =
                    HomepageActionFunction(1, target, signTask)
                val infoNews = signTask.rewards
                // The row is cleared and rebuilt only when rewards and a context are both present.
                // If either is missing, the cells from the previous call stay on screen.
                if (infoNews != null && context != null) {
                    contentLayout.removeAllViews()
                    val leftRight = ScreenUtils.dipToPx(context, 3)
                    val screenWidth = context.resources.displayMetrics.widthPixels - ScreenUtils.dipToPx(context, 65)
                    // Seven equal slots share the width left after a 65dp inset and seven 3dp
                    // start margins. This holds even when fewer than seven rewards exist. For
                    // example, a 1080px screen at density 3 gives 1080 - 195 = 885, then (885 -
                    // 63) / 7 = 117px per cell with integer division.
                    val itemWidth = (screenWidth - leftRight * 7) / 7
                    val itemHeight = ScreenUtils.dipToPx(context, 85)
                    // Caps the row at seven cells. A list of 10 rewards shows only the first 7,
                    // and a list of 4 shows 4 cells with the rest of the row left empty.
                    var count = 7
                    if (infoNews.size < count) {
                        count = infoNews.size
                    }
                    for (i in 0 until count) {
                        val signRewardModel = infoNews[i]
                        // A fresh binding is inflated for every cell, so no background, listener
                        // or visibility carries over from an earlier refresh.
                        val binding = FragmentHomepageMeV3SignItemBinding.inflate(layoutInflater, null, false)
                        // 奖励图标为正方形，并向下偏移四分之一
                        val iconLayoutParams = binding.iv2.layoutParams
                        // Sizing is skipped when the icon's params carry no margins. With a 117px
                        // cell the icon becomes 117 by 117, and its bottom margin is -117 / 4,
                        // which truncates to -29px.
                        if (iconLayoutParams is ViewGroup.MarginLayoutParams) {
                            iconLayoutParams.width = itemWidth
                            iconLayoutParams.height = itemWidth
                            iconLayoutParams.bottomMargin = -itemWidth / 4
                            binding.iv2.layoutParams = iconLayoutParams
                        }
                        // A null entry still yields a cell that is added to the row below with the
                        // same size and margin, but it gets no background, text, image or
                        // listener.
                        if (signRewardModel != null) {
                            // A null status or any non-zero value takes this branch. Both gradient
                            // stops use the same color, so the background is a solid fill. The
                            // click handler is bound to the lucky-click action for this reward.
                            if (signRewardModel.status != 0) {
                                binding.clBg.background =
                                    GradientBorderDrawable(
                                        colors = intArrayOf(
                                            Color.parseColor("#FFEC99"),
                                            Color.parseColor("#FFEC99")
                                        ),
                                        positions = floatArrayOf(0F, 1F),
                                        borderWidth = 0.dpToPx(),
                                        radii = GradientBorderDrawable.radiiOf(
                                            8.dpToPx(),
                                            GradientBorderDrawable.RadiusType.ALL
                                        )
                                    )
                                binding.root.setOnClickListener(ClickHandler(2, signRewardModel, onLuckyClick))
                            } else {
                                // Among status-0 entries, only the one flagged currentDay gets a
                                // two-color gradient and a listener wired to the sign action.
                                // Other unclaimed days get a solid fill and no listener, so
                                // tapping them does nothing.
                                if (signRewardModel.currentDay == true
                                ) {
                                    binding.clBg.background =
                                        GradientBorderDrawable(
                                            colors = intArrayOf(
                                                Color.parseColor("#A686FF"),
                                                Color.parseColor("#E5C5FF")
                                            ),
                                            positions = floatArrayOf(0F, 1F),
                                            borderWidth = 0.dpToPx(),
                                            radii = GradientBorderDrawable.radiiOf(
                                                8.dpToPx(),
                                                GradientBorderDrawable.RadiusType.ALL
                                            )
                                        )
                                    binding.root.setOnClickListener(BadgeActionClickListener(onSignClick, 11))
                                } else {
                                    binding.clBg.background =
                                        GradientBorderDrawable(
                                            colors = intArrayOf(
                                                Color.parseColor("#FFFFFF"),
                                                Color.parseColor("#FFFFFF")
                                            ),
                                            positions = floatArrayOf(0F, 1F),
                                            borderWidth = 0.dpToPx(),
                                            radii = GradientBorderDrawable.radiiOf(
                                                8.dpToPx(),
                                                GradientBorderDrawable.RadiusType.ALL
                                            )
                                        )
                                }
                            }
                            // The same status test picks between the icon and the amount text. A
                            // non-zero or null status shows iv and hides tvTitle with INVISIBLE,
                            // so tvTitle keeps its layout space.
                            if (signRewardModel.status != 0) {
                                binding.iv.visibility = View.VISIBLE
                                binding.tvTitle.visibility = View.INVISIBLE
                            } else {
                                binding.iv.visibility = View.INVISIBLE
                                binding.tvTitle.visibility = View.VISIBLE
                                // The amount is shown with a plus prefix, so a count of 50 reads
                                // +50. The current day uses white text, and other unclaimed days
                                // use a different fixed color.
                                binding.tvTitle.text = "+" + signRewardModel.count
                                if (signRewardModel.currentDay == true) {
                                    binding.tvTitle.setTextColor(Color.WHITE)
                                } else {
                                    binding.tvTitle.setTextColor(Color.parseColor("#603AC0"))
                                }
                            }
                            // The day number is shown for every non-null entry, whatever its
                            // status.
                            binding.tvContent.text = signRewardModel.day.toString()
                            // 只有未签到且倍数大于1时显示倍数
                            signRewardModel.status?.takeIf { it == 0 }?.let {
                                signRewardModel.multiple?.takeIf { it > 1 }?.let {
                                    binding.tvCount.visibility = View.VISIBLE
                                    binding.tvCount.text = "x" + signRewardModel.multiple
                                } ?: let {
                                    binding.tvCount.visibility = View.GONE
                                }
                            } ?: let {
                                binding.tvCount.visibility = View.GONE
                            }
                            // The lucky tag is only ever made visible here, never hidden, so a
                            // non-lucky cell keeps whatever visibility the freshly inflated layout
                            // gives it. The pair of rounded corners is swapped when
                            // AppHelper.isArabic() returns true.
                            if (signRewardModel.isLucky == true) {
                                binding.tvLuckyTip.visibility = View.VISIBLE
                                binding.tvLuckyTip.background =
                                    GradientBorderDrawable(
                                        colors = intArrayOf(
                                            Color.parseColor("#A091FF"), Color.parseColor("#8850FF"),
                                            Color.parseColor("#9250FF"), Color.parseColor("#FFB4E5")
                                        ),
                                        positions = floatArrayOf(0F, 0.33F, 0.66F, 1F),
                                        borderWidth = 0.dpToPx(),
                                        radii = GradientBorderDrawable.radiiOf(
                                            8.dpToPx(),
                                            if (AppHelper.isArabic()) GradientBorderDrawable.RadiusType.LT_RB else GradientBorderDrawable.RadiusType.LB_RT
                                        )
                                    )
                            }
                            // The reward image is loaded into the resized icon view for every
                            // non-null entry.
                            binding.iv2.loadImage(signRewardModel.image)
                        }
                        // Each cell gets a 3dp start margin, matching the seven margins that were
                        // subtracted when itemWidth was computed, so seven cells fill the inset
                        // width.
                        contentLayout.addView(
                            binding.root,
                            LinearLayout.LayoutParams(
                                itemWidth,
                                itemHeight
                            ).apply {
                                marginStart = leftRight
                            })


                    }
                }

                // 定位今天/明天的标签
                if (infoNews != null) {
                    // find records whether a label was placed. The loop stops only after a label
                    // is actually positioned, so a currentDay entry that does not qualify lets the
                    // search go on to later entries.
                    var find = false
                    for (i in infoNews.indices) {
                        if (infoNews[i].currentDay == true) {
                            // A null status counts as 0 here, so a current day with null status is
                            // labeled as today. The cells above, by contrast, style a null status
                            // like a non-zero one. A positive status moves the label to the next
                            // cell.
                            if ((infoNews[i].status ?: 0) > 0) {
                                //明天
                                if (i < infoNews.size - 1 && i < 6) {

                                    // Tomorrow is labeled only when a following entry exists and
                                    // falls within the seven shown cells. A current day at index
                                    // 6, or at the last index, gets no tomorrow label.
                                    if (target.binding.dayText.layoutParams is ViewGroup.MarginLayoutParams) {
                                        target.binding.dayText.setText(R.string.task_tomorrow)
                                        val spacing =
                                            ScreenUtils.dipToPx(target.binding.root.context, 3)
                                        // Recomputes the cell width from
                                        // ScreenUtils.getScreenWidth with the same 65dp inset and
                                        // seven 3dp margins used for the row.
                                        val interval =
                                            (ScreenUtils.getScreenWidth(target.binding.root.context) - ScreenUtils.dipToPx(
                                                target.binding.root.context,
                                                65
                                            ) - ScreenUtils.dipToPx(target.binding.root.context, 3) * 7) / 7
                                        target.binding.dayText.layoutParams =
                                            (target.binding.dayText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                                // Placing the label at i + 1.5 slots centres it over
                                                // the next cell: half the measured text width is
                                                // subtracted, then an 8dp offset is added. With
                                                // 117px cells, 9px spacing, a 24px offset and a 60px
                                                // label, i = 2 gives 3.5 * 126 - 30 + 24 = 435px.
                                                marginStart =
                                                    ((i + 1.5f) * (interval + spacing) - ScreenUtils.measureTextWidth(target.binding.dayText) / 2 + ScreenUtils.dipToPx(
                                                        target.binding.root.context,
                                                        8
                                                    )).toInt()
                                            }
                                        target.binding.dayText.visibility = View.VISIBLE
                                        find = true
                                        break
                                    }
                                }
                            } else if (i < 7) {
                                // A current day that is not yet done is labeled as today when its
                                // index is within the first seven cells, centred at i + 0.5 slots.
                                // With the same numbers, i = 2 gives 2.5 * 126 - 30 + 24 = 309px.
                                if (target.binding.dayText.layoutParams is ViewGroup.MarginLayoutParams) {
                                    target.binding.dayText.setText(R.string.today)
                                    val spacing =
                                        ScreenUtils.dipToPx(target.binding.root.context, 3)
                                    val interval =
                                        (ScreenUtils.getScreenWidth(target.binding.root.context) - ScreenUtils.dipToPx(
                                            target.binding.root.context,
                                            65
                                        ) - ScreenUtils.dipToPx(target.binding.root.context, 3) * 7) / 7
                                    target.binding.dayText.layoutParams =
                                        (target.binding.dayText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                            marginStart =
                                                ((i + 0.5f) * (interval + spacing) - ScreenUtils.measureTextWidth(target.binding.dayText) / 2 + ScreenUtils.dipToPx(
                                                    target.binding.root.context,
                                                    8
                                                )).toInt()
                                        }
                                    target.binding.dayText.visibility = View.VISIBLE
                                    find = true
                                    break
                                }
                            }
                        }
                    }
                    // If no current day qualifies, or the label's params have no margins, the
                    // label is hidden with GONE. When rewards is null, the label keeps its
                    // previous state.
                    if (!find) {
                        target.binding.dayText.visibility = View.GONE
                    }
                }
                // Returns Unit so this block's value matches the Any result that the other
                // branches produce.
                Unit
            }
            10 -> com.melnorix.user.ui.searchFriend.RecommendUserFragment.updateFollowState(
                target as RecommendUserFragment,
                (arg as UserIdAndSwitch),
            )
            11 -> com.melnorix.user.ui.setting.UserLinkFragment.onVipStateChanged(
                target as UserLinkFragment,
                arg as Boolean,
            )
            // A non-nullable String cast, so a null room id throws here.
            12 -> com.galviza.audiolive.common.base.MultiLogFragment.updateLogRoomId(
                target as MultiLogFragment,
                arg as String,
            )
            // Reads the game_store_list_v2 field of the response body as a string and passes it to
            // the callback. The cast throws if the body is not a JsonObject, and a field that is
            // missing or not a primitive makes the read throw, so onStoreList is not called.
            13 -> {
                (target as StoreListCallback).onStoreList(
                    ((arg as ResponseEntity<*>).body as JsonObject).get("game_store_list_v2").asString
                )
                Unit
            }
            14 -> com.galviza.audiolive.common.dialog.GameLevelDialogFragment.onRewardCollected(
                target as GameLevelDialogFragment,
                (arg as ResultEvent),
            )
            15 -> com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment.onDismissEvent(
                target as BaseOpenPacketDialogFragment,
                (arg as QuitEvent),
            )
            16 -> com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment.refreshOnEvent(
                target as LuckyPacketListSubFragment,
                (arg as CoreFragmentHolder),
            )
            17 -> com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment.dismissOnSuccess(
                target as LuckyPacketSentFragment,
                arg as Boolean,
            )
            18 -> com.galviza.audiolive.common.emoji.EmojiFragment.onStatusChanged(
                target as EmojiFragment,
                arg as Int?,
            )
            19 -> {
                target as PermissionRequest
                // One Boolean covers every requested permission at once. True reports the full
                // callback as granted with an empty list, and false reports it as denied with two
                // empty lists. Either callback may be null and is then skipped.
                if (arg as Boolean) {
                    // 全部授权
                    target.fullCallback?.onGranted(listOf())
                    target.simpleCallback?.onGranted()
                } else {
                    // 全部拒绝
                    target.fullCallback?.onDenied(listOf(), listOf())
                    target.simpleCallback?.onDenied()
                }
                Unit
            }
            // The Void? cast accepts only null. Any non-null argument throws.
            20 -> com.galviza.audiolive.dialog.feedback.FeedBackDialogFragment.onReviewSucceeded(
                target as FeedBackDialogFragment,
                arg as Void?,
            )
            21 -> com.galviza.audiolive.fragment.FunFragment.onVoiceMatchEvent(
                target as FunFragment,
                (arg as InitEvent),
            )
            22 -> com.galviza.audiolive.fragment.MatchingFragment.onTopViewHeightChanged(
                target as MatchingFragment,
                arg as Int?,
            )
            23 -> com.galviza.audiolive.fragment.RoomFragment.onBtnServiceEvent(
                target as RoomFragment,
                (arg as FlagEvent),
            )
            24 -> com.galviza.func.actcenter.ui.CreateEventActivity.onStartTimeSelected(
                target as CreateEventActivity,
                arg as MessageRecordAlt,
            )
            25 -> com.galviza.func.backpack.list.BackpackExpiredFragment.onListChanged(
                target as BackpackExpiredFragment,
                arg as List<*>,
            )
            26 -> com.galviza.func.family.join.JoinFamilyAllFragment.onRewardVisibilityChanged(
                target as JoinFamilyAllFragment,
                arg as Boolean,
            )
            27 -> com.galviza.func.family.task.FamilyTaskFragment.onTasksLoaded(
                target as FamilyTaskFragment,
                arg as List<*>,
            )
            28 -> com.galviza.func.family.ui.FamilyMainActivity.onFamilyInfoLoaded(
                target as FamilyMainActivity,
                arg as FamilyInfo2,
            )
            else -> com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment.onCallbackChanged(
                target as GuildMainTabFragment,
                arg as Class<*>,
            )
        }
    }
}
