/*
 * Maps fragment_first_recharge_pack onto typed fields. inflate creates the tree, and bind looks up
 * nineteen ids, two of which are roots of nested layouts. bind hands those two to
 * LayoutFirstRechargePackBinding.bind and stores the resulting bindings. The constructor receives
 * views and nested bindings in field order. The first id that cannot be found ends bind with a
 * NullPointerException naming it, and anything thrown by a nested bind propagates uncaught.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Binding with twenty fields, two of them LayoutFirstRechargePackBinding instances. getRoot
 * returns only the outer ConstraintLayout, so those two are reached through packMega and
 * packSuper.
 */
public final class FragmentFirstRechargePackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SvgaView bgRechargeButton;

    /**
     * A ConstraintLayout like the root, but found by cl_content among its descendants, so it is a
     * different view.
     */
    @NonNull
    public final ConstraintLayout clContent;

    /**
     * emptyView, topDividerView, ivClose, ivTop and footerView are typed only as View, so any
     * widget at those ids satisfies bind.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final AppCompatTextView findMore;

    /**
     * flContent and flLoading are both FrameLayout and adjacent in the constructor. The ids
     * fl_content and fl_loading keep them apart in bind.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final View topDividerView;

    @NonNull
    public final AppCompatImageView ivChannelIcon;

    @NonNull
    public final View ivClose;

    @NonNull
    public final AppCompatImageView ivHelp;

    @NonNull
    public final View ivTop;

    @NonNull
    public final LinearLayoutCompat llChannel;

    /**
     * packMega and packSuper share a binding type. Which one counts as first is decided
     * solely by constructor argument position.
     */
    @NonNull
    public final LayoutFirstRechargePackBinding packMega;

    /**
     * Bound from the view with id pack_super, after packMega's nested bind has already run.
     */
    @NonNull
    public final LayoutFirstRechargePackBinding packSuper;

    @NonNull
    public final AppCompatTextView rechargeButton;

    @NonNull
    public final RecyclerView rvReward;

    /**
     * A NestedScrollView found by scroll_view. A different type at that id fails the assignment in
     * bind.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View footerView;

    @NonNull
    public final AppCompatTextView tvCountry;

    public FragmentFirstRechargePackBinding(@NonNull ConstraintLayout rootView,
            @NonNull SvgaView bgRechargeButton, @NonNull ConstraintLayout clContent,
            @NonNull View emptyView, @NonNull AppCompatTextView findMore,
            @NonNull FrameLayout flContent, @NonNull FrameLayout flLoading,
            @NonNull View topDividerView, @NonNull AppCompatImageView ivChannelIcon,
            @NonNull View ivClose, @NonNull AppCompatImageView ivHelp,
            @NonNull View ivTop, @NonNull LinearLayoutCompat llChannel,
            @NonNull LayoutFirstRechargePackBinding packMega,
            @NonNull LayoutFirstRechargePackBinding packSuper,
            @NonNull AppCompatTextView rechargeButton, @NonNull RecyclerView rvReward,
            @NonNull NestedScrollView scrollView, @NonNull View footerView,
            @NonNull AppCompatTextView tvCountry) {
        // Every parameter goes to the field of the same name, in declaration order.
        this.rootView = rootView;
        this.bgRechargeButton = bgRechargeButton;
        this.clContent = clContent;
        this.emptyView = emptyView;
        this.findMore = findMore;
        this.flContent = flContent;
        this.flLoading = flLoading;
        this.topDividerView = topDividerView;
        this.ivChannelIcon = ivChannelIcon;
        this.ivClose = ivClose;
        this.ivHelp = ivHelp;
        this.ivTop = ivTop;
        this.llChannel = llChannel;
        this.packMega = packMega;
        this.packSuper = packSuper;
        this.rechargeButton = rechargeButton;
        this.rvReward = rvReward;
        this.scrollView = scrollView;
        this.footerView = footerView;
        this.tvCountry = tvCountry;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstRechargePackBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstRechargePackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent for layout params only. Attaching is done by addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_first_recharge_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstRechargePackBinding bind(@NonNull View rootView) {
        // Kept outside the block so the throw below can name the lookup that failed.
        int id;
        missingId: {
            id = R.id.bg_recharge_button;
            SvgaView bgRechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (bgRechargeButton == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.find_more;
            AppCompatTextView findMore = ViewBindings.findChildViewById(rootView, id);
            if (findMore == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.fl_loading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.top_divider_view;
            View topDividerView = ViewBindings.findChildViewById(rootView, id);
            if (topDividerView == null) {
                break missingId;
            }

            id = R.id.iv_channel_icon;
            AppCompatImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChannelIcon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            View ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_help;
            AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_top;
            View ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_channel;
            LinearLayoutCompat llChannel = ViewBindings.findChildViewById(rootView, id);
            if (llChannel == null) {
                break missingId;
            }

            id = R.id.pack_mega;
            // Fetched as a plain View. Only the nested binding built from it is stored, not this
            // view itself.
            View packMega = ViewBindings.findChildViewById(rootView, id);
            if (packMega == null) {
                break missingId;
            }
            // The nested bind runs before pack_super is looked up, so an exception from it ends
            // this bind before any later id is checked. Its result becomes packMega.
            LayoutFirstRechargePackBinding binding_firstPackItem = LayoutFirstRechargePackBinding.bind(packMega);

            id = R.id.pack_super;
            View packSuper = ViewBindings.findChildViewById(rootView, id);
            if (packSuper == null) {
                break missingId;
            }
            // Built by the same bind method from a different root, and stored as packSuper.
            LayoutFirstRechargePackBinding binding_secondPackItem = LayoutFirstRechargePackBinding.bind(packSuper);

            id = R.id.recharge_button;
            AppCompatTextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.rv_reward;
            RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
            if (rvReward == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.tv_country;
            AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            // Arguments follow field order, with the two nested bindings in positions fourteen and
            // fifteen, right after llChannel.
            return new FragmentFirstRechargePackBinding((ConstraintLayout) rootView, bgRechargeButton,
                    clContent, emptyView, findMore, flContent, flLoading, topDividerView,
                    ivChannelIcon, ivClose, ivHelp, ivTop, llChannel,
                    binding_firstPackItem, binding_secondPackItem, rechargeButton, rvReward,
                    scrollView, footerView, tvCountry);
        }
        // Example: if every view up to ll_channel is found but pack_mega is absent, no nested bind
        // runs and the message names pack_mega.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
