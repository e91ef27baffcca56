package com.galviza.audiolive.common.loadsir;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

import app.clicklisteners.NavigationClickHandler;

/**
 * Error state on a white background (web containers and room lists), inflated from loadsir_error.
 * A tap anywhere on it, or on its retry button, reloads the page.
 */
public class ErrorWhiteBgCallback extends Callback {

    private OnReloadListener reloadListener;

    @Override
    public int onCreateView() {
        return R.layout.loadsir_error;
    }

    @Override
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        reloadListener = onReloadListener;
        return super.setCallback(view, context, onReloadListener);
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        view.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        View retry = view.findViewById(R.id.retry);
        if (retry != null) {
            retry.setOnClickListener(new NavigationClickHandler(this, 24));
        }
    }

    /** Retry click (NavigationClickHandler kind 24): asks the registered page to reload. */
    public static void notifyReload(ErrorWhiteBgCallback callback, View view) {
        if (callback.reloadListener != null) {
            callback.reloadListener.onReload(view);
        }
    }
}
