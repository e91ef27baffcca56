/*
 * One click listener class serves two screens. Each public constructor fixes methodHandle, and
 * onClick uses it to cast target and data back to the types that constructor accepted. Guild row
 * clicks go through a helper that drops clicks FastClickChecker flags as too fast.
 */
package com.melnorix.user.ui

import common.FastClickChecker
import android.view.View
import ui.callback.ItemClickListener
import com.galviza.func.gonghui.data.AnchorInfo

class ClickDispatchListener private constructor(
    val methodHandle: Int,
    val target: Any?,
    val data: Any?,
    val indexInProfileList: Int,
) : View.OnClickListener {

    constructor(target: UserCenterFragment, data: List<*>?, indexInProfileList: Int) :
        this(0, target, data, indexInProfileList)

    constructor(target: ItemClickListener?, indexInProfileList: Int, data: AnchorInfo?) :
        this(1, target, data, indexInProfileList)

    override fun onClick(p0: View?) {
        when (methodHandle) {
            0 -> UserCenterFragment.onBadgeClick(target as UserCenterFragment, data as List<*>?, indexInProfileList, p0)
            else -> (target as ItemClickListener?).onGuildWorkingUserClick(p0, indexInProfileList, data as AnchorInfo?)
        }
    }
}

/**
 * The fast-click check runs before the null check, so it is consulted even for a null listener.
 * When it passes and the listener exists, view is forced with !! and must be non-null.
 */
internal fun ItemClickListener?.onGuildWorkingUserClick(view: View?, position: Int, anchorInfo: AnchorInfo?) {
    if (!FastClickChecker.isFastClick() && this != null) onClick(view!!, position, anchorInfo)
}
