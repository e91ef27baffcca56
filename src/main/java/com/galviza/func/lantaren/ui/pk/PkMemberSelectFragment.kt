/*
 * Lets the user choose which occupied seats of a room join one PK team by editing the seat
 * entities of a seat-list view model. Callers open it through navigation, which packs room id,
 * team type and title into a bundle for a host activity, and onCreate unpacks them. Once the view
 * exists, the adapter is built for that team type and the seat list is observed; each update for
 * the matching room is filtered to occupied seats. Taps change an entity's teamType in place and
 * recheck the confirm button, and confirm just finishes the host activity.
 */
package com.galviza.func.lantaren.ui.pk

import common.FastClickChecker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.lantaren.databinding.FragmentPkMemberSelectBinding
import com.galviza.func.lantaren.ui.pk.adapter.PkMemberListAdapter
import com.galviza.func.lantaren.ui.pk.viewmodel.PkSeatListViewModel
import com.galviza.ui_component.widget.ProgressButton
import com.alibaba.android.arouter.launcher.ARouter
import titlebar.TitleBarHelper

@Route(path = "/LantaRen/PkMemberSelectFragment")
class PkMemberSelectFragment : BaseFragment(), PkMemberListAdapter.OnItemClickListener {

    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun createBinding(self: PkMemberSelectFragment) = self.createBinding()
        @JvmStatic
        fun onSeatListChanged(self: PkMemberSelectFragment, arg: List<LantaRenSeatEntity>) = self.onSeatListChanged(arg)
        /**
         * Routes to the confirm path, so it finishes the activity under the same fast-click guard.
         */
        @JvmStatic fun onCloseClick(f: PkMemberSelectFragment, v: View?) = f.onConfirmClick()

        private const val ARG_ROOM_ID = "ARG_ROOM_ID"
        private const val ARG_TYPE = "ARG_EDIT_TYPE"
        private const val ARG_TITLE = "ARG_TITLE"

        @JvmStatic
        fun navigation(context: Context, roomId: Long?, type: Int, title: String) {
            ARouter.getInstance().build("/common/BaseEmptyActivity")
                .withString("routerStr", "/LantaRen/PkMemberSelectFragment")
                .withBundle(
                    "childBundle",
                    Bundle().apply {
                        // A null room id is stored as -1L, since a Bundle cannot hold a null long.
                        putLong(ARG_ROOM_ID, roomId ?: -1L)
                        putInt(ARG_TYPE, type)
                        putString(ARG_TITLE, title)
                    }
                )
                .navigation(context)
        }
    }

    private var roomSystemId: Long? = null

    private var type: Int? = null

    private var title: String? = null

    private var mAdapter: PkMemberListAdapter? = null

    // Seat list view model shared through the singleton store
    private val pkSeatListViewModel by ViewModelLazy(
        PkSeatListViewModel::class,
        SingletonStoreProvider,
        { defaultViewModelProviderFactory }
    )

    private val binding by lazy {
        createBinding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three stay null, so the title bar gets a null title and the
        // adapter a null type.
        arguments?.also {
            roomSystemId = it.getLong(ARG_ROOM_ID)
            type = it.getInt(ARG_TYPE)
            title = it.getString(ARG_TITLE)
        }
        TitleBarHelper.initTitleBar(this, title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onItemClick(entity: LantaRenSeatEntity) {
        // A tap puts an unassigned member on this list's team (up to 4) or takes a member of it off;
        // the other team's members stay as they are.
        val adapter = mAdapter ?: return
        // Example with type 1: a seat at 1 becomes null, a seat at null becomes 1 while fewer than
        // 4 are counted, and a seat at 2 is left alone.
        if (entity.teamType == type) {
            entity.teamType = null
        } else if (entity.teamType == null && PkMemberListAdapter.countTeamMembers(adapter) < 4) {
            entity.teamType = type
        }
        // The entity is changed in place rather than replaced, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
        updateViewStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = PkMemberListAdapter(type, this)
        binding.memberList.adapter = mAdapter
        pkSeatListViewModel.seatList.observe(viewLifecycleOwner, ::onSeatListChanged)
        binding.confirmButton.setOnClickListener { onConfirmClick() }
        updateViewStatus()
    }

    private fun onConfirmClick() {
        // Ignore repeated fast clicks
        if (!FastClickChecker.isFastClick()) {
            // Nothing is passed back; the choices were already written onto the seat entities, so
            // closing the activity is all confirm does.
            activity?.finish()
        }
    }

    private fun updateViewStatus() {
        // Counts over the full seat list, not just the filtered rows; with no list yet the count
        // is 0 and the button stays disabled.
        binding.confirmButton.isEnabled =
            (pkSeatListViewModel.seatList.value?.count { it.teamType == type } ?: 0) > 0
    }

    private fun onSeatListChanged(seatList: List<LantaRenSeatEntity>) {
        // Lists for another room are ignored and leave this screen unchanged.
        if (pkSeatListViewModel.roomId == roomSystemId) {
            // Keeps only seats marked used that have a non-empty userId.
            mAdapter?.submitList(seatList.mapNotNull {
                if (it.isUsed && !it.userId.isNullOrEmpty()) {
                    it
                } else {
                    null
                }
            })
            updateViewStatus()
        }
    }

    private fun createBinding(): FragmentPkMemberSelectBinding {
        val view = layoutInflater.inflate(R.layout.fragment_pk_member_select, null, false)
        // id always names the next view to check, so the exception below reports the first one
        // missing; the title bar must exist even though the binding does not keep it.
        var id = R.id.btn_ok
        val btn = ViewBindings.findChildViewById<ProgressButton>(view, R.id.btn_ok)
        if (btn != null) {
            id = R.id.recycle_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycle_view)
            if (recyclerView != null) {
                id = R.id.title_bar
                val frameLayout: FrameLayout? = ViewBindings.findChildViewById(view, R.id.title_bar)
                if (frameLayout != null) {
                    return FragmentPkMemberSelectBinding(view as LinearLayout, btn, recyclerView)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
