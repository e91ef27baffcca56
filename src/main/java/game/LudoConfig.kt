package game

/**
 * Ludo session flags of the main screen: showExitPop is raised when a Ludo game is left, so that the
 * next MainActivity resume offers the one-time Ludo room invite (LudoExitPopInterceptor clears it).
 */
object LudoConfig {
    @JvmField
    var showExitPop = false
}
