/*
 * Holds pay-channel state for observers in LiveData fields and, on construction, hands itself to
 * ThirdPayChannelLoader.launch unless the channel list already has entries.
 */
package com.galviza.wallet.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.kingja.loadsir.callback.Callback;
import com.galviza.wallet.data.PayChannel;

import java.util.List;
import java.util.Objects;

public final class ThirdPayChannelViewModel extends ViewModel {

    public final MutableLiveData<List<PayChannel>> payChannelsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<String>> channelNamesLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<Class<? extends Callback>> callbackLiveData = new MutableLiveData<>();

    public List<PayChannel> payChannels;
    {
        // Mask 1 clears forceReload, and a new instance's payChannelsLiveData value is still null,
        // so this call always reaches the launch.
        loadPayChannels$default(this, false, 1);
    }

    /**
     * Starts loading the pay channels. Unless a reload is forced, nothing happens
     * when channels are already present. Bit 0 of the mask resets forceReload to false.
     */
    public static void loadPayChannels$default(
            ThirdPayChannelViewModel thirdPayChannelViewModel,
            boolean forceReload,
            int defaultsMask) {
        // With mask 1, any forceReload that is passed in is ignored, e.g. (vm, true, 1) behaves as
        // a non-forced load.
        if ((defaultsMask & 1) != 0) {
            forceReload = false;
        }
        Objects.requireNonNull(thirdPayChannelViewModel);
        if (!forceReload) {
            List<PayChannel> value = thirdPayChannelViewModel.payChannelsLiveData.getValue();
            // A null or empty list counts as not loaded, so only a non-empty list skips the
            // launch.
            if (value != null && !value.isEmpty()) {
                return;
            }
        }
        ThirdPayChannelLoader.launch(thirdPayChannelViewModel);
    }
}
