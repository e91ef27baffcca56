// Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview, JitPack only): a RecyclerView
// holder for one banner page. c(data) is a short renamed bind method (its public name is not known
// for sure) that the app's holders call and override.
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /** Binds one item; holders that bind themselves override it. */
    public void c(T data) {
    }
}
