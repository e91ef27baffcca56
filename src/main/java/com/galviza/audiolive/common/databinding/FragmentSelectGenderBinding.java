/*
 * Binds the fragment_select_gender layout, whose FrameLayout root contains two plain views with
 * their text views, a ProgressButton, a second FrameLayout and a LinearLayoutCompat. The
 * three-argument inflate inflates, optionally attaches and calls bind, which is where the fields
 * are filled from a layout. bind looks up boy, boy_tv, btn_next, girl, girl_tv, iv_close and
 * ll_content in that order, and either returns a complete holder or throws naming the first id it
 * could not find.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

/**
 * Eight views, none created here; boy and girl are untyped Views and the two text
 * views share a type, so argument order alone decides identity.
 */
public final class FragmentSelectGenderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * boy and girl are looked up as plain Views, so a view of any class under those ids is
     * accepted.
     */
    @NonNull
    public final View boy;

    @NonNull
    public final AppCompatTextView boyTv;

    @NonNull
    public final ProgressButton btnNext;

    @NonNull
    public final View girl;

    @NonNull
    public final AppCompatTextView girlTv;

    /**
     * The iv_close id must resolve to a FrameLayout here; a view of another class under that id
     * throws ClassCastException in bind.
     */
    @NonNull
    public final FrameLayout ivClose;

    @NonNull
    public final LinearLayoutCompat llContent;

    /**
     * The progress button keeps its ProgressButton type so its own methods need no cast. The outer
     * root and the inner ivClose are distinct fields.
     */
    public FragmentSelectGenderBinding(@NonNull FrameLayout rootView, @NonNull View boy, @NonNull AppCompatTextView boyTv, @NonNull ProgressButton btnNext, @NonNull View girl, @NonNull AppCompatTextView girlTv, @NonNull FrameLayout ivClose, @NonNull LinearLayoutCompat llContent) {
        this.rootView = rootView;
        this.boy = boy;
        this.boyTv = boyTv;
        this.btnNext = btnNext;
        this.girl = girl;
        this.girlTv = girlTv;
        this.ivClose = ivClose;
        this.llContent = llContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Callers without a parent pass null with false; the layout is then inflated with no
        // parent-derived layout params.
        View root = inflater.inflate(R.layout.fragment_select_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectGenderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The boy lookup runs first, so if every child is absent the message names boy.
            id = R.id.boy;
            View boy = ViewBindings.findChildViewById(rootView, id);
            if (boy == null) {
                break missingId;
            }

            id = R.id.boy_tv;
            AppCompatTextView boyTv = ViewBindings.findChildViewById(rootView, id);
            if (boyTv == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.girl;
            View girl = ViewBindings.findChildViewById(rootView, id);
            if (girl == null) {
                break missingId;
            }

            id = R.id.girl_tv;
            AppCompatTextView girlTv = ViewBindings.findChildViewById(rootView, id);
            if (girlTv == null) {
                break missingId;
            }

            id = R.id.iv_close;
            FrameLayout ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // The cast to FrameLayout comes after all seven children resolve, and it is the only
            // check on the root's class.
            return new FragmentSelectGenderBinding((FrameLayout) rootView, boy, boyTv,
                    btnNext, girl, girlTv, ivClose, llContent);
        }
        // A break leaves id on the failed lookup, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
