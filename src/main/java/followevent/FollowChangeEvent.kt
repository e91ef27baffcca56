package followevent

import app.util2.RxBus

/**
 * Posted when the user follows or unfollows someone; open chats reload their follow relation.
 */
class FollowChangeEvent : RxBus.BusEvent()
