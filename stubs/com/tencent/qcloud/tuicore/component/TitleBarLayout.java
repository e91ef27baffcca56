// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// a title bar with left (icon + title), middle title and right (title + icon) parts, built in code.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;

public class TitleBarLayout extends RelativeLayout implements ITitleBarLayout {
    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;
    // The chat page's extras: avatar and online dot left of the title, follow button and the
    // family/task icons (with the task's red dot) on the right, the MM (chat value) text and an
    // animated decoration over the bar.
    private final ImageView avatar;
    private final View activeStatus;
    private final TextView titleFollow;
    private final TextView chatMMText;
    private final ImageView rightIconTask;
    private final View taskRedView;
    private final ImageView rightIconFamily;
    private final ChatSvgaView chatSvga;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftTitle = new TextView(context);
        // The back (left) and menu (right) icons are 40 dp buttons showing a plain placeholder
        // until the page sets an icon; the avatar is 32 dp and the online dot 8 dp.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * density), icon = Math.round(24 * density), button = Math.round(40 * density);
        leftIcon.setPadding(pad, pad, pad, pad);
        leftIcon.setImageDrawable(placeholder(0xFF333333, icon));
        leftIcon.setContentDescription("Back");
        leftGroup.addView(leftIcon, new LinearLayout.LayoutParams(button, button));
        leftGroup.addView(leftTitle);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_START);
        addView(leftGroup, lp);

        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        LayoutParams mp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mp.addRule(CENTER_IN_PARENT);
        addView(middleTitle, mp);

        avatar = new ImageView(context);
        activeStatus = new View(context);
        activeStatus.setVisibility(GONE);
        leftGroup.addView(avatar, new LinearLayout.LayoutParams(Math.round(32 * density), Math.round(32 * density)));
        leftGroup.addView(activeStatus, new LinearLayout.LayoutParams(Math.round(8 * density), Math.round(8 * density)));

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightTitle = new TextView(context);
        rightIcon = new ImageView(context);
        titleFollow = new TextView(context);
        titleFollow.setVisibility(GONE);
        chatMMText = new TextView(context);
        chatMMText.setVisibility(GONE);
        rightIconTask = new ImageView(context);
        taskRedView = new View(context);
        taskRedView.setVisibility(GONE);
        rightIconFamily = new ImageView(context);
        rightGroup.addView(chatMMText);
        rightGroup.addView(titleFollow);
        rightGroup.addView(rightTitle);
        rightGroup.addView(rightIconTask);
        rightGroup.addView(taskRedView);
        rightGroup.addView(rightIconFamily);
        rightIcon.setPadding(pad, pad, pad, pad);
        rightIcon.setImageDrawable(placeholder(0xFF999999, icon));
        rightGroup.addView(rightIcon, new LinearLayout.LayoutParams(button, button));
        chatSvga = new ChatSvgaView(context);
        chatSvga.setVisibility(GONE);
        addView(chatSvga, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rp.addRule(ALIGN_PARENT_END);
        addView(rightGroup, rp);
    }

    private static GradientDrawable placeholder(int color, int size) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(size / 6f);
        d.setSize(size, size);
        return d;
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }

    @Override
    public void setTitle(String title, Position position) {
        switch (position) {
            case LEFT:
                leftTitle.setText(title);
                break;
            case RIGHT:
                rightTitle.setText(title);
                break;
            default:
                middleTitle.setText(title);
        }
    }

    @Override
    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    @Override
    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    @Override
    public ImageView getLeftIcon() {
        return leftIcon;
    }

    @Override
    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    @Override
    public ImageView getRightIcon() {
        return rightIcon;
    }

    @Override
    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    @Override
    public TextView getLeftTitle() {
        return leftTitle;
    }

    @Override
    public TextView getMiddleTitle() {
        return middleTitle;
    }

    @Override
    public TextView getRightTitle() {
        return rightTitle;
    }

    public ImageView getAvatar() {
        return avatar;
    }

    public View getActiveStatus() {
        return activeStatus;
    }

    public TextView getTitleFollow() {
        return titleFollow;
    }

    /** Shows the chat's MM (value) text; null or empty hides it. */
    public void setChatMMText(String text) {
        chatMMText.setText(text);
        chatMMText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public ImageView getRightIconTask() {
        return rightIconTask;
    }

    public View getTaskRedView() {
        return taskRedView;
    }

    public ImageView getRightIconFamily() {
        return rightIconFamily;
    }

    public ChatSvgaView getChatSvga() {
        return chatSvga;
    }

    /** The bar's animated decoration; the stand-in keeps the URL it was asked to play. */
    public static class ChatSvgaView extends ImageView {
        private String url;

        public ChatSvgaView(Context context) {
            super(context);
        }

        public void startSVGA(Object parser, String url, Object callback, Object listener) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
