/*
 * Renders room seats in a RecyclerView, choosing an item layout from the mode string and, in the
 * default mode, from the room type set by updateSeatSize. onBindViewHolder passes each seat, its
 * position and the current highlightUserId to ViewHolder.onBind. onBind first resets reused views,
 * then takes one of three paths: locked seat, empty seat or occupied seat. The occupied path draws
 * the avatar, name, owner or admin badge, mic and talk state, emojis and scores, reading user
 * roles and emoji names from the shared LantaRenViewModel. Seat clicks are forwarded to the
 * SeatClickListener given at construction.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldaren.melnorix.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.data.EmojiInfo;
import com.galviza.audiolive.common.emoji.EmojiSvgaFactory;
import com.galviza.audiolive.common.utils.ViewUtils2;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.enumerate.RoomTypeEnum;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.clicklisteners.ViewClickHandler;
import app.helpers.MiscHelpers;
import app.logging.AppLogger;
import app.util2.ImageLoader;

public class LantaRenSeatAdapter extends ListAdapter<LantaRenSeatEntity, LantaRenSeatAdapter.ViewHolder> {
    /**
     * When true, getSeatNumber renumbers the first eight positions into a two-column order; when
     * false, a seat's number is its position plus one.
     */
    public boolean useSeatMap = false;
    public final SeatClickListener listener;
    public final String mode;

    /**
     * The seat whose user id matches gets the here marker; because this is read in
     * onBindViewHolder, a change shows only on holders bound after it.
     */
    public String highlightUserId;
    public final LantaRenViewModel viewModel;
    /**
     * Compared against RoomTypeEnum indexes; onCreateViewHolder reads it, so updateSeatSize must
     * run before holders are created if the small layout is to be used.
     */
    public int roomType;
    
    public LantaRenSeatAdapter(SeatClickListener listener, String mode, LantaRenViewModel viewModel, String highlightUserId) {
        // Seats are matched by index, so a seat keeps its row when its occupant changes.
        super(new DiffUtil.ItemCallback<LantaRenSeatEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull LantaRenSeatEntity oldItem, @NonNull LantaRenSeatEntity newItem) {
                return oldItem.getIndex() == newItem.getIndex();
            }

            @Override
            public boolean areContentsTheSame(@NonNull LantaRenSeatEntity oldItem, @NonNull LantaRenSeatEntity newItem) {
                // Returning false marks every matched seat as changed, so each submitted list
                // rebinds all seats present in both lists and keeps talk, mic and emoji state
                // current.
                return false;
            }
        });
        FwApp.instance.getResources().getDimensionPixelSize(R.dimen.trtcvoiceroom_seat_item_big_height);
        FwApp.instance.getResources().getDimensionPixelSize(R.dimen.trtcvoiceroom_seat_item_big_avatar_size);
        this.listener = listener;
        this.mode = mode;
        this.viewModel = viewModel;
        this.highlightUserId = highlightUserId;

        // Posts a runnable built from this adapter with selector 18 to the main thread, to run
        // once after 10000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.media3.exoplayer.analytics.PostedActionRunnable(LantaRenSeatAdapter.this, 18), 10000);
    }
    
    /**
     * Records the room type for later onCreateViewHolder calls; the two fifteen-seat types select
     * the small seat layout, and views already created keep their layout until they are recreated.
     */
    public final void updateSeatSize(int type) {
        roomType = type;
        if(roomType == RoomTypeEnum.ZERO_TO_FIFTEEN.getIndex() || roomType == RoomTypeEnum.ONE_TO_FIFTEEN.getIndex()) {
            FwApp.instance.getResources().getDimensionPixelSize(R.dimen.trtcvoiceroom_seat_item_small_height);
            FwApp.instance.getResources().getDimensionPixelSize(R.dimen.trtcvoiceroom_seat_item_small_avatar_size);
        } else {
            FwApp.instance.getResources().getDimensionPixelSize(R.dimen.trtcvoiceroom_seat_item_big_height);
            FwApp.instance.getResources().getDimensionPixelSize(R.dimen.trtcvoiceroom_seat_item_big_avatar_size);
        }
    }
    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each mode is compared with equals called on the literal, so a null mode falls through to
        // the default seat layouts.
        if ("live".equals(mode)) {
            View view = inflater.inflate(R.layout.item_seat_live, parent, false);
            return new ViewHolder(view, this, mode);
        } else if ("game".equals(mode)) {
            View view = inflater.inflate(R.layout.item_seat_ludo, parent, false);
            return new ViewHolder(view, this, mode);
        } else if ("roomPkLeft".equals(mode) || "roomPkRight".equals(mode)) {
            View view = inflater.inflate(R.layout.trtcvoiceroom_item_pk_seat_layout, parent, false);
            return new ViewHolder(view, this, mode);
        } else {
            // Only the two fifteen-seat room types get the small seat layout; every other room
            // type gets the regular one.
            int layoutId = (roomType == RoomTypeEnum.ONE_TO_FIFTEEN.getIndex() || roomType == RoomTypeEnum.ZERO_TO_FIFTEEN.getIndex()) ?
                    R.layout.trtcvoiceroom_item_small_seat_layout
                    : R.layout.trtcvoiceroom_item_seat_layout;
            View view = inflater.inflate(layoutId, parent, false);
            ViewHolder holder = new ViewHolder(view, this, mode);
            return holder;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LantaRenSeatEntity entity = getItem(position);
        holder.onBind(entity, position, highlightUserId);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final EffectsHeaderView avatarView;
        /**
         * Fields marked Nullable are absent from some of the mode layouts, so findViewById leaves
         * them null in those layouts.
         */
        @Nullable
        public final LightTextViewV2 nameView;
        public final AppCompatImageView micStatus;
        @Nullable
        public final ImageView managerIcon;
        @Nullable
        public final ImageView avatarCircle;
        public final SVGAImageView talkBorder;
        @Nullable
        public final View avatarContainer;
        @Nullable
        public final View joinView;
        @Nullable
        public final View scoreContainer;
        @Nullable
        public final AppCompatImageView scoreBg;
        @Nullable
        public final TextView scoreView;
        @Nullable
        public final SvgaView emojiView;
        public final SVGAImageView huDongEmojiView;
        /**
         * The here marker shown on the highlighted seat; onBind checks it for null before using
         * it.
         */
        public final View hereView;
        public final String mode;
        public final LantaRenSeatAdapter adapter;
        /**
         * Remembers whether this holder last showed the here marker, so a later bind to a
         * different seat fades it out instead of hiding it at once.
         */
        public boolean highlighted = false;
        /**
         * Interact type of the emoji now bound to huDongEmojiView; -1 means none is bound, so the
         * next interact emoji gets bound.
         */
        public int interactType = -1;
        /**
         * Dynamic SVGA entity built for the current interact emoji; resetEmoji clears it.
         */
        public com.opensource.svgaplayer.SVGADynamicEntity emojiDrawable = null;

        public ViewHolder(View itemView, LantaRenSeatAdapter adapter, String mode) {
            super(itemView);
            this.adapter = adapter;
            this.mode = mode;
            avatarView = itemView.findViewById(R.id.img_head);
            nameView = itemView.findViewById(R.id.tv_name);
            managerIcon = itemView.findViewById(R.id.iv_manager);
            avatarCircle = itemView.findViewById(R.id.iv_avatar_circle);
            talkBorder = itemView.findViewById(R.id.iv_talk_border);
            avatarContainer = itemView.findViewById(R.id.avatar_container);
            joinView = itemView.findViewById(R.id.tv_join);
            emojiView = itemView.findViewById(R.id.svga_emoji);
            scoreContainer = itemView.findViewById(R.id.container_seat_score);
            scoreBg = itemView.findViewById(R.id.iv_score_bg);
            scoreView = itemView.findViewById(R.id.tv_score);
            hereView = itemView.findViewById(R.id.iv_here);
            micStatus = itemView.findViewById(R.id.iv_mic_status);
            huDongEmojiView = itemView.findViewById(R.id.hu_dong_emoji);
        }

        public void onBind(LantaRenSeatEntity entity, int position, String highlightUserId) {
            // Tags both the row and the avatar with the seat's user id on every bind, replacing
            // the id left by a previous seat in this recycled holder.
            itemView.setTag(entity.getUserId());
            avatarView.setTag(entity.getUserId());

            // A new click handler is created on each bind, wrapping this holder and the adapter's
            // SeatClickListener.
            itemView.setOnClickListener(new ViewClickHandler(14, this, adapter.listener));

            if(hereView != null) {
                // The marker needs a non-empty highlight id equal to this seat's user id; an empty
                // highlight id hides it on every seat.
                if(!TextUtils.isEmpty(highlightUserId) && TextUtils.equals(highlightUserId, entity.getUserId())) {
                    hereView.setVisibility(View.VISIBLE);
                    highlighted = true;
                } else {
                    if (highlighted) {
                        // Fades alpha from 1 to 0 over 400 ms and plays once, with
                        // SeatHideAnimatorListener attached for this holder.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(hereView, "alpha", 1f, 0f);
                        animator.setDuration(400);
                        animator.setRepeatCount(0);
                        animator.addListener(new SeatHideAnimatorListener(ViewHolder.this));
                        animator.start();
                    } else {
                        hereView.setVisibility(View.GONE);
                    }
                    highlighted = false;
                }
            }

            // Views that only some seat states show are reset first, because this holder may still
            // show a previous seat's state; the branches below turn on only what they need.
            avatarView.getOverHeaderImage().setVisibility(View.GONE);
            micStatus.setVisibility(View.GONE);
            if(avatarCircle != null) {
                avatarCircle.setVisibility(View.GONE);
            }
            if(joinView != null) {
                joinView.setVisibility(View.INVISIBLE);
            }
            // Closed or empty seats drop the emoji on the entity itself, so emojiView is hidden
            // just below and the entity holds no emoji if it is bound again.
            if(entity.isClose() || !entity.isUsed()) {
                entity.setEmojiSvga(null);
            }
            if(emojiView != null) {
                emojiView.setVisibility(!TextUtils.isEmpty(entity.getEmojiSvga()) ? View.VISIBLE : View.GONE);
            }
            if(scoreContainer != null) {
                scoreContainer.setVisibility(View.GONE);
            }
            // A locked seat shows the lock drawable and its seat number, then returns early,
            // skipping the score and emoji handling below and the final updateTalkAnimation call.
            if (entity.isClose()) {
                avatarView.playEffect(null, null, null, null);

                // Clearing Glide's request on the image view first stops a late avatar load from
                // the previous seat from replacing the drawable set next.
                Glide.with(avatarView.getCircleImageView().getContext()).clear(avatarView.getCircleImageView());
                avatarView.getCircleImageView().setImageResource(R.drawable.ic_seat_lock);
                if(nameView != null) {
                    // Example: with useSeatMap false, position 0 shows 1.
                    nameView.setText(String.valueOf(getSeatNumber(position)));
                    nameView.setConfig(null);
                }
                talkBorder.setVisibility(View.GONE);
                if(managerIcon != null) {
                    managerIcon.setVisibility(View.GONE);
                }
                resetEmoji();
                return;
            } else if (!entity.isUsed()) {
                avatarView.playEffect(null, null, null, null);

                Glide.with(avatarView.getCircleImageView().getContext()).clear(avatarView.getCircleImageView());
                // In roomPkRight an empty seat shows the lock drawable and keeps any interact
                // emoji; other modes clear the emoji and show the empty seat drawable.
                if(TextUtils.equals(mode, "roomPkRight")) {
                    avatarView.getCircleImageView().setImageResource(R.drawable.ic_seat_lock);
                } else {
                    resetEmoji();
                    avatarView.getCircleImageView().setImageResource(R.drawable.ic_seat);
                }
                if(nameView != null) {
                    nameView.setText(String.valueOf(getSeatNumber(position)));
                    nameView.setConfig(null);
                }
                talkBorder.setVisibility(View.GONE);
                // PK seats reset the score text to the formatted zero count.
                if(TextUtils.equals(mode, "roomPkLeft") || TextUtils.equals(mode, "roomPkRight")) {
                    scoreView.setText(ViewUtils2.INSTANCE.formatCount(0L));
                }
                if(managerIcon != null) {
                    managerIcon.setVisibility(View.GONE);
                }
            } else {
                // The avatar effect comes from the effect URL and content style; the plain avatar
                // circle is shown only when there is no effect URL.
                avatarView.setEffectStyle(entity.getEffectUrl(), entity.getContentStyle());
                if(TextUtils.isEmpty(entity.getEffectUrl()) && avatarCircle != null) {
                    avatarCircle.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(entity.getUserAvatar())) {
                    ImageLoader.loadImage(avatarView.getCircleImageView().getContext(), entity.getUserAvatar(), avatarView.getCircleImageView(),
                            R.drawable.ic_default, R.drawable.ic_default);
                } else {
                    avatarView.getCircleImageView().setImageResource(R.drawable.ic_default);
                }
                // A missing user name falls back to the seat number, with no name styling.
                if (!TextUtils.isEmpty(entity.getUserName())) {
                    if(nameView != null) {
                        nameView.setText(entity.getUserName());
                        nameView.setConfig(entity.getColorName());
                    }
                } else {
                    if(nameView != null) {
                        nameView.setText(String.valueOf(getSeatNumber(position)));
                        nameView.setConfig(null);
                    }
                }
                if(managerIcon != null) {
                    // The role comes from the view model by user id: 0 shows the owner badge, 1
                    // the admin badge, and any other value hides the badge.
                    int userType = adapter.viewModel.getUserType(entity.getUserId());
                    switch(userType) {
                        case 0:
                            managerIcon.setVisibility(View.VISIBLE);
                            managerIcon.setImageResource(R.drawable.icon_owner);
                            break;
                        case 1:
                            managerIcon.setVisibility(View.VISIBLE);
                            managerIcon.setImageResource(R.drawable.icon_admin);
                            break;
                        default:
                            managerIcon.setVisibility(View.GONE);
                            break;
                    }
                }

                // The mic icon and the talk border both come from the entity; bindTalkState also
                // syncs the border animation.
                MiscHelpers.updateMicIcon(micStatus, entity);
                bindTalkState(entity);
                // The join label is shown only when the view model's emoji name map has an entry
                // for this user; otherwise it stays INVISIBLE from the reset above and keeps its
                // layout space.
                if(joinView != null && adapter != null && adapter.viewModel != null) {
                    HashMap<String, String> emojiNameMap = adapter.viewModel.getEmojiNameMap();
                    if(emojiNameMap.get(entity.getUserId()) != null) {
                        try {
                            joinView.setVisibility(emojiNameMap.get(entity.getUserId()) != null ? View.VISIBLE : View.INVISIBLE);
                        } catch(Exception e) {
                            // the join badge is optional, failures are ignored
                        }
                    }
                }

                // An interact emoji is rebound only when its type differs from the one last bound
                // on this holder, so repeated binds during list updates do not restart its
                // animation.
                if(entity.getEmojiInfo() != null && EmojiInfo.Companion.isInteractEmoji(entity.getEmojiInfo())) {
                    if(entity.getEmojiInfo().getInteractType() != interactType) {
                        interactType = entity.getEmojiInfo().getInteractType();
                        bindHuDongEmoji(entity.getEmojiInfo());
                    }
                } else {
                    // For a plain emoji or none, any interact emoji is stopped first, then
                    // emojiView is either cleared or loaded from the seat's SVGA URL.
                    resetEmoji();
                    if(emojiView != null && TextUtils.isEmpty(entity.getEmojiSvga())) {
                        emojiView.loadUrl(null, null);
                    }
                    if(emojiView != null && !TextUtils.isEmpty(entity.getEmojiSvga())) {
                        emojiView.setOnLoadedPlay(true);
                        emojiView.startAnimation();
                        // Once loaded, the seat's emoji is cleared after one run: frames * 1000 / fps ms.
                        emojiView.loadUrl(entity.getEmojiSvga(), videoItem -> {
                            // The fps check avoids dividing by zero; example: 48 frames at 24 fps
                            // schedules the clear after 2000 ms, and a null user id is sent as an
                            // empty string.
                            if (videoItem != null && videoItem.getFps() > 0 && adapter != null && adapter.viewModel != null) {
                                adapter.viewModel.scheduleSeatEmojiClear(videoItem.getFrames() * 1000L / videoItem.getFps(),
                                        entity.getUserId() == null ? "" : entity.getUserId());
                            }
                            return kotlin.Unit.INSTANCE;
                        });
                        emojiView.setVisibility(View.VISIBLE);
                    }
                }

                // PK modes show the battle score and other modes the regular score, each
                // formatted, with a null score shown as 0.
                if(TextUtils.equals(mode, "roomPkRight") || TextUtils.equals(mode, "roomPkLeft")) {
                    if(scoreView != null) {
                        scoreView.setText(ViewUtils2.INSTANCE.formatCount(entity.getBattleScore() == null ? 0 : entity.getBattleScore()));
                    }
                } else {
                    if(scoreContainer != null) {
                        // Only a Boolean TRUE switch shows the score box; null counts as off.
                        scoreContainer.setVisibility(entity.getScoreboardSwitch() != null && entity.getScoreboardSwitch() ? View.VISIBLE : View.GONE);
                    }
                    if(scoreBg != null) {
                        // Background priority is max score first, then team 1 blue, then team 2
                        // red, else the default.
                        if(entity.isScoreMax()) {
                            scoreBg.setImageResource(R.drawable.ic_seat_score_max);
                        } else {
                            if(entity.getPkTeam() != null && entity.getPkTeam() == 1) {
                                scoreBg.setImageResource(R.drawable.ic_seat_score_blue);
                            } else if(entity.getPkTeam() != null && entity.getPkTeam() == 2) {
                                scoreBg.setImageResource(R.drawable.ic_seat_score_red);
                            } else {
                                scoreBg.setImageResource(R.drawable.ic_seat_score_default);
                            }
                        }
                    }
                    if(scoreView != null) {
                        scoreView.setText(ViewUtils2.INSTANCE.formatCount(entity.getScore() == null ? 0 : entity.getScore()));
                    }
                }
            }

            // Runs after this bind has set the talk border's visibility, so the animation matches
            // it; an empty seat reaches here with the border hidden and stops any animation left
            // from a talking seat.
            updateTalkAnimation();
        }

        /**
         * Stops and hides the interact emoji view and drops its entity; interactType goes back to
         * -1 even when that view is absent, so the next interact emoji is not skipped as a repeat.
         */
        public final void resetEmoji() {
            if(huDongEmojiView != null) {
                if(huDongEmojiView.isAnimating()) {
                    huDongEmojiView.stopAnimation();
                }
                huDongEmojiView.d();
                huDongEmojiView.setCallback(null);
                emojiDrawable = null;
                huDongEmojiView.setVisibility(View.GONE);
            }
            interactType = -1;
        }

        /**
         * Looks up the SVGA file name and builds the dynamic entity from the emoji info. An empty
         * name resets instead of playing; otherwise the view is shown and loading starts for a
         * single loop with SeatSvgaCallback. Exceptions are logged rather than thrown, so the rest
         * of onBind still runs.
         */
        private void bindHuDongEmoji(EmojiInfo emojiInfo) {
            if(huDongEmojiView != null) {
                try {
                    String svgaFileName = EmojiSvgaFactory.getSvgaFileName(emojiInfo);
                    emojiDrawable = EmojiSvgaFactory.buildEmojiSvga(emojiInfo);
                    if(TextUtils.isEmpty(svgaFileName)) {
                        resetEmoji();
                    } else {
                        huDongEmojiView.setVisibility(View.VISIBLE);
                        huDongEmojiView.setLoops(1);
                        com.opensource.svgaplayer.c.a_2.a(svgaFileName, new SeatSvgaCallback(ViewHolder.this), huDongEmojiView);
                    }
                } catch(Exception e) {
                    AppLogger.errorWithTrace("bindHuDongEmoji error", e);
                }
            }
        }

        /**
         * Example with useSeatMap true: position 4 gives realNum 5 and seat 3, and position 2
         * gives seat 5; positions from 8 on, and every position when the flag is off, return
         * position plus one.
         */
        public final int getSeatNumber(int position) {
            if (adapter.useSeatMap) {
                // positions 1, 2, 5, 6 become seats 1-4 and positions 3, 4, 7, 8 become seats 5-8
                int realNum = position + 1;
                if (realNum == 1 || realNum == 2 || realNum == 5 || realNum == 6) {
                    if (realNum == 1) {
                        return 1;
                    } else if (realNum == 2) {
                        return 2;
                    } else if (realNum == 5) {
                        return 3;
                    } else if (realNum == 6) {
                        return 4;
                    }
                    return -1;
                }
                if (realNum == 3 || realNum == 4 || realNum == 7 || realNum == 8) {
                    if (realNum == 3) {
                        return 5;
                    } else if (realNum == 4) {
                        return 6;
                    } else if (realNum == 7) {
                        return 7;
                    } else if (realNum == 8) {
                        return 8;
                    }
                    return -1;
                }
            }

            return position + 1;
        }

        /**
         * Does nothing for an empty seat, leaving the border as the caller set it.
         */
        public final void bindTalkState(@NotNull LantaRenSeatEntity seat) {
            if (seat.isUsed()) {  // 说话状态
                if (MiscHelpers.isMuted(seat)) { // 被禁言，不显示
                    talkBorder.setVisibility(View.GONE);
                } else if (seat.isTalk()) { // 说话中
                    talkBorder.setVisibility(View.VISIBLE);
                } else { //未说话
                    talkBorder.setVisibility(View.GONE);
                }

                updateTalkAnimation();
            }
        }

        /**
         * Keeps the SVGA talk border animating only while it is visible; the isAnimating checks
         * stop a running animation from restarting on each bind.
         */
        public final void updateTalkAnimation() {
            if (talkBorder.getVisibility() == View.VISIBLE) {
                if (!talkBorder.isAnimating()) {
                    talkBorder.startAnimation();
                }
            } else {
                if (talkBorder.isAnimating()) {
                    talkBorder.stopAnimation();
                }
            }
        }
    }

    public interface SeatClickListener {
        void onItemClick(View view, int index);
    }

}
