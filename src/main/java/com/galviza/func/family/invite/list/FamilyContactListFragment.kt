/*
 * Shows a paged list of contacts for a family and lets the user send each contact an invitation.
 * The fragment attaches its FamilyContactViewModel to the srrv list view and renders rows through
 * FamilyContactAdapter. It wraps that list in a LoadSir service so that loading, empty, error and
 * success pages can replace it. A click on a row's invite view runs inviteFriend in the view
 * model's scope, guarded by the view model's isLoading flag, and handleInviteResult then updates
 * the spinner and the row.
 */
package com.galviza.func.family.invite.list

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.family.databinding.FragmentFamilyContactListBinding
import kotlinx.coroutines.launch
import app.util2.dpToPx
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener

class FamilyContactListFragment : BaseFragment(), ItemClickListener {
    /**
     * Read lazily from the arguments; without arguments both familyId and type are null.
     */
    private val familyId by lazy { arguments?.getString(ARG_PARAM_ID) }
    private val type by lazy { arguments?.getInt(ARG_PARAM_TYPE) }
    /**
     * The factory receives the empty string when no family id was passed, and type may be null.
     */
    private val viewModel by viewModels<FamilyContactViewModel> { FamilyContactViewModel.Factory(type, familyId ?: "")  }
    /**
     * Inflated once and reused, so onCreateView always returns the same root view.
     */
    private val binding by lazy { FragmentFamilyContactListBinding.inflate(layoutInflater) }
    private val sweetListener by lazy { ContactStateListener(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Shows the loading page before asking the list to refresh its first page.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    private fun initView(){
        // Adds 5dp of padding above and below the rows only, not at the sides.
        binding.srrv.binding.rvMain.setPadding(
            0, 5.dpToPx(),
            0, 5.dpToPx()
        )
        // The view model, row type, state listener and click listener are attached before any
        // refresh is started below, so the first load already uses them.
        binding.srrv.viewModel = viewModel
        binding.srrv.setDelegateType(FamilyContactAdapter::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        binding.srrv.setSweetOnClickListener(this)

        // The service is registered around srrv and stored in loadService, which showCallBack uses
        // to switch pages.
        val builder = LoadSir.beginBuilder()
        val loadService = builder
            .addCallback(EmptyContactCallback())
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .build()
            .register(binding.srrv, this)
        this.loadService = loadService

        // Only type 1 loads at once, e.g. newInstance(1, id). Any other type, including null when
        // there are no arguments, shows the bare list and waits for startSearch.
        if(type != 1){
            showCallBack(SuccessCallback::class.java)
        }else{
            showCallBack(LoadingCallback::class.java)
            binding.srrv.onRefresh()
        }
    }

    fun startSearch(s: String){
        // Calls are ignored while the fragment is not attached to its host.
        if(isAdded){
            viewModel.keyword = s
            showCallBack(LoadingCallback::class.java)
            binding.srrv.onRefresh() // loads the first page for the keyword (finishLoadMore only ends a load-more)
        }
    }

    override fun onClick(view: View, position: Int, item: Any?) {
        // Only clicks on the tv_invite view act; other clicks on a row do nothing here.
        if(view.id == R.id.tv_invite){
            val bean = item as? BlockedUserInfo
            // The spinner is shown before the checks, so the failure path's callback(false) hides
            // it again.
            binding.progressBarLoading.visibility = View.VISIBLE
            val userId = bean?.userId
            // The callback captures this row's bean and position, so the result updates the row
            // that was clicked.
            val callback: (Boolean) -> Unit = { result -> handleInviteResult(this, bean, position, result) }
            // Only one invitation request may run at a time
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(familyId) && !viewModel.isLoading) {
                // The flag is set before launching, so a second click is rejected while this
                // request is pending.
                viewModel.isLoading = true
                viewModel.viewModelScope.launch {
                    viewModel.inviteFriend(userId, familyId!!, callback)
                }
                return
            }
            // A blank user id, a missing family id or a pending request reports failure at once:
            // the spinner hides and the row keeps its state.
            callback(false)
        }
    }
    /**
     * Forwards the list's state changes to LoadSir pages through the fragment's showCallBack;
     * onRefresh and onItemUpdated do nothing.
     */
    class ContactStateListener(private val fragment: FamilyContactListFragment) :
        RefreshStateListener {

        override fun onRefresh() {
        }

        override fun onItemUpdated(position: Int, item: Any?) {
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            if(isLoading){
                fragment.showCallBack(EmptyContactCallback::class.java)
            }
        }

        override fun onEmptyChanged(empty: Boolean) {
            if(empty){
                fragment.showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(error: Boolean) {
            if(error){
                fragment.showCallBack(SuccessCallback::class.java)
            }
        }
    }

    companion object {
        /** Always hides the spinner; only on success is the row marked invited (status 1) and redrawn. */
        @JvmStatic
        fun handleInviteResult(fragment: FamilyContactListFragment, bean: BlockedUserInfo?, position: Int, result: Boolean) {
            fragment.binding.progressBarLoading.visibility = View.GONE
            if (result) {
                bean?.let { it.inviteStatus = 1 }
                fragment.binding.srrv.adapter.notifyItemChanged(position)
            }
        }

        @JvmStatic
        fun inflateBinding(fragment: FamilyContactListFragment) = fragment.binding

        @JvmStatic
        fun readType(fragment: FamilyContactListFragment) = fragment.type

        /** The family id argument. */
        @JvmStatic
        fun provideValue(fragment: FamilyContactListFragment) = fragment.familyId

        @JvmStatic
        fun readFamilyId(fragment: FamilyContactListFragment): String? = fragment.familyId

        private const val ARG_PARAM_TYPE = "type"
        private const val ARG_PARAM_ID = "familyId"

        /**
         * Stores both values under the keys that the lazy familyId and type properties read back.
         */
        @JvmStatic
        fun newInstance(type: Int, familyId: String?) =
            FamilyContactListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM_ID, familyId)
                    putInt(ARG_PARAM_TYPE, type)
                }
            }
    }
}
