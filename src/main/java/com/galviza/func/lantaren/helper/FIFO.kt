/*
 * Declares a size-bounded first-in-first-out container that can be cloned and serialized, adding
 * and removing elements one at a time.
 */
package com.galviza.func.lantaren.helper

import java.io.Serializable

interface FIFO<T> : Cloneable, Serializable {
    /**
     * 設置最大容量
     */
    fun setMaxSize(size: Int): List<T>?

    /**
     * 獲取最大容量
     */
    fun getMaxSize(): Int

    /**
     * 加入緩存
     */
    fun addSafe(t: T): T

    /**
     * 獲取一個元素並刪除該
     */
    fun pollSafe(): T?
}
