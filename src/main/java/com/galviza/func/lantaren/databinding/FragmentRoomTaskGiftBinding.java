/*
 * Binds R.layout.fragment_room_task_gift: a ConstraintLayout root, four nested
 * ItemRoomTaskGiftBinding items, three ImageViews and two TextViews. Instances come only from the
 * static factories, since the constructor is private. inflate builds the root and calls bind,
 * which resolves nine ids in field order, wraps each task item view in its own binding, and throws
 * naming the first absent id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/fragment_room_task_gift.xml.
 */
public final class FragmentRoomTaskGiftBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; the root is read through getRoot(), which returns it already
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * itemPendingTask and the three itemRocketTask fields share the ItemRoomTaskGiftBinding type;
   * each wraps the view found under its own id.
   */
  @NonNull
  public final ItemRoomTaskGiftBinding itemPendingTask;

  @NonNull
  public final ItemRoomTaskGiftBinding itemRocketTask1;

  @NonNull
  public final ItemRoomTaskGiftBinding itemRocketTask2;

  @NonNull
  public final ItemRoomTaskGiftBinding itemRocketTask3;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Private, so its argument order is relied on only by bind below. Four bindings share one type,
   * the three ImageViews another and the two TextViews a third.
   */
  private FragmentRoomTaskGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ItemRoomTaskGiftBinding itemPendingTask, @NonNull ItemRoomTaskGiftBinding itemRocketTask1, @NonNull ItemRoomTaskGiftBinding itemRocketTask2, @NonNull ItemRoomTaskGiftBinding itemRocketTask3, @NonNull ImageView ivHelp, @NonNull ImageView line1, @NonNull ImageView line2, @NonNull TextView tvAction, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.itemPendingTask = itemPendingTask;
    this.itemRocketTask1 = itemRocketTask1;
    this.itemRocketTask2 = itemRocketTask2;
    this.itemRocketTask3 = itemRocketTask3;
    this.ivHelp = ivHelp;
    this.line1 = line1;
    this.line2 = line2;
    this.tvAction = tvAction;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomTaskGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomTaskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with layout params taken from parent; addView runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_room_task_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomTaskGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pending-task item is resolved before the rocket items, so if item_pending_task is
      // missing, the exception names it and no ItemRoomTaskGiftBinding is built.
      id = R.id.item_pending_task;
      View itemPendingTaskView = ViewBindings.findChildViewById(rootView, id);
      if (itemPendingTaskView == null) {
        break missingId;
      }
      ItemRoomTaskGiftBinding itemPendingTask = ItemRoomTaskGiftBinding.bind(itemPendingTaskView);

      id = R.id.item_rocket_task1;
      View itemRocketTask1View = ViewBindings.findChildViewById(rootView, id);
      if (itemRocketTask1View == null) {
        break missingId;
      }
      ItemRoomTaskGiftBinding itemRocketTask1 = ItemRoomTaskGiftBinding.bind(itemRocketTask1View);

      id = R.id.item_rocket_task2;
      View itemRocketTask2View = ViewBindings.findChildViewById(rootView, id);
      if (itemRocketTask2View == null) {
        break missingId;
      }
      ItemRoomTaskGiftBinding itemRocketTask2 = ItemRoomTaskGiftBinding.bind(itemRocketTask2View);

      // Worked case: with item_rocket_task1 and item_rocket_task2 present but item_rocket_task3
      // absent, three nested bindings exist when the block breaks with id set to
      // R.id.item_rocket_task3, and none of them is returned.
      id = R.id.item_rocket_task3;
      View itemRocketTask3View = ViewBindings.findChildViewById(rootView, id);
      if (itemRocketTask3View == null) {
        break missingId;
      }
      ItemRoomTaskGiftBinding itemRocketTask3 = ItemRoomTaskGiftBinding.bind(itemRocketTask3View);

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout matches the type of the private field; any other root
      // class throws ClassCastException here.
      return new FragmentRoomTaskGiftBinding((ConstraintLayout) rootView, itemPendingTask, itemRocketTask1, itemRocketTask2, itemRocketTask3, ivHelp, line1, line2, tvAction, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
