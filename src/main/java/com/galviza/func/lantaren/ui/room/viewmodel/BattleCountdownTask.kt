package com.galviza.func.lantaren.ui.room.viewmodel

import java.util.TimerTask

/**
 * The room battle's once-a-second countdown: counts the view model's remaining seconds down and
 * posts them for the battle bar; below zero (the battle is over) the timer stops.
 */
class BattleCountdownTask(private val viewModel: LantaRenViewModel) : TimerTask() {

    override fun run() {
        val remaining = viewModel.battleRemainingSeconds.decrementAndGet()
        viewModel.battleCountdownLiveData.postValue(remaining)
        if (remaining < 0) {
            viewModel.battleTimer?.cancel()
            viewModel.battleTimer = null
        }
    }
}
