package com.melnorix.user.ui.activity

import app.message.CommonNotifyMsg

/** Posted on the RxBus when the game center data should be reloaded without the loading page. */
class GameCenterRefreshEvent

/** Posted on the RxBus to open the game money box (from a bullet message). */
class OpenMoneyBoxEvent

/** A game's state changed; [gameType] names the game ("game_turntable" reloads the task entrance). */
class GameStatusEvent(@JvmField val gameType: String? = null)

/** A gift notice to be played by the game center's gift player. */
class GiftMessageEvent(@JvmField val message: CommonNotifyMsg? = null)

/** A game reward was collected; [received] hides the task red point. */
class GameRewardReceivedEvent(@JvmField val received: Boolean = false)
