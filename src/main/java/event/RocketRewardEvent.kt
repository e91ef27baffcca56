/*
 * Carries a rocket dialog reward as an RxBus event.
 */
package event

import app.util2.RxBus
import com.galviza.audiolive.common.data.RocketDialogReward

class RocketRewardEvent(val reward: RocketDialogReward) : RxBus.BusEvent()
