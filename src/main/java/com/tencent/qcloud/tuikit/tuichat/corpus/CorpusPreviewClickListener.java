/*
 * Serves as the click handler for two kinds of image rows, chosen by which constructor built it.
 * Kind 0 hands the image binding, adapter, corpus entry, position and clicked view to
 * CorpusImageAdapter.onImageClick; kind 1 opens PhotoPreviewActivity over a list of author images
 * at the clicked position. Fields are typed loosely and cast back per kind in onClick.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.previewlibrary.GPreviewBuilder;
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusImageBinding;
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList;
import com.galviza.audiolive.common.activity.PhotoPreviewActivity;
import com.galviza.audiolive.common.data.IKeep;
import com.galviza.audiolive.common.data.PaidChatAuthorInfo;
import com.galviza.audiolive.common.fragment.PhotoPreviewFragment;
import com.galviza.message.fragment.list.PaidAuthorAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CorpusPreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object source;
    public final IKeep data;
    public final int position;

    /**
     * Kind 0 takes data before position.
     */
    public CorpusPreviewClickListener(ItemCorpusImageBinding target, CorpusImageAdapter source, CorpusList data, int position) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.data = data;
        this.position = position;
    }

    /**
     * Kind 1 takes position before data; source is the image list handed to the preview.
     */
    public CorpusPreviewClickListener(PaidAuthorAdapter.PaidAuthorViewHolder target, List source, int position, PaidChatAuthorInfo data) {
        this.kind = 1;
        this.target = target;
        this.source = source;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        IKeep data = this.data;
        int position = this.position;
        Object source = this.source;
        Object target = this.target;
        switch (kind) {
            case 0:
                CorpusImageAdapter.onImageClick((ItemCorpusImageBinding) target, (CorpusImageAdapter) source, (CorpusList) data, position, view);
                return;
            default: {
                // Open the author's photos in the full-screen preview
                RecyclerView.ViewHolder holder = (PaidAuthorAdapter.PaidAuthorViewHolder) target;
                List list = (List) source;
                PaidChatAuthorInfo info = (PaidChatAuthorInfo) data;
                Context context = holder.itemView.getContext();
                // Only an Activity context can launch the preview without a new-task flag and
                // override its transition, so any other context makes the click do nothing.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    Intent intent = new Intent();
                    intent.setClass(activity, PhotoPreviewActivity.class);
                    // The raw list is copied into an ArrayList for the extra; its elements must be
                    // Parcelable to be written into the Intent.
                    intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(list));
                    intent.putExtra("back", true);
                    // position picks the image shown first; the remaining extras, including the
                    // author's userId and the fragment class, are passed unchanged to
                    // PhotoPreviewActivity.
                    intent.putExtra("position", position);
                    intent.putExtra("isSingleFling", true);
                    intent.putExtra("isScale", true);
                    intent.putExtra("userId", info.getUserId());
                    intent.putExtra("className", PhotoPreviewFragment.class);
                    intent.putExtra("isDrag", true);
                    intent.putExtra("sensitivity", 0.2F);
                    intent.putExtra("type", GPreviewBuilder.IndicatorType.Number);
                    intent.setClass(activity, PhotoPreviewActivity.class);
                    activity.startActivity(intent);
                    // Passing 0 for both animations opens the preview with no transition
                    // animation.
                    activity.overridePendingTransition(0, 0);
                }
                return;
            }
        }
    }
}
