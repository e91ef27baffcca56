/*
 * Shows a refreshable list of recommended users and keeps a load-state overlay in step with it.
 * The fragment inflates its binding lazily and registers the list view with the load service. It
 * then wires the list to a view model, a row delegate and sweetListener and starts the first
 * refresh; onReload repeats that refresh behind a loading state. RecFriendsDelegate builds a
 * RecFriendsViewHolder for each row, which fills a BlockedUserInfo into the row, sets the action
 * button from the friend and follow state, and opens the user's profile on a tap.
 */
package com.melnorix.user.ui.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentRecFriendsListBinding
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.framework.base.FwApp
import app.click.dispatch.UserTagBinder
import app.clicks.ClickDispatcher
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import ui.callback.ViewHolderFactory
import kotlin.jvm.internal.Ref

@Route(path = "/user/RecFriendsListFragment")
class RecFriendsListFragment : MultiFragment() {

    private val viewModel: RecFriendsListViewModel by viewModels {
        RecFriendsListViewModel.Factory()
    }
    /**
     * Inflated on first access through layoutInflater; onCreateView and inflateBinding both return
     * this same instance, so the fragment keeps one view tree for its lifetime.
     */
    private val binding: FragmentRecFriendsListBinding by lazy {
        FragmentRecFriendsListBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load service is registered on the list before initView starts the first refresh, so
        // it is in place before any page-state call made during that refresh.
        registerLoadService(binding.srrv)
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    private fun initView() {
        binding.srrv.setViewModel(viewModel)
        binding.srrv.setDelegateType(RecFriendsDelegate::class.java)
        // The listener is added before the onRefresh call below, so the state callbacks for the
        // first page reach it.
        binding.srrv.addPageStateCallback(sweetListener)
        binding.srrv.onRefresh()
    }

    override fun onReload(reloadView: View?) {
        super.onReload(reloadView)
        // The overlay switches to the loading state before the list refreshes; sweetListener
        // replaces it once the list reports the state of the first page.
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    /**
     * Property initialisation runs when the fragment is constructed, so this object already exists
     * when initView passes it to the list.
     */
    private val sweetListener = object : RefreshStateListener {
        override fun onRefresh() {

        }

        // The list view reports a first page that is empty through onLoadingChanged, a failed
        // one through onEmptyChanged and one with rows through onErrorChanged; the flag is true
        // for a refresh (first page). Later pages leave the page state as it is.
        override fun onLoadingChanged(isRefresh: Boolean) {
            if (isRefresh) {
                showCallBack(EmptyCallback::class.java)
            }
        }

        override fun onEmptyChanged(isRefresh: Boolean) {
            if (isRefresh) {
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(isRefresh: Boolean) {
            if (isRefresh) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(modifiedPosition: Int, data: Any?) {
        }

    }

    companion object {
        /**
         * Reading binding here forces the lazy inflation if it has not happened yet.
         */
        @JvmStatic
        fun inflateBinding(target: RecFriendsListFragment): Any? = target.binding

        /**
         * Returns a fragment whose arguments bundle is empty.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) = RecFriendsListFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Supplies the list with its single row view holder type; the list receives this class through
     * setDelegateType.
     */
    class RecFriendsDelegate : ViewHolderFactory<BlockedUserInfo>() {

        override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<*> {
            return RecFriendsViewHolder(
                ItemBlockedUserInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }

        class RecFriendsViewHolder(val binding: ItemBlockedUserInfoBinding) :
            SweetSimpleViewHolder<BlockedUserInfo>(binding.root) {
            override fun bind(`object`: BlockedUserInfo?, position: Int, listener: ItemClickListener?) {
                // A null item returns before any view is touched, so the row keeps whatever an
                // earlier bind left on it.
                val info = `object` ?: return
                val subtitle = binding.subtitleText
                val unblockButton = binding.blockButton
                val userIcon = binding.avatar
                val skeletonLayout = binding.skeletonLayout
                val gl = binding.userAge
                // Every branch below sets the button's text and click listener again, so no
                // handler from an earlier bind of this holder stays on the button.
                subtitle.visibility = View.GONE
                userIcon.setHeaderUrl(info.headAvatar)
                userIcon.setEffectStyle(info.effectsUrl, info.contentStyle)
                UserTagBinder.bindTagsWithFlags(
                    skeletonLayout,
                    info.levelUrl,
                    info.vipUrl,
                    info.aristocratUrl,
                    info.familyTag,
                    info.userNewUrl,
                    info.wealthLevelUrl
                )
                // A gender string that is null or not an integer reaches applyAgeGender as null.
                UserTagBinder.applyAgeGender(gl, info.gender?.toIntOrNull(), info.age)
                binding.nameText.text = info.nickName
                unblockButton.visibility = View.VISIBLE

                // friendState: 1 = request pending, 2 = friends, anything else = not friends yet
                when (info.friendState) {
                    2 -> {
                        unblockButton.setText(R.string.friend_chat)
                        unblockButton.setTextEnable(R.drawable.gradient_border)
                        // Chat taps go through ClickDispatcher with the whole info object and the
                        // value 11.
                        unblockButton.setOnClickListener(ClickDispatcher(info, 11))
                    }

                    1 -> {
                        unblockButton.setText(R.string.friend_adding)
                        unblockButton.setNormalState(R.drawable.bg_adding_friends, FwApp.appContext.resources.getColor(R.color.color_33_40))
                        // This clears any listener left from an earlier bind, so tapping the
                        // button does nothing in this state.
                        unblockButton.setOnClickListener(null)
                    }

                    else -> {
                        // both listeners reference each other so a click can swap the button state
                        val followListener = Ref.ObjectRef<View.OnClickListener>()
                        val unfollowListener = Ref.ObjectRef<View.OnClickListener>()
                        // Both refs start empty and are filled in turn. Each listener receives the
                        // refs rather than the listener objects, so it can reach the other one
                        // even though the follow listener is built before the unfollow listener
                        // exists.
                        followListener.element = RecFollowClickListener(
                            info,
                            binding,
                            unfollowListener,
                            followListener
                        )
                        unfollowListener.element = UnfollowClickListener(
                            this,
                            info,
                            info,
                            binding,
                            followListener,
                            unfollowListener
                        )

                        // An isFollow of 1 shows the following label with the unfollow handler;
                        // any other value shows the follow label with the follow handler.
                        when (info.isFollow) {
                            1 -> {
                                unblockButton.setText(FwApp.appContext.resources.getString(R.string.user_following) ?: "")
                                unblockButton.setOnClickListener(unfollowListener.element)
                                unblockButton.setNormalState()
                            }

                            else -> {
                                unblockButton.setText(FwApp.appContext.resources.getString(R.string.user_follow) ?: "")
                                unblockButton.setOnClickListener(followListener.element)
                                unblockButton.setTextEnable(R.drawable.gradient_border)
                            }
                        }
                    }
                }
                // The row tap is set on every non-null bind, whatever the friend state.
                binding.root.setOnClickListener { openProfile(info) }
            }

            /** A row opens the user's profile. */
            private fun openProfile(info: com.galviza.audiolive.common.data.BlockedUserInfo) {
                // Without a userId the tap does nothing.
                val userId = info.userId ?: return
                // The profile page opens through a URI that carries the userId and a rec_friends
                // referrer; if the UI bus service is null, the safe call skips navigation.
                com.galviza.audiolive.common.utils.AppHelper.getUIBusService()?.openUri(
                    "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=" +
                        userId + "&refer=rec_friends",
                    null
                )
            }

            companion object {
                const val VIEW_TYPE = 0
            }
        }
    }
}
