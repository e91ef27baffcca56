/*
 * Renders a room's chat messages in a RecyclerView: each MsgEntity's type code selects a view
 * holder in onCreateViewHolder, and onBindViewHolder then fills that holder according to its
 * class. Plain and user-link text messages get inline formatting, with embedded link markers
 * turned into clickable labels and the user's name coloured. Lucky-gift and award messages get
 * composed sentences with a coin icon, and family and event messages open their pages on click.
 * Bubble-style holders bind themselves and also receive the adapter's attach and detach callbacks.
 * Type codes with no holder of their own fall back to an empty row.
 */
package com.galviza.func.lantaren.ui.room.adapter

import android.content.Context
import lifecycle.ActivityTracker
import androidx.appcompat.app.AppCompatActivity
import com.galviza.func.lantaren.ui.utils.MiniCardUtils
import common.FastClickChecker
import com.alibaba.android.arouter.launcher.ARouter
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.display.DrawableSpan
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.ItemMsgLuckyGiftAwardBinding
import com.galviza.func.lantaren.databinding.ItemMsgSendLuckyGiftBinding
import com.galviza.func.lantaren.databinding.RoomMsgTextBinding
import com.galviza.func.lantaren.databinding.RoomMsgTextEventActivityBinding
import com.galviza.func.lantaren.databinding.RoomMsgTextFamilyJoinBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.viewholder.BaseBubbleMsgViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.LuckyGiftAwardViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.LuckyGiftViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatDiceViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatEmojiViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatLuckyNumberViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatPicViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgChatRoshamboViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgEventActivityViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgGiftViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgLinkViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgRedPacketViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgTextViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.MsgUserLinkMiniCardTextViewHolder
import com.galviza.func.lantaren.ui.room.viewholder.RoomMsgBubbleViewHolder
import com.galviza.func.lantaren.ui.utils.UriClickableSpan2
import com.galviza.ui_component.widget.CircleImageView
import java.util.regex.Pattern

/**
 * The showAvatar flag is passed to every holder that takes it in its constructor. The holders
 * built here read their entity from fields set during binding, so click listeners added at
 * creation see whichever message was bound last.
 */
class MsgListAdapter(mContext: Context, val showAvatar: Boolean) :
    ListAdapter<MsgEntity, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<MsgEntity>() {
        /**
         * Both this check and the contents check use equals. Any pair of items therefore either
         * matches completely or is treated as one removal plus one insertion. DiffUtil never
         * reports an item as the same but changed.
         */
        override fun areItemsTheSame(oldItem: MsgEntity, newItem: MsgEntity): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MsgEntity, newItem: MsgEntity): Boolean {
            return oldItem == newItem
        }

    }) {

    // The entity's type field is passed through unchanged as the view type. onCreateViewHolder
    // recognises the codes 1001 to 1015, and any other value gets an EmptyViewHolder.
    override fun getItemViewType(position: Int): Int {
        return getItem(position)!!.type
    }

    // Picks one branch by the holder's runtime class, and the first matching branch wins. Holders
    // without a branch of their own, such as those created for 1008 to 1010, are only filled if
    // they match one of the classes tested here. EmptyViewHolder matches none, so it is left as
    // inflated.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = getItem(position)
        if (entity != null) {
            if (holder is MsgTextViewHolder) {
                holder.entity = entity
                // Holders are recycled, so the colour is reset to white first. Without this reset,
                // a message with no textColor, or with one that fails to parse, would keep the
                // previous message's colour.
                holder.contentText?.setTextColor(Color.WHITE)
                if (entity.textColor != null) {
                    try {
                        holder.contentText?.setTextColor(Color.parseColor(entity.textColor))
                    } catch (e: Exception) {
                    }
                }
                // This is the text view, despite its name.
                val context = holder.contentText
                val content = entity.content
                // Link rewriting runs only when there is a view and non-empty content. Otherwise
                // the raw content is set as-is in the else branch.
                if (context != null && !TextUtils.isEmpty(content)) {
                    var new = SpannableStringBuilder(content)
                    // 特殊字符,用来识别符合条件的链接.\\u200b(.*?)\\u2060
                    val specialRegex = "\\\\u200b(.*?)\\\\u2060"
                    Log.e("######","specialRegex="+specialRegex)
                    val pattern = Pattern.compile(specialRegex)
                    // The matcher scans the original content, while replacements are made in the
                    // builder. The builder's indexes therefore drift from the matcher's, and
                    // replaceStartIndex tracks that drift.
                    val matcher = pattern.matcher(content)
                    var replaceStartIndex = 0
                    try {
                        while (matcher.find()) {
                            val startIndex = matcher.start()
                            var matchGroup: String = matcher.group() ?: ""
                            Log.e("######","matchGroup="+matchGroup)
                            val len = matchGroup.length
                            // strip the six-character "\u200b" prefix and "\u2060" suffix markers
                            if (len > 12) {
                                matchGroup = matchGroup.substring(6, len - 6)
                            }
                            Log.e("######","url="+matchGroup)
                            // The inner text is parsed as a Uri, and its query parameters decide
                            // the visible label and, for share links, the click target.
                            val parseParams = UrlParamUtils.getQueryParams(Uri.parse(matchGroup))
                            var replaceText = parseParams.get("replaceText") ?: ""
                            if(TextUtils.isEmpty(replaceText)){
                                // Falls back to the app's generic open-link label when the link
                                // has no replaceText parameter or it is empty.
                                replaceText = FwApp.appContext.getString(R.string.open_link)
                            }
                            val replaceLen = replaceText.length
                            // Shifts the matcher's offset by the net length change from earlier
                            // replacements. For example, if the first match was 30 characters long
                            // and became "Go", the delta is -28, so a second match found at
                            // original index 50 lands at 22 in the builder.
                            val newStartIndex = startIndex + replaceStartIndex
                            val newEndIndex = newStartIndex + len
                            new = new.replace(newStartIndex, newEndIndex,replaceText)
                            Log.e("######","parseParams="+parseParams)
                            // For share_activity links, an http or https url parameter becomes the
                            // click target instead of the whole inner link. Any other scheme, or a
                            // missing url parameter, keeps the inner link.
                            if (matchGroup.contains("share_activity?")) {
                                val url = parseParams.get("url")
                                if (!TextUtils.isEmpty(url) && (url!!.startsWith("http://") || url.startsWith(
                                        "https://"
                                    ))
                                ) {
                                    matchGroup = url
                                }
                            }
                            val uri2 = UriClickableSpan2("" + matchGroup)

                            // The span covers only the inserted label, from the shifted start to
                            // start plus the label's length, so it is clickable exactly where the
                            // label sits.
                            new.setSpan(uri2, newStartIndex, newStartIndex + replaceLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // Accumulates the label length minus the matched length. This is
                            // negative whenever the label is shorter than the marked link.
                            replaceStartIndex = replaceStartIndex+replaceLen-len
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    // LinkMovementMethod is needed for the UriClickableSpan2 spans to receive
                    // taps. Without it the labels would render but not respond.
                    context.setMovementMethod(LinkMovementMethod.getInstance())
                    // The cursor position is read before the text is replaced and restored
                    // afterwards. This only matters when the view is an EditText.
                    val start = context.getSelectionStart()
                    context.text = new
                    if (context is EditText) {
                        context.setSelection(start)
                    }
                }else{
                    context?.setText(entity.content)
                }

            } else if (holder is MsgChatPicViewHolder) {
                holder.bind(entity)
            } else if (holder is MsgChatLuckyNumberViewHolder) {
                holder.bind(entity)
            } else if (holder is MsgChatRoshamboViewHolder) {
                holder.bind(entity)
            } else if (holder is MsgChatDiceViewHolder) {
                holder.bind(entity)
            } else if (holder is RoomMsgBubbleViewHolder) {
                holder.bind(entity)
            } else if (holder is BaseBubbleMsgViewHolder) {
                holder.bind(entity)
            } else if (holder is LuckyGiftAwardViewHolder) {
                holder.msgEntity = entity
                // The sender's own messages show the logged-in user's current nickname. Messages
                // from anyone else show the name carried in the entity.
                val userId = entity.userId
                val nickName =
                    if (TextUtils.equals(userId, UserInfoService.getUserInfo()?.userId)) {
                        UserInfoService.getUserInfo()?.nickName
                    } else {
                        entity.userName
                    }
                // The amount is followed by a space and a single letter. That last character is
                // later covered by the coin drawable, so an award of 500 yields "500 c".
                val coin = "${entity.award} c"
                val resources = FwApp.appContext.getResources()
                // The resource is filled with the name and the coin text. The coin text must
                // appear verbatim in the result for the index lookups below to find it.
                var format = resources.getString(R.string.lucky_gift_sent_android) ?: ""
                format = String.format(format, nickName, coin)
                // Finds the coin text case-sensitively, from the start of the sentence. For
                // example, with the coin text "500 c" (length 5) found at index 10, the drawable
                // covers 14 to 15 (the "c"), and bold and colour cover 10 to 13 ("500").
                val indexOf: Int = format.indexOf(coin, 0, false)
                val tvMsgContent = holder.textView
                val length: Int = coin.length
                val imageSpan = DrawableSpan(
                    tvMsgContent!!.getContext(),
                    R.drawable.ic_coin_16
                )
                SpannableStringBuilder(format).apply {
                    // The drawable spans only the final character of the coin text, so the letter
                    // is drawn as the coin icon.
                    setSpan(imageSpan, length + indexOf - 1, length + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.also {
                    span ->
                    val styleSpan =
                        StyleSpan(Typeface.BOLD)
                    // Bold and the highlight colour stop two characters before the end of the coin
                    // text. This leaves the space and the icon character unstyled, so only the
                    // amount stands out.
                    span.setSpan(
                        styleSpan,
                        indexOf,
                        length + indexOf - 2,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    span.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(R.color.trtcvoiceroom_color_msg_8)
                        ),
                        indexOf,
                        length + indexOf - 2,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tvMsgContent.setText(span)
                }

            } else if (holder is LuckyGiftViewHolder) {
                holder.msgEntity = entity
                val userSimpleInfo = UserInfo()
                // sendType 0 and 1 name a group: everyone in the room, or everyone on mic. In
                // those cases the localised label fills both the id and the name. Type 2 names the
                // first listed recipient, or an empty name if there is none. Any other value
                // leaves the UserInfo as newly constructed.
                when (entity.customMsg?.sendType) {
                    0 -> {
                        val sendToAll =
                            FwApp.appContext.resources.getString(R.string.sent_everyone_in_room) ?: ""
                        userSimpleInfo.userId = sendToAll
                        userSimpleInfo.nickName = sendToAll
                    }
                    1 -> {
                        val sendToAll =
                            FwApp.appContext.resources.getString(R.string.sent_everyone_on_mic) ?: ""
                        userSimpleInfo.userId = sendToAll
                        userSimpleInfo.nickName = sendToAll
                    }
                    2 -> {
                        userSimpleInfo.nickName = entity.customMsg?.toUserSimpleInfo?.getOrNull(0)?.nickName?:""
                    }
                }

                val giftUrl = entity.customMsg?.giftInfo?.imgUrl ?: ""
                // The gift image URL falls back to an empty string when the message carries no
                // gift info.
                ImageLoader.loadImage(holder.imageView, giftUrl)

                val sentBy = StringBuilder()
                val userId = entity.userId
                var fromUserName =
                    if (TextUtils.equals(userId, UserInfoService.getUserInfo()?.userId)) {
                        val nickName = UserInfoService.getUserInfo()?.nickName

                        nickName
                    } else {
                        entity.userName
                    }
                // Names longer than eight characters are cut to their first eight plus "...". For
                // example, "Alexandria99" becomes "Alexandr...". Names of eight characters or
                // fewer are kept whole.
                if (!fromUserName.isNullOrEmpty() && fromUserName.length > 8) {
                    fromUserName = fromUserName.substring(0, 8) + "..."
                }
                if (!userSimpleInfo.nickName.isNullOrEmpty() && userSimpleInfo.nickName!!.length > 8) {
                    userSimpleInfo.nickName =
                        userSimpleInfo.nickName!!.substring(0, 8) + "..."
                }

                holder.textView?.let {
                    // Builds the sentence as sender, a space, the localised "sent" word, a space,
                    // then the recipient or group label.
                    it.text = sentBy.append(fromUserName).append(" ").append(
                        FwApp.appContext.resources.getString(R.string.msg_sent) ?: "")
                        .append(" ").append(userSimpleInfo.nickName).toString()
                }
            } else if (holder is MsgLinkViewHolder) {
                holder.msgEntity = entity
                // Reset to white on every bind, for the same recycling reason as the plain text
                // row.
                holder.titleView?.setTextColor(Color.WHITE)
                if (entity.textColor != null) {
                    try {
                        holder.titleView?.setTextColor(Color.parseColor(entity.textColor))
                    } catch (e: Exception) {
                    }
                }
                holder.titleView?.text = (entity.content)
                holder.contentView?.text = entity.customMsg?.activityJoin
                // The listener is replaced on every bind and captures this bind's entity. A
                // recycled row therefore opens the family of the message it currently shows.
                // FastClickChecker drops taps that come too quickly.
                holder.contentView?.setOnClickListener {
                    // Opens the family the join message names.
                    if (!FastClickChecker.isFastClick()) {
                        // Routes to the family page with the message's family id and a fixed refer
                        // value.
                        ARouter.getInstance().build("/family_func/FamilyMainActivity")
                            .withString("family_id", entity.customMsg?.familyId)
                            .withString("refer", "lantaren").navigation()
                    }
                }
            } else if (holder is MsgEventActivityViewHolder) {
                holder.msgEntity = entity
                holder.textView?.text = entity.roomEventInfo?.eventTitle
                val img = entity.roomEventInfo?.banner
                ImageLoader.loadImageWithPlaceholder(
                    FwApp.appContext,
                    img,
                    holder.imageView,
                    R.drawable.ic_default_long,
                    R.drawable.ic_default_long
                )
                // The event id is read from the holder when tapped, not captured at bind time.
                // Taps do nothing while the id is null or a fast-click is detected.
                holder.eventLayout?.setOnClickListener {
                    // Opens the event the message announces.
                    val eventId = holder.msgEntity?.roomEventInfo?.eventId
                    if (!FastClickChecker.isFastClick() && eventId != null) {
                        ARouter.getInstance().build("/actcenter/EventDetailsActivity")
                            .withString("eventId", eventId.toString()).navigation()
                    }
                }
            } else if (holder is MsgUserLinkMiniCardTextViewHolder) {
                holder.entity = entity
                holder.avatarView?.let {
                    // The avatar is shown only for a non-blank URL. Otherwise it is hidden with
                    // GONE, so a recycled row does not keep another user's picture or its space.
                    if (!entity.userNewUrl.isNullOrBlank()) {
                        it.visibility = View.VISIBLE
                        ImageLoader.loadImage(it, entity.userNewUrl)
                    } else {
                        it.visibility = View.GONE
                    }
                }
                holder.nameText?.setTextColor(Color.WHITE)
                if (entity.textColor != null) {
                    try {
                        holder.nameText?.setTextColor(Color.parseColor(entity.textColor))
                    } catch (e: Exception) {
                    }
                }
                // The content is used as a format string with the user's name as its argument. A
                // content without a placeholder is shown as-is.
                val content = String.format(entity.content.toString(), entity.userName)

                val spannableString = SpannableString(content)
                try {
                    // Only the first occurrence of the name is coloured. If the name cannot be
                    // found, the index is -1, setSpan throws, and the catch leaves the text
                    // uncoloured.
                    entity.userName?.let { name ->
                        if (name.isNotEmpty()) {
                            val startIndex = content.indexOf(name, 0, false)
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#B0A5FF")),
                                startIndex,
                                startIndex + name.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
                holder.nameText?.text = spannableString
                // The mini card needs the current activity's support fragment manager. If the
                // tracked activity is not an AppCompatActivity, the tap does nothing. The user is
                // taken from the entity bound to the holder at the moment of the tap.
                holder.nameText?.setOnClickListener {
                    // Opens the linked user's mini card.
                    if (FastClickChecker.isFastClick()) return@setOnClickListener
                    val fragmentManager = (ActivityTracker.getInstance().currentActivity as? AppCompatActivity)?.supportFragmentManager
                    if (fragmentManager != null) {
                        val linked = holder.entity
                        MiniCardUtils.showMiniUserCard(linked.userId, linked.userAvatar, linked.userName, fragmentManager, false)
                    }
                }
            }


        }
    }

    // Known type codes build their holders. Several codes inflate a layout without a parent, check
    // that each required child exists, and throw a NullPointerException naming the first missing
    // id. Every other code yields EmptyViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        when (viewType) {
            1001 -> {
                RoomMsgTextBinding.inflate(inflater).run {
                    // The row click reads holder.entity only when tapped, so it always forwards to
                    // the listener of the message currently bound.
                    val holder = MsgTextViewHolder(root)
                    holder.contentText = root.findViewById<TextView>(R.id.tv_msg_content)!!
                    holder.itemView.setOnClickListener { v -> holder.entity.onClickListener?.onClick(v) }
                    return holder
                }
            }
            1002 -> {
                // Codes 1002 and 1007 both produce this same bubble holder.
                return RoomMsgBubbleViewHolder(parent, showAvatar)
            }
            1003 -> {
                val holder = MsgChatPicViewHolder(parent, showAvatar)
                return holder
            }
            1004 -> {
                val holder = MsgChatLuckyNumberViewHolder(parent, showAvatar)
                return holder
            }
            1005 -> {
                val holder = MsgChatRoshamboViewHolder(parent, showAvatar)
                return holder
            }
            1006 -> {
                val holder = MsgChatDiceViewHolder(parent, showAvatar)
                return holder
            }
            1007 -> return RoomMsgBubbleViewHolder(
                parent,
                showAvatar
            )
            1008 -> {
                val holder = MsgGiftViewHolder(parent, showAvatar)
                return holder
            }
            1009 -> {
                val holder = MsgChatEmojiViewHolder(parent, showAvatar)
                // Turns off clear-after-detach on the emoji animation view before the holder is
                // used.
                holder.binding.animView.setClearsAfterDetached(false)
                return holder
            }
            1010 -> {
                val holder = MsgRedPacketViewHolder(parent, showAvatar)
                return holder
            }
            1011 -> {
                // Inflated with no parent, so the layout's root is kept as-is, and it must be a
                // FrameLayout for the cast below.
                val view = inflater.inflate(R.layout.item_msg_send_lucky_gift, null, false)
                var id = R.id.iv_gift_icon
                // The children are checked in order: gift icon, gift label, message text. id
                // always holds the id of the child being checked, so the exception names the first
                // one missing.
                val ivGiftIcon = ViewBindings.findChildViewById<ImageView>(view, id)

                if (ivGiftIcon != null) {
                    id = R.id.tv_lucky_gift
                    val tvLuckyGift = ViewBindings.findChildViewById<TextView>(view, id)

                    if (tvLuckyGift != null) {
                        id = R.id.tv_msg_content
                        val tvMsgContent = ViewBindings.findChildViewById<TextView>(view, id)

                        if (tvMsgContent != null) {
                            val rootView = view as FrameLayout
                            val binding = ItemMsgSendLuckyGiftBinding.bind(rootView)
                            val holder = LuckyGiftViewHolder(rootView)
                            holder.textView = view.findViewById(R.id.tv_msg_content)
                            val textView2 = view.findViewById<TextView>(R.id.tv_lucky_gift)
                            holder.imageView = view.findViewById(R.id.iv_gift_icon)
                            // The whole row forwards taps to the bound message's own listener.
                            // Nothing happens if no message or listener is set.
                            view.setOnClickListener { v -> holder.msgEntity?.onClickListener?.onClick(v) }
                            return holder
                        }
                    } else {
                        id = R.id.tv_lucky_gift
                    }
                } else {
                    id = R.id.iv_gift_icon
                }
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            1012 -> {
                // The award row requires only the message text view. Everything else in the layout
                // is optional here.
                val view = inflater.inflate(R.layout.item_msg_lucky_gift_award, null, false)
                val id = R.id.tv_msg_content
                val tvMsgContent = ViewBindings.findChildViewById<TextView>(view, id)

                if (tvMsgContent == null) {
                    val missingId = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                val rootView = view as FrameLayout
                val binding = ItemMsgLuckyGiftAwardBinding.bind(rootView)
                val holder: LuckyGiftAwardViewHolder = LuckyGiftAwardViewHolder(rootView)
                holder.textView = view.findViewById(R.id.tv_msg_content)
                val textView2 = view.findViewById<TextView>(R.id.tv_coin)
                view.setOnClickListener { v -> holder.msgEntity?.onClickListener?.onClick(v) }
                return holder
            }
            1013 -> {
                val view = inflater.inflate(R.layout.room_msg_text_family_join, null, false)
                var id = R.id.ll_text
                // The children are checked in order: text container, join label, message text.
                // Whichever is missing first is named in the exception.
                val llText = ViewBindings.findChildViewById<LinearLayout>(view, id)

                if (llText != null) {
                    id = R.id.tv_join_family
                    val tvJoinFamily = ViewBindings.findChildViewById<TextView>(view, id)

                    if (tvJoinFamily != null) {
                        id = R.id.tv_msg_content
                        val tvMsgContent = ViewBindings.findChildViewById<TextView>(view, id)

                        if (tvMsgContent != null) {
                            val rootView = view as FrameLayout
                            val binding = RoomMsgTextFamilyJoinBinding(rootView)
                            val holder = MsgLinkViewHolder(rootView)
                            // The title shows the message content, and the join label becomes the
                            // content view that bind makes clickable.
                            holder.titleView = rootView.findViewById(R.id.tv_msg_content)
                            holder.contentView = rootView.findViewById(R.id.tv_join_family)
                            rootView.setOnClickListener { v -> holder.msgEntity?.onClickListener?.onClick(v) }
                            return holder
                        }
                    } else {
                        id = R.id.tv_join_family
                    }
                } else {
                    id = R.id.ll_text
                }
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            1014 -> {
                val view = inflater.inflate(R.layout.room_msg_text_event_activity, null, false)
                var id = R.id.event_cover
                // The children are checked in order: cover image, name, event layout. Unlike the
                // other rows, no row-level click is set here, because bind attaches the tap
                // handler to the event layout.
                val eventCover = ViewBindings.findChildViewById<CircleImageView>(view, id)

                if (eventCover != null) {
                    id = R.id.event_name
                    val eventName = ViewBindings.findChildViewById<TextView>(view, id)

                    if (eventName != null) {
                        id = R.id.ll_event
                        val llEvent =
                            ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (llEvent != null) {
                            val rootView = view as FrameLayout
                            val binding = RoomMsgTextEventActivityBinding(rootView)
                            val holder = MsgEventActivityViewHolder(rootView)
                            holder.textView = rootView.findViewById(R.id.event_name)
                            holder.imageView = rootView.findViewById(R.id.event_cover)
                            holder.eventLayout = rootView.findViewById(R.id.ll_event)
                            return holder
                        }
                    } else {
                        id = R.id.event_name
                    }
                }

                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            1015 -> {
                RoomMsgTextBinding.inflate(inflater).run {
                    // Reuses the plain text layout, and additionally requires the user tag image
                    // as the avatar view.
                    val holder = MsgUserLinkMiniCardTextViewHolder(root)
                    holder.nameText = root.findViewById<TextView>(R.id.tv_msg_content)!!
                    holder.avatarView = root.findViewById<ImageView>(R.id.image_user_tag)!!
                    holder.itemView.setOnClickListener { v -> holder.entity.onClickListener?.onClick(v) }
                    return holder
                }
            }
            else -> {
                // Any unrecognised type gets the empty row layout, which bind leaves untouched.
                val view = inflater.inflate(R.layout.room_msg_item_empty, null, false)
                    ?: throw NullPointerException("rootView")
                val rootView = view as FrameLayout
                return EmptyViewHolder(rootView)
            }

        }
    }

    // A holder with no fields, used only for type codes this adapter does not recognise.
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Attach and detach are passed only to BaseBubbleMsgViewHolder instances, after RecyclerView's
    // own handling. Other holders get nothing.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BaseBubbleMsgViewHolder) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseBubbleMsgViewHolder) {
            holder.onViewDetachedFromWindow()
        }
    }
}
