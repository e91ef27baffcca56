package events

/**
 * Posted on RxBus to close the match-friends screen (MatchFriendsFragment finishes its host activity).
 */
class CloseMatchPageEvent
