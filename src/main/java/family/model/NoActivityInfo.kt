package family.model

/**
 * Posted on RxBus when the inactive-members page loads: how many days count as inactive and the
 * experience below which a member counts as inactive, shown in the members page's hint.
 */
class NoActivityInfo {
    var noActivityDay: String? = null
    var noActivityExp: String? = null
}
