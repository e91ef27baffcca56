/*
 * Shows a bottom sheet of three task gift rows plus one pending gift row, each redrawn from
 * TaskGiftManager's LiveData. Three observers registered in onViewCreated drive it. The list
 * observer binds row i to the i-th gift. The countdown observer switches between a mm:ss timer and
 * the finished state. The pending observer shows or hides the extra row. bindView is the shared
 * painter that turns one TaskGift's status into icon opacity, text and button visibility. The
 * observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.viewmodel.TaskGiftManager
import com.galviza.audiolive.common.widget.GradientBorderDrawable
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.FragmentRoomTaskGiftBinding
import com.galviza.func.lantaren.databinding.ItemRoomTaskGiftBinding
import com.galviza.func.lantaren.ui.room.BroadCastEvent
import com.galviza.func.lantaren.ui.room.RoomFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import app.data.model.TaskGift
import kotlin.jvm.internal.FunctionAdapter

class RoomTaskGiftFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Inflated once per fragment instance on first access; onCreateView returns this same root.
     */
    internal val binding by lazy {
        FragmentRoomTaskGiftBinding.inflate(layoutInflater)
    }

    /**
     * Holds the three fixed rows in display order, and each index matches the gift list index.
     */
    internal val itemBindings = mutableListOf<ItemRoomTaskGiftBinding>()

    override fun getTheme(): Int {
        return R.style.rocket_dialog_style
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared first so a second onViewCreated on the same instance does not leave six entries.
        itemBindings.clear()
        itemBindings.add(binding.itemRocketTask1)
        itemBindings.add(binding.itemRocketTask2)
        itemBindings.add(binding.itemRocketTask3)

        TaskGiftManager.taskGiftListLiveData.observe(viewLifecycleOwner, RoomTaskGiftObserver {
            if (it == null) {
                return@RoomTaskGiftObserver
            }
            it.let { list ->
                for(i in itemBindings.indices){
                    val item = itemBindings.get(i)
                    // Divider line1 goes with row 1 and line2 with row 2. Row 0 has none, so it
                    // gets null.
                    val extraView = when(i){
                        1 -> binding.line1
                        2 -> binding.line2
                        else -> null
                    }
                    // A shorter list leaves trailing rows unbound. With two gifts, row 2 gets null
                    // and bindView leaves it as it was.
                    val taskGift = if(i < list.size) list.get(i) else null
                    bindView(item, extraView, taskGift)
                }
            }

        })
        TaskGiftManager.countdownLiveData.observe(viewLifecycleOwner, RoomTaskGiftObserver { countdown ->
            // The pair is (elapsed, total) in milliseconds.
            val remainingSeconds = if (countdown == null) 0L else (countdown.second - countdown.first) / 1000
            // Integer division drops partial seconds, so 999 ms left counts as finished. Example:
            // elapsed 30000 and total 125000 give 95 s, shown as 01:35.
            if (remainingSeconds > 0) {
                binding.tvCountdown.text = String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60)
                binding.tvAction.visibility = View.GONE
                binding.ivHelp.visibility = View.VISIBLE
            } else {
                binding.tvCountdown.text = getString(R.string.text_room_task_gift_countdown_finish)
                binding.tvAction.visibility = View.VISIBLE
                binding.ivHelp.visibility = View.GONE
            }
        })
        TaskGiftManager.pendingGiftLiveData.observe(viewLifecycleOwner, RoomTaskGiftObserver {
            it?.let {
                binding.itemPendingTask.root.visibility = View.VISIBLE
                bindView(binding.itemPendingTask, null, it)
                // Runs after bindView, so once elapsed reaches the total, the pending row's task
                // info is hidden whatever bindView chose.
                if(TaskGiftManager.countdownLiveData.value?.let { it.first >= it.second } == true){
                    binding.itemPendingTask.tvTaskInfo.visibility = View.GONE
                }
            } ?: kotlin.run {
                binding.itemPendingTask.root.visibility = View.GONE
            }
        })
    }

    /**
     * A null binding or null gift leaves the row untouched, so rows are only ever made visible
     * here, never hidden.
     */
    fun bindView(itemBinding: ItemRoomTaskGiftBinding?, extraView: ImageView?, taskGift: TaskGift?) {
        if(itemBinding == null) return
        val ivGift = itemBinding.ivGift
        val tvActionGo = itemBinding.tvActionGo
        val tvTaskInfo = itemBinding.tvTaskInfo
        val tvTaskNum = itemBinding.tvTaskNum
        val ivReceived = itemBinding.ivReceived

        if(taskGift == null){
            //do nothing
        }else{
            // show view
            itemBinding.root.visibility = View.VISIBLE
            // The divider paired with this row is shown with it. The count badge below gets a
            // two-colour gradient with 10dp corners, using LT_RB in Arabic and LB_RT otherwise.
            extraView?.visibility = View.VISIBLE
            //number
            tvTaskNum.background = GradientBorderDrawable(
                colors = intArrayOf(
                    FwApp.instance.resources.getColor(R.color.color_8236FE),
                    FwApp.instance.resources.getColor(R.color.color_57B6FF)
                ),
                positions = floatArrayOf(0f, 1f),
                borderWidth = 0f,
                radii = GradientBorderDrawable.RadiusHelper.createRadii(
                    ScreenUtils.dipToPx(
                        tvTaskNum.context,
                        10
                    ),
                    if (AppHelper.isArabic()) GradientBorderDrawable.RadiusType.LT_RB else GradientBorderDrawable.RadiusType.LB_RT
                )
            )
            tvTaskNum.text = "x${taskGift.nums}"

            // task status: 1 in progress, 2 ready to claim, 3 received
            //image action
            Log.i("RoomTaskGiftFragment.bindView", "taskGift.url:${taskGift.url}")
            ivGift.loadImageDefault(taskGift.url)
            ivGift.alpha = if (taskGift.status == 3) 0.5f else 1f
            //task info
            tvTaskInfo.text = taskGift.info
            // Info shows only for an in-progress gift that differs, by !=, from the current
            // pending gift.
            tvTaskInfo.visibility = if(taskGift.status == 1 && TaskGiftManager.pendingGiftLiveData.value != taskGift) View.VISIBLE else View.GONE
            //action
            tvActionGo.visibility = if (taskGift.status == 2) View.VISIBLE else View.GONE
            // Each bind replaces the listener, so a click uses the latest gift. It posts
            // ShowSelectObject with the parent RoomFragment and sourceType 1, then
            // ScrollToPosition with the gift's purchaseId. Nothing is sent if the activity is not
            // a LantaRenActivity.
            tvActionGo.setOnClickListener {
                (activity as? LantaRenActivity)?.sendEventMessage(BroadCastEvent.ShowSelectObject, "fragmentRoom" to (parentFragment as? RoomFragment), "sourceType" to 1)
                (activity as? LantaRenActivity)?.sendEventMessage(BroadCastEvent.ScrollToPosition, "scrollPosition" to taskGift.purchaseId)
            }
            ivReceived.visibility = if (taskGift.status == 3) View.VISIBLE else View.GONE

            // bg
            val itemBg = itemBinding.clItemRoomTaskGiftItem
            itemBg.background = GradientBorderDrawable(
                colors = intArrayOf(
                    FwApp.instance.resources.getColor(R.color.color_ff_10),
                    FwApp.instance.resources.getColor(R.color.color_ff_10)
                ),
                positions = floatArrayOf(0f, 1f),
                borderWidth = 0f,
                radii = GradientBorderDrawable.RadiusHelper.createRadii(
                    ScreenUtils.dipToPx(
                        tvTaskNum.context,
                        8
                    ),
                    GradientBorderDrawable.RadiusType.ALL
                )
            )
        }
    }

    override fun onClick(view: View?) {
    }

    /**
     * Typed twin of CallbackObserver: equality and hash follow the wrapped function. So it equals
     * any Observer that is also a FunctionAdapter around the same function, including a
     * CallbackObserver.
     */
    class RoomTaskGiftObserver<T>(private val function: (T) -> Unit): Observer<T>,
        FunctionAdapter {
        override fun onChanged(value: T) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return this.getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
