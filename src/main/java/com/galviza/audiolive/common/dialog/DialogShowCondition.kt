package com.galviza.audiolive.common.dialog

/**
 * A popup that a dialog queue (DialogQueue scenes) may show: its id, whether it applies to the
 * scene, its priority among the queued popups, and a final check made just before showing it.
 */
interface DialogShowCondition {
    fun getId(): String?

    fun isEligible(scene: Scene): Boolean

    fun getPriority(): Float

    suspend fun checkShouldShow(): Boolean
}
