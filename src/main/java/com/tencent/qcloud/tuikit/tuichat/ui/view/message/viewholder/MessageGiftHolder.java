/*
 * Shows a gift chat message as a gift image and a count. When the holder is bound, it first resets
 * both views to their defaults. It then parses the message's custom element as JSON into a
 * CustomRoomMessage and reads its GiftInfo. It overwrites the defaults only with the fields that
 * are present.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.GiftInfo;

import app.util2.ImageLoader;
import app.util2.JsonUtils;

public class MessageGiftHolder extends MessageContentHolder {
    private AppCompatImageView ivPic;
    private TextView tvNum;


    public MessageGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_gift;
    }

    @Override
    public void initVariableViews() {
        ivPic = rootView.findViewById(R.id.iv_logo);
        tvNum = rootView.findViewById(R.id.tv_num);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Reset the image and count before parsing, so a failed parse or missing fields leave the
        // default gift and a count of one, not values from an earlier bind.
        ivPic.setImageResource(R.drawable.ic_gift_default);
        tvNum.setText(" 1 ");
        V2TIMMessage v2TIMMessage = msg.getTimMessage();
        if (v2TIMMessage != null) {
            V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
            // The custom element's raw bytes are decoded with the platform default charset into
            // the JSON text parsed below.
            String data = new String(customElem.getData());
            GiftInfo giftInfo = null;
            try {
                // Any parse failure, or a null result, throws or is caught here, which leaves
                // giftInfo null and the defaults on screen.
                CustomRoomMessage roomMessage = JsonUtils.fromJson2(data, CustomRoomMessage.class);
                giftInfo = roomMessage.getGiftInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (giftInfo != null) {
                // An empty URL keeps the default icon, which is also used as the placeholder and
                // the error image while loading.
                if (!TextUtils.isEmpty(giftInfo.getImgUrl())) {
                    ImageLoader.loadImage(itemView.getContext(), giftInfo.getImgUrl(), ivPic, R.drawable.ic_gift_default, R.drawable.ic_gift_default);
                }
                if (giftInfo.getGiftNum() != null) {
                    // The count is padded with spaces, so a gift count of 5 shows as " 5 ".
                    tvNum.setText(" " + giftInfo.getGiftNum() + " ");
                }
            }

        }

    }
}
