package com.galviza.framework.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * MutableLiveData for one-off events (a "bus" value): an observer registered after a value was set
 * does not receive that old value, only the values set after it started observing.
 */
open class BusMutableLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /** Counts every value set, so an observer can tell old values from new ones. */
    private var version = 0

    private val wrappers = HashMap<Observer<in T>, BusObserver>()

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = wrappers.getOrPut(observer) { BusObserver(observer, version) }
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = wrappers.getOrPut(observer) { BusObserver(observer, version) }
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            wrappers.entries.removeAll { it.value === observer }
            super.removeObserver(observer)
        }
    }

    private inner class BusObserver(
        val observer: Observer<in T>,
        private val startVersion: Int
    ) : Observer<T> {
        override fun onChanged(value: T) {
            // Values already set when the observer was registered are not delivered.
            if (version > startVersion) {
                observer.onChanged(value)
            }
        }
    }
}
