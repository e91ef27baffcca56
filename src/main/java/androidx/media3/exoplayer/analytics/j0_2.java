package androidx.media3.exoplayer.analytics;

import com.melnorix.user.ui.GameCenterGamePagerFragment;
import com.galviza.func.match.chat.AudioChatFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter;
import com.galviza.gift.fragment.GiftPlayerFragment;

import kotlin.jvm.functions.Function0;

/**
 * The Runnable dispatches on kind, and target is cast to that kind's type. A mismatched pair
 * throws ClassCastException.
 */
public final class j0_2 implements Runnable {
    public final int a;
    public final Object b;

    public j0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object target = this.b;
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
            // no caller creates case 7
            case 7:
                throw new IllegalStateException("no caller creates case 7");
            // no caller creates case 8
            case 8:
                throw new IllegalStateException("no caller creates case 8");
            case 9:
                AudioChatFragment.runPostedAction((AudioChatFragment) target);
                return;
            case 10:
                LantaRenActivity.runPostedAction((LantaRenActivity) target);
                return;
            // no caller creates case 11
            case 11:
                throw new IllegalStateException("no caller creates case 11");
            case 12:
                GiftPlayerFragment.runPostedAction((Function0) target);
                return;
            // no caller creates case 13
            case 13:
                throw new IllegalStateException("no caller creates case 13");
            // no caller creates case 14
            case 14:
                throw new IllegalStateException("no caller creates case 14");
            // no caller creates case 15
            case 15:
                throw new IllegalStateException("no caller creates case 15");
            // no caller creates case 16
            case 16:
                throw new IllegalStateException("no caller creates case 16");
            // no caller creates case 17
            case 17:
                throw new IllegalStateException("no caller creates case 17");
            case 18:
                LantaRenSeatAdapter lantaRenSeatAdapter = (LantaRenSeatAdapter) target;
                try {
                    // The highlight is cleared first so that rebinding all seats, 0 to
                    // getItemCount(), draws none as highlighted. Failures are printed, not
                    // rethrown.
                    lantaRenSeatAdapter.highlightUserId = null;
                    lantaRenSeatAdapter.notifyItemRangeChanged(0, lantaRenSeatAdapter.getItemCount());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // no caller creates any other case
            default:
                throw new IllegalStateException("no caller creates case " + kind);
        }
    }
}
