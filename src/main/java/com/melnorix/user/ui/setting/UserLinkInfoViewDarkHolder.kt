/*
 * Fills one dark-styled row of a room's user list from a BlockedUserInfo: the badge strip, avatar
 * with its effect frame, tag strip, online status, role icon and nickname. bind redraws the row
 * only when the payload list is empty or holds something other than UserLinkListAdapter.lock.
 * Clicks on contentFrame go to ClickDispatcher with this holder and the item. Clicks on the root
 * view open the user's mini card through RoomPopService and report an event carrying roomId and
 * role. role is read from viewModel, which callers assign from outside the constructor.
 */
package com.melnorix.user.ui.setting

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemDarkBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.truncateText
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.audiolive.common.widget.adapter.SpaceItemDecoration
import com.galviza.audiolive.common.widget.adapter.UserBadgeAdapter
import com.galviza.framework.base.FwApp
import app.click.dispatch.UserTagBinder
import be.ZeroArgDispatcher
import app.badges.ScreenSupplier

class UserLinkInfoViewDarkHolder(val binding: ItemDarkBlockedUserInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned from outside; role reads its roleLiveData, so while this stays null every reported
     * role is null.
     */
    var viewModel: LantaRenCommonViewModel? = null
    var fragmentManager: FragmentManager? = null

    /** The room id and the viewer's role in the room, sent with the click reports. */
    val roomId: String get() = headerLazy.value as String
    /**
     * Read again on each access, so a click reports the role held when the click happens; it is
     * null until the LiveData has a value.
     */
    val role: String? get() = viewModel?.roleLiveData?.value


    companion object {
        const val defaultFlag=0
        /** Read by the member-menu builders before they add their options. */
        const val defaultIconResId = 0
        const val VIEW_TYPE = 0
    }
    /** The room's shared view model, scoped to the activity behind this row. */
    val commonViewModelLazy: Lazy<LantaRenCommonViewModel> = lazy {
        // Resolved only on first access; the cast needs the row's context to be a
        // FragmentActivity, otherwise that first access throws ClassCastException.
        androidx.lifecycle.ViewModelProvider(binding.root.context as androidx.fragment.app.FragmentActivity)
            .get(LantaRenCommonViewModel::class.java)
    }

    /** Same view model; the shared dispatchers read it under this name. */
    val badgeLazy: Lazy<LantaRenCommonViewModel> get() = commonViewModelLazy

    /**
     * Evaluated once, on the first getText call, which casts the result to String.
     */
    val textLazy = lazy(ScreenSupplier(this, 25))


    /**
     * roomId casts this value to String on every read, but the value itself is computed only once.
     */
    val headerLazy = lazy(ZeroArgDispatcher(this, 19))


    fun bind(info: BlockedUserInfo?, payloads: MutableList<Any>) {
        // Payloads [] or [lock, x] give a full redraw; [lock] alone gives false, and the row keeps
        // what it already shows.
        var needUpdateAll = payloads.isEmpty()
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                if (it != UserLinkListAdapter.lock) {
                    needUpdateAll = true
                }
            }
        }
        // A null item skips every step, leaving whatever a reused holder showed before.
        if (needUpdateAll && info != null) {
            if (info.badgeList.isNullOrEmpty()){
                binding.userList.visibility = View.GONE
            }else{
                // A new adapter and a new horizontal layout manager are set on every full bind.
                val badgeAdapter=UserBadgeAdapter(0)
                binding.userList.visibility = View.VISIBLE
                binding.userList.apply {
                    layoutManager=LinearLayoutManager(context,RecyclerView.HORIZONTAL, false)
                    // Holders are reused, so the 2dp spacing is added only once; without this
                    // check the gaps would grow on each bind.
                    if (itemDecorationCount==0) {
                        addItemDecoration(
                            SpaceItemDecoration(
                                ScreenUtils.floatDipToPx(binding.root.context, 2f)
                            )
                        )
                    }
                    adapter=badgeAdapter
                }
                badgeAdapter.submitList(info.badgeList)
            }

            val avatar = binding.headerView
            val name = binding.nameText
            val scrollView = binding.avatarImage
            val scroller = binding.titleText
            avatar.setHeaderUrl(info.headAvatar)
            avatar.setEffectStyle(
                info.effectsUrl,
                info.contentStyle
            )
            binding.sfl.let {
                // The "new user" tag URL is passed only for online-user and member rows; every
                // other type passes an empty string instead.
                UserTagBinder.bindTagsWithFlags(
                    it,
                    info.levelUrl,
                    info.vipUrl,
                    info.aristocratUrl,
                    info.familyTag,
                    if ("typeOnlineUsers" == info.TYPE ||
                            "typeMember" == info.TYPE) info.userNewUrl
                    else "",
                    info.wealthLevelUrl
                )
            }


            val tvStatus = scroller
            // Online-user rows hide the status text; all other rows show it in green when online
            // and translucent white when offline.
            if (info.TYPE == "typeOnlineUsers") {
                tvStatus.visibility = View.GONE
            } else {
                val statusText: String
                if (info.isStatus) {
                    tvStatus.setTextColor(Color.parseColor("#25FF48"))
                    statusText =
                        FwApp.instance.getResources().getString(R.string.user_online) ?: ""
                } else {
                    tvStatus.setTextColor(Color.parseColor("#B3FFFFFF"))
                    statusText =
                        FwApp.instance.getResources().getString(R.string.user_offline) ?: ""
                }
                tvStatus.text = statusText
            }

            // userType 0, 1 and 2 pick the owner, admin and member icons; any other value clears
            // the image so a reused row keeps no stale icon.
            when (info.userType) {
                0 -> {
                    scrollView.setImageResource(R.drawable.ic_owner)
                }
                1 -> {
                    scrollView.setImageResource(R.drawable.ic_admin)
                }
                2 -> {
                    scrollView.setImageResource(R.drawable.ic_member)
                }
                else -> {
                    scrollView.setImageDrawable(null)
                }
            }
            // The dispatcher receives 1 (defaultFlag + 1), this holder and the bound item.
            binding.contentFrame.setOnClickListener(
                com.melnorix.user.helper.ClickDispatcher(
                    defaultFlag+1,
                    this,
                    info
                )
            )
            name.text = truncateText(info.nickName)
            name.updateConfig(info.nickNameStyle)
            binding.root.setOnClickListener { onAvatarClick(info) }
        }
    }

    fun getText(): String {
        return textLazy.value as String
    }


    /** Opens the user's mini card and reports the click for member and online lists. */
    private fun onAvatarClick(info: BlockedUserInfo) {
        // A fast repeat click returns here, so it neither opens a card nor reports an event.
        if (common.FastClickChecker.isFastClick()) return
        val service = app.router.ServiceRouter.get(com.galviza.audiolive.common.service.RoomPopService::class.java)
        // If the service lookup returns null, no card opens, but the event below is still
        // reported; the fragment manager is null when the context is not a FragmentActivity.
        service?.popMiniCard(
            info.userId,
            info.headAvatar,
            info.nickName,
            (binding.root.context as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager
        )
        // Only member and online-user rows report a click; other types report nothing.
        when (info.TYPE) {
            "typeMember" -> com.galviza.audiolive.common.utils.EventTracker.report("room_member_click", roomId, role, info.userId)
            "typeOnlineUsers" -> com.galviza.audiolive.common.utils.EventTracker.report("room_online_click_avatar", roomId, role, info.userId)
        }
    }
}
