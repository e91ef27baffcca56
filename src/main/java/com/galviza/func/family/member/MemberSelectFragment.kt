/*
 * Shows a family's members with check boxes and returns the chosen user ids to the hosting
 * activity. The fragment reads the family id and preselected user ids from its arguments and hands
 * them to MemberSelectModel. It then binds that model to the list view, whose refresh starts the
 * load. The model posts a select-all flag that the fragment observes to set the header check box.
 * Tapping that box sets every member's checked flag, while tapping one member recomputes the box
 * from all items. Confirming returns the checked members' user ids as the activity result, or
 * shows a toast when none are checked.
 */
package com.galviza.func.family.member

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.func.family.databinding.FragmentMemberSelectBinding
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener

@Route(path = "/family/MemberSelectFragment")
class MemberSelectFragment : SmartBaseFragment() {
    /**
     * Read from the arguments in onCreate and copied into the view model in initView.
     */
    private var mFamilyId: String? = null
    /**
     * Null when there are no arguments or the key is absent, in which case the model keeps each
     * member's checked flag as the server returned it.
     */
    private val defaultSelectedIds: ArrayList<String>? by lazy {
        arguments?.getStringArrayList("userIdList")
    }
    /**
     * Lazy, so onCreateView and every later access share one inflated binding.
     */
    internal val binding: FragmentMemberSelectBinding by lazy { createBinding() }
    private val viewModel: MemberSelectModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFamilyId = arguments?.getString("family_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load service wraps the list, so it must be registered before showCallBack can switch
        // pages over it.
        registerLoadService(binding.srrv)
        showCallBack(LoadingCallback::class.java)
        initView()
    }

    override fun onReload(view: View?) {
        super.onReload(view)
        // A retry from a state page reloads the list through the view model's loadData.
        binding.srrv.onRefresh()
    }

    private fun createBinding() =
        FragmentMemberSelectBinding.inflate(layoutInflater)

    private fun initView() {
        // Registered before the first refresh so the flag posted after loading reaches the check
        // box.
        viewModel.selectAllState.observe(viewLifecycleOwner) { onPageSelected(this, it) }
        // The list loads only through the onRefresh calls here and in onReload, as one request of
        // up to 1000 members.
        binding.srrv.setEnableLoadMore(false)
        binding.srrv.setEnableRefresh(false)
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.confirmButton.setOnClickListener {
            runThrottledDefault(
                { confirmSelection() },
                this,
            )
        }
        binding.selectAllCheck.setOnClickListener {
            binding.selectAllCheck.isChecked = binding.selectAllCheck.isChecked
            // Only FamilyMemberInfo items are changed, and notifyDataSetChanged redraws every row
            // so they match the box.
            binding.srrv.adapter.items.forEach {
                if (it is FamilyMemberInfo) {
                    it.checked = binding.selectAllCheck.isChecked
                }
            }
            binding.srrv.adapter.notifyDataSetChanged()
        }
        // Both values must be set before onRefresh below, because loadData reads them.
        viewModel.familyId = mFamilyId
        viewModel.defaultSelectedIds = defaultSelectedIds
        binding.srrv.addPageStateCallback(sweetListener)
        binding.srrv.setDelegateType(MemberSelectViewHolderDelegate::class.java)
        binding.srrv.setViewModel(viewModel)
        binding.srrv.onRefresh()
        binding.srrv.setSweetOnClickListener(object : ItemClickListener {
            override fun onClick(v: View, pos: Int, data: Any?) {
                if (data is FamilyMemberInfo) {
                    // Clearing any member clears select-all. Checking one sets select-all only if
                    // every member item is checked: 3 of 3 checked gives true, 2 of 3 gives false.
                    if (!data.checked) {
                        binding.selectAllCheck.isChecked = false
                    } else {
                        var checked = true
                        binding.srrv.adapter.items.forEach {
                            if (it is FamilyMemberInfo && !it.checked) {
                                checked = false
                            }
                        }
                        binding.selectAllCheck.isChecked = checked
                    }
                }
            }
        })
    }

    /**
     * 确认选择，返回数据并关闭页面
     */
    internal fun confirmSelection() {
        // Typed String? so that a member with a null userId is still added as it is.
        val selectedIds = arrayListOf<String?>()
        var hasMember = false
        binding.srrv.adapter.items.forEach { obj ->
            if (obj is FamilyMemberInfo && obj.checked) {
                selectedIds.add(obj.userId)
                hasMember = true
            }
        }
        // True once at least one checked member was found, so an empty selection never finishes
        // the page.
        if (hasMember) {
            Intent().also {
                it.putExtra("userIdList", selectedIds)
                activity?.apply {
                    // The result is set before finish so the caller receives the ids.
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }
        } else {
            ToastUtils2.showToastText(getString(R.string.select_at_least_one_member))
        }
    }

    val sweetListener = object : RefreshStateListener {
        override fun onRefresh() {

        }

        override fun onLoadingChanged(loading: Boolean) {
            if (loading) {
                showCallBack(FamilyEmptyCallback::class.java)
            }
        }

        override fun onEmptyChanged(empty: Boolean) {
            if (empty) {
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(error: Boolean) {
            if (error) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(position: Int, item: Any?) {

        }
    }

    companion object {
        /** The select-all state drives the select-all check box; null leaves it as it is. */
        @JvmStatic
        fun onPageSelected(fragment: MemberSelectFragment, selectAll: Boolean?) {
            // Called through the companion so that the observer in initView stays a one-line
            // lambda.
            selectAll?.let { fragment.binding.selectAllCheck.isChecked = it }
        }

        @JvmStatic
        fun createBinding(fragment: MemberSelectFragment) = fragment.createBinding()

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MemberSelectFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
