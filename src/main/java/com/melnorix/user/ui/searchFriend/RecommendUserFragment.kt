/*
 * Shows a list of recommended users with a follow-all button, driven by UserRecommendViewModel.
 * The blockedUsers LiveData picks the page state (error, empty or content) and fills the adapter.
 * The loading LiveData toggles the button's loading state, and any busEvents emission navigates to
 * the main screen and closes the activity. Follow changes published on RxBus patch the matching
 * row in place. registerLoadService must run before any showCallBack so the state pages have a
 * view to cover.
 */
package com.melnorix.user.ui.searchFriend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.SuccessCallback
import com.melnorix.user.adapter.UserListAdapter
import com.melnorix.user.databinding.FragmentRecommendUserBinding
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import app.data.UserIdAndSwitch
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.RxBus

@Route(path = "/user_func/RecommendUserFragment")
class RecommendUserFragment : BaseFragment() {
    private val viewModel: UserRecommendViewModel by viewModels()

    /**
     * Inflated once without a parent and reused by onCreateView, so the same view tree is returned
     * every time.
     */
    private val binding: FragmentRecommendUserBinding by lazy { FragmentRecommendUserBinding.inflate(LayoutInflater.from(requireContext()))}

    private

    val dataAdapter : UserListAdapter by lazy { UserListAdapter("new_login") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * Shows the loading page and asks the view model again; the new result arrives through
     * blockedUsers.
     */
    override fun onReload(v: View?) {
        showCallBack(LoadingCallback::class.java)
        viewModel.getData()
    }

    // Updates the follow flag of the first item whose user id matches the event.
    private fun updateFollowState(event: UserIdAndSwitch) {
        dataAdapter.apply {
            for(position in 0 until itemCount){
                if(currentList.getOrNull(position)?.userId != event.userId) continue
                // The item is changed in place, so submitList's diff would not see it and the row
                // must be redrawn by hand; for example, enabled true sets isFollow to 1.
                currentList.getOrNull(position)?.isFollow = if(event.enabled) 1 else 0
                notifyItemChanged(position)
                break
            }

        }

    }

    companion object{
        /** Static form of [onRecommendListChanged] for the shared observer dispatcher. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onRecommendListChanged(fragment: RecommendUserFragment, list: List<*>?) =
            fragment.onRecommendListChanged(list as List<BlockedUserInfo?>?)

        @JvmStatic
        fun onFollowAllClicked(fragment: RecommendUserFragment, view: View?) = fragment.onFollowAllClicked(view)

        /**
         * Builds a new adapter on each call; it is not the fragment's own dataAdapter.
         */
        @JvmStatic
        fun createDataAdapter(): UserListAdapter = UserListAdapter("new_login")

        @JvmStatic
        fun init(target: RecommendUserFragment, loading: Boolean) = target.setLoadingState(loading)

        const val TYPE_RECOMMEND = "type_recommend"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.list)

        RxBus.Holder.instance.toFlowable(UserIdAndSwitch::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateFollowState(it)
            }.apply {
                addDisposable(this)
            }

        binding.apply {
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = dataAdapter

            // Stays hidden until a non-empty list arrives and is not hidden again after that.
            btnNext.isVisible = false
            btnNext.setOnClickListener {
                onFollowAllClicked(it)
            }
        }

        viewModel.blockedUsers.observe(viewLifecycleOwner) {
            onRecommendListChanged(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            setLoadingState(it)
        }

        // Reacts to any emission, whatever its value.
        viewModel.busEvents.observe(viewLifecycleOwner, Observer {
            navigateToMainAndFinish()
        })
    }

    private fun onRecommendListChanged(recommendList: List<BlockedUserInfo?>?) {
        when {
            recommendList == null -> {
                showCallBack(ErrorCallback::class.java)
            }
            recommendList.isEmpty() -> {
                showCallBack(EmptyCallback::class.java)
            }
            else -> {
                binding.btnNext.isVisible = true
                showCallBack(SuccessCallback::class.java)
            }
        }
        // Runs in every branch, so a null list clears the rows and an empty list leaves none.
        dataAdapter.submitList(recommendList)
    }

    private fun setLoadingState(isLoading: Boolean?) {
        // A null value counts as not loading.
        binding.btnNext.setLoading(isLoading == true)
    }

    private fun onFollowAllClicked(view: View?) {
        // postValue delivers on the main thread later, where the loading observer puts the button
        // into its loading state.
        viewModel.loading.postValue(true)
        viewModel.followAll()
    }

    private fun navigateToMainAndFinish() {
        // Opens the main route with show_new_user_reward set to true, then finishes the host
        // activity if the fragment is attached.
        ARouter.getInstance().build("/app/main").withBoolean("show_new_user_reward",true).navigation()
        activity?.finish()
    }
}
