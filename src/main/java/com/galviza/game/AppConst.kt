package com.galviza.game

/**
 * Argument keys of the in-room game dialog (/game/GameDialogFragment). HostUiRouter passes the query
 * parameters of a <scheme>://.../game/main?gameId=...&ratio=... link as the dialog's arguments, so
 * each key is the query parameter's name: gameId and ratio as GameActivity reads them, extra1..extra4
 * for the values handed on to the game bundle (extra2 "1" = PK game, extra4 "1" = portrait).
 */
object AppConst {
    const val KEY_GAME_ID = "gameId"
    const val KEY_GAME_RATIO = "ratio"
    const val KEY_GAME_EXTRA_1 = "extra1"
    const val KEY_GAME_EXTRA_2 = "extra2"
    const val KEY_GAME_EXTRA_3 = "extra3"
    const val KEY_GAME_EXTRA_4 = "extra4"
}
