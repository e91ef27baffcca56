/*
 * Declares what a refresh container exposes. The auto-trigger and enable setters return the
 * SmartRefreshLayout, so calls can be chained, and getLayout is annotated never to return null.
 */
package app.refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshLayoutHost {
    SmartRefreshLayout autoLoadMore();

    SmartRefreshLayout autoRefresh();

    @NonNull
    ViewGroup getLayout();

    SmartRefreshLayout getRefreshLayout();

    boolean isLoading();

    boolean isRefreshing();

    SmartRefreshLayout setEnableLoadMore(boolean enabled);

    SmartRefreshLayout setEnableRefresh(boolean enabled);
}
