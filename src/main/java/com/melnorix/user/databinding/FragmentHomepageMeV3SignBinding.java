/*
 * Binds the fragment_homepage_me_v3_sign layout to typed fields under a LinearLayout root. Both
 * inflate overloads build the view tree from the layout resource and then hand it to bind. bind
 * looks up eight children by id and passes them to the constructor, which stores each in a final
 * field once. Every lookup first stores its id in a shared local, so a failed lookup leaves that
 * id behind for the error message.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentHomepageMeV3SignBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View divider;

    /**
     * Parameters run title, frameContainer, divider, contentLayout, bottomLayout, dayText,
     * rewardText, tipText, which is not the field order. The TextView parameters share a type, so
     * a swapped call still compiles and puts the wrong view in the field.
     */
    public FragmentHomepageMeV3SignBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView title, @NonNull FrameLayout frameContainer, @NonNull View divider,
                                           @NonNull LinearLayout contentLayout, @NonNull RelativeLayout bottomLayout,
                                           @NonNull TextView dayText, @NonNull TextView rewardText, @NonNull TextView tipText) {
        this.root = rootView;
        this.title = title;
        this.frameContainer = frameContainer;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.dayText = dayText;
        this.rewardText = rewardText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomepageMeV3SignBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomepageMeV3SignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent only supplies layout params. Attaching happens
        // once, below, and only if the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_homepage_me_v3_sign, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and it needs a non-null parent because
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomepageMeV3SignBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below. Reaching the end
        // of the block returns the binding instead.
        missingId: {
            // id is set before each search, so after a break it still holds the id that failed. If
            // content_layout and day_text are both absent, the error names content_layout because
            // it is checked first.
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.day_text;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.reward_text;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A layout whose top view has another type fails
            // here with a ClassCastException rather than the missing-view error.
            return new FragmentHomepageMeV3SignBinding((LinearLayout) rootView, title,
                    frameContainer, divider, contentLayout, bottomLayout, dayText, rewardText,
                    tipText);
        }
        // getResourceName turns the numeric id into its full package, type and entry name for the
        // message. The NullPointerException reports an absent view, not a null argument.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
