package filter

import java.util.Date

/**
 * The agency host-income filter shared through GuildMainActivityViewModel.hostFilter: the day or
 * month shown ([searchType] "SEARCH_TYPE_DAY" / "SEARCH_TYPE_MONTH", [date]) and the sort
 * ([selection]: column 1-5, direction where 1 is descending). [type] is the page that made it.
 */
class GuildHostInfo(val type: Int) {
    var date: Date = Date()
    var searchType: String = "SEARCH_TYPE_DAY"
    var selection: Pair<Int, Int>? = null
}
