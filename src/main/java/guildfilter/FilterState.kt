package guildfilter

import java.util.Date

/**
 * Filter of the agency's room income list (GuildRoomFragment, shared through
 * GuildMainActivityViewModel.roomFilter): the date range [beginDate]..[endDate] (each its own Date,
 * moved in place by the date pickers) and [sort] = (sort field index, sort type: 1 descending).
 */
class FilterState {
    var beginDate: Date? = null
    var endDate: Date? = null
    var sort: Pair<Int, Int>? = null
}
