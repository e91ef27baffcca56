/*
 * Binds the msg_sail_invite_item layout: the root view plus its content and help text views. These
 * are found by id once in bind and held in final fields. Both inflate overloads end in bind. A
 * layout that lacks either text view stops binding with an exception naming the missing id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/** View binding of msg_sail_invite_item.xml. */
public final class MsgSailInviteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHelp;

  private MsgSailInviteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSailInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSailInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the item's own root, which bind then wraps. Attaching is
    // done separately just below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_sail_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSailInviteItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being looked up. After break missingId, it names the
    // absent view: tv_content if that one is missing, otherwise tv_help.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MsgSailInviteItemBinding((LinearLayout) rootView, tvContent, tvHelp);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
