/*
 * Holds a single observable flag, starting false, for whether joining is enabled.
 */
package com.galviza.func.family.join

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class JoinCtlViewModel : ViewModel(){
    val joinEnabled = MutableLiveData(false)
}
