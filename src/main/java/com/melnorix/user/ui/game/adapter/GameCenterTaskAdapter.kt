/*
 * Renders game-center task rows in a RecyclerView. setDataList copies a list into the adapter's
 * own items and rebinds everything. onBindViewHolder fills each row with its icon, title, first
 * reward, a button whose text follows the task status, and an indicator animation. Button clicks
 * hand the row's task to onItemAction. One border drawable is shared by every button, and
 * onViewAttachedToWindow restarts the indicator on holders that come back on screen.
 */
package com.melnorix.user.ui.game.adapter

import util.dpToPx
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.util2.dpToPx
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemGameCenterTaskBinding
import com.galviza.audiolive.common.data.game.GameCenterTaskDetail
import com.galviza.audiolive.common.widget.GradientBorderDrawable

class GameCenterTaskAdapter(
    val onItemAction: (GameCenterTaskDetail) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The adapter's own copy, so later changes to the caller's list do not reach the rows until
    // setDataList is called again.
    private val items = ArrayList<GameCenterTaskDetail>()

    /** Replaces the rows; a null list clears them. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<GameCenterTaskDetail>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    // Built once for each adapter and set as the background of every row's button, so all buttons
    // share one drawable instance.
    private val borderDrawable = GradientBorderDrawable(
        intArrayOf(Color.parseColor("#FFA091FF"), Color.parseColor("#FF8850FF")),
        floatArrayOf(0f, 0.7f),
        intArrayOf(
            Color.parseColor("#FFA091FF"),
            Color.parseColor("#FF8850FF"),
            Color.parseColor("#FF9250FF"),
            Color.parseColor("#FFFFB4E5")
        ),
        floatArrayOf(0.22f, 0.46f, 0.64f, 1f),
        dpToPx(1),
        dpToPx(100)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GameCenterTaskViewHolder
        // Any exception thrown while binding is caught and dropped, so the row keeps whatever
        // fields were already set.
        kotlin.runCatching {

        val item = items[position]
        val binding = holder.binding
        val imageSecond = binding.ivTask
        val ll_reward = binding.llReward
        val svga_indicate = binding.svgaIndicate
        val tv_btn = binding.tvBtn

        // A null or empty taskUrl hides the image, but loadImage is still called with it.
        imageSecond.visibility = if (item.taskUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        ImageLoader.loadImage(binding.ivTask, item.taskUrl)
        binding.tvTaskTitle.text = item.title

        // Only the first reward is shown; a null or empty rewardList hides the whole reward row.
        val reward = item.rewardList?.getOrNull(0)
        if (reward == null) {
            ll_reward.visibility = View.GONE
        } else {
            ll_reward.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.ivReword, reward.icon)

            // Type 4 is shown as a multiplier and other types as an addition, e.g. num 3 gives
            // "x3" or "+3".
            binding.tvReward.text =
                if (reward.type == 4) "x${reward.num}" else "+${reward.num}"
        }
        // Status 2 is collected and dims the button to half alpha, status 1 is collectable, and
        // any other value shows "go".
        if (item.status == 2) {
            tv_btn.setText(R.string.word_collected)
            //已领取
            tv_btn.setAlpha(0.5f)
        } else if (item.status == 1) {
            tv_btn.setText(R.string.word_collect)
            //可领取
            tv_btn.setAlpha(1f)
        } else {
            // 没有状态, 去完成
            tv_btn.setText(R.string.word_go)
            tv_btn.setAlpha(1f)
        }
        // Only task id 1 shows the indicator, and only while not collected. Other rows call
        // stopAnimation() and hide it, because a recycled holder may still have it visible.
        if (item.id == 1L && item.status != 2) {
            svga_indicate.setVisibility(View.VISIBLE)
            svga_indicate.startAnimation()
        } else {
            svga_indicate.stopAnimation()
            svga_indicate.setVisibility(View.GONE)
        }
        tv_btn.background = borderDrawable
        // The listener is replaced on every bind, so it always passes the task currently bound to
        // this holder.
        tv_btn.setOnClickListener {
            onItemAction.invoke(item)
        }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val itemBinding = LayoutItemGameCenterTaskBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GameCenterTaskViewHolder(itemBinding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as GameCenterTaskViewHolder
        super.onViewAttachedToWindow(holder)
        // When a holder comes back on screen, a still-visible indicator runs startAnimation() again.
        if (holder.binding.svgaIndicate.visibility == View.VISIBLE) {
            holder.binding.svgaIndicate.startAnimation()
        }
    }


    // Keeps the row binding so binding and attach calls can reach its views without looking them
    // up.
    class GameCenterTaskViewHolder(
        val binding: LayoutItemGameCenterTaskBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
