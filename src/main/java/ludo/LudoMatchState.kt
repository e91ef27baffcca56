package ludo

/**
 * Marks that the Ludo room being entered was reached from matching (set by the match-friends screen before it
 * enters the room).
 */
object LudoMatchState {
    @JvmField
    var isFromMatch = false
}
