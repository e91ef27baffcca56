/*
 * Shows a selectable list of PK items loaded by CreatePkListViewModel and sends the picked item
 * back over RxBus. navigation packs the room id, edit type, title and current selection into a
 * bundle, and onCreate reads them back. onViewCreated registers the load service, attaches the
 * adapter, starts the load and observes two LiveData values. The load state (1, 2 or 3) and the
 * item list both decide whether the loading, success, empty or error callback is shown. A click
 * marks the chosen item, posts an event that depends on its subtype, and closes the host activity.
 */
package com.galviza.func.lantaren.ui.pk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.lantaren.data.PkDuration
import com.galviza.func.lantaren.data.PkRule
import com.galviza.func.lantaren.data.PkSelectItem
import com.galviza.func.lantaren.databinding.FragmentCreatePkListBinding
import com.galviza.func.lantaren.ui.pk.adapter.PkSelectListAdapter
import com.galviza.func.lantaren.ui.pk.viewmodel.CreatePkListViewModel
import app.util2.RxBus
import app.lantaren.event.PkDurationEvent
import app.lantaren.event.PkMemberResult
import titlebar.TitleBarHelper

@Route(path = "/LantaRen/CreatePkListFragment")
class CreatePkListFragment : BaseFragment(), PkSelectListAdapter.OnItemClickListener {

    private val listViewModel: CreatePkListViewModel by viewModels()
    private var roomSystemId: Long? = null
    private var type: Int? = null
    private var mAdapter: PkSelectListAdapter? = null
    private var title: String? = null
    private var selectItem: PkSelectItem? = null
    /**
     * Inflated once from the fragment's layoutInflater on first access, so onCreateView returns
     * the same root each time it is called for this instance.
     */
    private val binding: FragmentCreatePkListBinding by lazy {
        FragmentCreatePkListBinding.inflate(layoutInflater)
    }

    companion object {
        const val ARG_ROOM_ID = "ARG_ROOM_ID"
        const val ARG_EDIT_TYPE = "ARG_EDIT_TYPE"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_SELECTED_ITEM = "ARG_SELECTED_ITEM"

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun applyListState(f: CreatePkListFragment, items: List<*>?) = f.applyListState(items as List<PkSelectItem>?)

        @JvmStatic
        fun navigation(
            context: Context,
            systemId: Long?,
            type: Int,
            title: String,
            selectItem: PkSelectItem?
        ) {
            // The fragment is hosted by the shared empty activity, which resolves it from "routerStr"
            ARouter.getInstance().build("/common/BaseEmptyActivity")
                .withString("routerStr", "/LantaRen/CreatePkListFragment")
                .withBundle("childBundle", Bundle().apply {
                    // A null systemId is stored as -1, so the fragment reads back -1 rather than
                    // null.
                    putLong(ARG_ROOM_ID, systemId ?: -1L)
                    putInt(ARG_EDIT_TYPE, type)
                    putString(ARG_TITLE, title)
                    putParcelable(ARG_SELECTED_ITEM, selectItem)
                })
                .navigation(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Once arguments exist, roomSystemId is never null here: it is -1 for a missing room
            // and 0 if the key is absent.
            roomSystemId = it.getLong(ARG_ROOM_ID)
            type = it.getInt(ARG_EDIT_TYPE)
            title = it.getString(ARG_TITLE)
            selectItem = it.getParcelable(ARG_SELECTED_ITEM)
        }
        // Runs even without arguments, in which case the title bar gets a null title.
        TitleBarHelper.initTitleBar(this, title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onItemClick(item: PkSelectItem?) {
        if (item != null) {
            // Selection is exclusive by selectId. With ids 1, 2 and 3, clicking 2 leaves only item
            // 2 selected. Items that share an id are all selected.
            for (n in listViewModel.itemList) {
                if (n.selectId == item.selectId) {
                    n.isSelected = true
                } else {
                    n.isSelected = false
                }
            }
            // The same list is passed back so the view model can push it to the observers below.
            listViewModel.updateItems(listViewModel.itemList)
        }
        // A null item, or a subtype other than the two below, posts nothing, but the activity
        // still closes.
        when (item) {
            is PkRule -> {
                RxBus.getInstance()
                    .post(PkMemberResult(roomSystemId, item))
            }
            is PkDuration -> {
                RxBus.getInstance()
                    .post(PkDurationEvent(roomSystemId, item))
            }
        }
        activity?.finish()

    }

    private fun applyListState(items: List<PkSelectItem>?) {
        mAdapter?.submitList(items)
        // Re-checks empty versus success when the list changes after loading has finished. Earlier
        // states are left to applyViewState.
        if (listViewModel.loadloadState.value == 2) {
            if (listViewModel.itemListLiveData.value!!.isNotEmpty()) {
                showCallBack(SuccessCallback::class.java)
            } else {
                showCallBack(EmptyCallback::class.java)
            }
        }
    }

    override fun onReload(view: View?) {
        super.onReload(view)
        // Repeats the first load with the same edit type and selection.
        listViewModel.loadData(type, selectItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the observers below, because they call showCallBack.
        registerLoadService(binding.recycleView)

        mAdapter = PkSelectListAdapter(this)
        binding.recycleView.adapter = mAdapter

        listViewModel.loadData(type, selectItem)
        listViewModel.itemListLiveData.observe(viewLifecycleOwner) { applyListState(it) }
        // Observing after loadData still works because LiveData delivers its latest value to a new
        // observer.
        listViewModel.loadloadState.observe(viewLifecycleOwner) { applyViewState(it) }
    }

    internal fun applyViewState(state: Int?) {
        // Any other value, including null, leaves the current callback unchanged.
        when (state) {
            1 -> {//正在加载
                showCallBack(LoadingCallback::class.java)
            }
            2 -> {//加载结束
                if (listViewModel.itemListLiveData.value!!.isNotEmpty()) {
                    showCallBack(SuccessCallback::class.java)
                } else {
                    showCallBack(EmptyCallback::class.java)
                }
            }
            3 -> {//出错
                showCallBack(ErrorCallback::class.java)
            }
        }
    }
}
