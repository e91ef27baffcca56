// Stand-in for guideview's GuideBuilder (com.binioter.guideview, not served by Maven Central): collects
// the target view, mask settings, components and listener and builds a Guide. The tree's code also
// calls three short renamed setters whose public names are not known for sure: c (taken as
// setAlpha), d (taken as setHighTargetPadding) and e (taken as setAutoDismiss(true)).
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    /** Visibility listener. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 255;
    int highTargetPadding;
    int highTargetCorner;
    boolean autoDismiss = true;
    boolean outsideTouchable;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener listener;
    private boolean built;

    public GuideBuilder setTargetView(View v) {
        checkNotBuilt();
        this.targetView = v;
        return this;
    }

    /** Mask alpha, 0 (clear) to 255 (opaque). */
    public GuideBuilder setAlpha(int alpha) {
        checkNotBuilt();
        if (alpha < 0 || alpha > 255) {
            alpha = 0;
        }
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder c(int alpha) {
        return setAlpha(alpha);
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        checkNotBuilt();
        this.highTargetPadding = Math.max(0, padding);
        return this;
    }

    public GuideBuilder d(int padding) {
        return setHighTargetPadding(padding);
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        checkNotBuilt();
        this.highTargetCorner = Math.max(0, corner);
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        checkNotBuilt();
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder e() {
        return setAutoDismiss(true);
    }

    public GuideBuilder setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        checkNotBuilt();
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        checkNotBuilt();
        this.listener = listener;
        return this;
    }

    public Guide createGuide() {
        built = true;
        return new Guide(this);
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("Already created, rebuild a new one.");
        }
    }
}
