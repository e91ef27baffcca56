// Stand-in for guideview's GuideBuilder (com.binioter.guideview, not served by Maven Central): collects
// the target view, mask settings, components and listener and builds a Guide (named c in the
// short names the tree's code uses). Public names and the short renamed ones: g = setTargetView, c = setAlpha,
// d = setHighTargetPadding, e = setAutoDismiss(true), a = addComponent, f = setOnVisibilityChangedListener,
// b = createGuide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    /** Visibility listener (renamed OnVisibilityChangedListener). */
    public interface a_2 {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 255;
    int highTargetPadding;
    int highTargetCorner;
    boolean autoDismiss = true;
    boolean outsideTouchable;
    final List<b_2> components = new ArrayList<>();
    a_2 listener;
    private boolean built;

    public GuideBuilder setTargetView(View v) {
        checkNotBuilt();
        this.targetView = v;
        return this;
    }

    public GuideBuilder g(View v) {
        return setTargetView(v);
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

    public GuideBuilder addComponent(b_2 component) {
        checkNotBuilt();
        components.add(component);
        return this;
    }

    public GuideBuilder a(b_2 component) {
        return addComponent(component);
    }

    public GuideBuilder setOnVisibilityChangedListener(a_2 listener) {
        checkNotBuilt();
        this.listener = listener;
        return this;
    }

    public GuideBuilder f(a_2 listener) {
        return setOnVisibilityChangedListener(listener);
    }

    public c createGuide() {
        built = true;
        return new c(this);
    }

    public c b() {
        return createGuide();
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("Already created, rebuild a new one.");
        }
    }
}
