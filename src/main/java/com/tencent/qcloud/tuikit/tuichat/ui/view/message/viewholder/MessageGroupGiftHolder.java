/*
 * Shows a group gift message. The view shows the recipient's name and avatar (or an all-members
 * label and the family avatar), the gift image and count, and an overlay and background chosen by
 * gift type. Binding first resets the gift defaults, then checks the shared per-user entry map for
 * the sender's chat bubble to pick the text colours. It fills the rest from the message's
 * CustomRoomMessage. Two click listeners are installed on each bind, and both forward to the
 * holder's long-click listener when that listener is an OnChatItemClickListener.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageUserEntry;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnChatItemClickListener;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.GiftInfo;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;
import com.galviza.framework.base.FwApp;
import com.galviza.ui_component.widget.CircleImageView;

import java.util.List;

import common.FastClickChecker;
import app.util2.ImageLoader;

public class MessageGroupGiftHolder extends MessageContentHolder {
    private AppCompatImageView ivPic;
    private TextView tvNum;
    private ImageView gift_iv, iv_gift_detail;
    private CircleImageView iv_header;
    private CircleImageView iv_family_header;
    private TextView tv_msg_content;
    private TextView tv_msg_send;
    private FrameLayout fl_bg;


    public MessageGroupGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_group_gift;
    }

    @Override
    public void initVariableViews() {
        ivPic = rootView.findViewById(R.id.iv_logo);
        tvNum = rootView.findViewById(R.id.tv_num);
        iv_header = rootView.findViewById(R.id.iv_header);
        tv_msg_content = rootView.findViewById(R.id.tv_msg_content);
        fl_bg = rootView.findViewById(R.id.fl_bg);
        gift_iv = rootView.findViewById(R.id.gift_iv);
        iv_gift_detail = rootView.findViewById(R.id.iv_gift_detail);
        iv_family_header = rootView.findViewById(R.id.iv_family_header);
        tv_msg_send = rootView.findViewById(R.id.tv_msg_send);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // The gift image and count are reset before the try block, so an exception later still
        // leaves the default gift and a count of one.
        ivPic.setImageResource(R.drawable.ic_gift_default);
        tvNum.setText(" 1 ");

        String userId = msg.getFromUser();
        MessageUserEntry entry = null;
        // The sender has a decoration only when the shared user-entry map holds an entry for them
        // with a non-empty bubble. A null map or a missing entry leaves this false.
        boolean hasDecoration = false;
        if (groupMessageUserEntry != null) {
            entry = groupMessageUserEntry.get(userId);
            if (entry != null) {
                hasDecoration = !TextUtils.isEmpty(entry.getBubble());
            }
        }

        V2TIMMessage v2TIMMessage = msg.getTimMessage();
        if (v2TIMMessage != null) {
            V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();

            String data = new String(customElem.getData());
            // Any exception, such as a null custom message, is logged and stops
            // binding at that point. Views not yet set keep their earlier state, including click
            // listeners from a previous bind.
            try {
                // Collects the recipient details that the background click later passes to
                // onGiftContinueClick.
                UserSimpleInfoVO userSimpleInfoVO = new UserSimpleInfoVO();
                // Reads the already parsed message from MessageInfo; the JSON string built above
                // is not used for this.
                CustomRoomMessage customRoomMessage = msg.getCustomRoomMessage();
                StringBuilder stringBuilder = new StringBuilder();
                // A send type of 3 takes the all-members branch. A null send type or any other
                // value falls through to the single-recipient branch.
                if (customRoomMessage.getSendType() != null && customRoomMessage.getSendType().intValue() == 3) {
                    String strAll = FwApp.instance.getResources().getString(R.string.family_all_member);
                    // Falls back to an empty label, so the builder and the nickname never receive
                    // null.
                    if (strAll == null) {
                        strAll = "";
                    }
                    // The recipient id is set to "-1" instead of a real user, and that id is what
                    // the background click reports in this branch.
                    userSimpleInfoVO.setUserId("-1");
                    userSimpleInfoVO.setNickName(strAll);
                    stringBuilder.append(strAll);
                    // INVISIBLE rather than GONE keeps the avatar's space, so the family avatar
                    // can take its place without the row shifting.
                    iv_header.setVisibility(View.INVISIBLE);
                    iv_family_header.setVisibility(View.VISIBLE);

                    // With no family avatar URL, iv_family_header keeps whatever image it last
                    // showed.
                    if (!TextUtils.isEmpty(customRoomMessage.getFamilyHeadAvatar())) {
                        ImageLoader.loadCircleImage(iv_family_header, customRoomMessage.getFamilyHeadAvatar(),
                                R.drawable.default_user_icon, R.drawable.default_user_icon);
                    }


                } else {
                    iv_header.setVisibility(View.VISIBLE);
                    iv_family_header.setVisibility(View.INVISIBLE);

                    // Only the first recipient is shown. A null or empty list leaves the name empty
                    // and shows the default avatar.
                    List<UserSimpleInfoVO> toUserSimpleInfo = customRoomMessage.getToUserSimpleInfo();
                    if (toUserSimpleInfo != null && !toUserSimpleInfo.isEmpty()) {
                        UserSimpleInfoVO simpleInfoVO = toUserSimpleInfo.get(0);
                        userSimpleInfoVO.setUserId(simpleInfoVO.getUserId());
                        userSimpleInfoVO.setNickName(simpleInfoVO.getNickName());
                        userSimpleInfoVO.setHeadAvatar(simpleInfoVO.getHeadAvatar());
                        String nickName = simpleInfoVO.getNickName();
                        // Both the placeholder and the error image are the default user icon.
                        ImageLoader.loadCircleImage(iv_header, simpleInfoVO.getHeadAvatar(),
                                R.drawable.default_user_icon, R.drawable.default_user_icon);
                        if (!TextUtils.isEmpty(nickName)) {
                            stringBuilder.append(nickName);
                        }
                    } else {
                        iv_header.setImageResource(R.drawable.default_user_icon);
                    }

                }


                tv_msg_content.setText(stringBuilder);
                // A sender with a bubble gets white text for both lines. Without one, the
                // recipient line uses color_603AC0 and the send line uses color_33.
                tv_msg_content.setTextColor(rootView.getContext().getResources().getColor(hasDecoration ? R.color.white : R.color.color_603AC0));
                tv_msg_send.setTextColor(rootView.getContext().getResources().getColor(hasDecoration ? R.color.white : R.color.color_33));

                GiftInfo giftInfo = customRoomMessage.getGiftInfo();
                // The same fallback rules as the plain gift holder apply: an empty URL keeps the
                // default icon, and a null count keeps " 1 ".
                if (giftInfo != null) {
                    if (!TextUtils.isEmpty(giftInfo.getImgUrl())) {
                        ImageLoader.loadImage(itemView.getContext(), giftInfo.getImgUrl(),
                                ivPic, R.drawable.ic_gift_default, R.drawable.ic_gift_default);
                    }
                    if (giftInfo.getGiftNum() != null) {
                        tvNum.setText(" " + giftInfo.getGiftNum() + " ");
                    }
                }
                // Gift types 2 and 1 show the overlay and detail icon, each with its own pair of
                // images and background. Any other value hides both and uses the same background
                // as type 2.
                int giftType = customRoomMessage.getGiftType();
                if (giftType == 2) {   //盲盒礼物
                    gift_iv.setVisibility(View.VISIBLE);
                    iv_gift_detail.setVisibility(View.VISIBLE);

                    iv_gift_detail.setImageResource(R.drawable.chat_ic_gift_detail);
                    gift_iv.setImageResource(R.drawable.chat_gift_box);
                    fl_bg.setBackgroundResource(R.drawable.bg_8236ef_57b6ff);
                } else if (giftType == 1) {   //幸运礼物
                    gift_iv.setVisibility(View.VISIBLE);
                    iv_gift_detail.setVisibility(View.VISIBLE);

                    iv_gift_detail.setImageResource(R.drawable.ic_lucky_arrow);
                    gift_iv.setImageResource(R.drawable.chat_gift_lucky);
                    fl_bg.setBackgroundResource(R.drawable.bg_ffe584_ff8228);
                } else {
                    gift_iv.setVisibility(View.GONE);
                    iv_gift_detail.setVisibility(View.GONE);
                    // The background is set in every branch, so a reused holder never keeps the
                    // lucky-gift background from an earlier message.
                    fl_bg.setBackgroundResource(R.drawable.bg_8236ef_57b6ff);
                }

                // The listener is replaced on each bind and captures this bind's position and
                // message, so clicks report the message now shown.
                gift_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When FastClickChecker.isFastClick(1000L) returns true, the click is
                        // dropped.
                        if (FastClickChecker.isFastClick(1000L)) {
                            return;
                        }

                        // Gift callbacks go through the long-click listener field. They fire only
                        // when that listener also implements OnChatItemClickListener; otherwise
                        // the click does nothing.
                        if (onItemLongClickListener != null && (onItemLongClickListener instanceof OnChatItemClickListener)) {
                            OnChatItemClickListener listener = (OnChatItemClickListener) onItemLongClickListener;
                            listener.onGiftDetailClick(v, position, customRoomMessage);
                        }
                    }
                });

                UserSimpleInfoVO finalUserSimpleInfoVO = userSimpleInfoVO;
                fl_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FastClickChecker.isFastClick(1000L)) {
                            return;
                        }

                        if (onItemLongClickListener != null && (onItemLongClickListener instanceof OnChatItemClickListener)) {
                            OnChatItemClickListener listener = (OnChatItemClickListener) onItemLongClickListener;
                            // Passes either the first recipient's id, nickname and avatar, the
                            // "-1" all-members entry, or an empty object when there were no
                            // recipients.
                            listener.onGiftContinueClick(v, position, finalUserSimpleInfoVO);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
