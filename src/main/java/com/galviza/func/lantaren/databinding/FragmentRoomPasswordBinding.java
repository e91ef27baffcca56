/*
 * Gives typed access to the nine child views of the fragment_room_password layout under its
 * ConstraintLayout root: a ProgressButton, an SmsInputView, two LinearLayouts and five TextViews.
 * inflate inflates the layout and delegates to bind. bind looks up each id in order and builds the
 * holder only if all nine exist; otherwise it throws, naming the first missing id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.ProgressButton;
import com.galviza.ui_component.widget.SmsInputView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/fragment_room_password.xml.
 */
public final class FragmentRoomPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton btnNext;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final SmsInputView sms;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvSecond;

    /**
     * Private, so the only way to get an instance is through bind, after every view has been
     * checked for null.
     */
    private FragmentRoomPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton btnNext, @NonNull TextView confirmBtn, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull SmsInputView sms, @NonNull TextView tvDays, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.confirmBtn = confirmBtn;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.sms = sms;
        this.tvDays = tvDays;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false so the inflater can build fitting layout params
        // while leaving the attach to the step below.
        View root = inflater.inflate(R.layout.fragment_room_password, parent, false);
        // A true attachToParent requires a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomPasswordBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // A null from any lookup breaks to the error path after this block, and the lookups after
        // it are skipped.
        missingId: {
            id = R.id.btn_next;
            // The generic lookup is cast to ProgressButton here, and later to SmsInputView for
            // sms; the view under each id must be of that class or a subclass, or
            // ClassCastException is thrown.
            ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.sms;
            SmsInputView sms = ViewBindings.findChildViewById(rootView, id);
            if (sms == null) {
                break missingId;
            }

            id = R.id.tv_days;
            TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_minute;
            TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; any other type throws
            // ClassCastException.
            return new FragmentRoomPasswordBinding((ConstraintLayout) rootView, btnNext, confirmBtn, ll1, ll2, sms, tvDays, tvHour, tvMinute, tvSecond);
        }
        // Example: if tv_minute is missing, seven lookups pass, id is left at tv_minute's id, and
        // getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so the caller sees the missing view at binding time
        // instead of later on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
