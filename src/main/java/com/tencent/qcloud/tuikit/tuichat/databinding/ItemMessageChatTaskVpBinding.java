/*
 * Binds the task pager item layout item_message_chat_task_vp. Its LinearLayoutCompat root holds
 * two list titles, a list container, a RecyclerView, and title and subtitle texts. inflate
 * produces the view tree and hands it to bind, which looks up the six children in a fixed order
 * and stops at the first one that is absent. The RecyclerView is only located here; its adapter
 * and layout manager are left to the caller.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ItemMessageChatTaskVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView listTitle1;

  @NonNull
  public final AppCompatTextView listTitle2;

  @NonNull
  public final LinearLayoutCompat llList;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMessageChatTaskVpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView listTitle1, @NonNull AppCompatTextView listTitle2,
      @NonNull LinearLayoutCompat llList, @NonNull RecyclerView rvTask,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.listTitle1 = listTitle1;
    this.listTitle2 = listTitle2;
    this.llList = llList;
    this.rvTask = rvTask;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatTaskVpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes no parent and does no attaching, for views the caller adds
    // elsewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChatTaskVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false at inflate time, so the returned view is the item root. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_chat_task_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChatTaskVpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.list_title1;
      AppCompatTextView listTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (listTitle1 == null) {
        break missingId;
      }

      id = R.id.list_title2;
      AppCompatTextView listTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (listTitle2 == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayoutCompat llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.rv_task;
      // If a view with this id is of another class, it throws a ClassCastException at this
      // assignment instead of being treated as missing.
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root cast requires a LinearLayoutCompat.
      return new ItemMessageChatTaskVpBinding((LinearLayoutCompat) rootView, listTitle1,
          listTitle2, llList, rvTask, tvSubTitle, tvTitle);
    }
    // id is left at the lookup that failed. For instance, a layout lacking rv_task is reported by
    // that name even though the three earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
