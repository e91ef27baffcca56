/*
 * Binds the seven child views of layout activity_local_music_select to final fields under a
 * LinearLayout root, so callers reach them without findViewById. Both inflate overloads end in
 * bind, which looks each id up in a fixed order, from add_action through select_all_checkbox, and
 * stops at the first one not found. The binding is built only when all seven exist. The root
 * passed in must be a LinearLayout, or the cast throws ClassCastException.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/activity_local_music_select.xml.
 */
public final class ActivityLocalMusicSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAction;

  @NonNull
  public final TextView file;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scan;

  @NonNull
  public final CheckBox selectAllCheckbox;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityLocalMusicSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView addAction, @NonNull TextView file, @NonNull RecyclerView list, @NonNull LinearLayout llSelectAll, @NonNull ProgressBar progressBar, @NonNull TextView scan, @NonNull CheckBox selectAllCheckbox) {
    this.rootView = rootView;
    this.addAction = addAction;
    this.file = file;
    this.list = list;
    this.llSelectAll = llSelectAll;
    this.progressBar = progressBar;
    this.scan = scan;
    this.selectAllCheckbox = selectAllCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps parent's layout
    // parameters on the root while the flag decides attachment. A true flag with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.activity_local_music_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming the view that was
    // absent. For example, a layout without R.id.list breaks at the third check, after add_action
    // and file were found.
    missingId: {
      id = R.id.add_action;
      TextView addAction = ViewBindings.findChildViewById(rootView, id);
      if (addAction == null) {
        break missingId;
      }

      id = R.id.file;
      TextView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      return new ActivityLocalMusicSelectBinding((LinearLayout) rootView, addAction, file, list, llSelectAll, progressBar, scan, selectAllCheckbox);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
