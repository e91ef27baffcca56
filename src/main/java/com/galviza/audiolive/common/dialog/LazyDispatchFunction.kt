/*
 * Builds a value on demand for whoever holds this function, choosing the work by id. Id 4 inflates
 * the custom service popup binding for an activity. Id 18 inflates the family main layout and
 * looks up each child view by id before assembling its binding. Any other id throws
 * IllegalArgumentException. For id 18, every lookup must succeed before the binding is built, and
 * the first missing view stops the build with an error naming that view's resource.
 */
package com.galviza.audiolive.common.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.databinding.PopImMsgCustomServiceBinding
import com.galviza.audiolive.common.helper.CustomServicePopup
import com.galviza.audiolive.common.helper.SlideInPopup
import com.galviza.audiolive.common.widget.SweetSvgaView
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView
import com.galviza.func.family.databinding.FragmentFamilyMainBinding
import com.galviza.func.family.ui.FamilyMainFragment

/**
 * Shared lazy initializer; [id] selects which value is produced for [target].
 */
class LazyDispatchFunction(
        val target: Any?,
        val id: Int
) : Function0<Any?> {
    /**
     * This constructor fixes the id at 4, so invoke treats target as the activity and inflates the
     * custom service popup binding.
     */
    constructor(target: BaseActivity, popup: CustomServicePopup) : this(target, 4)

    /**
     * Each call redoes the work for the chosen id and caches nothing here. The target must be the
     * class cast for that id, or the cast throws ClassCastException. Only the ids that callers
     * and the constructor above construct have branches.
     */
    override fun invoke(): Any? {
        return when (id) {
            // The activity's root view is passed as the parent with attachToRoot false. Layout
            // parameters are therefore resolved against that root, but the inflated view is not
            // added to it here. After the cast, target is smart-cast, so findRootView receives the
            // same activity.
            4 -> PopImMsgCustomServiceBinding.inflate(LayoutInflater.from(target as BaseActivity),
                    SlideInPopup.findRootView(target), false)
            18 -> {
                // The layout is inflated with no parent and without attaching. The root view must
                // be a NestedScrollView, or the cast where the binding is constructed throws
                // ClassCastException.
                val view = (target as FamilyMainFragment).layoutInflater.inflate(R.layout.fragment_family_main, null, false)
                // Each lookup searches the inflated tree for the id. If it finds nothing, the
                // elvis branch calls missingView, which never returns, so every kept value is
                // non-null from here on.
                val badgeSvga = ViewBindings.findChildViewById<SweetSvgaView>(view, R.id.badge_svga)
                        ?: missingView(view, R.id.badge_svga)
                // Lookups whose result is not stored still run. If the layout lacks any of these
                // views, creation fails here rather than later.
                ViewBindings.findChildViewById<CardView>(view, R.id.family_star_container)
                        ?: missingView(view, R.id.family_star_container)
                val familyStartRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.family_start_rv)
                        ?: missingView(view, R.id.family_start_rv)
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_arrow)
                        ?: missingView(view, R.id.iv_arrow)
                val ivExpFullEmoji = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_exp_full_emoji)
                        ?: missingView(view, R.id.iv_exp_full_emoji)
                val ivExpHalfEmoji = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_exp_half_emoji)
                        ?: missingView(view, R.id.iv_exp_half_emoji)
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_hot_list)
                        ?: missingView(view, R.id.iv_hot_list)
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_hot_list_platform)
                        ?: missingView(view, R.id.iv_hot_list_platform)
                val ivProjectQes = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_project_qes)
                        ?: missingView(view, R.id.iv_project_qes)
                val levelContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.level_container)
                        ?: missingView(view, R.id.level_container)
                val listNum = ViewBindings.findChildViewById<TextView>(view, R.id.list_num)
                        ?: missingView(view, R.id.list_num)
                val llFunc = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_func)
                        ?: missingView(view, R.id.ll_func)
                val llInvite = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_invite)
                        ?: missingView(view, R.id.ll_invite)
                val llList = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ll_list)
                        ?: missingView(view, R.id.ll_list)
                val llMember = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_member)
                        ?: missingView(view, R.id.ll_member)
                val llTask = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_task)
                        ?: missingView(view, R.id.ll_task)
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_title_star)
                        ?: missingView(view, R.id.ll_title_star)
                val maxLevelTv = ViewBindings.findChildViewById<TextView>(view, R.id.max_level_tv)
                        ?: missingView(view, R.id.max_level_tv)
                val minLevelTv = ViewBindings.findChildViewById<TextView>(view, R.id.min_level_tv)
                        ?: missingView(view, R.id.min_level_tv)
                val projectExpTv = ViewBindings.findChildViewById<TextView>(view, R.id.project_exp_tv)
                        ?: missingView(view, R.id.project_exp_tv)
                val rankContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rank_container)
                        ?: missingView(view, R.id.rank_container)
                val rankExpDesc = ViewBindings.findChildViewById<TextView>(view, R.id.rank_exp_desc)
                        ?: missingView(view, R.id.rank_exp_desc)
                val rankMonthExpTv = ViewBindings.findChildViewById<TextView>(view, R.id.rank_month_exp_tv)
                        ?: missingView(view, R.id.rank_month_exp_tv)
                val rankNameTv = ViewBindings.findChildViewById<TextView>(view, R.id.rank_name_tv)
                        ?: missingView(view, R.id.rank_name_tv)
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.rank_num_ll)
                        ?: missingView(view, R.id.rank_num_ll)
                val rankNumTv = ViewBindings.findChildViewById<TextView>(view, R.id.rank_num_tv)
                        ?: missingView(view, R.id.rank_num_tv)
                val rankProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.rank_progress)
                        ?: missingView(view, R.id.rank_progress)
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rank_progress_container)
                        ?: missingView(view, R.id.rank_progress_container)
                val srrv = ViewBindings.findChildViewById<SweetRefreshRecyclerView>(view, R.id.srrv)
                        ?: missingView(view, R.id.srrv)
                val taskRedDotIv = ViewBindings.findChildViewById<ImageView>(view, R.id.task_red_dot_iv)
                        ?: missingView(view, R.id.task_red_dot_iv)
                val tvFamilyRank = ViewBindings.findChildViewById<TextView>(view, R.id.tv_family_rank)
                        ?: missingView(view, R.id.tv_family_rank)
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                        ?: missingView(view, R.id.tv_title)
                // Views are passed to the binding constructor by position and must follow its
                // parameter order. Only the views stored in vals above are passed; the
                // checked-only ones are not.
                FragmentFamilyMainBinding(view as NestedScrollView,
                        badgeSvga, familyStartRv, ivExpFullEmoji, ivExpHalfEmoji, ivProjectQes,
                        levelContainer, listNum, llFunc, llInvite,
                        llList, llMember, llTask, maxLevelTv, minLevelTv,
                        projectExpTv, rankContainer, rankExpDesc, rankMonthExpTv, rankNameTv,
                        rankNumTv, rankProgress, srrv, taskRedDotIv, tvFamilyRank)
            }
            // Other cases are constructed by no caller (their handlers belong to screens of another
            // version or live inside those screens now).
            else -> throw IllegalArgumentException("LazyDispatchFunction: no handler for case")
        }
    }

    // Fails binding creation with the resource name of the first missing child view
    private fun missingView(view: View, viewId: Int): Nothing {
        // getResourceName throws Resources.NotFoundException for an id with no resource entry, and
        // that exception would then surface instead of the NullPointerException.
        val resourceName = view.resources.getResourceName(viewId)
        // Because the return type is Nothing, the call can sit on the right of each elvis in
        // invoke and the left side keeps its non-null type.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
