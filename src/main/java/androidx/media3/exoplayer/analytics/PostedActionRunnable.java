/*
 * Carries a target object and an integer kind, and on run() casts the target to the type that kind
 * expects and performs one small UI or housekeeping action on it. A single Runnable class can
 * therefore stand in for many posted callbacks. The kind and the target are fixed in the
 * constructor, so a caller must pass a target whose runtime type matches the cast for that kind,
 * or run() fails with a ClassCastException. Kinds 0 through 5 throw IllegalStateException. Every
 * kind not listed, including negative values and values above 18, falls to the default branch,
 * which treats the target as a PaidAuthorViewHolder.
 */
package androidx.media3.exoplayer.analytics;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.soldaren.melnorix.R;
import com.melnorix.user.ui.GameCenterGamePagerFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIFriendConversationFragment;
import com.galviza.audiolive.common.databinding.DialogAccostGiftAnimaBinding;
import com.galviza.audiolive.common.dialog.AccostGiftDialog;
import com.galviza.func.match.chat.AudioChatFragment;
import com.galviza.func.lantaren.ui.newbie.view.SweetFloatingView;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter;
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.gift.widght.LuckyGiftBannerView;
import com.galviza.mall.MallActivity;
import com.galviza.message.fragment.list.PaidAuthorAdapter;

import java.util.concurrent.ThreadPoolExecutor;

import app.valrilor.ValriLorDispatcher;
import app.valrilor.ValriLorEvent;

import lifecycle.CrashReportInitializer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import app.util2.RxBus;

public final class PostedActionRunnable implements Runnable {
    /**
     * Selects the branch run() takes; it never changes after construction.
     */
    public final int a;
    /**
     * Receiver of the action; its required runtime type depends on a, and run() casts it without
     * checking.
     */
    public final Object b;

    /**
     * The target comes first and the kind second, the reverse of the field declaration order.
     */
    public PostedActionRunnable(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object target = this.b;
        // Each handled case casts the target, acts on it and returns, so no case falls through
        // into the next.
        switch (kind) {
            // no caller creates case 0
            case 0:
                throw new IllegalStateException("no caller creates case 0");
            // no caller creates case 1
            case 1:
                throw new IllegalStateException("no caller creates case 1");
            // no caller creates case 2
            case 2:
                throw new IllegalStateException("no caller creates case 2");
            // no caller creates case 3
            case 3:
                throw new IllegalStateException("no caller creates case 3");
            // no caller creates case 4
            case 4:
                throw new IllegalStateException("no caller creates case 4");
            // no caller creates case 5
            case 5:
                throw new IllegalStateException("no caller creates case 5");
            case 6:
                GameCenterGamePagerFragment.runPostedAction((GameCenterGamePagerFragment) target);
                return;
            case 7:
                TUIFriendConversationFragment.refreshConversations((TUIFriendConversationFragment) target);
                return;
            case 8:
                AccostGiftDialog accostGiftDialog = (AccostGiftDialog) target;
                Lazy bindingLazy = accostGiftDialog.bindingLazy;
                // When getContext() returns null, nothing happens, since
                // AnimationUtils.loadAnimation needs a Context to load the resource.
                if (accostGiftDialog.getContext() != null) {
                    try {
                        Animation loadAnimation = AnimationUtils.loadAnimation(accostGiftDialog.getContext(), R.anim.accost_gift_anima);
                        // The listener wrapping the dialog is attached before the animation
                        // starts, so it is in place for every animation callback; the image is
                        // made visible first so the animation runs on a shown view.
                        loadAnimation.setAnimationListener(new AccostGiftDialog.DismissAnimationListener(accostGiftDialog));
                        ((DialogAccostGiftAnimaBinding) bindingLazy.getValue()).giftImage.setVisibility(View.VISIBLE);
                        ((DialogAccostGiftAnimaBinding) bindingLazy.getValue()).giftImage.startAnimation(loadAnimation);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 9:
                AudioChatFragment.runPostedAction((AudioChatFragment) target);
                return;
            case 10:
                LantaRenActivity.runPostedAction((LantaRenActivity) target);
                return;
            case 11:
                RoomPasswordFragment.runPostedAction((RoomPasswordFragment) target);
                return;
            case 12:
                GiftPlayerFragment.runPostedAction((Function0) target);
                return;
            case 13:
                LuckyGiftBannerView luckyGiftBannerView = (LuckyGiftBannerView) target;
                int bannerClassInit = LuckyGiftBannerView.DEFAULT_VALUE;
                // Mirror the view for right-to-left layouts
                if (luckyGiftBannerView.getBinding().directionView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    // A scaleX of -1 flips directionView horizontally around its pivot; in
                    // left-to-right layouts the scale is left untouched.
                    luckyGiftBannerView.getBinding().directionView.setScaleX(-1.0f);
                    return;
                }
                return;
            case 14:
                MallActivity.runPostedAction((MallActivity) target);
                return;
            case 15:
                SweetFloatingView.runPostedAction((SweetFloatingView) target);
                return;
            case 16:
                ValriLorDispatcher valriLorDispatcher = (ValriLorDispatcher) target;
                // release() is called before the size check, so the check sees the queue as it
                // stands after release returns.
                valriLorDispatcher.release();
                // A new ValriLorEvent is posted on the RxBus holder instance only when the
                // dispatcher's queue holds no items; otherwise the action ends after the release.
                if (valriLorDispatcher.queue.items.size() == 0) {
                    ThreadPoolExecutor executor = RxBus.EXECUTOR;
                    RxBus.Holder.INSTANCE.post(new ValriLorEvent());
                    return;
                }
                return;
            case 17:
                ((CrashReportInitializer) target).callback.invoke();
                return;
            case 18:
                LantaRenSeatAdapter lantaRenSeatAdapter = (LantaRenSeatAdapter) target;
                try {
                    // Clearing highlightUserId and then rebinding every item from position 0 to
                    // getItemCount() lets each seat redraw with no highlighted user; an exception
                    // here is printed and ignored.
                    lantaRenSeatAdapter.highlightUserId = null;
                    lantaRenSeatAdapter.notifyItemRangeChanged(0, lantaRenSeatAdapter.getItemCount());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Every kind not matched above lands here, for example 19 or -1.
                PaidAuthorAdapter.PaidAuthorViewHolder holder = (PaidAuthorAdapter.PaidAuthorViewHolder) target;
                int holderClassInit = PaidAuthorAdapter.PaidAuthorViewHolder.DEFAULT_VALUE;
                holder.refreshAnimation();
                // The flag is cleared only after refreshAnimation() returns, so the holder still
                // reads as animating for the whole of that call.
                holder.animating = false;
                return;
        }
    }
}
