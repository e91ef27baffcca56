// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir, not served by Maven Central): the container
// that takes the target view's place and shows either the target (SuccessCallback) or one state page.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one callback per class, with the success view as the first child. showCallback checks that
 * the class exists, then switches pages directly on the main thread or posts the switch from other
 * threads. A switch detaches the previous page, drops every child but the first, and adds the
 * requested page's view.
 */
public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> preCallback;
    private Class<? extends Callback> curCallback;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback callback) {
        addCallback(callback);
        View successView = callback.getRootView();
        successView.setVisibility(View.INVISIBLE);
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        curCallback = SuccessCallback.class;
    }

    public void setupCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(null, context, onReloadListener);
        addCallback(copy);
    }

    public void addCallback(Callback callback) {
        if (!callbacks.containsKey(callback.getClass())) {
            callbacks.put(callback.getClass(), callback);
        }
    }

    public void showCallback(final Class<? extends Callback> callback) {
        checkCallbackExist(callback);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showCallbackView(callback);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCallbackView(callback);
                }
            });
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return curCallback;
    }

    private void showCallbackView(Class<? extends Callback> status) {
        if (preCallback != null) {
            if (preCallback == status) {
                return;
            }
            callbacks.get(preCallback).onDetach();
        }
        // Keep only the success view (first child) when switching pages.
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        for (Class<? extends Callback> key : callbacks.keySet()) {
            if (key != status) {
                continue;
            }
            SuccessCallback successCallback = (SuccessCallback) callbacks.get(SuccessCallback.class);
            if (key == SuccessCallback.class) {
                successCallback.show();
            } else {
                Callback shown = callbacks.get(key);
                successCallback.showWithCallback(shown.getSuccessVisible());
                View rootView = shown.getRootView();
                if (rootView.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) rootView.getParent()).removeView(rootView);
                }
                addView(rootView);
                shown.onAttach(context, rootView);
            }
            preCallback = status;
        }
        curCallback = status;
    }

    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        if (transport == null) {
            return;
        }
        checkCallbackExist(callback);
        transport.order(context, callbacks.get(callback).obtainRootView());
    }

    private void checkCallbackExist(Class<? extends Callback> callback) {
        if (!callbacks.containsKey(callback)) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.",
                    callback == null ? "null" : callback.getSimpleName()));
        }
    }
}
