/*
 * Holds the play-together game list as LiveData, which has no value until a list is posted.
 */
package com.galviza.game.together

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.game.model.GameInfo2

class GameTogetherPlayViewModel : ViewModel() {
    val gameList = MutableLiveData<List<GameInfo2>>()
}
