/*
 * Renders the text bubble for a call-result custom message, choosing a status string by whether
 * the logged-in user placed or received the call. layoutVariableViews clears the text, wires the
 * long press to the adapter's listener and adjusts the bubble padding. It then decodes the message
 * and, only for type CALL_RESULT, picks a string from the caller-side or callee-side status code.
 * Connected calls show their duration as minutes and seconds via transformTime.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.ScreenUtils;
import com.galviza.framework.base.FwApp;

public class MessageCallHolder extends MessageContentHolder {
    private ImageView phoneIv;
    private TextView msgBodyText;

    public MessageCallHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_call_text;
    }


    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
        msgBodyText.setText("");
        phoneIv = rootView.findViewById(R.id.phone_iv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Rows are recycled, so the text is cleared first; any message that is not a CALL_RESULT
        // keeps this empty text.
        msgBodyText.setText("");
        msgBodyText.setVisibility(View.VISIBLE);
        // Returning true consumes the long press so no click follows. The listener field is read
        // into a local once and may be null when none is registered.
        msgBodyText.setOnLongClickListener(v -> {
            OnItemLongClickListener listener = onItemLongClickListener;
            if (listener != null) {
                listener.onMessageLongClick(v, position, msg);
            }
            return true;
        });

        modifyLayoutPadding(msgBodyText);
        CustomRoomMessage customRoomMessage = MessageInfo.getCustomMessage(msg.getTimMessage());
        if (customRoomMessage != null) {
            if ("CALL_RESULT".equals(customRoomMessage.getType())) {

                // The current user is the caller when the login id matches the sender id stored in
                // the message; otherwise the status is read from the callee side.
                if (TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), customRoomMessage.getFromUserId())) {
                    //我是主叫
                    if (customRoomMessage.getCallToStatus() != null) {
                        // Caller side: status 4 shows the formatted duration, 0, 2, 3 and 5 each
                        // map to their own string, and any other code falls back to callstatus4.
                        if (customRoomMessage.getCallFromStatus() == 4) {
                            msgBodyText.setText(String.format(FwApp.instance.getString(R.string.im_dialog_callstatus1), transformTime(customRoomMessage.getCallDuration())));

                        } else if (customRoomMessage.getCallFromStatus() == 0) {
                            msgBodyText.setText(R.string.im_dialog_callstatus2);
                        } else if (customRoomMessage.getCallFromStatus() == 2) {
                            msgBodyText.setText(R.string.im_dialog_callstatus3);
                        } else if (customRoomMessage.getCallFromStatus() == 3) {
                            msgBodyText.setText(R.string.im_dialog_callstatus5);
                        } else if (customRoomMessage.getCallFromStatus() == 5) {
                            //显示busy
                            msgBodyText.setText(R.string.im_dialog_callstatus6);
                        } else {
                            msgBodyText.setText(R.string.im_dialog_callstatus4);
                        }
                    } else {
                        // On the caller side a null callee status yields the not-connected string.
                        msgBodyText.setText(R.string.call_not_connected);
                    }
                } else {
                    //我是被叫的状态
                    if (customRoomMessage.getCallToStatus() != null) {
                        // Callee side: 4 shows the duration, and 0, 2 and 5 have their own
                        // strings. Code 3, any other code or a null status shows callstatus4.
                        if (customRoomMessage.getCallToStatus() == 4) {
                            //显示接听状态的时长
                            msgBodyText.setText(String.format(FwApp.instance.getString(R.string.im_dialog_callstatus1), transformTime(customRoomMessage.getCallDuration())));
                        } else if (customRoomMessage.getCallToStatus() == 0) {
                            msgBodyText.setText(R.string.im_dialog_callstatus2);
                        } else if (customRoomMessage.getCallToStatus() == 2) {
                            msgBodyText.setText(R.string.im_dialog_callstatus3);
                        } else if (customRoomMessage.getCallToStatus() == 5) {
                            //显示busy
                            msgBodyText.setText(R.string.im_dialog_callstatus6);
                        } else {
                            msgBodyText.setText(R.string.im_dialog_callstatus4);
                        }
                    } else {
                        msgBodyText.setText(R.string.im_dialog_callstatus4);
                    }


                }
            }
        }


    }

    /**
     * Adds 10dp left and right padding to the bubble container when either the current user or the
     * chat has a bubble image URL set; top and bottom padding become zero.
     */
    private void modifyLayoutPadding(View textView) {
        //调整气泡边框的内边距
        if (textView != null) {
            try {
                UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                if (!TextUtils.isEmpty(userInfo != null ? userInfo.getChatBubbleUrl() : null) || !TextUtils.isEmpty(getChatBubbleUrl())) {
                    // The container is taken to be the text view's grandparent and cast to
                    // FrameLayout. If the views nest differently, the exception is caught and the
                    // padding stays as it was.
                    FrameLayout parent = (FrameLayout) textView.getParent().getParent();
                    parent.setPadding(ScreenUtils.dipToPx(itemView.getContext(), 10), 0, ScreenUtils.dipToPx(itemView.getContext(), 10), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Formats a duration in seconds as minutes and seconds, padding only the seconds to two
     * digits. 7 gives "00:07" and 45 gives "00:45". For 125, 125/60=2 and 125%60=5, giving "2:05".
     * 3700 gives "61:40" because minutes never roll into hours.
     */
    private String transformTime(int time) {
        String minus = "00:";
        if (time < 10) {
            minus = "00:0";
        }

        if (time >= 60) {
            //剩余秒数
            int left = time % 60;
            if (left < 10) {
                return time / 60 + ":0" + left;
            } else {
                return (time / 60) + ":" + left;

            }
        }
        return minus + time;
    }

}
