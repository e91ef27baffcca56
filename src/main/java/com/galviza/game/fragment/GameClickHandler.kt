package com.galviza.game.fragment

import app.game.model.GameInfo2

/** Click handler of the room game list's rows: hands the tapped game to its fragment. */
class GameClickHandler(private val fragment: GameListDialogFragment) : (GameInfo2?) -> Unit {
    override fun invoke(game: GameInfo2?) {
        fragment.onGameClick(game)
    }
}
