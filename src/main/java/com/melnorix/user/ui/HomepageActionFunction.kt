/*
 * Turns a callback result into a screen update by picking a branch from the integer action code
 * given at construction. The target and argument are stored when the object is built, and the
 * result arrives when it is invoked; each branch casts all three to the types it expects. Some
 * branches hand off to a static or member method on the target's class. Others work inline: one
 * opens the sign-in lucky-draw dialog, one fills and shows the PK notice popup, and one renders
 * the family home header from a FamilyInfo response. Only a cast that matches the action code
 * avoids a ClassCastException.
 */
package com.melnorix.user.ui

import com.galviza.audiolive.common.utils.loadImageDefault
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.analytics3.EventTracker
import app.clicklisteners.ViewClickHandler
import app.data.model.FamilyInfo
import app.logging.AppLogger
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.ViewClickListener
import com.melnorix.user.model.SignLuckyPotModel
import com.melnorix.user.model.SignRewardModel
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.sign.LuckyDrawDialogFragment
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.helper.PkMessagePopup
import com.galviza.audiolive.common.helper.PkNotifyEvent
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.family.FamilyMainViewModel
import com.galviza.func.family.data.InteractiveTask
import com.galviza.func.family.task.FamilyTaskFragment
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.ArrayList

/**
 * Each instance is bound to one branch for its lifetime, so the same object can be passed wherever
 * a one-argument callback is expected and invoked more than once.
 */
class HomepageActionFunction(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : (Any?) -> Any {
    /**
     * Inline branches end with Unit; delegating branches return whatever the called method
     * returns.
     */
    override fun invoke(result: Any?): Any = when (action) {
        0 -> {
            HomepageMeFragment.onFollowInfoItemClick(
                target as HomepageMeFragment,
                argument as UserInfo,
                result as Int
            )
        }
        1 -> {
            val section = target as com.melnorix.user.ui.me.HomeSignSection
            val raw = argument as SignTaskV3Model
            val item = result as SignRewardModel
            // Target day count: continuousDays (null counts as 0), plus one unless signInToday is
            // exactly true. For example, 3 days and not signed today gives 4, and a null
            // signInToday also adds one.
            var days = raw.continuousDays ?: 0
            if (raw.signInToday != true) days++
            try {
                val list = item.luckyPots
                // A null or empty luckyPots list opens no dialog, and the callback does nothing
                // else.
                if (!list.isNullOrEmpty()) {
                    // The pots are copied into a fresh ArrayList before being handed to the dialog
                    // factory.
                    val pots = ArrayList<SignLuckyPotModel>()
                    pots.addAll(list)
                    val fragment = LuckyDrawDialogFragment.create(pots, item.day ?: 0, days, "me_page")
                    // requireActivity throws if the section's fragment is not attached; the catch
                    // below logs that and shows nothing.
                    val fm = section.fragment.requireActivity().supportFragmentManager
                    fragment.show(fm, "me_lucky_draw")
                }
            } catch (e: Exception) {
                AppLogger.errorWithTrace("HomePageMeV3SignFragment", e)
            }
            Unit
        }
        2 -> {
            val activity = target as BaseActivity
            val helper = argument as PkMessagePopup
            val data = result as PkNotifyEvent?
            if (activity.isResume) {
                // The returned flag picks the delay for the fill-in below (100 ms when true, 0
                // otherwise) and is also passed to show.
                val delay = helper.dismissIfVisible()
                // Precondition: the event must be non-null whenever the activity is resumed.
                val notifyItem = data!!
                helper.binding.root.postDelayed(
                    Runnable {
                        // Fills the popup with both teams' names and avatars before it shows.
                        helper.binding.tvBlueName.text = notifyItem.pkNotify.blueNickName
                        helper.binding.tvRedName.text = notifyItem.pkNotify.redNickName
                        helper.binding.ivBlueAvatar.loadImageDefault(notifyItem.pkNotify.blueHeadAvatar)
                        helper.binding.ivRedAvatar.loadImageDefault(notifyItem.pkNotify.redHeadAvatar)
                    },
                    if (delay) 100L else 0L
                )
                // show is called right after posting. Even with a 0 ms delay the Runnable runs on
                // a later looper pass, so show is always called before the names and avatars are
                // set.
                helper.show(notifyItem.pkNotify.duration, delay)
            }
            Unit
        }
        3 -> {
            FamilyTaskFragment.handleSignClickResult(
                target as FamilyTaskFragment,
                argument as InteractiveTask,
                result as Boolean
            )
        }
        4 -> {
            val fragment = target as FamilyMainFragment
            val vm = argument as FamilyMainViewModel
            val rsp = result as FamilyInfo
            // Role and view id are stored on the fragment for its later use.
            fragment.userRole = rsp.userRole
            fragment.showId = rsp.familyInfo?.viewId
            val rank = rsp.familyInfo?.familyRank
            // listNum stays hidden even though its text is set below.
            fragment.binding.listNum.visibility = View.GONE
            if (rank != null) {
                // The rank is capped at 99, so 150 shows as "No.99" and 12 shows as "No.12".
                val rankShow = if (rank <= 99) rank else 99L
                fragment.binding.listNum.text = rankShow.toString()
                fragment.binding.noText.text = String.format("No.%s", rankShow.toString())
            }
            // The function row is visible only when isJoin is exactly 1.
            fragment.binding.llFunc.visibility = if (rsp.isJoin == 1) View.VISIBLE else View.GONE
            if (rsp.familyInfo?.familyMothExp != null) {
                try {
                    // Target exp is the next division's startExp; without a next division it is
                    // twice the current startExp, so 5000 becomes 10000. Any exception here leaves
                    // expText unchanged.
                    val nextDivExp = if (rsp.familyInfo?.nextDivision != null) rsp.familyInfo?.nextDivision?.startExp else rsp.familyInfo?.currentDivision?.startExp!! * 2
                    fragment.binding.expText.text = String.format(fragment.getString(R.string.family_the_month_exp), "${rsp.familyInfo?.familyMothExp}/${ViewUtils2.formatCount(nextDivExp!!)}")
                } catch (ignored: Exception) {
                }
            } else {
                // With no monthly exp, the label is formatted with an empty string.
                fragment.binding.expText.text = String.format(fragment.getString(R.string.family_the_month_exp), "")
            }
            fragment.binding.divisionText.text = rsp.familyInfo?.currentDivision?.divisionName
            // The estimated-division line shows only when that division exists and has a non-empty
            // name.
            if (rsp.familyInfo?.estimateDivision != null) {
                val divisionName = rsp.familyInfo?.estimateDivision?.divisionName
                if (!divisionName.isNullOrEmpty()) {
                    fragment.binding.rankExpDesc.visibility = View.VISIBLE
                    fragment.binding.rankExpDesc.text = String.format(fragment.getString(R.string.family_montn_division), rsp.familyInfo?.estimateDivision?.divisionName)
                } else {
                    fragment.binding.rankExpDesc.visibility = View.GONE
                }
            } else {
                fragment.binding.rankExpDesc.visibility = View.GONE
            }
            fragment.binding.currentDivisionText.text = rsp.familyInfo?.currentDivision?.divisionName
            if (rsp.familyInfo?.nextDivision?.divisionName != null) {
                fragment.binding.nextDivisionText.text = rsp.familyInfo?.nextDivision?.divisionName
            } else {
                fragment.binding.nextDivisionText.text = ""
            }
            // The rule button opens the QA fragment inside a generic empty host activity through
            // the route builder.
            fragment.binding.ruleButton.setOnClickListener { router.RouteNavigator.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/family/FamilyQaFragment").navigation(it.context) }
            try {
                // The same target is recomputed as a Long for the bias and progress math below. If
                // the lookup throws, the rest of this try block is skipped, including the progress
                // update.
                val nextDivExp = if (rsp.familyInfo?.nextDivision != null) rsp.familyInfo?.nextDivision?.startExp?.toLong()!! else rsp.familyInfo?.currentDivision?.startExp?.toLong()!! * 2
                // The relegation marker, its text and the help icon appear only when relegationExp
                // is above 0.
                if (rsp.familyInfo?.currentDivision?.relegationExp != null && rsp.familyInfo?.currentDivision?.relegationExp!! > 0) {
                    fragment.binding.projectExpTv.text = rsp.familyInfo?.currentDivision?.relegationExp.toString()
                    fragment.binding.projectExpTv.visibility = View.VISIBLE
                    fragment.binding.ivExpHalfEmoji.visibility = View.VISIBLE
                    fragment.binding.ivProjectQes.visibility = View.VISIBLE
                    // Float division gives the marker's horizontal position; relegationExp 2000
                    // against a target of 10000 gives a bias of 0.2, which places the marker 20%
                    // along.
                    val bias = rsp.familyInfo?.currentDivision?.relegationExp?.toFloat()!! / nextDivExp
                    val layoutParams = fragment.binding.ivExpHalfEmoji.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.horizontalBias = bias
                    fragment.binding.ivExpHalfEmoji.layoutParams = layoutParams
                    // Both icons get click handlers bound to the view model and fragment, with
                    // different action codes.
                    fragment.binding.ivProjectQes.setOnClickListener(ViewClickHandler(5, vm, fragment))
                    fragment.binding.ivExpHalfEmoji.setOnClickListener(ViewClickListener(9, vm, fragment))
                } else {
                    fragment.binding.projectExpTv.visibility = View.GONE
                    fragment.binding.ivExpHalfEmoji.visibility = View.GONE
                    fragment.binding.ivProjectQes.visibility = View.GONE
                }
                // Progress = monthly exp / target × bar max; 3000 / 10000 × 100 = 30.
                fragment.binding.expProgress.progress = (rsp.familyInfo?.familyMothExp?.toFloat()!! / nextDivExp * fragment.binding.expProgress.max).toInt()
            } catch (ignored: Exception) {
            }
            // This runs after the relegation block, so for non-members it hides the marker, help
            // icon, text and estimate line even if they were just made visible.
            if (rsp.isJoin != 1) {
                fragment.binding.ivExpHalfEmoji.visibility = View.GONE
                fragment.binding.ivExpFullEmoji.visibility = View.GONE
                fragment.binding.ivProjectQes.visibility = View.GONE
                fragment.binding.rankExpDesc.visibility = View.GONE
                fragment.binding.projectExpTv.visibility = View.GONE
            } else {
                fragment.binding.ivExpFullEmoji.visibility = View.VISIBLE
                // For members, the estimate line visibility is recomputed from the name alone.
                fragment.binding.rankExpDesc.visibility = if (rsp.familyInfo?.estimateDivision?.divisionName.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            if (rsp.familyInfo?.currentDivision != null) {
                // Levels 1 to 5 each set a background, an SVGA animation, one text colour for
                // three labels, and a progress drawable. Any other level leaves the previous
                // styling in place.
                when (rsp.familyInfo?.currentDivision?.divisionLevel) {
                    1 -> {
                        fragment.binding.rankBackground.setBackgroundResource(R.drawable.bg_rank2_1)
                        fragment.playSvga("bronze_1.svga")
                        fragment.binding.currentDivisionText.setTextColor(Color.parseColor("#236F4A"))
                        fragment.binding.nextDivisionText.setTextColor(Color.parseColor("#236F4A"))
                        fragment.binding.projectExpTv.setTextColor(Color.parseColor("#236F4A"))
                        fragment.binding.expProgress.progressDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.progress_rank_level_1)
                    }
                    2 -> {
                        fragment.binding.rankBackground.setBackgroundResource(R.drawable.bg_rank2_2)
                        fragment.playSvga("sliver_2.svga")
                        fragment.binding.currentDivisionText.setTextColor(Color.parseColor("#333333"))
                        fragment.binding.nextDivisionText.setTextColor(Color.parseColor("#333333"))
                        fragment.binding.projectExpTv.setTextColor(Color.parseColor("#333333"))
                        fragment.binding.expProgress.progressDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.progress_rank_level_2)
                    }
                    3 -> {
                        fragment.binding.rankBackground.setBackgroundResource(R.drawable.bg_rank2_3)
                        fragment.playSvga("gold_3.svga")
                        fragment.binding.currentDivisionText.setTextColor(Color.parseColor("#6A2700"))
                        fragment.binding.nextDivisionText.setTextColor(Color.parseColor("#6A2700"))
                        fragment.binding.projectExpTv.setTextColor(Color.parseColor("#6A2700"))
                        fragment.binding.expProgress.progressDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.progress_rank_level_3)
                    }
                    4 -> {
                        fragment.binding.rankBackground.setBackgroundResource(R.drawable.bg_rank2_4)
                        fragment.playSvga("diamond_4.svga")
                        fragment.binding.currentDivisionText.setTextColor(Color.parseColor("#951C40"))
                        fragment.binding.nextDivisionText.setTextColor(Color.parseColor("#951C40"))
                        fragment.binding.projectExpTv.setTextColor(Color.parseColor("#951C40"))
                        fragment.binding.expProgress.progressDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.progress_rank_level_4)
                    }
                    5 -> {
                        fragment.binding.rankBackground.setBackgroundResource(R.drawable.bg_rank2_5)
                        fragment.playSvga("king_5.svga")
                        fragment.binding.currentDivisionText.setTextColor(Color.parseColor("#402776"))
                        fragment.binding.nextDivisionText.setTextColor(Color.parseColor("#402776"))
                        fragment.binding.projectExpTv.setTextColor(Color.parseColor("#402776"))
                        fragment.binding.expProgress.progressDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.progress_rank_level_5)
                    }
                }
            }
            // Logs a family home show event; user_view_type is 0 for members (isJoin == 1) and 1
            // otherwise.
            EventTracker.trackMap(
                "family_home_show",
                hashMapOf<String, Any?>(
                    "refer" to fragment.refer,
                    "family_id" to fragment.familyId,
                    "family_showid" to rsp.familyInfo?.viewId,
                    "user_view_type" to (if (rsp.isJoin == 1) 0 else 1)
                )
            )
            Unit
        }
        else -> {
            // Every action code other than 0 to 4 falls through to the seat-progress handler.
            RoomPKSeatListFragment.reportSeatProgress(
                target as RoomPKSeatListFragment,
                argument as LantaRenSeatEntity,
                result as SVGAVideoEntity
            )
        }
    }
}
