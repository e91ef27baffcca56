/*
 * Places one twinkle cell inside a TwinkleGroupView and keeps its animator running in a loop.
 * layoutCell must run first: it stores the index, view and group that the callbacks read, computes
 * a target point from the group's extent with a per-index formula, and sizes and centres the
 * avatar there. For AVATAR cells, the start callback asks the group's adapter to bind a user when
 * none is bound yet. Each end that follows no cancel rebinds the cell and restarts the animator
 * after a random delay. The index also keys CardAnimator.runningFlags in the per-slot update
 * listeners.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.fragment.twinkle.TwinkleCellType;
import com.galviza.audiolive.fragment.twinkle.TwinkleGroupView;

import java.util.Random;

public final class TwinkleCellAnimatorListener implements Animator.AnimatorListener {
    public final TwinkleCellType cellType;
    public final Random random;
    public TwinkleGroupView group;
    public View view;
    public ImageView avatarView;
    /**
     * The cell slot; it selects the placement formula and is passed as the position to the
     * adapter's getView.
     */
    public int index;
    /**
     * The target centre of the avatar in the group's coordinates, set by layoutCell.
     */
    public int x;
    public int y;
    /**
     * Set by a cancel, so the end callback that follows does not restart the animator.
     */
    private boolean cancelled;


    public TwinkleCellAnimatorListener(TwinkleCellType c) {
        cellType = c;
        random = new Random();
    }

    /**
     * i and j are the horizontal and vertical extents. Each is divided with integer division
     * before multiplying, so with i = 1080 and j = 1920, index 0 gives (216 * 4, 240) = (864,
     * 240). An index outside 0 to 8 keeps position (0, 0) and an avatar size of 0.
     */
    public final void layoutCell(int i, int j, View view, int index, TwinkleGroupView vwgp) {
        this.index = index;
        this.view = view;
        // The view starts at alpha 0 but visible, so it stays laid out while transparent.
        view.setAlpha(0.0F);
        this.view.setVisibility(View.VISIBLE);
        int position[] = new int[2];
        int avatarHeight = 0;
        group = vwgp;
        switch (index) {
            default:
                break;

            case 0:
                position = (new int[]{(i / 5) * 4, j / 8});
                avatarHeight = group.getResources().getDimensionPixelSize(R.dimen.twinkle_avatar42);
                break;

            case 1:
                position = (new int[]{(i / 6) * 5, (j / 7) * 4});
                avatarHeight = group.getResources().getDimensionPixelSize(R.dimen.twinkle_avatar42);
                break;

            case 2:
                position = (new int[]{i / 9, j / 2});
                avatarHeight = group.getResources().getDimensionPixelSize(R.dimen.twinkle_avatar42);
                break;

            case 3:
                position = (new int[]{i / 7, j / 4});
                avatarHeight = group.getResources().getDimensionPixelSize(R.dimen.twinkle_avatar42);
                break;

            case 4:
                position = (new int[]{i / 2, (j / 10) * 7});
                avatarHeight = group.getResources().getDimensionPixelSize(R.dimen.twinkle_avatar42);
                break;

            case 5:
                position = (new int[]{(i / 5) * 4, (j / 8) * 3});
                avatarHeight = group.getResources().getDimensionPixelSize(R.dimen.twinkle_avatar42);
                break;

            case 6:
                position = (new int[]{i / 2, j / 6});
                avatarHeight = group.getResources().getDimensionPixelSize(R.dimen.twinkle_avatar42);
                break;

            case 7:
                position = (new int[]{i / 6, (j / 7) * 5});
                avatarHeight = group.getResources().getDimensionPixelSize(R.dimen.twinkle_avatar42);
                break;

            case 8: {
                // point on an ellipse at 330 degrees, rotated by 340 degrees around the center
                position = new int[2];
                // Worked example with i = 1080 and j = 1920: radiusX = 154 * 3 = 462, radiusY =
                // 192 * 8 = 1536, and centerY = 960 - 30 = 930.
                int radiusX = (i / 7) * 3;
                int radiusY = (j / 10) * 8;
                int centerY = (j >> 1) - j / 64;
                double tanAbs = Math.abs(Math.tan(Math.toRadians(330)));
                double product = Math.abs(radiusX * radiusY);
                double radiusXd = radiusX;
                // This is the distance from the centre to the ellipse along the ray. tan squared
                // is one third, so r = 462 * 1536 / sqrt(71148 + 2359296), which is about 455.2.
                double r = product / Math.sqrt(tanAbs * tanAbs * radiusXd * radiusXd + radiusY * radiusY);
                // The y offset is taken as negative, about -262.8 in this example.
                double negY = -(tanAbs * r);
                double angle = Math.toRadians(340);
                // A 2D rotation by 340 degrees; here rotatedX is about 427.7 - 89.9 = 337.9, and
                // rotatedY is about -247.0 - 155.7 = -402.7.
                double rotatedX = Math.cos(angle) * r - Math.sin(angle) * negY;
                double rotatedY = Math.cos(angle) * negY + Math.sin(angle) * r;
                // The casts truncate toward zero before the centre is added, giving (337 + 540,
                // -402 + 930) = (877, 528).
                position[0] = (int) rotatedX + (i >> 1);
                position[1] = (int) rotatedY + centerY;
                avatarHeight = group.getResources().getDimensionPixelSize(R.dimen.twinkle_avatar42);
                break;
            }
        }
        // When present, the avatar is made square with side avatarHeight.
        View avatar = view.findViewById(R.id.iv_twinkle_avatar);
        if (avatar != null) {
            avatar.getLayoutParams().height = avatarHeight;
            avatar.getLayoutParams().width = avatarHeight;
        }
        x = position[0];
        y = position[1];
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) this.view.getLayoutParams();
        // Only a view without layout params is attached to the group; one that already has params
        // is not added again, and only its margins change.
        if (fl == null) {
            fl = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            this.view.setLayoutParams(fl);
            vwgp.addView(this.view);
        }
        // The margins put the cell's top-left corner half an avatar side above and to the left of
        // (x, y); with a 126 px side, that is 63 px each way.
        fl.leftMargin = x - (avatarHeight >> 1);
        fl.topMargin = y - (avatarHeight >> 1);
    }

    public final void onAnimationCancel(Animator p1) {
        cancelled = true;
    }

    public final void onAnimationEnd(Animator animator) {
        // A cancel is followed by an end: only a pulse that ran to its end starts again.
        if (cancelled) {
            cancelled = false;
            return;
        }
        // Each completed pulse rebinds an AVATAR cell, which pulls the next queued user through
        // the adapter.
        if (cellType == TwinkleCellType.AVATAR && group != null && group.adapter != null) {
            group.adapter.getView(index, view, group);
        }
        if (random != null) {
            // The next pulse waits between 0 and 5999 ms, so the cells twinkle out of step.
            animator.setStartDelay(random.nextInt(6000));
        }
        animator.start();
    }

    public final void onAnimationRepeat(Animator p1) {
    }

    public final void onAnimationStart(Animator animator) {
        // Binds only while the ll_twinkle tag is false, meaning no user has been shown in this
        // view yet; a bound view keeps its user until its next end.
        if (cellType == TwinkleCellType.AVATAR && group != null && group.adapter != null && view != null &&
                !(Boolean) view.getTag(R.id.ll_twinkle)) {
            group.adapter.getView(index, view, group);
        }
    }
}
