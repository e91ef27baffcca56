// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// a user's avatar: shows the default image (setDefaultImageResId) clipped to the radius; the icon
// URLs are kept and the first is loaded with Glide when one is given.
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class UserIconView extends AppCompatImageView {
    private int defaultImageResId;
    private int radius;
    private final List<Object> iconUrls = new ArrayList<>();

    public UserIconView(Context context) {
        this(context, null);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }

    public void setDefaultImageResId(int resId) {
        defaultImageResId = resId;
        if (iconUrls.isEmpty() && resId != 0) setImageResource(resId);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateOutline();
    }

    public List<Object> getIconUrls() {
        return iconUrls;
    }

    public void setIconUrls(List<Object> urls) {
        iconUrls.clear();
        if (urls != null) iconUrls.addAll(urls);
        if (iconUrls.isEmpty()) {
            if (defaultImageResId != 0) setImageResource(defaultImageResId);
            return;
        }
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> req =
                com.bumptech.glide.Glide.with(this).load(iconUrls.get(0));
        if (defaultImageResId != 0) req = req.placeholder(defaultImageResId).error(defaultImageResId);
        req.into(this);
    }
}
