package com.galviza.func.lantaren.helper

import java.util.LinkedList

/**
 * A [FIFO] on a linked list: adding beyond [maxSize] drops the oldest entries first. The "Safe"
 * operations are synchronized on the list, so a collector can add while a screen reads.
 */
class FIFOList<T>(private var maxSize: Int) : LinkedList<T>(), FIFO<T> {

    @Synchronized
    override fun setMaxSize(size: Int): List<T>? {
        maxSize = size
        return trim()
    }

    override fun getMaxSize(): Int = maxSize

    @Synchronized
    override fun addSafe(t: T): T {
        add(t)
        trim()
        return t
    }

    @Synchronized
    override fun pollSafe(): T? = poll()

    /** Drops the oldest entries over the limit and returns them, or null when nothing was dropped. */
    private fun trim(): List<T>? {
        if (maxSize <= 0 || size <= maxSize) return null
        val dropped = ArrayList<T>()
        while (size > maxSize) dropped.add(removeFirst())
        return dropped
    }

    override fun clone(): Any = super<LinkedList>.clone()
}
