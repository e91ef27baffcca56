package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Binding for task gifts, with exactly three task slots, taskOne to taskThree, held as separate
 * nested bindings. A fourth task has no slot here.
 */
public final class FragmentRoomTaskGiftBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ItemRoomTaskGiftBinding taskOne;

    @NonNull
    public final ItemRoomTaskGiftBinding taskTwo;

    @NonNull
    public final ItemRoomTaskGiftBinding taskThree;

    /**
     * bgImage and iconImage are both ImageView, so their position in the call decides which is
     * which.
     */
    public FragmentRoomTaskGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bgImage, @NonNull ImageView iconImage,
            @NonNull ItemRoomTaskGiftBinding taskOne, @NonNull ItemRoomTaskGiftBinding taskTwo,
            @NonNull ItemRoomTaskGiftBinding taskThree) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.iconImage = iconImage;
        this.taskOne = taskOne;
        this.taskTwo = taskTwo;
        this.taskThree = taskThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomTaskGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomTaskGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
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
            id = R.id.arrow_1;
            ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.arrow_2;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.gift_1;
            View taskOne = ViewBindings.findChildViewById(rootView, id);
            if (taskOne == null) {
                break missingId;
            }
            ItemRoomTaskGiftBinding binding_taskOne = ItemRoomTaskGiftBinding.bind(taskOne);

            id = R.id.gift_2;
            View taskTwo = ViewBindings.findChildViewById(rootView, id);
            if (taskTwo == null) {
                break missingId;
            }
            ItemRoomTaskGiftBinding binding_taskTwo = ItemRoomTaskGiftBinding.bind(taskTwo);

            id = R.id.gift_3;
            View taskThree = ViewBindings.findChildViewById(rootView, id);
            if (taskThree == null) {
                break missingId;
            }
            ItemRoomTaskGiftBinding binding_taskThree = ItemRoomTaskGiftBinding.bind(taskThree);

            return new FragmentRoomTaskGiftBinding((ConstraintLayout) rootView, bgImage, iconImage,
                    binding_taskOne, binding_taskTwo, binding_taskThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
