/*
 * Holds the two events RoomBattleMatchObserver posts: completeEvent gets 1 when a request ends
 * either way, and successEvent gets true on a successful response.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RoomBattleMatchFragmentViewModel extends ViewModel {
    public final MutableLiveData<Integer> completeEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> successEvent = new MutableLiveData<>();
}
