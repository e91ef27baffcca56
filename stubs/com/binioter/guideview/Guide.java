// Stand-in for guideview's Guide (com.binioter.guideview, not served by Maven Central): an overlay put
// over a root view that dims everything but the target view's area and shows the components around
// the target. show(activity, root) shows it (over the activity's content when root is null), a() (the
// tree's short name, dismiss or clear) dismisses it; with auto-dismiss a tap anywhere dismisses it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder config;
    private MaskView mask;
    private ViewGroup parent;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    /** Shows the guide over root (or the activity's content view). */
    public void show(Activity activity, ViewGroup root) {
        if (mask != null) {
            return;
        }
        // With no root, the overlay goes into the activity's content view, whereas the guideview
        // library falls back to the window's decor view.
        parent = root != null ? root : (ViewGroup) activity.findViewById(android.R.id.content);
        mask = new MaskView(activity, config);
        int[] parentPos = new int[2];
        parent.getLocationInWindow(parentPos);
        RectF target = new RectF();
        if (config.targetView != null) {
            int[] pos = new int[2];
            config.targetView.getLocationInWindow(pos);
            float pad = config.highTargetPadding;
            target.set(pos[0] - parentPos[0] - pad, pos[1] - parentPos[1] - pad,
                    pos[0] - parentPos[0] + config.targetView.getWidth() + pad,
                    pos[1] - parentPos[1] + config.targetView.getHeight() + pad);
        }
        mask.target.set(target);
        LayoutInflater inflater = activity.getLayoutInflater();
        float density = activity.getResources().getDisplayMetrics().density;
        for (Component component : config.components) {
            View view = component.getView(inflater);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            float x;
            float y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = target.left - w;
                    y = fit(component.getFitPosition(), target.top, target.bottom, h);
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(component.getFitPosition(), target.left, target.right, w);
                    y = target.top - h;
                    break;
                case Component.ANCHOR_RIGHT:
                    x = target.right;
                    y = fit(component.getFitPosition(), target.top, target.bottom, h);
                    break;
                case Component.ANCHOR_OVER:
                    x = fit(component.getFitPosition(), target.left, target.right, w);
                    y = fit(Component.FIT_CENTER, target.top, target.bottom, h);
                    break;
                case Component.ANCHOR_BOTTOM:
                default:
                    x = fit(component.getFitPosition(), target.left, target.right, w);
                    y = target.bottom;
                    break;
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) (x + component.getXOffset() * density);
            lp.topMargin = (int) (y + component.getYOffset() * density);
            mask.addView(view, lp);
        }
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.autoDismiss) {
                    a();
                }
            }
        });
        parent.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    private static float fit(int fitPosition, float start, float end, int size) {
        switch (fitPosition) {
            case Component.FIT_START:
                return start;
            case Component.FIT_END:
                return end - size;
            default:
                return (start + end - size) / 2f;
        }
    }

    public void dismiss() {
        a();
    }

    /** Removes the overlay and tells the listener. */
    public void a() {
        if (mask == null) {
            return;
        }
        ViewGroup p = (ViewGroup) mask.getParent();
        if (p != null) {
            p.removeView(mask);
        }
        mask.removeAllViews();
        mask = null;
        parent = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    public boolean isShowing() {
        return mask != null;
    }

    private static final class MaskView extends FrameLayout {
        final RectF target = new RectF();
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GuideBuilder config;

        MaskView(Context context, GuideBuilder config) {
            super(context);
            this.config = config;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            maskPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            if (!target.isEmpty()) {
                canvas.drawRoundRect(target, config.highTargetCorner, config.highTargetCorner, clearPaint);
            }
        }
    }
}
