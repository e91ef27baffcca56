/*
 * Typed references for a text chat row. The row has a LinearLayout root, a time label, and two
 * RelativeLayout blocks named for self and peer, each with an avatar image and a content text. The
 * inflate paths inflate unattached, add the view to the parent if asked, then bind. bind requires
 * all seven views in a fixed order and throws on the first one missing, naming its resource.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/** View binding of item_chat_message_txt.xml. */
public final class ItemChatMessageTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  /**
   * Both rlMe and rlPeer are required, so every bound row holds the views for both sides.
   */
  @NonNull
  public final RelativeLayout rlMe;

  @NonNull
  public final ImageView ivMeAvatar;

  @NonNull
  public final TextView tvMeContent;

  @NonNull
  public final RelativeLayout rlPeer;

  @NonNull
  public final ImageView ivPeerAvatar;

  @NonNull
  public final TextView tvPeerContent;

  /**
   * Private; reached only from bind, after all seven lookups have succeeded.
   */
  private ItemChatMessageTxtBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull RelativeLayout rlMe, @NonNull ImageView ivMeAvatar, @NonNull TextView tvMeContent, @NonNull RelativeLayout rlPeer, @NonNull ImageView ivPeerAvatar, @NonNull TextView tvPeerContent) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.rlMe = rlMe;
    this.ivMeAvatar = ivMeAvatar;
    this.tvMeContent = tvMeContent;
    this.rlPeer = rlPeer;
    this.ivPeerAvatar = ivPeerAvatar;
    this.tvPeerContent = tvPeerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container resolves the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind runs on this root; attaching is a separate addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageTxtBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id on the missing view.
    missingId: {
      // The lookup order decides which ID is reported when several are absent: tv_time is checked
      // first, tv_peer_content last.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.rl_me;
      RelativeLayout rlMe = ViewBindings.findChildViewById(rootView, id);
      if (rlMe == null) {
        break missingId;
      }

      id = R.id.iv_me_avatar;
      // A view with this ID of another type fails at this assignment with ClassCastException
      // rather than reaching the null check.
      ImageView ivMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_me_content;
      TextView tvMeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMeContent == null) {
        break missingId;
      }

      id = R.id.rl_peer;
      RelativeLayout rlPeer = ViewBindings.findChildViewById(rootView, id);
      if (rlPeer == null) {
        break missingId;
      }

      id = R.id.iv_peer_avatar;
      ImageView ivPeerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPeerAvatar == null) {
        break missingId;
      }

      id = R.id.tv_peer_content;
      TextView tvPeerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemChatMessageTxtBinding((LinearLayout) rootView, tvTime, rlMe, ivMeAvatar, tvMeContent, rlPeer, ivPeerAvatar, tvPeerContent);
    }
    // Runs only after a break; getResourceName gives the full package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
