/*
 * Shows the honor ranking as one list inside rvBadges, with rows drawn by
 * UserBadgesHonorListDelegate and data from a view model owned by the parent fragment.
 * onViewCreated registers the load-state service on the list, configures it, attaches the
 * page-state listener and the view model, then asks for a load; onReload shows the loading state
 * and loads again. A header image is shifted as the list scrolls.
 */
package com.melnorix.user.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ui.callback.RefreshStateListener
import com.kingja.loadsir.callback.SuccessCallback
import com.melnorix.user.badges.viewmodel.UserBadgesHonorListViewModel
import com.melnorix.user.databinding.FragmentUserBadgesHonorListBinding
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.EmptyBlackCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import app.util2.dpToPx

class UserBadgesHonorListFragment : SmartBaseFragment() {

    private val binding by lazy {
        FragmentUserBadgesHonorListBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the parent fragment, so the same instance is shared by anything using that owner
     * and outlives this fragment's view; requireParentFragment throws if there is no parent
     * fragment, so the first access must happen while attached inside one.
     */
    val viewModel by lazy {
        ViewModelProvider(requireParentFragment(),
            UserBadgesHonorListViewModel.Factory()
        )[UserBadgesHonorListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        binding.rvBadges.onRefresh()
    }

    val sweetListener = object : RefreshStateListener {
        override fun onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {
                showCallBack(EmptyBlackCallback::class.java)
            }
        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) {
                showCallBack(ErrorDarkCallback::class.java)
            }
        }

        override fun onRefresh() {}
        override fun onErrorChanged(isError: Boolean) {
            if (isError) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(flag: Int, obj: Any?) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.rvBadges)
        binding.rvBadges.binding.rvMain.run {
            // The 76dp bottom padding with clipToPadding off lets the last rows scroll up past the
            // bottom space while still drawing into it.
            setPadding(0, 0, 0, 76.dpToPx())
            clipToPadding = false
            clipChildren = false
        }
        binding.rvBadges.setDelegateType(UserBadgesHonorListDelegate::class.java)
        binding.rvBadges.addPageStateCallback(sweetListener)
        binding.rvBadges.setViewModel(viewModel)
        // Pull-to-refresh and paging are both off, so the list is loaded by the explicit onRefresh
        // calls here and in onReload.
        binding.rvBadges.setEnableRefresh(false)
        binding.rvBadges.setEnableLoadMore(false)
        binding.rvBadges.onRefresh()
        binding.rvBadges.binding.rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Moves the header up by the total scroll distance, e.g. an offset of 120px gives
                // translationY -120, so it scrolls with the list.
                binding.ivTop.translationY = (-1f * recyclerView.computeVerticalScrollOffset())
            }
        })
    }

    companion object {
        @JvmStatic
        fun resolveViewModel(target: UserBadgesHonorListFragment) = target.viewModel
    }
}
