package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.soldaren.melnorix.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.MessageGuideView;

/**
 * Message tab views: app bar, search and more icons, header and banner containers, guide view,
 * menu button, list and title.
 */
public final class FragmentMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final MessageGuideView guideView;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final AppCompatImageView menuButton;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order. The two ImageViews are search then more, and the
     * two FrameLayouts are header then banner. Same-typed pairs compile either way, so a swap only
     * shows at runtime.
     */
    public FragmentMessageBinding(@NonNull ConstraintLayout constraintLayout,
                           @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageView,
                           @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout,
                           @NonNull FrameLayout frameLayout2, @NonNull MessageGuideView messageGuideView,
                           @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView,
                           @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.appBar = appBarLayout;
        this.searchIcon = imageView;
        this.moreIcon = imageView2;
        this.headerContainer = frameLayout;
        this.bannerContainer = frameLayout2;
        this.guideView = messageGuideView;
        this.menuButton = appCompatImageView;
        this.messageList = recyclerView;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.guide_view;
            MessageGuideView guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            id = R.id.header_container;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.menu_button;
            AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.message_list;
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.more_icon;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentMessageBinding((ConstraintLayout) rootView, appBar, searchIcon,
                    moreIcon, headerContainer, bannerContainer, guideView, menuButton, messageList,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
