/*
 * Binds one voice corpus item layout. inflate builds the view tree from R.layout.item_corpus_voice
 * and hands it to bind, which finds six child views by id and wraps them, with the FrameLayout
 * root, in a holder of final fields. Callers then reach the views through those public fields
 * instead of repeating findViewById. Either static entry point returns a fully populated instance
 * or throws, so a binding never holds a null view.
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
import com.galviza.audiolive.common.widget.SvgaView;

public final class ItemCorpusVoiceBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is typed FrameLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView descDetailTv;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final FrameLayout voiceFl;

  @NonNull
  public final ImageView voiceIv;

  @NonNull
  public final SvgaView voiceSvga;

  private ItemCorpusVoiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIv,
      @NonNull TextView descDetailTv, @NonNull LinearLayout llVoice,
      @NonNull FrameLayout voiceFl, @NonNull ImageView voiceIv, @NonNull SvgaView voiceSvga) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.descDetailTv = descDetailTv;
    this.llVoice = llVoice;
    this.voiceFl = voiceFl;
    this.voiceIv = voiceIv;
    this.voiceSvga = voiceSvga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorpusVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorpusVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is deferred, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_corpus_voice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorpusVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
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

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.voice_fl;
      FrameLayout voiceFl = ViewBindings.findChildViewById(rootView, id);
      if (voiceFl == null) {
        break missingId;
      }

      id = R.id.voice_iv;
      ImageView voiceIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceIv == null) {
        break missingId;
      }

      id = R.id.voice_svga;
      SvgaView voiceSvga = ViewBindings.findChildViewById(rootView, id);
      if (voiceSvga == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a FrameLayout fails this
      // cast with a ClassCastException.
      return new ItemCorpusVoiceBinding((FrameLayout) rootView, deleteIv, descDetailTv, llVoice,
          voiceFl, voiceIv, voiceSvga);
    }
    // id still holds the last value assigned before the break, so the message names the exact view
    // that was absent. For example, it names delete_iv if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
