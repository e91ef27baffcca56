/*
 * Shows a room card in one of two modes chosen by the fromUser argument. In user mode it fetches
 * the room of the user named by the userId argument through RoomService and posts it to a
 * fragment-scoped view model. Otherwise it shows the current user's room from a view model kept in
 * SingletonViewModelStore, and refreshes it when certain RxBus banner and room events arrive.
 * Own-mode create and enter clicks go through companion functions that share one throttle
 * timestamp, ask guests to log in, and need a loaded room holder.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.adapter.SpaceItemDecoration
import com.galviza.audiolive.common.widget.adapter.UserBadgeTagAdapter
import com.galviza.framework.viewModel.SingletonViewModelStore
import com.galviza.func.lantaren.databinding.FragmentMyRoomBinding
import com.galviza.func.lantaren.databinding.ItemRoomUserMineBinding
import com.galviza.func.lantaren.ui.create.CreateRoomActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.widget.RoomTagView
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel
import app.api3.RoomService2 as RoomService
import app.lantaren.event.BannerRefreshEvent
import app.lantaren.event.RoomInfoEvent
import app.api2.ServiceFactory
import schedulers.AppSchedulers
import app.util2.ImageLoader
import app.util2.RxBus
import kotlin.math.abs
import kotlinx.coroutines.launch

@Route(
    path = "/LantaRen/MyRoomFragment",
)
class MyRoomFragment : BaseFragment() {
    /**
     * Taken from the store that SingletonViewModelStore.getInstance() returns, not from this
     * fragment's own store, so its roomInfo outlives the fragment and is shared with anything else
     * that reads that store.
     */
    private val myRoomViewModel: MyRoomViewModel by ViewModelLazy(
        MyRoomViewModel::class,
        { SingletonViewModelStore.getInstance() },
        { defaultViewModelProviderFactory }
    )
    /**
     * Scoped to this fragment and used only in user mode.
     */
    private val otherRoomViewModel: MyRoomViewModel by viewModels()
    /**
     * Is false when there are no arguments. It picks both the inflated layout and the whole setup
     * path in onViewCreated.
     */
    private val isFromUser by lazy {
        arguments?.getBoolean(EXTRA_FROM_USER, false) ?: false
    }

    /**
     * Is an empty string when the argument is missing; that empty value is still passed to
     * getRoomByUserId.
     */
    internal val userId by lazy { readUserIdArg(this) }

    /**
     * Both bindings are lazy, so only the one that onCreateView returns is inflated and attached
     * for a given mode.
     */
    internal val binding by lazy {
        FragmentMyRoomBinding.inflate(layoutInflater)
    }


    internal val userBinding by lazy {
        ItemRoomUserMineBinding.inflate(layoutInflater)
    }

    /**
     * Set only in initView, so it stays null in user mode.
     */
    var adapter: UserBadgeTagAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (isFromUser) {
            return userBinding.root
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFromUser) {
            initViewUser()
            loadRoomInfoUser()
            return
        }
        // Applied only in own mode; the user-mode layout loads its online indicator through
        // ImageLoader instead.
        binding.ivOnline.autoStartOnAttach = true
        initView()
        // Starts a load right away; the bus subscriptions below only cover later changes.
        myRoomViewModel.refresh()
        addDisposable(
            RxBus.instance.toFlowable(BannerRefreshEvent::class.java)
                .subscribeOn(AppSchedulers.mainThread)
                .observeOn(AppSchedulers.mainThread)
                .subscribe {
                    // Only these three banner types trigger a reload; any other type is ignored.
                    if (it.type == "recently" || it.type == "joined" || it.type == "following") {
                        myRoomViewModel.refresh()
                    }
                }
        )

        // Forwarded to onRoomUpdated, which refreshes only when the event matches the room
        // currently shown.
        addDisposable(
            RxBus.instance.toFlowable(RoomInfoEvent::class.java)
                .subscribeOn(AppSchedulers.mainThread)
                .observeOn(AppSchedulers.mainThread)
                .subscribe { onRoomUpdated(this, it) }
        )
    }


    @SuppressLint("SetTextI18n")
    private fun initViewUser() {
        otherRoomViewModel.roomInfo.observe(viewLifecycleOwner) {
            bindUserRoom(it)
        }
        userBinding.root.setOnClickListener {
            // Taps do nothing until the fetch has posted a non-null holder.
            if (otherRoomViewModel.roomInfo.value != null) {
                enterMyRoomUser()
            }
        }
    }

    // bind user ui room info
    @SuppressLint("SetTextI18n")
    fun bindUserRoom(holder: MyRoomViewModel.RoomInfoHolder?) {
        val roomInfo = holder?.roomInfo

        // The card is shown only when a roomSystemId exists. A null holder, null roomInfo or null
        // id hides the whole root.
        roomInfo?.roomSystemId?.let {
            userBinding.apply {
                root.visibility = View.VISIBLE
                ivRoomBg.loadUrl(roomInfo.roomPanel, null)
                svgaEffect.loadUrl(roomInfo.roomReception, null)
                svgaBorder.loadUrl(roomInfo.roomFrame, null)

                tvRoomName.text = roomInfo.roomName
                // The announcement is used only when topic is null; an empty topic is still shown
                // as empty text.
                tvRoomDes.text = roomInfo.topic ?: roomInfo.announcement
                tvOnlineNum.text = roomInfo.formatOnlineNum()

                // The old tags are cleared first so that rebinding does not stack them. At most
                // the first three tags are added, so five tags give three views.
                flTags.removeAllViews()
                roomInfo.tag?.let {
                    for (i in it.indices) {
                        if (i >= 3) {
                            break
                        }
                        val roomTagView = RoomTagView(
                            root.context
                        )
                        roomTagView.setData(it[i])
                        flTags.addView(roomTagView)
                    }
                }
                ImageLoader.loadResourceGif(R.drawable.gif_online, ivOnline)
                ImageLoader.loadImage(
                    root.context,
                    roomInfo.roomCover,
                    ivCover, R.drawable.ic_default, R.drawable.ic_default
                )
                // The country is hidden first and shown only when CountryCodeMaps.flags returns
                // non-empty text for the code; an unknown code gives null and stays hidden.
                tvCountry.visibility = View.GONE
                roomInfo.displayCountry?.let {
                    val countryName = CountryCodeMaps.flags[it]
                    tvCountry.text = countryName
                    tvCountry.visibility = if (!TextUtils.isEmpty(countryName)) View.VISIBLE else View.GONE
                }
            }
        } ?: run {
            userBinding.root.visibility = View.GONE
        }
    }

    private fun loadRoomInfoUser() {
        lifecycleScope.launch {
            // Any exception becomes null, so a failed call and a non-success response both post
            // null, which hides the card.
            val response = try {
                ServiceFactory.createApi(RoomService::class.java).getRoomByUserId(userId)
            } catch (e: Exception) {
                null
            }

            if (response?.isSuccess == true) {
                otherRoomViewModel.roomInfo.postValue(
                    MyRoomViewModel.RoomInfoHolder(response.body)
                )
            } else {
                otherRoomViewModel.roomInfo.postValue(null)
            }
        }
    }

    // bind my ui room info
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The badge click callback is left empty, so tapping a badge has no effect.
        adapter = UserBadgeTagAdapter(
            18,
            18
        ) { badgeSimpleData -> }
        binding.rvBadge.layoutManager = LinearLayoutManager(
            binding.rvBadge.context, RecyclerView.HORIZONTAL, false
        )
        // Adds 2dp of spacing, converted to pixels, between badges.
        binding.rvBadge.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtils.floatDipToPx(
                    binding.root.context,
                    2f
                )
            )
        )
        binding.rvBadge.adapter = adapter
        myRoomViewModel.roomInfo.observe(viewLifecycleOwner) {
            bindMyRoomInfo(it)
        }
        // Both listeners call companion functions that apply the throttle, the login check and the
        // loaded-holder check.
        binding.groupCreateRoom.setOnClickListener { onCreateRoomClick(this@MyRoomFragment, it) }
        binding.groupRoomInfo.setOnClickListener { onEnterRoomClick(this@MyRoomFragment, it) }
    }

    @SuppressLint("SetTextI18n")
    fun bindMyRoomInfo(holder: MyRoomViewModel.RoomInfoHolder?) {
        val roomInfo = holder?.roomInfo
        // The same roomSystemId rule as in user mode switches between the create group and the
        // room info group.
        roomInfo?.roomSystemId?.let {
            binding.groupCreateRoom.visibility = View.GONE
            binding.groupRoomInfo.visibility = View.VISIBLE
            binding.tvRoomName.text = roomInfo.roomName
            binding.tvRoomDes.text = roomInfo.topic ?: roomInfo.announcement
            binding.tvOnlineNum.text = roomInfo.formatOnlineNum()

            binding.ivCountry.visibility = View.GONE
            roomInfo.displayCountry?.let {
                val countryName = CountryCodeMaps.flags[it]
                binding.ivCountry.text = countryName
                binding.ivCountry.visibility = if (TextUtils.isEmpty(countryName)) View.GONE else View.VISIBLE
            }
            // Skipped when the fragment is detached and has no context.
            context?.let { ctx ->
                ImageLoader.loadImage(
                    ctx,
                    roomInfo.roomCover,
                    binding.ivCover, R.drawable.ic_default, R.drawable.ic_default
                )
            }
            // The lock overlay is shown only when enterRoomPermission is exactly 2.
            binding.containerLocked.isVisible = roomInfo.enterRoomPermission == 2
            binding.ivRoomBg.loadUrl(roomInfo.roomPanel, null)
            binding.svgaEffect.loadUrl(roomInfo.roomReception, null)
            binding.svgaBorder.loadUrl(roomInfo.roomFrame, null)
        } ?: run {
            binding.groupCreateRoom.visibility = View.VISIBLE
            binding.groupRoomInfo.visibility = View.GONE
        }


        // Badges are handled apart from the roomSystemId check, so a holder without a room id can
        // still show its badges.
        if (holder?.roomInfo?.badgeList.isNullOrEmpty()) {
            binding.rvBadge.visibility = View.GONE
        } else {
            binding.rvBadge.visibility = View.VISIBLE
            val badgeList = holder?.roomInfo?.badgeList
            // badgeList is non-null here because the empty check passed. Lists over ten are cut
            // down: 14 badges copy indices 0 to 9 into a new list.
            if (badgeList?.size!! > 10) {
                val list = ArrayList<BadgeSimpleData?>()
                for (i in 0 until 10) {
                    list.add(holder.roomInfo?.badgeList?.get(i))
                }
                adapter?.submitList(list)
            } else {
                adapter?.submitList(holder.roomInfo?.badgeList)
            }
        }
    }

    /**
     * 点击创建房间
     */
    private fun createRoom() {
        // The click event is reported before the create screen opens; nothing happens when there
        // is no context.
        context?.let {
            ReportBuilder()
                .eventName("home_create_banner_click")
                .label("create")
                .send()
            it.startActivity(Intent(it, CreateRoomActivity::class.java))
        }
    }

    /**
     * 点击进入自己的房间
     */
    private fun enterMyRoom() {
        // Uses the same event name as createRoom, but with the label "enter".
        ReportBuilder()
            .eventName("home_create_banner_click")
            .label("enter")
            .send()
        // Passes whatever holder value exists at the moment of the click.
        LantaRenActivity.enterRoomWithInfo(context, myRoomViewModel.roomInfo.value?.roomInfo)
    }

    private fun enterMyRoomUser() {
        LantaRenActivity.enterRoomWithInfo(context, otherRoomViewModel.roomInfo.value?.roomInfo)
    }

    companion object {
        @JvmStatic
        fun readUserIdArg(owner: MyRoomFragment) = with(owner) {
            arguments?.getString(EXTRA_USER_ID, "") ?: ""
        }

        @JvmStatic
        fun onRoomUpdated(fragment: MyRoomFragment, event: RoomInfoEvent?) = with(fragment) {
            // Both sides may be null, and then they compare equal, so the view model also
            // refreshes in that case.
            val currentRoomSystemId = myRoomViewModel.roomInfo.value?.roomInfo?.roomSystemId
            val equals = event!!.roomInfo.roomSystemId == currentRoomSystemId
            if (equals) {
                myRoomViewModel.refresh()
            }
        }

        /** Creates the user's room. */
        @JvmStatic
        fun onCreateRoomClick(target: MyRoomFragment, v: View?) = with(target) {
            // isThrottled runs first and stamps the click time even when a later condition fails.
            // The login prompt is reached only for unthrottled clicks.
            if (!isThrottled() && !UserLoginHelper.showLoginIfGuest() && myRoomViewModel.roomInfo.value != null) {
                createRoom()
            }
        }

        /** Enters the user's own room. */
        @JvmStatic
        fun onEnterRoomClick(target: MyRoomFragment, v: View?) = with(target) {
            if (!isThrottled() && !UserLoginHelper.showLoginIfGuest() && myRoomViewModel.roomInfo.value != null) {
                enterMyRoom()
            }
        }

        /**
         * These live in the companion object, so the throttle is shared by every instance of this
         * fragment and by both click handlers.
         */
        private const val sClickInterval: Long = 1500
        private var sLastClick: Long = 0
        const val EXTRA_FROM_USER = "fromUser"
        const val EXTRA_USER_ID = "userId"

        // True when clicked again within sClickInterval of the previous click
        private fun isThrottled(): Boolean {
            // Every call records its own time, even when it is throttled, so a steady stream of
            // quick taps stays blocked. With clicks at 10000, 11000, 12000 and 13600 ms, the first
            // and last pass, and the middle two are blocked because each gap is under 1500.
            val current = SystemClock.uptimeMillis()
            return if (abs(current - sLastClick) < sClickInterval) {
                sLastClick = current
                true
            } else {
                sLastClick = current
                false
            }
        }
    }
}
