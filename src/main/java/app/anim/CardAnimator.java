/*
 * Builds and holds Android property animators for a card screen. They cover a slide-and-fade out
 * and back in for a card image and its icon, a staggered alpha pulse with a header zoom for up to
 * eight slot views, and an endless fade for up to four avatar views. Callers first fill the public
 * view and list fields, then call initCardAnimators, createItemAnimators and createBlinkAnimators.
 * Each of these creates an animator only while its field is still null, so repeat calls keep the
 * first instances and the views they were bound to. Each slot pulse starts its header scale-up
 * when it begins; when it ends, it cancels that slot's end and tail animators and stores false in
 * runningFlags under the slot index.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.soldaren.melnorix.R;

import java.util.ArrayList;

/**
 * Holds every animator in a public field so callers can start, cancel or chain them directly.
 * Apart from the header scale-ups, which a pulse's start listener launches, nothing in this class
 * starts an animator.
 */
public final class CardAnimator {

    /**
     * The card image pair moves the image down 100 px and fades it out over 500 ms. The in pair
     * reverses both after a 500 ms start delay.
     */
    public ObjectAnimator cardSlideOut, cardFadeOut, cardSlideIn, cardFadeIn;
    /**
     * The icon animators mirror the card ones exactly: the same 100 px travel, 500 ms durations
     * and 500 ms delay on the in pair.
     */
    public ObjectAnimator iconFadeIn, iconSlideIn, iconSlideOut, iconFadeOut;

    /**
     * There is one end-cancel and one tail animator per slot, 0 to 7. A slot's pulse end listener
     * cancels both whenever they are non-null.
     */
    public ObjectAnimator slot1EndCancel, slot2EndCancel, slot3EndCancel, slot4EndCancel;
    public ObjectAnimator slot5EndCancel, slot6EndCancel, slot7EndCancel, slot0EndCancel, slot0Tail, slot1Tail;
    public ObjectAnimator slot2Tail, slot3Tail, slot4Tail, slot5Tail, slot6Tail, slot7Tail;
    /**
     * The pulse for slot N targets the view of the list entry whose index is N.
     */
    public ObjectAnimator pulseSlot0, pulseSlot1, pulseSlot2, pulseSlot3, pulseSlot4, pulseSlot5, pulseSlot6, pulseSlot7;
    /**
     * The header scale-ups go from 1 to 1.3 over 750 ms. They exist only when the slot view has an
     * fl_header child.
     */
    public ObjectAnimator scaleXSlot0,scaleXSlot1,scaleXSlot2,scaleXSlot3,scaleXSlot4,scaleXSlot5,scaleXSlot6,scaleXSlot7;
    public ObjectAnimator scaleYSlot0,scaleYSlot1,scaleYSlot2,scaleYSlot3,scaleYSlot4,scaleYSlot5,scaleYSlot6,scaleYSlot7;
    /**
     * The names follow the start delay in milliseconds: blink indices 0, 1, 2 and 3 map to delays
     * of 0, 500, 1500 and 2000 ms.
     */
    public ObjectAnimator blinkDelay0, blinkDelay500, blinkDelay1500, blinkDelay2000;

    /**
     * Keyed by slot index, so eight slots fit the initial capacity. createItemAnimators stores
     * false at creation and each pulse end listener stores false again.
     */
    public final SparseArray<Boolean> runningFlags = new SparseArray<>(8);

    // 카드 이미지 자체 애니메이션( 아래로 스윽 했다가 위로 스윽)
    public ImageView cardImage;
    /**
     * Raw list whose elements are cast to TwinkleCellAnimatorListener; each one supplies a slot
     * index and the view to pulse.
     */
    public ArrayList items;
    /**
     * Raw list whose elements are cast to TwinkleCellAnimatorListener; only the index and
     * avatarView of each are read.
     */
    public ArrayList blinkItems;

    // 카드 아이콘 애니메이션( 아래로 스윽 했다가 위로 스윽)
    public ImageView iconImage;

    public AnimatorSet primarySet, secondarySet;

    /**
     * The constructor does nothing. The animators capture their target views when created, so
     * cardImage, iconImage, items and blinkItems must be assigned before the matching create
     * method runs.
     */
    @SuppressLint("UseSparseArrays")
    public CardAnimator(){}

    // 카드 이미지 / 아이콘 애니메이션 생성
    public final void initCardAnimators() {
        // Every null guard makes this method repeatable. A second call keeps the existing
        // animators, which are still bound to whatever cardImage and iconImage held at the first
        // call, so replacing those views afterwards does not retarget the animators.
        if( cardSlideOut == null ) {
            // translationY is an offset in pixels from the laid-out position, so 0 to 100 moves
            // the image down by 100 px and leaves it there.
            cardSlideOut = ObjectAnimator.ofFloat(this.cardImage, "translationY", 0f, 100f)
                    .setDuration(500);
        }
        if( cardFadeOut == null ) {
            cardFadeOut = ObjectAnimator.ofFloat(this.cardImage, "alpha", 1f, 0f)
                    .setDuration(500);
        }
        if( cardSlideIn == null ) {
            // Starts from the 100 px offset that cardSlideOut leaves behind and ends back at the
            // laid-out position.
            cardSlideIn = ObjectAnimator.ofFloat(this.cardImage, "translationY", 100f, 0f)
                    .setDuration(500);
            // The delay equals the out duration. If all four card animators start together, the
            // image reaches 100 px and alpha 0 at 500 ms, then returns to 0 px and alpha 1 at 1000
            // ms.
            cardSlideIn.setStartDelay(500);
        }
        if( cardFadeIn == null ) {
            cardFadeIn = ObjectAnimator.ofFloat(this.cardImage, "alpha", 0f, 1f)
                    .setDuration(500);
            cardFadeIn.setStartDelay(500);
        }
        // Delayed by 500 ms like cardFadeIn, so the icon reappears in step with the card.
        if( iconFadeIn == null ) {
            iconFadeIn = ObjectAnimator.ofFloat(this.iconImage, "alpha", 0.0f, 1.0f)
                    .setDuration(500);
            iconFadeIn.setStartDelay(500);
        }
        if( iconSlideIn == null ) {
            iconSlideIn = ObjectAnimator.ofFloat(this.iconImage, "translationY", 100f, 0f)
                    .setDuration(500);
            iconSlideIn.setStartDelay(500);
        }
        // The icon out pair has no delay, so it runs during the same first 500 ms as the card out
        // pair.
        if( iconSlideOut == null ) {
            iconSlideOut = ObjectAnimator.ofFloat(this.iconImage, "translationY",0f, 100f)
                    .setDuration(500);
        }
        if( iconFadeOut == null ) {
            iconFadeOut = ObjectAnimator.ofFloat(this.iconImage, "alpha", 1f, 0f)
                    .setDuration(500);
        }
    }

    // 슬롯별 알파 애니메이션과 헤더 확대 애니메이션 생성 (슬롯 번호만큼 시작 지연)
    public final void createItemAnimators() {
        // A null list returns with nothing created. An empty list also leaves every slot field
        // null.
        if (items == null)
            return;
        for( Object e : this.items ) {
            // Each element must be a TwinkleCellAnimatorListener; any other type makes this cast
            // throw ClassCastException and stops the remaining slots from being set up.
            TwinkleCellAnimatorListener t = ( TwinkleCellAnimatorListener ) e;
            // May be null when the slot view has no fl_header child. In that case no scale
            // animators are built for this slot, and the start listener simply skips them.
            View fl_header = t.view.findViewById(R.id.fl_header);
            // Indices outside 0 to 7 match no case and are ignored. If two entries share an index,
            // the first one's view gets the pulse and the later entry only fills header scales
            // still missing.
            switch (t.index) {
                case 0:
                    if (pulseSlot0 == null) {
                        // Six evenly spaced keyframes split the run into five parts. Over the
                        // animated fraction, alpha rises from 0 to 1 in the first fifth, holds at
                        // 1 until 0.8, and falls back to 0 in the last fifth.
                        pulseSlot0 = ObjectAnimator.ofFloat(t.view, "alpha", 0f, 1f, 1f, 1f, 1f, 0f)
                                .setDuration(4000);
                        // Stagger is index times 839 ms; slot 0 starts at once. This only applies
                        // to the first start.
                        pulseSlot0.setStartDelay(t.index * 839);
                        // The cell itself is registered as a lifecycle listener before the
                        // anonymous listener below, so it is told of start and end first.
                        pulseSlot0.addListener(t);
                        pulseSlot0.addUpdateListener(new TwinkleAnimUpdateListener1(this, fl_header, t));
                        pulseSlot0.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Ending the pulse also stops this slot's companion animators, so
                                // none keeps running after the view has faded out.
                                if (slot0EndCancel != null)
                                    slot0EndCancel.cancel();
                                if (slot0Tail != null)
                                    slot0Tail.cancel();
                                // Marks slot 0 as not running. append on an existing key replaces
                                // the value, which matches what put does in the other slots.
                                runningFlags.append(t.index, false);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                // The scale fields are read when the pulse starts, not when the
                                // listener is built. Headers created later in this same pass are
                                // therefore still started.
                                if( scaleXSlot0 != null )
                                    scaleXSlot0.start();
                                if( scaleYSlot0 != null )
                                    scaleYSlot0.start();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }
                        });
                        // Creates slot 0's flag before any run, so runningFlags has an entry for
                        // every slot that has a pulse.
                        runningFlags.append(t.index, false);
                    }
                    // 헤더 애니메이션( X축 )
                    if (fl_header!=null && scaleXSlot0 == null) {
                        // Scales the header from its normal size to 130 percent over the first 750
                        // ms of the pulse. headerScaleBack returns it.
                        scaleXSlot0 = ObjectAnimator.ofFloat(fl_header, "scaleX", 1f, 1.3f)
                                .setDuration(750);
                    }

                    // 헤더 애니메이션( Y축 )
                    if (fl_header!=null && scaleYSlot0 == null) {
                        scaleYSlot0 = ObjectAnimator.ofFloat(fl_header, "scaleY", 1f, 1.3f)
                                .setDuration(750);
                    }
                    break;
                case 1:
                    // Slot 1 follows exactly the same steps as slot 0, with its own fields and
                    // update listener class.
                    if (pulseSlot1 == null) {
                        pulseSlot1 = ObjectAnimator.ofFloat(t.view, "alpha", 0f, 1f, 1f, 1f, 1f, 0f)
                                .setDuration(4000);
                        // 1 × 839 gives slot 1 a first-start delay of 839 ms.
                        pulseSlot1.setStartDelay(t.index * 839);
                        pulseSlot1.addListener(t);
                        pulseSlot1.addUpdateListener(new TwinkleAnimUpdateListener2(this, fl_header, t));
                        pulseSlot1.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (slot1EndCancel != null)
                                    slot1EndCancel.cancel();
                                if (slot1Tail != null)
                                    slot1Tail.cancel();
                                // put replaces any earlier value for this index, so the flag ends
                                // false after every run.
                                runningFlags.put(t.index, false);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                if( scaleXSlot1 != null )
                                    scaleXSlot1.start();
                                if( scaleYSlot1 != null )
                                    scaleYSlot1.start();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) { }

                            @Override
                            public void onAnimationCancel(Animator animator) { }
                        });
                        runningFlags.put(t.index, false);
                    }
                    // Skipped when the header is missing or an earlier entry with the same index
                    // already built it.
                    if (fl_header!=null && scaleXSlot1 == null) {
                        scaleXSlot1 = ObjectAnimator.ofFloat(fl_header, "scaleX", 1f, 1.3f)
                                .setDuration(750);
                    }
                    // 헤더 애니메이션( Y축 )
                    if (fl_header!=null && scaleYSlot1 == null) {
                        scaleYSlot1 = ObjectAnimator.ofFloat(fl_header, "scaleY", 1f, 1.3f)
                                .setDuration(750);
                    }
                    break;
                case 2:
                    // Slot 2 repeats the slot 0 steps.
                    if (pulseSlot2 == null) {
                        pulseSlot2 = ObjectAnimator.ofFloat(t.view, "alpha", 0f, 1f, 1f, 1f, 1f, 0f)
                                .setDuration(4000);
                        // 2 × 839 = 1678 ms before slot 2's first pulse.
                        pulseSlot2.setStartDelay(t.index * 839);
                        pulseSlot2.addListener(t);
                        pulseSlot2.addUpdateListener(new TwinkleAnimUpdateListener3(this, fl_header, t));
                        pulseSlot2.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (slot2EndCancel != null)
                                    slot2EndCancel.cancel();
                                if (slot2Tail != null)
                                    slot2Tail.cancel();
                                runningFlags.put(t.index, false);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                if( scaleXSlot2 != null )
                                    scaleXSlot2.start();
                                if( scaleYSlot2 != null )
                                    scaleYSlot2.start();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) { }

                            @Override
                            public void onAnimationCancel(Animator animator) { }
                        });
                        runningFlags.put(t.index, false);
                    }
                    // Built only once per holder, even if createItemAnimators is called again.
                    if (fl_header != null && scaleXSlot2 == null) {
                        scaleXSlot2 = ObjectAnimator.ofFloat(fl_header, "scaleX", 1f, 1.3f)
                                .setDuration(750);
                    }
                    // 헤더 애니메이션( Y축 )
                    if (fl_header != null && scaleYSlot2 == null) {
                        scaleYSlot2 = ObjectAnimator.ofFloat(fl_header, "scaleY", 1f, 1.3f)
                                .setDuration(750);
                    }
                    break;
                case 3:
                    // Slot 3 repeats the slot 0 steps.
                    if (pulseSlot3 == null) {
                        pulseSlot3 = ObjectAnimator.ofFloat(t.view, "alpha", 0f, 1f, 1f, 1f, 1f, 0f)
                                .setDuration(4000);
                        // 3 × 839 = 2517 ms before slot 3's first pulse.
                        pulseSlot3.setStartDelay(t.index * 839);
                        pulseSlot3.addListener(t);
                        pulseSlot3.addUpdateListener(new TwinkleAnimUpdateListener4(this, fl_header, t));
                        pulseSlot3.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (slot3EndCancel != null)
                                    slot3EndCancel.cancel();
                                if (slot3Tail != null)
                                    slot3Tail.cancel();
                                runningFlags.put(t.index, false);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                if( scaleXSlot3 != null )
                                    scaleXSlot3.start();
                                if( scaleYSlot3 != null )
                                    scaleYSlot3.start();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) { }

                            @Override
                            public void onAnimationCancel(Animator animator) { }
                        });
                        runningFlags.put(t.index, false);
                    }
                    // 헤더 애니메이션( X축 )
                    if (fl_header != null && scaleXSlot3 == null) {
                        scaleXSlot3 = ObjectAnimator.ofFloat(fl_header, "scaleX", 1f, 1.3f)
                                .setDuration(750);
                    }
                    // 헤더 애니메이션( Y축 )
                    if (fl_header != null && scaleYSlot3 == null) {
                        scaleYSlot3 = ObjectAnimator.ofFloat(fl_header, "scaleY", 1f, 1.3f)
                                .setDuration(750);
                    }
                    break;
                case 4:
                    // Slot 4 repeats the slot 0 steps.
                    if (pulseSlot4 == null) {
                        pulseSlot4 = ObjectAnimator.ofFloat(t.view, "alpha", 0f, 1f, 1f, 1f, 1f, 0f)
                                .setDuration(4000);
                        // 4 × 839 = 3356 ms; this slot starts after slot 0 has already passed most
                        // of its 4000 ms run.
                        pulseSlot4.setStartDelay(t.index * 839);
                        pulseSlot4.addListener(t);
                        pulseSlot4.addUpdateListener(new TwinkleAnimUpdateListener5(this, fl_header, t));
                        pulseSlot4.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (slot4EndCancel != null)
                                    slot4EndCancel.cancel();
                                if (slot4Tail != null)
                                    slot4Tail.cancel();
                                runningFlags.put(t.index, false);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                if( scaleXSlot4 != null )
                                    scaleXSlot4.start();
                                if( scaleYSlot4 != null )
                                    scaleYSlot4.start();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) { }

                            @Override
                            public void onAnimationCancel(Animator animator) { }
                        });
                        runningFlags.put(t.index, false);
                    }
                    // 헤더 애니메이션( X축 )
                    if (fl_header != null && scaleXSlot4 == null) {
                        scaleXSlot4 = ObjectAnimator.ofFloat(fl_header, "scaleX", 1f, 1.3f)
                                .setDuration(750);
                    }
                    // 헤더 애니메이션( Y축 )
                    if (fl_header != null && scaleYSlot4 == null) {
                        scaleYSlot4 = ObjectAnimator.ofFloat(fl_header, "scaleY", 1f, 1.3f)
                                .setDuration(750);
                    }
                    break;
                case 5:
                    // Slot 5 repeats the slot 0 steps.
                    if (pulseSlot5 == null) {
                        pulseSlot5 = ObjectAnimator.ofFloat(t.view, "alpha", 0f, 1f, 1f, 1f, 1f, 0f)
                                .setDuration(4000);
                        // 5 × 839 = 4195 ms, so slot 5 begins just after slot 0's pulse has
                        // finished.
                        pulseSlot5.setStartDelay(t.index * 839);
                        pulseSlot5.addListener(t);
                        pulseSlot5.addUpdateListener(new TwinkleAnimUpdateListener6(this, fl_header, t));
                        pulseSlot5.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (slot5EndCancel != null)
                                    slot5EndCancel.cancel();
                                if (slot5Tail != null)
                                    slot5Tail.cancel();
                                runningFlags.put(t.index, false);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                if( scaleXSlot5 != null )
                                    scaleXSlot5.start();
                                if( scaleYSlot5 != null )
                                    scaleYSlot5.start();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) { }

                            @Override
                            public void onAnimationCancel(Animator animator) { }
                        });
                        runningFlags.put(t.index, false);
                    }
                    // 헤더 애니메이션( X축 )
                    if (fl_header != null && scaleXSlot5 == null) {
                        scaleXSlot5 = ObjectAnimator.ofFloat(fl_header, "scaleX", 1f, 1.3f)
                                .setDuration(750);
                    }
                    // 헤더 애니메이션( Y축 )
                    if (fl_header != null && scaleYSlot5 == null) {
                        scaleYSlot5 = ObjectAnimator.ofFloat(fl_header, "scaleY", 1f, 1.3f)
                                .setDuration(750);
                    }
                    break;
                case 6:
                    // Slot 6 repeats the slot 0 steps.
                    if (pulseSlot6 == null) {
                        pulseSlot6 = ObjectAnimator.ofFloat(t.view, "alpha", 0f, 1f, 1f, 1f, 1f, 0f)
                                .setDuration(4000);
                        // 6 × 839 = 5034 ms before slot 6's first pulse.
                        pulseSlot6.setStartDelay(t.index * 839);
                        pulseSlot6.addListener(t);
                        pulseSlot6.addUpdateListener(new TwinkleAnimUpdateListener7(this, fl_header, t));
                        pulseSlot6.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (slot6EndCancel != null)
                                    slot6EndCancel.cancel();
                                if (slot6Tail != null)
                                    slot6Tail.cancel();
                                runningFlags.put(t.index, false);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                if (scaleXSlot6 != null)
                                    scaleXSlot6.start();
                                if( scaleYSlot6 != null )
                                    scaleYSlot6.start();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) { }

                            @Override
                            public void onAnimationCancel(Animator animator) { }
                        });
                        runningFlags.put(t.index, false);
                    }
                    // 헤더 애니메이션( X축 )
                    if (fl_header != null && scaleXSlot6 == null) {
                        scaleXSlot6 = ObjectAnimator.ofFloat(fl_header, "scaleX", 1f, 1.3f)
                                .setDuration(750);
                    }
                    // 헤더 애니메이션( Y축 )
                    if (fl_header != null && scaleYSlot6 == null) {
                        scaleYSlot6 = ObjectAnimator.ofFloat(fl_header, "scaleY", 1f, 1.3f)
                                .setDuration(750);
                    }
                    break;
                case 7:
                    // Slot 7 is the last slot handled; higher indices match no case.
                    if (pulseSlot7 == null) {
                        pulseSlot7 = ObjectAnimator.ofFloat(t.view, "alpha", 0f, 1f, 1f, 1f, 1f, 0f)
                                .setDuration(4000);
                        // 7 × 839 = 5873 ms, so the whole wave of eight pulses spans 5873 + 4000 =
                        // 9873 ms from a common start.
                        pulseSlot7.setStartDelay(t.index * 839);
                        pulseSlot7.addListener(t);
                        pulseSlot7.addUpdateListener(new TwinkleAnimUpdateListener8(this, fl_header, t));
                        pulseSlot7.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (slot7EndCancel != null)
                                    slot7EndCancel.cancel();
                                if (slot7Tail != null)
                                    slot7Tail.cancel();
                                runningFlags.put(t.index, false);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                if (scaleXSlot7 != null)
                                    scaleXSlot7.start();
                                if ( scaleYSlot7 != null )
                                    scaleYSlot7.start();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) { }

                            @Override
                            public void onAnimationCancel(Animator animator) { }
                        });
                        runningFlags.put(t.index, false);
                    }
                    // 헤더 애니메이션( X축 )
                    if (fl_header != null && scaleXSlot7 == null) {
                        scaleXSlot7 = ObjectAnimator.ofFloat(fl_header, "scaleX", 1f, 1.3f)
                                .setDuration(750);
                    }

                    // 헤더 애니메이션( Y축 )
                    if (fl_header != null && scaleYSlot7 == null) {
                        scaleYSlot7 = ObjectAnimator.ofFloat(fl_header, "scaleY", 1f, 1.3f)
                                .setDuration(750);
                    }
                    break;

            }
        }
    }

    // 슬롯별로 시작 지연을 달리한 무한 반복 페이드 아웃 애니메이션 생성
    public final void createBlinkAnimators() {
        // A null list returns with nothing created.
        if ( this.blinkItems == null )
            return;
        // Each element must be a TwinkleCellAnimatorListener; only avatarView is animated, and the
        // cell is not registered as a listener here.
        for (Object e : this.blinkItems) {
            TwinkleCellAnimatorListener t = (TwinkleCellAnimatorListener) e;
            // Only indices 0 to 3 are handled; any other index is skipped.
            switch (t.index) {
                case 0:
                    if (blinkDelay0 == null) {
                        // Fades the avatar from fully shown to hidden over 3000 ms.
                        blinkDelay0 = ObjectAnimator.ofFloat(t.avatarView, "alpha", 1f, 0f)
                                .setDuration(3000);
                        // With RESTART, alpha jumps back to 1 at the start of each cycle instead
                        // of fading in again.
                        blinkDelay0.setRepeatMode(ValueAnimator.RESTART);
                        blinkDelay0.setRepeatCount(ValueAnimator.INFINITE);
                        // Delay 0 makes index 0 the reference that the other three blinks are
                        // offset from.
                        blinkDelay0.setStartDelay(0);
                    }
                    break;
                case 1:
                    if (blinkDelay500 == null) {
                        blinkDelay500 = ObjectAnimator.ofFloat(t.avatarView, "alpha", 1f, 0f)
                                .setDuration(3000);
                        blinkDelay500.setRepeatMode(ValueAnimator.RESTART);
                        blinkDelay500.setRepeatCount(ValueAnimator.INFINITE);
                        // A start delay applies only before the first cycle. If all four start
                        // together, index 1 stays 500 ms behind index 0 on every repeat.
                        blinkDelay500.setStartDelay(500);
                    }
                    break;
                case 2:
                    if (blinkDelay1500 == null) {
                        blinkDelay1500 = ObjectAnimator.ofFloat(t.avatarView, "alpha", 1f, 0f)
                                .setDuration(3000);
                        blinkDelay1500.setRepeatMode(ValueAnimator.RESTART);
                        blinkDelay1500.setRepeatCount(ValueAnimator.INFINITE);
                        // 1500 ms is half of the 3000 ms cycle, so index 2 is fully hidden while
                        // index 0 is halfway through its fade.
                        blinkDelay1500.setStartDelay(1500);
                    }
                    break;
                case 3:
                    if (blinkDelay2000 == null) {
                        blinkDelay2000 = ObjectAnimator.ofFloat(t.avatarView, "alpha", 1f, 0f)
                                .setDuration(3000);
                        blinkDelay2000.setRepeatMode(ValueAnimator.RESTART);
                        blinkDelay2000.setRepeatCount(ValueAnimator.INFINITE);
                        // 2000 ms puts index 3 one third of a cycle before index 0 wraps, given a
                        // common start.
                        blinkDelay2000.setStartDelay(2000);
                    }
                    break;
            }
        }
    }

    /**
     * The header's return from the 1.3 scale its slot's pulse start gives it, run once the pulse
     * is past 19%: axis 1 is scaleX, 2 is scaleY, over the same 750 ms as the scale-up.
     */
    public static ObjectAnimator headerScaleBack(int axis, View header) {
        // Any axis other than 1 picks scaleY, so headerScaleBack(2, h) and headerScaleBack(0, h)
        // both shrink scaleY from 1.3 to 1. A new animator is built on every call and none is
        // cached.
        return ObjectAnimator.ofFloat(header, axis == 1 ? "scaleX" : "scaleY", 1.3f, 1f).setDuration(750);
    }
}
