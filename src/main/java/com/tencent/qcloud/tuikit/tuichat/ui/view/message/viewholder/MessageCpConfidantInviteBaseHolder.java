/*
 * Fills the shared CP/confidant invite card from a custom message and then passes the decoded
 * message to a subclass. layoutVariableViews reads the custom element's bytes and parses them as
 * JSON into an invite message. It loads the own avatar, the partner avatar and the gift image,
 * picks the background and title color by direction and scene, and sets the title. It then calls
 * handleCustom so a subclass can fill its own views. Nothing is filled when the message, the
 * element or the parsed result is null.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.CustomCpInviteMessage;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.ui_component.widget.CircleImageView;

import app.util2.ImageLoader;
import app.util2.JsonUtils;

public abstract class MessageCpConfidantInviteBaseHolder extends MessageContentHolder {

    private View cl_invite_card;
    private CircleImageView my_avatar;
    private CircleImageView cp_avatar;
    private ImageView iv_gift;
    private TextView tv_title;
    /**
     * The current user's avatar URL, read once in the constructor; it fills the my_avatar view
     * whether the message was sent or received.
     */
    private String myHeaderAvatar;

    public MessageCpConfidantInviteBaseHolder(View itemView) {
        super(itemView);
        // Expects UserInfoService to already hold the current user when the holder is created.
        // This runs after the superclass constructor has bound the views.
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
        this.myHeaderAvatar = userInfo.getHeadAvatar();
    }

    @Override
    public void initVariableViews() {
        cl_invite_card = rootView.findViewById(R.id.cl_invite_card);
        my_avatar = rootView.findViewById(R.id.my_avatar);
        cp_avatar = rootView.findViewById(R.id.cp_avatar);
        iv_gift = rootView.findViewById(R.id.iv_gift);
        tv_title = rootView.findViewById(R.id.tv_title);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Clears any click listener a previous binding left on the content frame, so the invite
        // card reacts to no taps.
        msgContentFrame.setOnClickListener(null);
        //数据填充
        V2TIMMessage timMessage = msg.getTimMessage();
        if (timMessage != null) {
            V2TIMCustomElem customElem = timMessage.getCustomElem();
            if (customElem != null) {
                // The payload bytes become a string in the platform default charset before JSON
                // parsing.
                String inviteMessageStr = new String(customElem.getData());

                CustomCpInviteMessage customCpInviteMessage = JsonUtils.fromJson2(inviteMessageStr, CustomCpInviteMessage.class);
                if (customCpInviteMessage != null) {
                    String avatar;
                    if (!TextUtils.isEmpty(myHeaderAvatar)) {
                        ImageLoader.loadImage(my_avatar, myHeaderAvatar, R.drawable.ic_default, R.drawable.ic_default);

                    }
                    // The partner is the recipient for messages this user sent and the sender for
                    // received ones, so the avatar field is chosen to match.
                    if (msg.isSelf()) {
                        avatar = customCpInviteMessage.getToHeadAvatar();
                    } else {
                        avatar = customCpInviteMessage.getFromHeadAvatar();
                    }
                    if (!TextUtils.isEmpty(avatar)) {
                        ImageLoader.loadImage(cp_avatar, avatar, R.drawable.ic_default, R.drawable.ic_default);
                    }

                    if (!TextUtils.isEmpty(customCpInviteMessage.getUrl())) {
                        ImageLoader.loadImage(iv_gift, customCpInviteMessage.getUrl(), R.drawable.ic_default, R.drawable.ic_default);
                    }
                    int bg;
                    // Scene 0 selects the CP background and its title color. Every other scene
                    // value uses the confidant background and color, each in a send or receive
                    // variant.
                    if (msg.isSelf()) {
                        if (customCpInviteMessage.getScene() == 0) {
                            //cp
                            bg = R.drawable.chat_bg_cp_send_cp;
                            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.color_5C0C15));
                        } else {
                            bg = R.drawable.chat_bg_cp_send_confidant;
                            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.color_002D85));
                        }

                    } else {
                        if (customCpInviteMessage.getScene() == 0) {
                            //cp
                            bg = R.drawable.chat_bg_cp_recevie_cp;
                            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.color_5C0C15));
                        } else {
                            bg = R.drawable.chat_bg_cp_recevie_confidant;
                            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.color_002D85));
                        }

                    }
                    if (bg > 0) {
                        cl_invite_card.setBackgroundResource(bg);
                    }
                    // Outgoing cards show the sender-side title and incoming cards the plain title
                    // field.
                    if (msg.isSelf()) {
                        tv_title.setText(customCpInviteMessage.getFromTitle());
                    } else {
                        tv_title.setText(customCpInviteMessage.getTitle());
                    }
                    // Runs last, so subclasses see the card already filled.
                    handleCustom(msg, customCpInviteMessage, position);
                }
            }
        }
    }


    /**
     * Called with the parsed invite after the shared views are set; position is the adapter
     * position passed to layoutVariableViews.
     */
    public abstract void handleCustom(MessageInfo messageInfo, CustomCpInviteMessage customCpInviteMessage, int position);

}
