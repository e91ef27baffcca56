package roomevent

/**
 * Posted on RxBus when the tools panel finds the room already matching for a battle: [sender] is
 * the operator who started the match, [receiver] the match id.
 */
class MatchingSendEvent {
    var sender: String? = null
    var receiver: String? = null
}
