/*
 * Maps fragment_pay_fail_third onto four child views and its ConstraintLayout root. The
 * three-argument inflate builds the tree and always ends in bind. bind looks up button_layout,
 * gradient_text, txt_no and txt_ok and passes them with gradientText first. An absent id stops
 * bind at that id with a NullPointerException.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.soldaren.melnorix.R;

public final class FragmentPayFailThirdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    @NonNull
    public final GradientColorTextView gradientText;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtOk;
    /**
     * gradientText comes before buttonLayout here, the reverse of field order. txtNo and txtOk are
     * both TextView and adjacent, so swapping them compiles and binds each to the other's field.
     */
    public FragmentPayFailThirdBinding(@NonNull ConstraintLayout rootView,
            @NonNull GradientColorTextView gradientText, @NonNull LinearLayoutCompat buttonLayout, @NonNull TextView txtNo, @NonNull TextView txtOk) {
    // Assignment order has no effect, because each field takes its same-named parameter.
    this.txtNo = txtNo;
    this.txtOk = txtOk;
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.gradientText = gradientText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayFailThirdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for layout params. addView below attaches the root and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pay_fail_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayFailThirdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_layout;
            LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.gradient_text;
            GradientColorTextView gradientText = ViewBindings.findChildViewById(rootView, id);
            if (gradientText == null) {
                break missingId;
            }

            // txt_no and txt_ok are the two plain TextView lookups, and their ids alone keep txtNo
            // and txtOk apart.
            id = R.id.txt_no;

            TextView txtNo = ViewBindings.findChildViewById(rootView, id);

            if (txtNo == null) {

              break missingId;

            }


            id = R.id.txt_ok;

            TextView txtOk = ViewBindings.findChildViewById(rootView, id);

            if (txtOk == null) {

              break missingId;

            }


            // Lookups start with buttonLayout, but the constructor takes gradientText first, so
            // the call reorders those two.
            return new FragmentPayFailThirdBinding((ConstraintLayout) rootView, gradientText,
                    buttonLayout, txtNo, txtOk);
        }
        // Example: if txt_no is found but txt_ok is not, id holds R.id.txt_ok and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
