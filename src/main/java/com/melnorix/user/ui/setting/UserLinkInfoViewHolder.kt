/*
 * Fills one light-styled user-list row from a BlockedUserInfo, and the item's TYPE decides what
 * the single right-hand button shows and does. Depending on TYPE, it sends, shares, follows or
 * unfollows, blocks or unblocks, enters a friend's room, or shows a server-given label with a
 * navigation link. It uses the same payload rule as the dark holder: a payload list holding only
 * UserLinkListAdapter.lock leaves the row as drawn. Row clicks go to onRowClick, which gives share
 * rows to onClickCallback and opens the profile route for every other type. The companion style
 * helpers set the button's background, colors and 12sp size, and bind calls them inside each
 * branch.
 */
package com.melnorix.user.ui.setting

import com.galviza.audiolive.common.utils.ToastUtils2
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.SailViewClickListener
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.truncateText
import com.galviza.audiolive.common.widget.GradientTextView
import com.galviza.audiolive.common.widget.adapter.SpaceItemDecoration
import com.galviza.audiolive.common.widget.adapter.UserBadgeAdapter
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.adapter.SimpleAdapter
import util.dpToPx
import app.ui.dispatch2.ViewFactoryFunction
import app.clicklisteners.NavigationClickHandler
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.utils.AppHelper
import app.click.dispatch.UserTagBinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * onClickCallback serves the send and share buttons and share-row clicks; when it is null those
 * clicks do nothing. source is sent as the profile "refer" and as the room-entry source, which
 * falls back to "friends".
 */
class UserLinkInfoViewHolder(
    val binding: ItemBlockedUserInfoBinding,
    val onClickCallback: ((info: BlockedUserInfo) -> Unit)? = null,
    val source: String? = null
) : SimpleAdapter.BaseViewHolder<BlockedUserInfo>(binding.root) {

    companion object {
        const val defaultFlag=0

        /** Read by SailViewClickListener only to make sure this class is initialised. */
        @JvmField
        var initFlag = 0

        /** The "block" button: gradient border, gradient text, 12sp. */
        fun applyBlockStyle(view: GradientTextView) {
            // Only the background and size change here, so the text and gradient colors stay as an
            // earlier bind left them.
            view.setTextEnable(R.drawable.gradient_border)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        /**
         * Both gradient ends get the same gray, so the text draws as a flat color.
         */
        fun applyGrayStyle(view: GradientTextView) {
            view.setTextEnable(R.drawable.bg_f4_r999)
            view.setTextColor(FwApp.instance.getResources().getColor(R.color.color_cc))
            view.setGradientColors(
                FwApp.instance.getResources().getColor(R.color.color_cc),
                FwApp.instance.getResources().getColor(R.color.color_cc)
            )
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }

        /**
         * 应用主按钮样式到GradientTextView
         */
        fun applyPrimaryStyle(view: GradientTextView) {
            view.setTextEnable(R.drawable.next_btn_bg_v3)
            view.setTextColor(Color.WHITE)
            // Both gradient ends are white, so the gradient text reads as plain white.
            view.setGradientColors(Color.WHITE, Color.WHITE)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
    }


    /**
     * contextLazy hands back this same Lazy object, not its value.
     */
    val halder = lazy(ViewFactoryFunction(this, 19))
    /** The holder's context, resolved on first use (the lazy above). */
    val contextLazy get() = halder

    /**
     * Set before the payload check, so it tracks the latest item even when the redraw is skipped.
     */
    var item2: BlockedUserInfo? = null
    override fun bind(item: BlockedUserInfo?, payloads: MutableList<Any>?) {
        // A null item returns at once: nothing is redrawn and item2 keeps the previous item.
        if (item == null) return
        item2 = item
        // Empty or null payloads, or any payload other than lock, give a full redraw; [lock] alone
        // returns below with the row unchanged.
        var needUpdateAll = payloads.isNullOrEmpty()
        if (!payloads.isNullOrEmpty()) {
            payloads.forEach {
                if (it != UserLinkListAdapter.lock) {
                    needUpdateAll = true
                }
            }
        }
        if (!needUpdateAll) {
            return
        }

        val bindH = binding

        val badgeList = bindH.badgeList
        val contentFrame = bindH.root // 内容框架
        val badgelt = bindH.badgeList
        // badgeList and badgelt are the same view. Hiding it first and showing it only for a
        // non-empty list stops a reused row from keeping earlier badges.
        badgeList.visibility = View.GONE
        if (!item.badgeList.isNullOrEmpty()) {
            badgeList.visibility = View.VISIBLE
            val userBadgeAdapter = UserBadgeAdapter(0)
            badgelt.apply {
                layoutManager =
                    LinearLayoutManager(badgelt.context, RecyclerView.HORIZONTAL, false)
                // The 2dp spacing is added once per view, so repeated binds of a reused holder do
                // not widen the gaps.
                if (badgelt.itemDecorationCount == 0) {
                    addItemDecoration(
                        SpaceItemDecoration(
                            ScreenUtils.floatDipToPx(
                                contentFrame.context,
                                2f
                            )
                        )
                    )
                }
                adapter = userBadgeAdapter
            }
            userBadgeAdapter.submitList(item.badgeList)
        }

        val titleText = bindH.subtitleText // 次级标题
        val headerView = bindH.avatar
        // The subtitle is hidden on every bind; only visitor rows (time) and search rows (ID) show
        // it again.
        titleText.visibility = View.GONE
        headerView.setHeaderUrl(item.headAvatar)
        headerView.setEffectStyle(
            item.effectsUrl,
            item.contentStyle
        )
        val markAll = bindH.skeletonLayout
        UserTagBinder.bindTagsWithFlags(
            markAll,
            item.levelUrl,
            item.vipUrl,
            item.aristocratUrl,
            item.familyTag,
            item.userNewUrl,
            item.wealthLevelUrl
        )
        // A gender string that is null or not a number becomes null here.
        UserTagBinder.applyAgeGender(
            bindH.userAge,
            item.gender?.toIntOrNull(),
            item.age
        )
        bindH.nameText.text = truncateText(item.nickName)
        // The two holders exist before either listener, so each listener can be given the other's
        // holder while that holder is still empty.
        val followListener = Ref.ObjectRef<View.OnClickListener?>()
        val unfollowListener = Ref.ObjectRef<View.OnClickListener?>()
        followListener.element = FollowClickListener(item,this, bindH, unfollowListener)
        unfollowListener.element = UnfollowClickListener(item,this, bindH, followListener)

        // For recommended rows the unfollow holder is emptied, so the follow listener's reference
        // to it finds null.
        if (item.TYPE == "type_recommend") {
            unfollowListener.element = null
        }
        contentFrame.setOnClickListener { onRowClick(item) }
        when (item.TYPE) {
            "mate_history" -> {
                val button = bindH.blockButton
                // Text, listener and background are cleared first because the holder may be
                // reused. A label and border appear only when item.button is non-null, and a click
                // handler is set only when jumpUrl is non-null.
                button.text = null
                button.setOnClickListener(null)
                button.setTextEnable(0)
                item.button?.let {
                    button.text = it
                    button.setTextEnable(R.drawable.gradient_border)
                }
                if (item.jumpUrl!=null){
                    button.setOnClickListener(NavigationClickHandler(item, 17))
                }
            }

            "type_send_friend" -> {
                //发送按钮
                val button = bindH.blockButton
                button.setTextEnable(R.drawable.gradient_border)
                // Hands the item to the page's callback; nothing happens when no callback was
                // given.
                button.setOnClickListener { onClickCallback?.invoke(item) }
                button.text = FwApp.instance.getResources().getString(R.string.send) ?: ""
            }

            "type_send_search_all" -> {
                //发送按钮
                val button = bindH.blockButton
                button.setTextEnable(R.drawable.user_bg_aristocracy_activate_btn)
                button.setOnClickListener { onClickCallback?.invoke(item) }
                button.setGradientColors(
                    Color.parseColor("#835000"),
                    Color.parseColor("#835000")
                )
                button.text = FwApp.instance.getResources().getString(R.string.send) ?: ""
                val userId = UserInfoService.getUserInfo()?.userId
                val itemUserId = item.userId
                // Hides the send button on the viewer's own row. If there is no logged-in user,
                // userId is null, and the button hides only when the item's userId is also null.
                if (userId == itemUserId) {
                    button.visibility = View.GONE
                } else {
                    button.visibility = View.VISIBLE
                }
            }

            "typeVisitors",
            "typeSearch",
            "typeFollowers",
            "typeFollowing" -> {
                if (item.TYPE == "typeVisitors") {
                    // 来访者类型
                    titleText.visibility = View.VISIBLE
                    // visitTime must parse as a Long of milliseconds; a non-numeric string throws
                    // NumberFormatException.
                    val userLink = item.visitTime
                    val time = Date(userLink.toLong())
                    val timestamp = time.time
                    val diff = Date().time - timestamp
                    // Whole days = diff / 86,400,000. A visit 5 hours ago gives 0 and shows
                    // "HH:mm"; a visit 30 hours ago gives 1 and shows "MM-dd". A future time gives
                    // a negative diff and also shows "HH:mm".
                    val formatter = if (diff / (1000 * 60 * 60 * 24) < 1) {
                        SimpleDateFormat("HH:mm", Locale.US)
                    } else {
                        SimpleDateFormat("MM-dd", Locale.US)
                    }
                    titleText.text = formatter.format(time)
                }
                if (item.TYPE == "typeSearch") {
                    // 显示用户ID
                    titleText.visibility = View.VISIBLE
                    titleText.text = "ID:${item.userViewId}"
                }

                // Only isFollow == 1 counts as following; any other value shows the follow button.
                if (item.isFollow == 1) {
                    val button = bindH.blockButton
                    // 正在关注
                    button.text =
                        FwApp.instance.getResources().getString(R.string.user_following) ?: ""
                    // 设置取消关注点击事件
                    button.setOnClickListener(unfollowListener.element)
                    applyGrayStyle(button)
                } else {
                    // 获取关注的按钮
                    val button = bindH.blockButton
                    // 未关注状态
                    button.text = FwApp.instance.getResources().getString(R.string.user_follow) ?: ""

                    // 设置关注点击事件
                    button.setOnClickListener(followListener.element)
                    applyPrimaryStyle(button)
                }

                val userId = UserInfoService.getUserInfo()?.userId
                // 获取当前项目的用户ID
                val itemUserId = item.userId
                // Same own-row check as above: the viewer never gets a follow button on their own
                // row.
                if (userId == itemUserId) {
                    bindH.blockButton.visibility = View.GONE
                } else {
                    bindH.blockButton.visibility = View.VISIBLE
                }
            }

            "typeBlock" -> {
                // 拉黑类型
                if (item.isBlock()) {
                    val string =
                        FwApp.instance.getResources().getString(R.string.user_unblock) ?: ""
                    bindH.blockButton.text = string

                    applyPrimaryStyle(bindH.blockButton)

                    // Unblocks the user; the row redraws as not blocked once the server agrees.
                    bindH.blockButton.setOnClickListener {
                        // On success the item is marked unblocked and the row is redrawn through
                        // bind, which takes the not-blocked branch below. On failure the server's
                        // message is shown as a toast.
                        UserInfoService.unBlockUser(item.userId, {
                            item.setBlock(false)
                            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                        }, { _, msg -> ToastUtils2.showToastText(msg) })
                    }
                } else {


                    val string =
                        FwApp.instance.getResources().getString(R.string.user_block) ?: ""
                    bindH.blockButton.text = string


                    applyBlockStyle(bindH.blockButton)
                    bindH.blockButton.setOnClickListener(
                        UserBlockClickListener(
                            item,
                            0
                        )
                    )

                }
            }

            "type_recommend" -> {
                // 推荐类型
                val tvFollow = bindH.blockButton


                if (item.isFollow == 1) {
                    tvFollow.text =
                        FwApp.instance.getResources().getString(R.string.user_following) ?: ""
                    // A followed recommended row gets no background and no padding. Any earlier
                    // listener is cleared.
                    tvFollow.setOnClickListener(null)
                    // Zero padding and no background for a followed row. The other branch restores
                    // the 18dp side padding and border, which a reused holder needs.
                    tvFollow.setPadding(0, 0, 0, 0)
                    tvFollow.setTextEnable(0)
                } else {
                    tvFollow.text = FwApp.instance.getResources().getString(R.string.user_follow) ?: ""
                    tvFollow.setOnClickListener(followListener.element)
                    tvFollow.setPadding(dpToPx(18), 0, dpToPx(18), 0)
                    tvFollow.setTextEnable(R.drawable.gradient_border)
                }
            }

            "typeFriends" -> {
                // 朋友类型
                val blockButton = binding.blockButton
                blockButton.apply {
                    // A positive currentRoomId makes the button primary, and a click enters that
                    // room. Otherwise the button is gray and gets SailViewClickListener(5). The
                    // label is the same either way.
                    if (item.currentRoomId > 0) {
                        applyPrimaryStyle(blockButton)
                        setOnClickListener { onRoomClick(item) }
                    } else {
                        applyGrayStyle(this)
                        blockButton.setOnClickListener(SailViewClickListener(5))
                    }
                    text = FwApp.instance.getResources().getString(R.string.user_find_me) ?: ""
                }


            }
            "typeFollowersShare",
            "typeFriendsShare",
            "typeFollowingShare"-> {
                // 分享类型
                val blockButton = binding.blockButton
                // The share button only forwards the item to onClickCallback.
                blockButton.apply {
                    text = FwApp.instance.getResources().getString(R.string.share) ?: ""
                    applyPrimaryStyle(blockButton)
                    setOnClickListener { onClickCallback?.invoke(item) }
                }


            }

        }
    }


    /** Share lists hand the row to the page's callback; the other lists open the user's profile. */
    private fun onRowClick(item: BlockedUserInfo) {
        when (item.TYPE) {
            "typeFollowersShare", "typeFriendsShare", "typeFollowingShare" -> onClickCallback?.invoke(item)
            else -> {
                // Rows without a userId ignore the click.
                val userId = item.userId ?: return
                // The profile route carries the userId and the source as "refer", with an empty
                // string when source is null.
                AppHelper.getUIBusService()?.openUri(
                    "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=" +
                        userId + "&refer=" + (source ?: ""),
                    null
                )
            }
        }
    }

    /** Enters the room the friend is in. */
    private fun onRoomClick(item: BlockedUserInfo) {
        // When no EnterRoomService is found, the click does nothing.
        ServiceRouter.findService(EnterRoomService::class.java)
            ?.enterRoom(binding.root.context, item.currentRoomId, source ?: "friends")
    }
}
