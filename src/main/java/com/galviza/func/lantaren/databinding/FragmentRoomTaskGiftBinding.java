package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

}
