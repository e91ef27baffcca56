/*
 * Animates the gift list's inserts, removals, moves and combo-count changes for RecyclerView.
 * RecyclerView first calls animateAdd, animateRemove, animateMove or animateChange for each
 * change; these put the view at its start state and queue it in a pending list.
 * runPendingAnimations then moves each pending list into a batch that starts now or after a delay.
 * While a batch is waiting or running, endAnimation and endAnimations can stop it early and report
 * it finished. isRunning checks all of these lists, and dispatchFinishedWhenDone uses it to tell
 * RecyclerView when every animation has ended.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator of the gift list: a new gift slides in from the start edge while fading in, an
 * expired one slides out past the start edge, the rest move into place and a raised combo count
 * cross-fades. Pending changes are collected by the animateXxx calls and started together in
 * [runPendingAnimations] (removals first, then moves and changes, then additions), as RecyclerView
 * expects of a [SimpleItemAnimator].
 */
open class GiftItemAnimator : SimpleItemAnimator() {

    /**
     * A queued move: the holder's start and end layout positions in pixels. The start already
     * includes any translation the view had when the move was queued.
     */
    class MoveInfo(
        @JvmField val holder: RecyclerView.ViewHolder,
        @JvmField val fromX: Int,
        @JvmField val fromY: Int,
        @JvmField val toX: Int,
        @JvmField val toY: Int
    )

    /**
     * A queued cross-fade. The holders are var because ending one side sets it to null; the info
     * is finished once both are null.
     */
    class ChangeInfo(
        @JvmField var oldHolder: RecyclerView.ViewHolder?,
        @JvmField var newHolder: RecyclerView.ViewHolder?,
        @JvmField val fromX: Int = 0,
        @JvmField val fromY: Int = 0,
        @JvmField val toX: Int = 0,
        @JvmField val toY: Int = 0
    )

    /**
     * Filled by the animateXxx calls and emptied by runPendingAnimations or by ending the
     * animations.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    private val pendingChanges = ArrayList<ChangeInfo>()

    /**
     * Batches taken from the pending lists that wait to start, posted with a delay. Each batch's
     * Runnable removes the batch from its list once it has started its animations.
     */
    @JvmField
    val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    @JvmField
    val movesList = ArrayList<ArrayList<MoveInfo>>()
    @JvmField
    val changesList = ArrayList<ArrayList<ChangeInfo>>()

    /**
     * Holders whose ViewPropertyAnimator was started by an Impl method; endAnimations cancels the
     * animator of each one.
     */
    @JvmField
    val addAnimations = ArrayList<RecyclerView.ViewHolder?>()
    @JvmField
    val moveAnimations = ArrayList<RecyclerView.ViewHolder?>()
    @JvmField
    val removeAnimations = ArrayList<RecyclerView.ViewHolder?>()
    @JvmField
    val changeAnimations = ArrayList<RecyclerView.ViewHolder?>()

    /** Start position of an added view: one width before the start edge, transparent. */
    protected open fun prepareAdd(view: View) {
        /**
         * The offset is at least half the screen width. For example, a 300 px wide view on a 1080
         * px screen starts at -540, so a narrow item still comes from well off-screen.
         */
        view.translationX = -view.width.toFloat().coerceAtLeast(view.resources.displayMetrics.widthPixels / 2f)
        view.alpha = 0f
    }

    /** End position of a removed view: past the start edge. */
    protected open fun removeTarget(view: View): Float = -(view.width.toFloat() + view.left)

    /**
     * Open hooks so a subclass can supply its own listeners. Each listener receives the view, its
     * animator, the holder and this animator.
     */
    protected open fun addListener(view: View, animation: ViewPropertyAnimator, holder: RecyclerView.ViewHolder): Animator.AnimatorListener =
        AddAnimatorListener(view, animation, holder, this)

    protected open fun removeListener(view: View, animation: ViewPropertyAnimator, holder: RecyclerView.ViewHolder): Animator.AnimatorListener =
        RemoveAnimatorListener(view, animation, holder, this)

    protected open fun moveListener(holder: RecyclerView.ViewHolder, deltaX: Int, view: View, deltaY: Int, animation: ViewPropertyAnimator): Animator.AnimatorListener =
        MoveAnimatorListener(this, holder, deltaX, view, deltaY, animation)

    /** Listener of the old view's fade-out: it reports the old holder. */
    protected open fun oldChangeListener(info: ChangeInfo, animation: ViewPropertyAnimator, view: View): Animator.AnimatorListener =
        ChangeNewAnimatorListener(this, info, animation, view)

    /** Listener of the new view's fade-in: it reports the new holder. */
    protected open fun newChangeListener(info: ChangeInfo, animation: ViewPropertyAnimator, view: View): Animator.AnimatorListener =
        ChangeOldAnimatorListener(this, info, animation, view)

    override fun runPendingAnimations() {
        // These flags are read before the lists are cleared, because they decide the delays below.
        val removalsPending = pendingRemovals.isNotEmpty()
        val movesPending = pendingMoves.isNotEmpty()
        val changesPending = pendingChanges.isNotEmpty()
        val additionsPending = pendingAdditions.isNotEmpty()
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) return

        // Removals start at once; every other kind waits for them.
        for (holder in pendingRemovals) animateRemoveImpl(holder)
        pendingRemovals.clear()

        if (movesPending) {
            // The batch is a copy, so holders queued while it waits are not started with it.
            val moves = ArrayList(pendingMoves)
            movesList.add(moves)
            pendingMoves.clear()
            val mover = Runnable {
                for (info in moves) animateMoveImpl(info.holder, info.fromX, info.fromY, info.toX, info.toY)
                moves.clear()
                movesList.remove(moves)
            }
            if (removalsPending) {
                // Moves start after the removals have had removeDuration to slide out.
                ViewCompat.postOnAnimationDelayed(moves[0].holder.itemView, mover, removeDuration)
            } else {
                mover.run()
            }
        }
        if (changesPending) {
            val changes = ArrayList(pendingChanges)
            changesList.add(changes)
            pendingChanges.clear()
            val changer = Runnable {
                for (change in changes) animateChangeImpl(change)
                changes.clear()
                changesList.remove(changes)
            }
            // A change is delayed only if there is an old view to post on; otherwise it runs at
            // once.
            val anyView = changes[0].oldHolder?.itemView
            if (removalsPending && anyView != null) {
                ViewCompat.postOnAnimationDelayed(anyView, changer, removeDuration)
            } else {
                changer.run()
            }
        }
        if (additionsPending) {
            val additions = ArrayList(pendingAdditions)
            additionsList.add(additions)
            pendingAdditions.clear()
            val adder = Runnable {
                for (holder in additions) animateAddImpl(holder)
                additions.clear()
                additionsList.remove(additions)
            }
            // Additions wait for removals, then for the longer of moves and changes. With
            // RecyclerView's default durations (remove 120 ms, move and change 250 ms), all
            // pending kinds give 120 + 250 = 370 ms.
            if (removalsPending || movesPending || changesPending) {
                val removeTime = if (removalsPending) removeDuration else 0
                val moveTime = if (movesPending) moveDuration else 0
                val changeTime = if (changesPending) changeDuration else 0
                val delay = removeTime + maxOf(moveTime, changeTime)
                ViewCompat.postOnAnimationDelayed(additions[0].itemView, adder, delay)
            } else {
                adder.run()
            }
        }
    }

    /**
     * Ends any animation still on the holder before queuing it. Returning true tells RecyclerView
     * to call runPendingAnimations.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        pendingRemovals.add(holder)
        return true
    }

    private fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        removeAnimations.add(holder)
        animation.setDuration(removeDuration).translationX(removeTarget(view))
            .setListener(removeListener(view, animation, holder)).start()
    }

    /**
     * prepareAdd hides and offsets the view right away, so it does not flash in place while the
     * addition waits for its delay.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        prepareAdd(holder.itemView)
        pendingAdditions.add(holder)
        return true
    }

    private fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        addAnimations.add(holder)
        // Brings the view back to its layout position and to full opacity.
        animation.translationX(0f).alpha(1f).setDuration(addDuration)
            .setListener(addListener(view, animation, holder)).start()
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // The start counts any translation still on the view, so an interrupted animation resumes
        // from where the view is drawn. For example, fromX 100 with translationX -20 gives startX
        // 80; with toX 200, deltaX is 120.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        resetAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // Nothing to animate, so the move is reported finished at once. Returning false means no
        // runPendingAnimations call is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view is already laid out at its target. A translation of -deltaX (-120 in the
        // example above) keeps it drawn at its old place until the move runs.
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    private fun animateMoveImpl(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int) {
        val view = holder.itemView
        val deltaX = toX - fromX
        val deltaY = toY - fromY
        // view.animate() returns the same animator for the view each time, so these targets and
        // the duration and listener set below belong to one animation.
        if (deltaX != 0) view.animate().translationX(0f)
        if (deltaY != 0) view.animate().translationY(0f)
        val animation = view.animate()
        moveAnimations.add(holder)
        animation.setDuration(moveDuration)
            .setListener(moveListener(holder, deltaX, view, deltaY, animation)).start()
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int, fromY: Int, toX: Int, toY: Int
    ): Boolean {
        // A payload update rebinds the same holder (see canReuseUpdatedViewHolder), so there is
        // nothing to cross-fade.
        if (oldHolder === newHolder) {
            // A payload rebind of the same holder (a raised combo count) is a move in place.
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        // Saved first, because resetAnimation can zero the translation and alpha when it ends a
        // running animation; they are put back below.
        val prevTranslationX = oldHolder.itemView.translationX
        val prevTranslationY = oldHolder.itemView.translationY
        val prevAlpha = oldHolder.itemView.alpha
        resetAnimation(oldHolder)
        // The distance left to travel. For example, fromX 0, toX 100 and a current translationX of
        // 30 give 70.
        val deltaX = (toX - fromX - prevTranslationX).toInt()
        val deltaY = (toY - fromY - prevTranslationY).toInt()
        oldHolder.itemView.translationX = prevTranslationX
        oldHolder.itemView.translationY = prevTranslationY
        oldHolder.itemView.alpha = prevAlpha
        if (newHolder != null) {
            resetAnimation(newHolder)
            // The new view starts where the old one is drawn, transparent, and fades in while
            // sliding to its place.
            newHolder.itemView.translationX = -deltaX.toFloat()
            newHolder.itemView.translationY = -deltaY.toFloat()
            newHolder.itemView.alpha = 0f
        }
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    private fun animateChangeImpl(info: ChangeInfo) {
        val oldView = info.oldHolder?.itemView
        val newView = info.newHolder?.itemView
        if (oldView != null) {
            val oldAnimation = oldView.animate().setDuration(changeDuration)
            changeAnimations.add(info.oldHolder)
            // The old view slides toward the new position while fading out.
            oldAnimation.translationX((info.toX - info.fromX).toFloat())
            oldAnimation.translationY((info.toY - info.fromY).toFloat())
            oldAnimation.alpha(0f).setListener(oldChangeListener(info, oldAnimation, oldView)).start()
        }
        if (newView != null) {
            val newAnimation = newView.animate()
            changeAnimations.add(info.newHolder)
            newAnimation.translationX(0f).translationY(0f).setDuration(changeDuration).alpha(1f)
                .setListener(newChangeListener(info, newAnimation, newView)).start()
        }
    }

    /**
     * Runs backward so that removing a finished info does not skip the next one.
     */
    private fun endChangeAnimation(infoList: MutableList<ChangeInfo>, item: RecyclerView.ViewHolder) {
        for (i in infoList.indices.reversed()) {
            val info = infoList[i]
            if (endChangeAnimationIfNecessary(info, item)) {
                if (info.oldHolder == null && info.newHolder == null) infoList.remove(info)
            }
        }
    }

    private fun endChangeAnimationIfNecessary(info: ChangeInfo) {
        info.oldHolder?.let { endChangeAnimationIfNecessary(info, it) }
        info.newHolder?.let { endChangeAnimationIfNecessary(info, it) }
    }

    /**
     * Clears the slot of [item], restores the view to rest and reports whether it was the old
     * holder. Returns false when [item] belongs to neither slot of this info.
     */
    private fun endChangeAnimationIfNecessary(info: ChangeInfo, item: RecyclerView.ViewHolder): Boolean {
        val oldItem: Boolean
        when {
            info.newHolder === item -> {
                info.newHolder = null
                oldItem = false
            }
            info.oldHolder === item -> {
                info.oldHolder = null
                oldItem = true
            }
            else -> return false
        }
        item.itemView.alpha = 1f
        item.itemView.translationX = 0f
        item.itemView.translationY = 0f
        dispatchChangeFinished(item, oldItem)
        return true
    }

    /**
     * Cancels the view's running animator, then takes [item] out of every pending list and waiting
     * batch. For each place it is found, the view is reset and reported finished.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        view.animate().cancel()
        for (i in pendingMoves.indices.reversed()) {
            if (pendingMoves[i].holder === item) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(item)
                pendingMoves.removeAt(i)
            }
        }
        endChangeAnimation(pendingChanges, item)
        if (pendingRemovals.remove(item)) {
            view.translationX = 0f
            dispatchRemoveFinished(item)
        }
        if (pendingAdditions.remove(item)) {
            view.alpha = 1f
            view.translationX = 0f
            dispatchAddFinished(item)
        }
        for (i in changesList.indices.reversed()) {
            val changes = changesList[i]
            endChangeAnimation(changes, item)
            if (changes.isEmpty()) changesList.removeAt(i)
        }
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                if (moves[j].holder === item) {
                    view.translationY = 0f
                    view.translationX = 0f
                    dispatchMoveFinished(item)
                    moves.removeAt(j)
                    // The batch holds the holder at most once, so the search in it stops there. A
                    // batch left empty is dropped.
                    if (moves.isEmpty()) movesList.removeAt(i)
                    break
                }
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            if (additions.remove(item)) {
                view.alpha = 1f
                view.translationX = 0f
                dispatchAddFinished(item)
                if (additions.isEmpty()) additionsList.removeAt(i)
            }
        }
        // Ending the last animation here finishes the whole run for RecyclerView.
        dispatchFinishedWhenDone()
    }

    private fun resetAnimation(holder: RecyclerView.ViewHolder) {
        // Clears any interpolator left on the view's shared animator before its animations are
        // ended.
        holder.itemView.animate().setInterpolator(null)
        endAnimation(holder)
    }

    /**
     * True while anything is queued, waiting in a batch or recorded as started.
     */
    override fun isRunning(): Boolean {
        return pendingAdditions.isNotEmpty() || pendingChanges.isNotEmpty() || pendingMoves.isNotEmpty() ||
            pendingRemovals.isNotEmpty() || moveAnimations.isNotEmpty() || removeAnimations.isNotEmpty() ||
            addAnimations.isNotEmpty() || changeAnimations.isNotEmpty() || movesList.isNotEmpty() ||
            additionsList.isNotEmpty() || changesList.isNotEmpty()
    }

    /** Tells RecyclerView that all animations are done once the last one has finished. */
    fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }

    /**
     * Pending work is finished first, in reverse order. The method returns early if nothing is
     * left after that; otherwise the waiting batches are reported finished and the running
     * animators are cancelled.
     */
    override fun endAnimations() {
        for (i in pendingMoves.indices.reversed()) {
            val item = pendingMoves[i]
            item.holder.itemView.translationY = 0f
            item.holder.itemView.translationX = 0f
            dispatchMoveFinished(item.holder)
            pendingMoves.removeAt(i)
        }
        for (i in pendingRemovals.indices.reversed()) {
            dispatchRemoveFinished(pendingRemovals[i])
            pendingRemovals.removeAt(i)
        }
        for (i in pendingAdditions.indices.reversed()) {
            val item = pendingAdditions[i]
            item.itemView.alpha = 1f
            item.itemView.translationX = 0f
            dispatchAddFinished(item)
            pendingAdditions.removeAt(i)
        }
        for (i in pendingChanges.indices.reversed()) endChangeAnimationIfNecessary(pendingChanges[i])
        pendingChanges.clear()
        if (!isRunning) return

        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                val data = moves[j]
                data.holder.itemView.translationY = 0f
                data.holder.itemView.translationX = 0f
                dispatchMoveFinished(data.holder)
                moves.removeAt(j)
                if (moves.isEmpty()) movesList.remove(moves)
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            for (j in additions.indices.reversed()) {
                val item = additions[j]
                item.itemView.alpha = 1f
                item.itemView.translationX = 0f
                dispatchAddFinished(item)
                additions.removeAt(j)
                if (additions.isEmpty()) additionsList.remove(additions)
            }
        }
        for (i in changesList.indices.reversed()) {
            val changes = changesList[i]
            for (j in changes.indices.reversed()) {
                endChangeAnimationIfNecessary(changes[j])
                if (changes.isEmpty()) changesList.remove(changes)
            }
        }
        // Stops the animators that are still running.
        cancelAll(removeAnimations)
        cancelAll(moveAnimations)
        cancelAll(addAnimations)
        cancelAll(changeAnimations)
        dispatchAnimationsFinished()
    }

    private fun cancelAll(viewHolders: List<RecyclerView.ViewHolder?>) {
        for (i in viewHolders.indices.reversed()) viewHolders[i]?.itemView?.animate()?.cancel()
    }

    /**
     * A payload rebinds the same holder, which animateChange then handles as a move instead of a
     * cross-fade between two holders.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean {
        // A combo count update comes as a payload and rebinds the same holder.
        return payloads.isNotEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads)
    }
}
