package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.MediatorLiveData

/**
 * Kind 0: re-posts each badge list of [viewModel] into [mediator], so the mediator follows the
 * view model's badge list.
 */
class BadgeWearCallback(
    val kind: Int,
    val viewModel: MyBadgeWearViewModel,
    val mediator: MediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        mediator.postValue(p1)
    }
}
