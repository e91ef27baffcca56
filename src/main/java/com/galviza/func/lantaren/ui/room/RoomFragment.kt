package com.galviza.func.lantaren.ui.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.galviza.func.lantaren.ui.room.fragment.RoomTaskGiftFragment

/**
 * The room screen's in-room panel host (in the gift frame of LantaRenActivity). It shows the room's
 * task-gift sheet as its child, so the sheet can name this fragment as the target of its gift
 * selection ("fragmentRoom").
 */
class RoomFragment : Fragment() {

    val roomId: Long by lazy { arguments?.getLong(ARG_ROOM_ID) ?: 0L }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }

    /** Shows the task-gift sheet once; a second call while it is open does nothing. */
    fun showTaskGift() {
        if (!isAdded || childFragmentManager.findFragmentByTag(TAG_TASK_GIFT) != null) return
        RoomTaskGiftFragment().show(childFragmentManager, TAG_TASK_GIFT)
    }

    companion object {
        const val ARG_ROOM_ID = "roomId"
        const val TAG_TASK_GIFT = "room_task_gift"

        @JvmStatic
        fun newInstance(roomId: Long): RoomFragment = RoomFragment().apply {
            arguments = Bundle().apply { putLong(ARG_ROOM_ID, roomId) }
        }
    }
}
