/*
 * Fills a fixed grid of nine lucky-draw cells from a reward list and two day markers. signDayMap
 * turns each adapter position into a slot number, and that slot both indexes the reward in items
 * and is compared with signedDay and currentDay; slot 8 is the sign-in cell rather than a gift.
 * The public fields are read on every bind, so a change shows only when a cell is bound again.
 * onCreateViewHolder builds each cell's binding by id lookup, and onBindViewHolder shows either
 * the gift area with its overlay and border or the sign-in area with its prompt.
 */
package com.galviza.audiolive.fragment.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.databinding.ListItemLuckyDrawBinding;

import app.util2.ImageLoader;

import inflation.ViewInflater;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import rewards.DrawReward;

import signin.SignInClickListener;

public final class LuckyDrawAdapter extends RecyclerView.Adapter<LuckyDrawAdapter.LuckyDrawItem> {
    /**
     * Handed to each holder when the holder is created.
     */
    public LuckyDrawView.OnDrawClickListener listener;

    /**
     * Position to slot: the values 0 through 8 each appear once, so the mapping is one-to-one and
     * findKeyByValue can invert it.
     */
    public Map<Integer, Integer> signDayMap;
    public int signedDay;
    /**
     * -1 means no current day; any other value turns on the gift overlay and marks the sign-in
     * cell as signed.
     */
    public int currentDay = -1;

    /**
     * Rewards indexed by slot, not by position; entries may be of any type, and only
     * DrawReward.Gift entries show an icon.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    public static final class LuckyDrawItem extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final ListItemLuckyDrawBinding binding;
        public final int position;
        public LuckyDrawView.OnDrawClickListener listener;

        public LuckyDrawItem(ListItemLuckyDrawBinding binding, int position, LuckyDrawView.OnDrawClickListener listener) {
            super(binding.rootView);
            this.binding = binding;
            this.position = position;
            this.listener = listener;
        }
    }

    public LuckyDrawAdapter(LuckyDrawView.OnDrawClickListener listener) {
        this.listener = listener;
        // Position 4 maps to slot 8, the sign-in cell; e.g. position 3 shows slot 7's reward and
        // position 8 shows slot 4's.
        this.signDayMap = MapsKt.mapOf(new Pair<>(0, 0), new Pair<>(1, 1), new Pair<>(2, 2), new Pair<>(3, 7), new Pair<>(4, 8), new Pair<>(5, 3), new Pair<>(6, 6), new Pair<>(7, 5), new Pair<>(8, 4));
        this.signedDay = -1;
    }

    /**
     * Inverts signDayMap by scanning its entries; findKeyByValue(7) returns position 3, and a
     * value outside 0 to 8 returns -1.
     */
    public final int findKeyByValue(int value) {
        for (Map.Entry<Integer, Integer> entry : this.signDayMap.entrySet()) {
            int intValue = entry.getKey().intValue();
            if (entry.getValue().intValue() == value) {
                return intValue;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Fixed at nine to match the nine keys of signDayMap; the size of items does not change
        // it.
        return 9;
    }

    @Override
    public void onBindViewHolder(LuckyDrawItem luckyDrawItem, int position) {
        // day and index come from the same lookup; a position missing from the map gives null,
        // which falls back to reward index 0 and is handled as a gift cell.
        Integer day = this.signDayMap.get(position);
        int signed = this.signedDay;
        ArrayList<Object> arrayList = this.items;
        Integer index = this.signDayMap.get(position);
        // getOrNull returns null when items is shorter than the slot, e.g. an empty list, and the
        // icon is then cleared below.
        Object reward = CollectionsKt.getOrNull(arrayList, index != null ? index.intValue() : 0);
        // Every cell except the one mapped to 8 shows a gift; that one is the sign-in cell
        if (day == null || day.intValue() != 8) {
            // 0, 4 and 8 are VISIBLE, INVISIBLE and GONE; rlSign is made INVISIBLE rather than
            // GONE, so it keeps its space in the cell.
            luckyDrawItem.binding.rlGift.setVisibility(0);
            luckyDrawItem.binding.rlSign.setVisibility(4);
            luckyDrawItem.binding.ivBorder.setVisibility(8);
            // Gift cells are not clickable, and clearing the listener also drops one left by a
            // recycled sign-in holder.
            luckyDrawItem.itemView.setOnClickListener(null);
            // The overlay hides only when neither a signed slot nor a current day is set.
            if (signed == -1 && this.currentDay == -1) {
                luckyDrawItem.binding.vTop.setVisibility(8);
            } else {
                luckyDrawItem.binding.vTop.setVisibility(0);
            }
            if (reward instanceof DrawReward.Gift) {
                ImageLoader.load(luckyDrawItem.binding.ivContent, ((DrawReward.Gift) reward).getIcon());
            } else {
                luckyDrawItem.binding.ivContent.setImageDrawable(null);
            }
            // The cell matching the signed slot or the current day gets the border in place of
            // the overlay.
            if ((day != null && signed == day.intValue()) || (day != null && this.currentDay == day.intValue())) {
                luckyDrawItem.binding.vTop.setVisibility(8);
                luckyDrawItem.binding.ivBorder.setVisibility(0);
                return;
            }
            return;
        }
        luckyDrawItem.binding.rlGift.setVisibility(4);
        luckyDrawItem.binding.rlSign.setVisibility(0);
        // Any set current day counts as already signed. Only -1 shows the sign-in prompt.
        if (this.currentDay != -1) {
            luckyDrawItem.binding.tvSignIn.setVisibility(8);
            luckyDrawItem.binding.tvSign.setText(R.string.task_signed);
            luckyDrawItem.binding.svga.setVisibility(8);
            return;
        }
        luckyDrawItem.binding.svga.setVisibility(0);
        luckyDrawItem.binding.tvSignIn.setVisibility(0);
        luckyDrawItem.binding.tvSignIn.setText(R.string.task_sign_in);
        luckyDrawItem.binding.tvSign.setVisibility(8);
        // The listener receives the holder, which carries the draw listener and the currentDay
        // captured when it was created.
        luckyDrawItem.itemView.setOnClickListener(new SignInClickListener(luckyDrawItem));
    }

    @Override
    public LuckyDrawItem onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, because RecyclerView adds item views itself.
        View view = ViewInflater.inflate(viewGroup, R.layout.list_item_lucky_draw, viewGroup, false);
        // missingId always holds the id being looked up, so the exception names the first view the
        // layout lacks.
        int missingId = R.id.iv_border;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_border);
        if (imageView != null) {
            missingId = R.id.iv_content;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_content);
            if (appCompatImageView != null) {
                missingId = R.id.rl_gift;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_gift);
                if (relativeLayout != null) {
                    missingId = R.id.rl_sign;
                    RelativeLayout signLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_sign);
                    if (signLayout != null) {
                        missingId = R.id.svga;
                        SvgaView svgaView = (SvgaView) ViewBindings.findChildViewById(view, R.id.svga);
                        if (svgaView != null) {
                            missingId = R.id.tv_sign;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_sign);
                            if (appCompatTextView != null) {
                                missingId = R.id.tv_sign_in;
                                AppCompatTextView signInText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_sign_in);
                                if (signInText != null) {
                                    missingId = R.id.v_top;
                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.v_top);
                                    if (findChildViewById != null) {
                                        ListItemLuckyDrawBinding listItemLuckyDrawBinding = new ListItemLuckyDrawBinding((ConstraintLayout) view, imageView, appCompatImageView, relativeLayout, signLayout, svgaView, appCompatTextView, signInText, findChildViewById);
                                        // The holder keeps currentDay as it is now; later changes
                                        // to the field do not reach holders already created.
                                        return new LuckyDrawItem(listItemLuckyDrawBinding, this.currentDay, this.listener);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
