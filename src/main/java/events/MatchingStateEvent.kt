package events

/**
 * Posted on RxBus by the match-friends screen when voice matching starts (true) or stops (false).
 */
class MatchingStateEvent(val isMatching: Boolean)
