/*
 * Shows one type's badges in a swipe-to-refresh RecyclerView, with a load-state overlay that
 * switches among loading, error, empty and success views. The type string comes from the fragment
 * arguments and goes to both the view model factory and the adapter. Once the view exists, the
 * fragment asks the view model to load and observes its badges, loading and error values. Any
 * change to one of them recomputes the overlay from the current values of all three. Reloads come
 * from the overlay's retry, a swipe or a FollowEvent on the bus, and tapping a badge opens a
 * dialog for it.
 */
package com.melnorix.user.badges

import com.melnorix.user.helper.forwardToCallback
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util2.RxBus
import badge.BadgeClickListener
import com.kingja.loadsir.callback.SuccessCallback
import com.melnorix.user.badges.adapter.UserBadgeAdapter
import com.melnorix.user.badges.viewmodel.UserBadgeListViewModel
import com.melnorix.user.databinding.FragmentUserBadgeListBinding
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.UserBadgeList
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import event.FollowEvent
import event.GoEvent
import io.reactivex.android.schedulers.AndroidSchedulers

class UserBadgeListFragment : BaseFragment(), BadgeClickListener {

    /**
     * Null when arguments are missing or lack the key; the factory then receives null, while the
     * adapter receives an empty string through orEmpty.
     */
    private val type by lazy {
        arguments?.getString(ARG_PARAM_TYPE)
    }

    private val viewModel: UserBadgeListViewModel by viewModels {
        UserBadgeListViewModel.Factory(type)
    }

    /**
     * Inflated once from the fragment's own layoutInflater and held by the lazy delegate, so every
     * onCreateView returns this same root.
     */
    private val binding: FragmentUserBadgeListBinding by lazy {
        FragmentUserBadgeListBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        UserBadgeAdapter(this, type.orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initRxBus()
    }

    /**
     * Retry from the load-service overlay re-requests the data.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        viewModel.loadData()
    }

    private fun initRxBus() {
        // Each FollowEvent is handled on the main thread and triggers a reload; the subscription
        // goes through addDisposable.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(FollowEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.loadData()
            })
    }

    private fun initView() {
        // Registers the list with the load service that the later showCallBack calls switch.
        registerLoadService(binding.recycleView)

        binding.recycleView.itemAnimator = null

        binding.recycleView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadData()
            // A swipe also broadcasts a GoEvent besides reloading this list.
            RxBus.Holder.INSTANCE.post(GoEvent())
        }
    }

    private fun initData() {
        // Observers attached after this call still receive the view model's latest values when
        // they register.
        viewModel.loadData()

        viewModel.badges.observe(viewLifecycleOwner) {
            onLoadingStatusChanged()
            adapter.submitList(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            onLoadingStatusChanged()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            onLoadingStatusChanged()
        }
    }

    /**
     * A null loading value counts as not loading. With loading true and 5 badges, the list stays
     * visible under the swipe spinner; with loading true and no badges, the full LoadingCallback
     * replaces it. An error shows ErrorCallback only when there are no badges, so a failed refresh
     * over existing items keeps showing them.
     */
    private fun onLoadingStatusChanged() {
        val badges = viewModel.badges.value
        val loading = viewModel.loading.value
        val error = viewModel.error.value
        if (loading == true) {
            if (badges.isNullOrEmpty()) {
                binding.swipeRefresh.isRefreshing = false
                showCallBack(LoadingCallback::class.java)
            } else {
                binding.swipeRefresh.isRefreshing = true
                showCallBack(SuccessCallback::class.java)
            }
        } else if (error == true && badges.isNullOrEmpty()) {
            binding.swipeRefresh.isRefreshing = false
            showCallBack(ErrorCallback::class.java)
        } else {
            binding.swipeRefresh.isRefreshing = false
            if (badges.isNullOrEmpty()) {
                showCallBack(EmptyCallback::class.java)
            } else {
                showCallBack(SuccessCallback::class.java)
            }
        }
    }

    override fun onBadgeClick(data: UserBadgeList) {
        val fragment = UserBadgeDialogFragment()
        val args = Bundle()
        // The clicked badge travels to the dialog as a Parcelable under param_data.
        args.putParcelable("param_data", data)
        fragment.arguments = args
        fragment.show(childFragmentManager, null)
    }

    companion object {
        @JvmStatic
        fun createViewModelFactory(target: UserBadgeListFragment): ViewModelProvider.Factory =
            UserBadgeListViewModel.Factory(target.type)

        @JvmStatic
        fun detailBadgeList(target: UserBadgeListFragment, list: List<*>) {
            // Recomputes the overlay from the view model's values, then submits only the
            // UserBadgeList elements of the given list.
            target.onLoadingStatusChanged()
            target.adapter.submitList(list.filterIsInstance<UserBadgeList>())
        }

        @JvmStatic
        fun dispatchRxEvent(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun handleLoadingFlag(target: UserBadgeListFragment?, loading: Boolean?) {
            // The loading argument is ignored; the overlay state is read from the view model.
            target?.onLoadingStatusChanged()
        }

        /** A follow event reloads the list. */
        @JvmStatic
        fun handleRxEvent(target: UserBadgeListFragment, event: Any?) = target.viewModel.loadData()

        /**
         * Returns the shared lazy binding and inflates it on first access, as supplyValue also
         * does.
         */
        @JvmStatic
        fun lazyInit(target: UserBadgeListFragment): FragmentUserBadgeListBinding = target.binding

        @JvmStatic
        fun onStateChanged(target: UserBadgeListFragment, error: Boolean?): Any? {
            target.onLoadingStatusChanged()
            return Unit
        }

        @JvmStatic
        fun supplyValue(target: UserBadgeListFragment): FragmentUserBadgeListBinding = target.binding

        private const val ARG_PARAM_TYPE = "param_type"

        /**
         * Delegates to create, which stores the type under param_type in a new arguments Bundle.
         */
        @JvmStatic
        fun newInstance(type: String) = create(type)

        fun create(type: String) = UserBadgeListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM_TYPE, type)
            }
        }
    }
}
