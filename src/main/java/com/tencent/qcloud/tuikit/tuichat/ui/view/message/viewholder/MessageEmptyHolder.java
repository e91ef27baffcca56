/*
 * Base for chat message rows. Its constructor binds the common row views, inflates the subclass's
 * content layout into the content frame and creates a MessageQuickHolder over the ll_quick views.
 * layoutViews styles the timestamp header and decides whether to show it. Subclasses supply
 * getVariableLayout and initVariableViews, both called during this constructor, before subclass
 * constructor bodies or field initializers run.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.GradientRingView;

import java.util.Date;

public abstract class MessageEmptyHolder extends MessageBaseHolder {

    public RelativeLayout mContentLayout;
    public FrameLayout msgContentFrame;

    public TextView chatTimeText;

    public MessageQuickHolder quickHolder;

    public CheckBox mMutiSelectCheckBox;
    public RelativeLayout rightGroupLayout;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        chatTimeText = rootView.findViewById(R.id.chat_time_tv);
        msgContentFrame = rootView.findViewById(R.id.msg_content_fl);
        mMutiSelectCheckBox = rootView.findViewById(R.id.select_checkbox);
        rightGroupLayout = rootView.findViewById(R.id.right_group_layout);
        mContentLayout = rootView.findViewById(R.id.messsage_content_layout);
        // Runs while the subclass is still being constructed, so initVariableViews should only
        // bind views and not depend on subclass state.
        initVariableLayout();
        quickHolder = new MessageQuickHolder(rootView, (LinearLayout) rootView.findViewById(R.id.ll_quick), (TextView) rootView.findViewById(R.id.tv_quick),
                (GradientRingView) rootView.findViewById(R.id.gr_quick));
    }

    private void initVariableLayout() {
        // A layout id of 0 means the subclass has no content layout, and nothing is inflated or
        // bound.
        if (getVariableLayout() != 0) {
            setVariableLayout(getVariableLayout());
        }
    }



    @Override
    public void layoutViews(MessageInfo msg, int position) {
        if (properties.getChatTimeBubble() != null) {
            chatTimeText.setBackground(properties.getChatTimeBubble());
        }
        // A color or size of zero counts as not configured and leaves the layout's defaults.
        if (properties.getChatTimeFontColor() != 0) {
            chatTimeText.setTextColor(properties.getChatTimeFontColor());
        }
        if (properties.getChatTimeFontSize() != 0) {
            chatTimeText.setTextSize(properties.getChatTimeFontSize());
        }
        // Cleared on every bind; checkShow runs again only when there is a previous message.
        if (quickHolder != null) {
            quickHolder.clear();
        }
        // Positions 0 and 1 always show a header in the getTimeFormatText style. Later rows show a
        // formatDate header only when at least 180 seconds passed since the previous item: times
        // 1000 and 1200 differ by 200, so the header appears.
        if (position > 1) {
            MessageInfo preMessage = mAdapter.getItem(position - 1);
            if (preMessage != null) {
                if ((msg.getMsgTime() - preMessage.getMsgTime()) >= 3 * 60) {
                    chatTimeText.setVisibility(View.VISIBLE);
                    // Message times are in seconds, so they are multiplied by 1000 as a long for
                    // Date.
                    chatTimeText.setText(DateTimeUtil.formatDate(new Date(msg.getMsgTime() * 1000L)));
                } else {
                    chatTimeText.setVisibility(View.GONE);
                }
                if (quickHolder != null) {
                    quickHolder.checkShow(msg);
                }
            }
        } else {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000L)));
        }
    }

    public void setVariableLayout(int variableLayout) {
        // Inflating only into an empty frame keeps repeated calls from stacking copies, while
        // initVariableViews still runs each time to rebind the fields.
        if (msgContentFrame.getChildCount() == 0) {
            View.inflate(rootView.getContext(), variableLayout, msgContentFrame);
        }
        initVariableViews();
    }

    public abstract void initVariableViews();

    public abstract int getVariableLayout();

}
