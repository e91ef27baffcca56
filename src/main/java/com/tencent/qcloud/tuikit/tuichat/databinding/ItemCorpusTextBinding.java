/*
 * Gives typed access to four children of a layout rooted at a FrameLayout: two ImageView fields, a
 * TextView and a LinearLayout. Both inflate overloads hand the new root to bind, the sole builder
 * of instances. bind returns only when every child is found, and otherwise throws
 * NullPointerException naming the first id that was not.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ItemCorpusTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView descDetailTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final LinearLayout llText;

  private ItemCorpusTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIv,
      @NonNull TextView descDetailTv, @NonNull ImageView editIv, @NonNull LinearLayout llText) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.descDetailTv = descDetailTv;
    this.editIv = editIv;
    this.llText = llText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorpusTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the view is returned detached,
    // ready for a caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorpusTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_corpus_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorpusTextBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in field order and break at the first miss; if edit_iv and ll_text were both
    // absent, id would hold edit_iv when control reaches the throw.
    missingId: {
      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.desc_detail_tv;
      TextView descDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (descDetailTv == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, reached only once all four lookups succeeded.
      return new ItemCorpusTextBinding((FrameLayout) rootView, deleteIv, descDetailTv, editIv,
          llText);
    }
    // Names the missing view by resource name instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
