package callback

/**
 * Calls from a game page to its host screen.
 */
interface GameCallback {
    /** The player pressed the game's exit button; the ids identify the match being left. */
    fun onExitClick(source: String, battleID: String, roomOwnerID: String, gameConfigID: String, gameType: String)
}
