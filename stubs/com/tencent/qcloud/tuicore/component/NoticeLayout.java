// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// the notice strip above a chat: a content line and an extra line, built in code.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.interfaces.INoticeLayout;

public class NoticeLayout extends LinearLayout implements INoticeLayout {
    private final TextView content;
    private final TextView contentExtra;
    private boolean alwaysShow;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        content = new TextView(context);
        contentExtra = new TextView(context);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(contentExtra, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public TextView getContent() {
        return content;
    }

    @Override
    public TextView getContentExtra() {
        return contentExtra;
    }

    @Override
    public void setOnNoticeClickListener(View.OnClickListener listener) {
        contentExtra.setOnClickListener(listener);
    }

    @Override
    public void alwaysShow(boolean show) {
        alwaysShow = show;
        if (show) super.setVisibility(VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(alwaysShow ? VISIBLE : visibility);
    }
}
