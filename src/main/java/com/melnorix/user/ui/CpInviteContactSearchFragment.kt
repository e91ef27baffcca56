/*
 * Shows paged user search results as contacts to invite, and reloads whenever the shared keyword
 * changes to a non-empty value. The keyword lives in CpInviteSearchViewModel, scoped to the
 * activity, so another screen in the same activity can drive this list by writing to it.
 * refreshParam copies that keyword into the request as "searchKey", while the list data and the
 * finished state come from CoInviteContactSearchViewModel through the overridden base-class
 * properties. Tapping a row opens that user's page unless it is the current user, and tapping
 * invite opens the invite dialog with the "type" argument.
 */
package com.melnorix.user.ui

import router.RouteNavigator
import common.FastClickChecker
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.melnorix.user.CpConfidantInviteDialogFragment
import com.melnorix.user.adapter.CpInviteSearchContactAdapter
import com.melnorix.user.viewmodel.CoInviteContactSearchViewModel
import com.melnorix.user.viewmodel.CpInviteSearchViewModel
import com.galviza.audiolive.common.base.BackPressHandler
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.SearchUserParentBean
import com.galviza.audiolive.common.fragment.MultiParamPageBaseFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.viewmodel.BasePagerMultiParamViewModel
import com.galviza.ui_component.adapter.SimpleAdapter
import java.util.HashMap

open class CpInviteContactSearchFragment : MultiParamPageBaseFragment<SearchUserParentBean?, BlockedUserInfo>(), BackPressHandler {
    /**
     * Read lazily from the arguments bundle; getInt gives 0 when the key is missing, so this is
     * null only when no arguments were set.
     */
    private val type: Int? by lazy { arguments?.getInt("type") }

    private val activityViewModel: CpInviteSearchViewModel by activityViewModels()

    private val contactViewModel: CoInviteContactSearchViewModel by viewModels {
        type
        CoInviteContactSearchViewModel.Factory()
    }

    /**
     * Each callback finds the position with indexOf on the adapter's current list, which gives -1
     * if the item is no longer in that list.
     */
    private val contactAdapter: CpInviteSearchContactAdapter by lazy {
        CpInviteSearchContactAdapter({ item ->
            run {
                onInviteClick(item, contactAdapter.currentList.indexOf(item))
            }
        }, { item ->
            run {
                onUserItemClick(item, contactAdapter.currentList.indexOf(item))
            }
        })
    }

    /**
     * Returns early when FastClickChecker reports a fast click, and when the tapped user is the
     * signed-in user, so users never open their own page from here.
     */
    private fun onUserItemClick(item: BlockedUserInfo, position: Int) {
        if (FastClickChecker.isFastClick()) {
            return
        }
        if (TextUtils.equals(item.userId, UserInfoService.getUserId())) {
            return
        }
        activity?.let {
            // Opens the holder activity with string extras: the user center route, statusBar set
            // to "false" and the tapped userId.
            RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("userId", item.userId).navigation( it)
        }
    }

    private fun onInviteClick(item: BlockedUserInfo, position: Int) {
        if (FastClickChecker.isFastClick()) {
            return
        }
        activity?.let {
            // A null type is sent as 0; the dialog is shown on the activity's fragment manager
            // under the tag "cpConfidantInvite".
            CpConfidantInviteDialogFragment.create(
                type ?: 0,
                item.headAvatar,
                item.nickName,
                item.userId,
                "invite_page",
                item.userViewId,
            ).show(
                it.supportFragmentManager,
                "cpConfidantInvite"
            )
        }
    }

    /**
     * Null and empty keywords never trigger a load, so clearing the keyword leaves the current
     * list on screen.
     */
    private fun onSearchKeyChanged(it: String?) {
        if (it?.isNotEmpty() == true) {
            loadPageDate(true)
        }
    }

    override val adapter: SimpleAdapter<BlockedUserInfo> get() = contactAdapter
    override val viewModel: BasePagerMultiParamViewModel<SearchUserParentBean?, BlockedUserInfo> get() = contactViewModel
    override val pageListLiveData: MutableLiveData<List<BlockedUserInfo>> get() = contactViewModel.listData
    override val loadFinishLiveData: MutableLiveData<Boolean> get() = contactViewModel.finished
    override fun hasNoDataLiveData(): MutableLiveData<Boolean> = contactViewModel.loading

    override fun initData() {
        super.initData()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; a
        // keyword that is already set is delivered when observation starts, so it loads right
        // away.
        activityViewModel.keywordLiveData.observe(viewLifecycleOwner) { onSearchKeyChanged(it) }
    }

    /**
     * Consumes the back press by returning true after popping the back stack.
     */
    override fun onBackPressed(): Boolean {
        (activity as FragmentActivity).supportFragmentManager.popBackStack()
        // Clears the shared keyword; because onSearchKeyChanged ignores null, this does not start
        // another load.
        activityViewModel.keywordLiveData.postValue(null)
        return true
    }

    override fun refreshParam(params: HashMap<String, String>) {
        // A null keyword is sent as an empty string.
        params["searchKey"] = activityViewModel.keywordLiveData.value.orEmpty()
    }

    /**
     * Static forwarders that let Java code reach this fragment's private members.
     */
    companion object {
        @JvmStatic
        fun initLazyValue(target: CpInviteContactSearchFragment): CpInviteSearchContactAdapter = target.contactAdapter

        @JvmStatic
        fun supplyValue(target: CpInviteContactSearchFragment): CpInviteSearchContactAdapter = target.contactAdapter

        @JvmStatic
        fun readTypeArgument(target: CpInviteContactSearchFragment): Int? = target.type

        @JvmStatic
        fun onContactItemAction(target: CpInviteContactSearchFragment, item: BlockedUserInfo?, position: Int?) {
            // A null item makes the call do nothing; a null position becomes 0.
            target.onInviteClick(item ?: return, position ?: 0)
        }

        @JvmStatic
        fun onContactItemClick(target: CpInviteContactSearchFragment, item: BlockedUserInfo?, position: Int?) {
            target.onUserItemClick(item ?: return, position ?: 0)
        }

        @JvmStatic
        fun onSearchKeyChanged(target: CpInviteContactSearchFragment, key: String?) = target.onSearchKeyChanged(key)

        @JvmStatic
        fun newInstance(type: Int): CpInviteContactSearchFragment {
            val fragment = CpInviteContactSearchFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
