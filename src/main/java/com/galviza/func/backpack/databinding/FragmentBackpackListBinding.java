/*
 * Binds the backpack item list layout, whose root is a FixDragLayout, to ten typed child fields.
 * inflate loads the layout and calls bind. bind looks up each child by id in declaration order and
 * constructs the binding only after all ten are found. The first absent id ends the search and is
 * reported in a NullPointerException.
 */
package com.galviza.func.backpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.FixDragLayout;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentBackpackListBinding implements ViewBinding {

    @NonNull
    public final FixDragLayout rootLayout;

    @NonNull
    public final AppCompatImageView actionAdd;

    @NonNull
    public final AppCompatImageView actionMinus;

    @NonNull
    public final ProgressButton btnAction;

    @NonNull
    public final ProgressButton btnUse;

    @NonNull
    public final FrameLayout containerActions;

    /**
     * Typed as plain View, so any view carrying the empty_view id satisfies the lookup.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final LinearLayoutCompat llEquipmentUse;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatEditText useNumEdit;

    /**
     * Arguments follow the lookup order in bind. actionAdd and actionMinus share a type, and so do
     * btnAction and btnUse, so swapping either pair still compiles but binds the wrong views.
     */
    public FragmentBackpackListBinding(@NonNull FixDragLayout rootLayout,
                                        @NonNull AppCompatImageView actionAdd, @NonNull AppCompatImageView actionMinus,
                                        @NonNull ProgressButton btnAction, @NonNull ProgressButton btnUse,
                                        @NonNull FrameLayout containerActions, @NonNull View emptyView,
                                        @NonNull LinearLayoutCompat llEquipmentUse, @NonNull RecyclerView recycleView,
                                        @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatEditText useNumEdit) {
        this.rootLayout = rootLayout;
        this.actionAdd = actionAdd;
        this.actionMinus = actionMinus;
        this.btnAction = btnAction;
        this.btnUse = btnUse;
        this.containerActions = containerActions;
        this.emptyView = emptyView;
        this.llEquipmentUse = llEquipmentUse;
        this.recycleView = recycleView;
        this.swipeRefresh = swipeRefresh;
        this.useNumEdit = useNumEdit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBackpackListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a detached root that has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackpackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Adding the view happens in the next step,
        // and it requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_backpack_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackpackListBinding bind(@NonNull View rootView) {
        int id;
        // Break exits the block with id set to the id whose lookup just failed, so lookups past
        // that point are skipped.
        missingId: {
            id = R.id.action_add;
            AppCompatImageView actionAdd = ViewBindings.findChildViewById(rootView, id);
            if (actionAdd == null) {
                break missingId;
            }

            id = R.id.action_minus;
            AppCompatImageView actionMinus = ViewBindings.findChildViewById(rootView, id);
            if (actionMinus == null) {
                break missingId;
            }

            id = R.id.btn_action;
            ProgressButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btn_use;
            ProgressButton btnUse = ViewBindings.findChildViewById(rootView, id);
            if (btnUse == null) {
                break missingId;
            }

            id = R.id.container_actions;
            FrameLayout containerActions = ViewBindings.findChildViewById(rootView, id);
            if (containerActions == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // The lookup is generic, so this call resolves to View and performs no narrowing cast.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.ll_equipment_use;
            LinearLayoutCompat llEquipmentUse = ViewBindings.findChildViewById(rootView, id);
            if (llEquipmentUse == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.use_num_edit;
            AppCompatEditText useNumEdit = ViewBindings.findChildViewById(rootView, id);
            if (useNumEdit == null) {
                break missingId;
            }

            // The root must be a FixDragLayout; any other root type throws ClassCastException
            // here, after every child check has already passed.
            return new FragmentBackpackListBinding((FixDragLayout) rootView, actionAdd, actionMinus,
                    btnAction, btnUse, containerActions, emptyView, llEquipmentUse, recycleView,
                    swipeRefresh, useNumEdit);
        }
        // For example, when the first eight lookups succeed but swipe_refresh is absent, id equals
        // R.id.swipe_refresh, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
