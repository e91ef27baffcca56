package event

import app.util2.RxBus

/**
 * Posted after the game-level reward was collected (GameLevelDialogFragmentViewModel); coins is the
 * amount collected, schemeUrl the link the result dialog's button opens.
 */
class GameRewardCollectedEvent(
    val coins: Int,
    val schemeUrl: String?,
    val success: Boolean,
) : RxBus.BusEvent()
