/*
 * Inflates a notice view that holds an expandable text and a cancel icon, and exposes both through
 * the notice-layout interface. A sticky always-show flag overrides visibility. Once the flag is
 * set true, every later setVisibility call resolves to VISIBLE, so outside code cannot hide the
 * view until alwaysShow(false) is called.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tuikit.tuicore.R;
import com.tencent.qcloud.tuicore.component.interfaces.INoticeLayout;
import com.galviza.audiolive.common.widget.ExpandableTextView;

public class GroupNoticeLayout extends RelativeLayout implements INoticeLayout {

    private ExpandableTextView mContentText;
    private AppCompatImageView iv_cancel;
    /**
     * Read by setVisibility on every call; it stays false until alwaysShow(true).
     */
    private boolean mAwaysShow;

    public GroupNoticeLayout(Context context) {
        super(context);
        init();
    }

    public GroupNoticeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupNoticeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the children here, so the findViewById lookups
        // below must run after it.
        View.inflate(getContext(), R.layout.group_notice_layout, this);
        mContentText = findViewById(R.id.notice_content);
        iv_cancel = findViewById(R.id.iv_cancel);
    }

    @Override
    public void setOnNoticeClickListener(View.OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }

    @Override
    public void alwaysShow(boolean alwaysShow) {
        mAwaysShow = alwaysShow;
        // Passing false only clears the flag and leaves the current visibility as it is; the view
        // hides only on a later setVisibility call.
        if (mAwaysShow) {
            super.setVisibility(VISIBLE);
        }
    }

    @Override
    public ExpandableTextView getContent() {
        return mContentText;
    }

    @Override
    public TextView getContentExtra() {
        return mContentText;
    }

    public AppCompatImageView getIvCancel() {
        return iv_cancel;
    }

    @Override
    public void setVisibility(int visibility) {
        // 始终显示时忽略外部传入的可见性
        if (mAwaysShow) {
            super.setVisibility(VISIBLE);
        } else {
            super.setVisibility(visibility);
        }
    }

}
