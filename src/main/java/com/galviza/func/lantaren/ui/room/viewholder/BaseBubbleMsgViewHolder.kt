/*
 * Renders one chat message as a bubble row in a room's message list. This class fills the shared
 * header: avatar, name, badges, tag strip and bubble background. Each subclass supplies the
 * message body through createContentView, which the constructor places into contentLayout. bind()
 * must run for each message; it stores the entity so that an avatar click can open a mini user
 * card. The isSelfBubble flag is fixed per holder and chooses between two layouts: a compact one
 * that hides the name and bubble and aligns by sender, and the normal layout with the avatar on
 * the left.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.dispatch.UserTagBinder
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.UrlUtils
import com.galviza.audiolive.common.widget.adapter.SpaceItemDecoration
import com.galviza.audiolive.common.widget.adapter.UserBadgeAdapter
import com.galviza.func.lantaren.databinding.TrtcvoiceroomItemMsgBubbleBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.utils.MiniCardUtils

abstract class BaseBubbleMsgViewHolder(parent: ViewGroup, val isSelfBubble:Boolean) : RecyclerView.ViewHolder(
        TrtcvoiceroomItemMsgBubbleBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.trtcvoiceroom_item_msg_bubble, parent, false)).root),
    View.OnClickListener {
    /**
     * Holds the last bound message. It is null until bind() runs, and onClick does nothing while
     * it is null.
     */
    var msgEntity: MsgEntity? = null
    /**
     * Binds again to the itemView inflated in the super constructor call, so binding refers to the
     * same views that the row shows.
     */
    private val bindingLazy = lazy {
        TrtcvoiceroomItemMsgBubbleBinding.bind(itemView)
    }

    private val binding get() = bindingLazy.value

    /** The bubble's own button beside the content (e.g. "send back" on gift messages). */
    val secondaryLazy: Lazy<TextView> = lazy { binding.customButton }

    val context: Context = parent.context

    init {
        // createContentView() runs here, inside the base constructor and before any of the
        // subclass's property initializers. Implementations must not rely on their own initialized
        // fields.
        binding.contentLayout.addView(createContentView(), ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    // Only the left avatar gets this listener, so onClick never receives any other view.
    binding.ivIcon.setOnClickListener(this)
    }


    open fun bind(model: MsgEntity) {
        msgEntity = model
        binding.run {
            // The badge row is shown only for a non-null, non-empty list. A null or empty list
            // hides it.
            if (model.badgeIconList != null && model.badgeIconList?.isNotEmpty() == true) {
                badgeList.visibility = View.VISIBLE
                val context = badgeList.context
                badgeList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Holders are recycled, so the spacing decoration is added only on the first bind.
                // Without this check, each bind would stack another 2dp gap.
                if (badgeList.itemDecorationCount == 0) {
                    badgeList.addItemDecoration(SpaceItemDecoration(ScreenUtils.floatDipToPx(root.context, 2f)))
                }
                // A fresh adapter and layout manager are set on every bind, so no badge state
                // carries over from the previous message.
                val adapter: UserBadgeAdapter = UserBadgeAdapter(20, 20)
                badgeList.adapter = adapter
                // At most the first ten badges are shown. A list of 14 yields items 0 to 9, while
                // a list of 10 or fewer is passed whole.
                if(model.badgeIconList!!.size>10){
                    val list = mutableListOf<String>()
                    for (i in 0 until 10){
                        model.badgeIconList?.getOrNull(i)?.let {
                            list.add(it)
                        }

                    }
                    adapter.submitList(list)
                }else{
                    adapter.submitList(model.badgeIconList)
                }
            }else{
                binding.badgeList.visibility = View.GONE
            }
            val tvUserName = tvUserName
            val sfl = sfl
            val root = rootView
            val contextLayout = contextLayout
            val flBubble = flBubble
            val ivIconRight = ivIconRight
            val ivIcon = ivIcon
            // For the current user's own messages, the name comes from the local profile in
            // UserInfoService rather than from the message. Other senders use model.userName.
            val userName = if (TextUtils.equals(model?.userId, UserInfoService.getUserInfo()?.userId)) {
                UserInfoService.getUserInfo()?.nickName
            } else model?.userName
            tvUserName.text = UrlUtils.truncateText(userName)
            tvUserName.updateConfig(model.colorName)
            ivIcon.headerUrl = model.userAvatar
            // Avatar effect styles are applied only in the normal layout, so self-bubble rows show
            // plain avatars.
            if (!isSelfBubble) {
                ivIcon.setEffectStyle((model.effectsUrl), model.contentStyle)
            }
            ivIconRight.headerUrl = model.userAvatar
            if (!isSelfBubble) {
                ivIconRight.setEffectStyle((model.effectsUrl), model.contentStyle)
            }
            // A custom bubble image is used only when bubbleUrl is non-empty and the row is not a
            // self bubble. In that case contextLayout's background is cleared so only the image
            // shows. Otherwise the default drawable is set again, which also removes a previous
            // message's bubble from a recycled holder.
            if (!TextUtils.isEmpty(model.bubbleUrl) && !isSelfBubble) {
                flBubble.visibility = View.VISIBLE
                ImageLoader.loadImage(flBubble,model.bubbleUrl)
                contextLayout.background = null
            } else {
                flBubble.visibility = View.GONE
                contextLayout.setBackgroundResource(R.drawable.trtcvoiceroom_bg_msg_item)
            }
            model.familyTag?.text = ""
            // bindTags receives empty strings in three positions, so only the VIP, aristocrat,
            // family, new-user and wealth-level sources can produce tags. familyTag's text is
            // blanked just before this call.
            UserTagBinder.bindTags(sfl,
                "",
                 model?.vipUrl,
                 model?.aristocratUrl,
                model.familyTag,
                model.userNewUrl,
                "",
                "",
                model.wealthLevelUrl)
            // The tag strip is hidden only when every source passed above is empty and familyTag
            // is null. In self-bubble rows wealthLevelUrl is left out of this check, so a wealth
            // level alone does not show the strip.
            sfl.root.visibility = if (TextUtils.isEmpty(model.vipUrl) &&
                TextUtils.isEmpty(model.aristocratUrl) &&
                model.familyTag == null && TextUtils.isEmpty(model.userNewUrl) &&( TextUtils.isEmpty(model.wealthLevelUrl)||isSelfBubble)) View.GONE else View.VISIBLE
                // INVISIBLE, unlike GONE, keeps the hidden avatar's space. contextLayout's
                // horizontal bias is set on every bind, 0 for the current user and 1 for others,
                // because a recycled holder may have shown the other case.
                if (isSelfBubble){
                    tvUserName.visibility = View.GONE
                    flBubble.visibility = View.GONE
                    // Own messages keep the left icon and align left; others keep the right icon and align right
                    ivIcon.visibility = if (model.userId != UserInfoService.getUserInfo()?.userId) View.INVISIBLE else View.VISIBLE

                    ivIconRight.visibility = if (model.userId != UserInfoService.getUserInfo()?.userId) View.VISIBLE else View.INVISIBLE
                    if (model.userId == UserInfoService.getUserInfo()?.userId){
                        // The ConstraintSet is cloned from root and applied back to it, so root
                        // must be the ConstraintLayout that holds contextLayout.
                        ConstraintSet().apply {
                            clone(root)
                            setHorizontalBias(contextLayout.id,0F)
                        }.applyTo(root)
                    }else{
                        ConstraintSet().apply {
                            clone(root)
                            setHorizontalBias(contextLayout.id,1F)
                        }.applyTo(root)
                    }
                }else{
                    // Normal rows always show the left avatar and remove the right one from the
                    // layout.
                    ivIcon.visibility = View.VISIBLE
                    ivIconRight.visibility = View.GONE
                }
        }
    }
    /**
     * Builds the message body. It is called once from the base constructor, and the returned view
     * is added to contentLayout at wrap-content size.
     */
    abstract fun createContentView(): View

    /**
     * No-op hooks that subclasses can override for work tied to attaching to and detaching from
     * the window.
     */
    open fun onViewAttachedToWindow() {
    }

    open fun onViewDetachedFromWindow() {

    }

    /**
     * Opens the sender's mini user card from the left avatar. The click does nothing in
     * self-bubble rows, on an unbound holder, or when the context is not an AppCompatActivity,
     * because the card needs that activity's supportFragmentManager.
     */
    override fun onClick(v: View?) {
        if (v?.id == binding.ivIcon.id) {
            if (isSelfBubble) {
                return
            }
            msgEntity?.let { entity->
                if (context is AppCompatActivity){
                    MiniCardUtils.showMiniUserCard(
                        entity.userId,
                        entity.userAvatar,
                        entity.userName,
                        (context as AppCompatActivity).supportFragmentManager,
                        false
                    )
                }

            }
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
