/*
 * Shows a paged list of recent contacts, from which the user can open a contact's page or send
 * them an invite. The "type" argument is passed to the view model factory and also sent as "refer"
 * on every refresh. Loading starts as soon as initData runs. Click handling matches the search
 * screen: fast repeat clicks are ignored, and so are taps on the signed-in user.
 */
package com.melnorix.user.ui

import androidx.lifecycle.ViewModelProvider
import router.RouteNavigator
import common.FastClickChecker
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import com.melnorix.user.CpConfidantInviteDialogFragment
import com.melnorix.user.adapter.RecentContactAdapter
import com.melnorix.user.net.model.rp.RecentContactRp
import com.melnorix.user.viewmodel.CpInviteRecentContactFragmentViewModel
import com.galviza.audiolive.common.fragment.MultiParamPageBaseFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.viewmodel.BasePagerMultiParamViewModel
import com.galviza.ui_component.adapter.SimpleAdapter
import java.util.HashMap

class CpInviteRecentContactFragment : MultiParamPageBaseFragment<RecentContactRp, RecentContactRp.RecentContact>() {

    /**
     * Null only when no arguments bundle exists; getInt gives 0 for a missing key.
     */
    private val type: Int? by lazy { arguments?.getInt("type") }
    /**
     * The factory receives the possibly null type.
     */
    private val contactViewModel: CpInviteRecentContactFragmentViewModel by viewModels { CpInviteRecentContactFragmentViewModel.Factory(type) }
    /**
     * Positions come straight from the adapter's callbacks.
     */
    private val contactAdapter: RecentContactAdapter by lazy {
        RecentContactAdapter(
            { item, position -> onInviteClick(item, position) },
            { item, position -> onUserItemClick(item, position) }
        )
    }

    /**
     * Returns early on a fast click or when the tapped user is the signed-in user.
     */
    private fun onUserItemClick(item: RecentContactRp.RecentContact, position: Int) {
        if (FastClickChecker.isFastClick()) {
            return
        }
        if (TextUtils.equals(item.userId, UserInfoService.getUserId())) {
            return
        }
        activity?.let {
            RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("userId", item.userId).navigation( it)
        }
    }

    /**
     * A null type is sent to the dialog as 0.
     */
    private fun onInviteClick(item: RecentContactRp.RecentContact, position: Int) {
        if (FastClickChecker.isFastClick()) {
            return
        }
        activity?.let {
            CpConfidantInviteDialogFragment.create(
                type ?: 0,
                item.headAvatar,
                item.nickName,
                item.userId,
                "invite_page",
                item.userViewId
            ).show(
                it.supportFragmentManager,
                "cpConfidantInvite"
            )
        }
    }

    override val adapter: SimpleAdapter<RecentContactRp.RecentContact> get() = contactAdapter
    override val viewModel: BasePagerMultiParamViewModel<RecentContactRp, RecentContactRp.RecentContact> get() = contactViewModel

    override fun initData() {
        super.initData()
        // Loads the first page at once, with no keyword to wait for.
        loadPageDate(true)
    }

    /**
     * Sets all four paging cursors to "0", so a refresh always starts from the beginning of the
     * list.
     */
    override fun refreshParam(params: HashMap<String, String>) {
        params["timeStamp"] = "0"
        params["startIndex"] = "0"
        params["topTimeStamp"] = "0"
        params["topStartIndex"] = "0"
        // type.toString() gives "null" when type is null, for example when no arguments were set.
        params["refer"] = type.toString()
    }

    /**
     * Static forwarders that expose this fragment's private members and factory to Java code.
     */
    companion object {
        @JvmStatic
        fun createViewModelFactory(target: CpInviteRecentContactFragment): ViewModelProvider.Factory =
            CpInviteRecentContactFragmentViewModel.Factory(target.type)

        @JvmStatic
        fun provideValue(target: CpInviteRecentContactFragment): RecentContactAdapter = target.contactAdapter

        @JvmStatic
        fun onRecentContactSelected(target: CpInviteRecentContactFragment, item: RecentContactRp.RecentContact, position: Int?): Any? {
            // A null position becomes 0; Unit is returned as Any? for callers that expect a value.
            target.onInviteClick(item, position ?: 0)
            return Unit
        }

        @JvmStatic
        fun onUserItemClick(target: CpInviteRecentContactFragment, item: RecentContactRp.RecentContact, position: Int) =
            target.onUserItemClick(item, position)

        @JvmStatic
        fun newInstance(type: Int): CpInviteRecentContactFragment {
            val fragment = CpInviteRecentContactFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
