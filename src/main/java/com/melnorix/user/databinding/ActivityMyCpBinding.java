/*
 * Holds direct references to the views of the activity_my_cp layout, so callers reach them as
 * fields instead of looking them up by id. A binding comes from inflate, which builds the layout
 * and then calls bind, or from calling bind on a view that already holds the layout. bind looks up
 * every required id under the root in field order. The first id it cannot find stops the lookup
 * with a NullPointerException naming that id. The two included layouts are wrapped in their own
 * binding objects, so their inner views are reached through cpTask and lConfidant.
 */
package com.melnorix.user.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
/**
 * CP and confidant page: title bar, both avatars and names, intimacy level and progress, the CP list container, the confidant list and the CP task list.
 */
public final class ActivityMyCpBinding implements ViewBinding {
  /**
   * This field is private and handed out only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor. Because bind rejects a missing id,
   * none of them is null on a binding it returns.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.ImageView cpAdd;

  @NonNull
  public final android.widget.ImageView cpAvatar;

  @NonNull
  public final android.widget.TextView cpBubble;

  @NonNull
  public final android.widget.FrameLayout cpListContainer;

  /**
   * This holds a binding for the included task layout, not a view; that binding is made from the
   * view found under R.id.cp_task.
   */
  @NonNull
  public final com.melnorix.user.databinding.LayoutCpTaskBinding cpTask;

  @NonNull
  public final android.widget.FrameLayout flLoading;

  @NonNull
  public final android.widget.ImageView ivRank;

  @NonNull
  public final android.widget.ImageView ivRightIcon;

  /**
   * This is likewise a nested binding, for the included layout under R.id.l_confidant.
   */
  @NonNull
  public final com.melnorix.user.databinding.LayoutItemCpOrConfidantListBinding lConfidant;

  @NonNull
  public final android.widget.ImageView myAvatar;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsv;

  @NonNull
  public final android.widget.ProgressBar pb;

  /**
   * It is typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final android.view.View statusBar;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleBar;

  @NonNull
  public final android.widget.TextView tvCpName;

  @NonNull
  public final android.widget.TextView tvDays;

  @NonNull
  public final android.widget.TextView tvExpPEnd;

  @NonNull
  public final android.widget.TextView tvExpPStart;

  @NonNull
  public final android.widget.TextView tvExpSplit;

  @NonNull
  public final android.widget.TextView tvLevelLeft;

  @NonNull
  public final android.widget.TextView tvLevelRight;

  @NonNull
  public final android.widget.TextView tvMyName;

  /**
   * The constructor is private: bind is the only caller, and it passes each view in the same order
   * as the fields.
   */
  private ActivityMyCpBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull android.widget.ImageView back, @NonNull android.widget.ImageView cpAdd, @NonNull android.widget.ImageView cpAvatar, @NonNull android.widget.TextView cpBubble, @NonNull android.widget.FrameLayout cpListContainer, @NonNull com.melnorix.user.databinding.LayoutCpTaskBinding cpTask, @NonNull android.widget.FrameLayout flLoading, @NonNull android.widget.ImageView ivRank, @NonNull android.widget.ImageView ivRightIcon, @NonNull com.melnorix.user.databinding.LayoutItemCpOrConfidantListBinding lConfidant, @NonNull android.widget.ImageView myAvatar, @NonNull androidx.core.widget.NestedScrollView nsv, @NonNull android.widget.ProgressBar pb, @NonNull android.view.View statusBar, @NonNull android.widget.TextView title, @NonNull androidx.constraintlayout.widget.ConstraintLayout titleBar, @NonNull android.widget.TextView tvCpName, @NonNull android.widget.TextView tvDays, @NonNull android.widget.TextView tvExpPEnd, @NonNull android.widget.TextView tvExpPStart, @NonNull android.widget.TextView tvExpSplit, @NonNull android.widget.TextView tvLevelLeft, @NonNull android.widget.TextView tvLevelRight, @NonNull android.widget.TextView tvMyName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.cpAdd = cpAdd;
    this.cpAvatar = cpAvatar;
    this.cpBubble = cpBubble;
    this.cpListContainer = cpListContainer;
    this.cpTask = cpTask;
    this.flLoading = flLoading;
    this.ivRank = ivRank;
    this.ivRightIcon = ivRightIcon;
    this.lConfidant = lConfidant;
    this.myAvatar = myAvatar;
    this.nsv = nsv;
    this.pb = pb;
    this.statusBar = statusBar;
    this.title = title;
    this.titleBar = titleBar;
    this.tvCpName = tvCpName;
    this.tvDays = tvDays;
    this.tvExpPEnd = tvExpPEnd;
    this.tvExpPStart = tvExpPStart;
    this.tvExpSplit = tvExpSplit;
    this.tvLevelLeft = tvLevelLeft;
    this.tvLevelRight = tvLevelRight;
    this.tvMyName = tvMyName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the root passed to bind, the ConstraintLayout the whole layout hangs from.
    return rootView;
  }

  @NonNull
  public static ActivityMyCpBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach, so layout params that a parent
    // would supply are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. The parent only supplies
    // layout params here, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_my_cp, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here, so callers passing true must also
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCpBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it still names the view that was
    // missing.
    int id;
    // A lookup that fails leaves this labeled block with break, which skips the return and falls
    // through to the throw below. The binding is returned only when every lookup succeeds.
    missingId: {
      id = R.id.app_bar;
      // A view found with this id but of another class raises ClassCastException at this
      // assignment instead of breaking out.
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cp_add;
      android.widget.ImageView cpAdd = ViewBindings.findChildViewById(rootView, id);
      if (cpAdd == null) {
        break missingId;
      }

      id = R.id.cp_avatar;
      android.widget.ImageView cpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cpAvatar == null) {
        break missingId;
      }

      id = R.id.cp_bubble;
      android.widget.TextView cpBubble = ViewBindings.findChildViewById(rootView, id);
      if (cpBubble == null) {
        break missingId;
      }

      id = R.id.cp_list_container;
      android.widget.FrameLayout cpListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpListContainer == null) {
        break missingId;
      }

      id = R.id.cp_task;
      // The view is found as a plain View because the id belongs to an included layout; the
      // binding for its contents is made next.
      View cpTask = ViewBindings.findChildViewById(rootView, id);
      if (cpTask == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the remaining ids are looked up.
      com.melnorix.user.databinding.LayoutCpTaskBinding binding_cpTask = com.melnorix.user.databinding.LayoutCpTaskBinding.bind(cpTask);

      id = R.id.fl_loading;
      android.widget.FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      android.widget.ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      android.widget.ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.l_confidant;
      View lConfidant = ViewBindings.findChildViewById(rootView, id);
      if (lConfidant == null) {
        break missingId;
      }
      // The confidant list include follows the same pattern; the constructor takes it as a binding
      // rather than a view.
      com.melnorix.user.databinding.LayoutItemCpOrConfidantListBinding binding_lConfidant = com.melnorix.user.databinding.LayoutItemCpOrConfidantListBinding.bind(lConfidant);

      id = R.id.my_avatar;
      android.widget.ImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.nsv;
      androidx.core.widget.NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pb;
      android.widget.ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.status_bar;
      android.view.View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      androidx.constraintlayout.widget.ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cp_name;
      android.widget.TextView tvCpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpName == null) {
        break missingId;
      }

      id = R.id.tv_days;
      android.widget.TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // The ids tv_exp_pend and tv_exp_pstart map to the fields tvExpPEnd and tvExpPStart.
      id = R.id.tv_exp_pend;
      android.widget.TextView tvExpPEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvExpPEnd == null) {
        break missingId;
      }

      id = R.id.tv_exp_pstart;
      android.widget.TextView tvExpPStart = ViewBindings.findChildViewById(rootView, id);
      if (tvExpPStart == null) {
        break missingId;
      }

      id = R.id.tv_exp_split;
      android.widget.TextView tvExpSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpSplit == null) {
        break missingId;
      }

      id = R.id.tv_level_left;
      android.widget.TextView tvLevelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLeft == null) {
        break missingId;
      }

      id = R.id.tv_level_right;
      android.widget.TextView tvLevelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelRight == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      android.widget.TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      // This line is reached only when every id resolved. The cast makes a root that is not a
      // ConstraintLayout throw ClassCastException.
      return new ActivityMyCpBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appBar, back, cpAdd, cpAvatar, cpBubble, cpListContainer, binding_cpTask, flLoading, ivRank, ivRightIcon, binding_lConfidant, myAvatar, nsv, pb, statusBar, title, titleBar, tvCpName, tvDays, tvExpPEnd, tvExpPStart, tvExpSplit, tvLevelLeft, tvLevelRight, tvMyName);
    }
    // getResourceName turns the last id tried into its full resource name, so the thrown message
    // tells which view of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
