/*
 * A process-wide LiveData slot for a SignTaskV3Model. Observers receive the latest value, and the
 * slot holds none until it is first set.
 */
package com.melnorix.user.sign;

import androidx.lifecycle.MutableLiveData;

import com.melnorix.user.model.SignTaskV3Model;

import org.jetbrains.annotations.NotNull;

public final class SignTaskHolder {
    /**
     * Because the field is static, it outlives any one screen. Like all LiveData, setValue must
     * run on the main thread, while postValue may be called from other threads.
     */
    @NotNull
    public static final MutableLiveData<SignTaskV3Model> signTask = new MutableLiveData<>();
}
