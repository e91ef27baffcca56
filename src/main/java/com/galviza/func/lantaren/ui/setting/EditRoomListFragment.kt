/*
 * Shows a selectable list for one room setting (tag, type, mic permission or language) and saves
 * the user's pick as a single-field room update, then closes the host activity. onCreate reads the
 * room, edit type and title from the arguments. onViewCreated starts the view model's load and
 * observes both the item list and the load state, and together they switch the loading, empty,
 * error and success screens. A click goes through modify, which picks the field key and value from
 * the item's class. Some mic-permission picks first open a confirm dialog that turns off
 * autoOnMicInvite before saving. The isModifying flag blocks further clicks until a save finishes,
 * fails or the dialog is dismissed.
 */
package com.galviza.func.lantaren.ui.setting

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomLanguage
import com.galviza.func.lantaren.data.RoomMicPermission
import com.galviza.func.lantaren.data.RoomTag
import com.galviza.func.lantaren.data.RoomType
import com.galviza.func.lantaren.databinding.FragmentRoomEditListBinding
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog
import com.galviza.func.lantaren.enumerate.TakeMicPermissionEnum
import com.galviza.func.lantaren.ui.room.adapter.RoomSelectListAdapter
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomListModel
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import titlebar.TitleBarHelper
import app.data.model.SelectableSetting

@Route(path = "/LantaRen/EditRoomListFragment")
class EditRoomListFragment : BaseFragment(), RoomSelectListAdapter.SelectItemClickListener {

    /**
     * Filled from the arguments in onCreate and passed unchanged to every loadData and
     * modifyRoomInfo call.
     */
    private var roomInfo: RoomInfo? = null
    private var type: Int? = null
    private var title: String? = null
    private var mAdapter: RoomSelectListAdapter? = null

    /**
     * 当前是否处于修改中状态
     */
    private var isModifying = false

    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root view each
     * time.
     */
    private val binding by lazy {
        FragmentRoomEditListBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<EditRoomListModel> {
        EditRoomListModel.Factory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            roomInfo = it.getParcelable(ARG_ROOM_INFO)
            // Bundle.getInt returns 0 when the key is absent, so type is non-null whenever
            // arguments exist.
            type = it.getInt(ARG_EDIT_TYPE)
            title = it.getString(ARG_TITLE)
        }
        // Runs after the arguments are read so the title bar gets the passed title.
        TitleBarHelper.initTitleBar(this, title)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view is registered as the area that the loading, empty, error and success
        // callbacks replace.
        registerLoadService(binding.recycleView)
        mAdapter = RoomSelectListAdapter(this)
        binding.recycleView.adapter = mAdapter

        // Loading starts before the observers attach; LiveData delivers its latest value on
        // observe, so a value set earlier is still received.
        viewModel.loadData(roomInfo, type)
        // 加载状态：1 加载中，2 加载完成，3 加载失败
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { onRoomListChanged(it) }
        viewModel.loadState.observe(viewLifecycleOwner) { onLoadStateChanged(it) }
    }

    /**
     * The list and the state can arrive in either order, so this and onLoadStateChanged both pick
     * success or empty, and only once the state is 2.
     */
    private fun onRoomListChanged(items: List<SelectableSetting>?) {
        mAdapter?.submitList(items)
        if (viewModel.loadState.value == 2) {
            if (viewModel.itemsLiveData.value!!.isNotEmpty()) {
                showCallBack(SuccessCallback::class.java)
            } else {
                showCallBack(EmptyCallback::class.java)
            }
        }
    }

    override fun onItemClick(item: SelectableSetting?) {
        modify(item)
    }

    /**
     * Each branch sets the field key and value sent to the server. For example, a RoomTag with id
     * 5 gives key "tag", value 5 and content listOf(item).
     */
    private fun modify(item: SelectableSetting?) {
        if (isModifying) {
            return
        }
        isModifying = true
        var key: String? = null
        var value: Any? = null
        var content: Any? = null
        if (item is RoomTag) {
            key = "tag"
            value = item.id
            // A tag id of -1 sends null content instead of a one-item list, and a null id also
            // gives null content.
            content = item.id?.let {
                if (it != -1L) {
                    listOf(item)
                } else {
                    null
                }
            }
            viewModel.selectItem(item)
        } else if (item is RoomType) {
            key = "type"
            value = item.id
            viewModel.selectItem(item)
        } else if (item is RoomMicPermission) {
            key = "takeMicPermission"
            value = item.id
            // With auto mic invite on, ONLY_MEMBER or ASK_EVERY_TIME returns here and leaves
            // isModifying true; the dialog's buttons release it. Other values skip selectItem and
            // go straight to the save below.
            if (roomInfo?.autoOnMicInvite == 1 && roomInfo != null) {
                if (value == TakeMicPermissionEnum.ONLY_MEMBER.index) {
                    openPermissionTip(getString(R.string.open_member_take_mic_tip), key, value, item)
                    return
                } else if (value == TakeMicPermissionEnum.ASK_EVERY_TIME.index) {
                    openPermissionTip(getString(R.string.open_invite_take_mic_tip), key, value, item)
                    return
                }
            } else {
                viewModel.selectItem(item)
            }
        } else if (item is RoomLanguage) {
            key = "language"
            value = item.code
            content = item.name
            viewModel.selectItem(item)
        } else {
            // Unknown item types only change the selection: nothing is sent, and the guard is
            // released at once.
            viewModel.selectItem(item)
            isModifying = false
            return
        }

        modifyRoomInfo(key, value, content)
    }

    /**
     * 修改房间信息
     */
    private fun modifyRoomInfo(key: String, value: Any?, content: Any?) {
        // On success the host activity finishes. Both outcomes clear isModifying so a later click
        // can try again.
        viewModel.modifyRoomInfo(roomInfo, key, value, content, object : EditRoomViewModel.RoomUpdateListener {
            override fun onSuccess(roomInfo: RoomInfo) {
                activity?.finish()
                isModifying = false
            }

            override fun onFailed() {
                isModifying = false
            }
        }, true)
    }

    /**
     * Confirming does two saves in order: first autoOnMicInvite is set to 0, and only when that
     * succeeds is the chosen permission saved. Dismissing the dialog just releases the guard.
     */
    private fun openPermissionTip(
        title: String?,
        key: String,
        value: Any,
        item: SelectableSetting,
    ) {
        context?.let {
            val builder = MicOpenPermissionDialog.Builder(it)
            val params = builder.params
            params.message = title
            params.confirmListener = DialogInterface.OnClickListener { _, _ ->
                viewModel.selectItem(item)
                viewModel.modifyRoomInfo(
                    roomInfo,
                    "autoOnMicInvite",
                    0,
                    null,
                    object : EditRoomViewModel.RoomUpdateListener {
                        override fun onSuccess(roomInfo: RoomInfo) {
                            // Uses the same key and value but null content; success here also
                            // finishes the activity through modifyRoomInfo.
                            modifyRoomInfo(key, value, null)
                        }

                        override fun onFailed() {
                            isModifying = false
                        }
                    },
                    false
                )
            }
            params.dismissListener = DialogInterface.OnClickListener { _, _ ->
                isModifying = false
            }
            builder.build()
        }
    }

    /**
     * The static helpers only forward to the given instance, so they behave exactly like the
     * instance code.
     */
    companion object {
        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun inflateBinding(f: EditRoomListFragment) = f.binding
        @JvmStatic fun createViewModelFactory(f: EditRoomListFragment) = EditRoomListModel.Factory()
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun onRoomListChanged(f: EditRoomListFragment, items: List<*>?) = f.onRoomListChanged(items as List<SelectableSetting>?)
        const val ARG_ROOM_INFO: String = "ARG_ROOM_INFO"
        const val ARG_EDIT_TYPE: String = "ARG_EDIT_TYPE"
        const val ARG_TITLE: String = "ARG_TITLE"

        /**
         * Puts the three values under the same keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            roomInfo: RoomInfo,
            type: Int,
            title: String,
        ): EditRoomListFragment {
            return EditRoomListFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(ARG_ROOM_INFO, roomInfo)
                    it.putInt(ARG_EDIT_TYPE, type)
                    it.putString(ARG_TITLE, title)
                }
            }
        }
    }

    /**
     * 1 shows loading, 2 shows success or empty depending on whether the current list has items,
     * and 3 shows error. Null or any other value changes nothing.
     */
    internal fun onLoadStateChanged(state: Int?) {
        when (state) {
            1 -> {
                showCallBack(LoadingCallback::class.java)
            }
            2 -> {
                if (viewModel.itemsLiveData.value!!.isNotEmpty()) {
                    showCallBack(SuccessCallback::class.java)
                } else {
                    showCallBack(EmptyCallback::class.java)
                }
            }
            3 -> {
                showCallBack(ErrorCallback::class.java)
            }
        }
    }
}
