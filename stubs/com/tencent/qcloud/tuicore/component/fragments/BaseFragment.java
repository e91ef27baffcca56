// Stand-in for the TUIKit framework (com.tencent.qcloud.tuicore, Tencent Cloud chat UI kit; not served):
// the kit's base fragment: an androidx Fragment that keeps the page's Rx subscriptions until its
// view goes, and a main-thread handler for delayed work.
package com.tencent.qcloud.tuicore.component.fragments;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Keeps d until the fragment's view is destroyed, then disposes of it. */
    public boolean addDisposable(Disposable d) {
        return d != null && disposables.add(d);
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
