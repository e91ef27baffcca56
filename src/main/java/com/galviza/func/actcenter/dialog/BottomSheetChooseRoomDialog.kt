/*
 * Shows a bottom-anchored, full-width sheet listing rooms and lets the user pick one. Rooms come
 * from the activity-scoped CreateEventViewModel: the sheet observes roomList, hands each emission
 * to a diffing adapter, then asks the view model to refresh. Tapping a row writes that room to
 * selectedRoom on the same view model and closes the sheet, so the host activity's other screens
 * see the choice.
 */
package com.galviza.func.actcenter.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.bean.EventRoomInfo
import com.galviza.func.actcenter.databinding.DialogBottomChooseRoomBinding
import com.galviza.func.actcenter.databinding.ItemChooseRoomBinding
import com.galviza.func.actcenter.viewmodel.CreateEventViewModel
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.ImageLoader

class BottomSheetChooseRoomDialog : DialogFragment() {
    /**
     * Inflated on first access and reused, so onCreateView and onViewCreated work on the same view
     * tree.
     */
    private val binding by lazy { DialogBottomChooseRoomBinding.inflate(layoutInflater) }
    /**
     * The delegate below reads through this same Lazy, so both refer to the one view model owned
     * by the host activity.
     */
    internal val viewModelLazy: Lazy<CreateEventViewModel> = activityViewModels()
    private val viewModel by viewModelLazy

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            window.setBackgroundDrawableResource(android.R.color.transparent)
            lp.gravity = Gravity.BOTTOM
            // Sets an initial width from the screen size; onStart later replaces it with
            // MATCH_PARENT once the dialog is shown.
            lp.width = resources.displayMetrics.widthPixels
            window.attributes = lp
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature has to be requested before the dialog gets its content, which is
        // why it happens here rather than in onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog window is shown, so the layout set here sticks: full width, height
        // wrapped to the list.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = RoomAdapter()

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Each emission replaces the adapter's list; submitList diffs it against the rows already
        // shown.
        viewModel.roomList.observe(this) {
            adapter.submitList(it)
        }

        // Called after the observer is in place, so the refreshed list reaches the adapter through
        // roomList.
        viewModel.refreshRoomList()
    }

    inner class RoomAdapter : SimpleAdapter<EventRoomInfo>(object : DiffUtil.ItemCallback<EventRoomInfo>() {
        override fun areItemsTheSame(oldItem: EventRoomInfo, newItem: EventRoomInfo): Boolean {
            return oldItem.roomId == newItem.roomId
        }

        override fun areContentsTheSame(oldItem: EventRoomInfo, newItem: EventRoomInfo): Boolean {
            // Contents count as equal whenever roomId matches, so a room keeps its bound row
            // unless its id changes.
            return oldItem.roomId == newItem.roomId
        }

    }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<EventRoomInfo> {
            return ViewHolder(
                ItemChooseRoomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        }


        inner class ViewHolder(
            val binding: ItemChooseRoomBinding
        ) : BaseViewHolder<EventRoomInfo>(binding.root) {

            override fun bind(data: EventRoomInfo?, payloads: MutableList<Any>?) {
                // A null item returns early and leaves whatever the recycled row last showed.
                val roomInfo = data ?: return
                // The same drawable is used as placeholder and as fallback when the avatar fails
                // to load.
                ImageLoader.load(
                    FwApp.context,
                    roomInfo.roomAvatar,
                    binding.userAvatar,
                    R.drawable.ic_user_photo_replace,
                    R.drawable.ic_user_photo_replace
                )
                binding.roomName.text = roomInfo.roomName
                binding.roomId.text = roomInfo.roomShowId
                // Picking a room hands it to the shared view model and closes the sheet
                binding.root.setOnClickListener {
                    viewModel.selectedRoom.value = roomInfo
                    dismiss()
                }
            }
        }
    }

}
