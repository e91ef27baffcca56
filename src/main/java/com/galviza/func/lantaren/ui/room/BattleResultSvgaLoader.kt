/*
 * Fetches two avatar bitmaps on Dispatchers.IO, then builds a BattleResultSvgaCallback from the
 * bitmaps and the two text refs and passes it, with svgaUrl and the activity's
 * battleResultSvgaView, to com.opensource.svgaplayer.c.a.a. load must be called from a coroutine,
 * and the two fetches run one after the other rather than in parallel. Any Exception in these
 * steps is logged rather than rethrown.
 */
package com.galviza.func.lantaren.ui.room

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BattleResultSvgaLoader(
    val svgaUrl: String,
    val activity: LantaRenActivity,
    val avatarRed: Ref.ObjectRef<String>,
    val avatarGreen: Ref.ObjectRef<String>,
    val textLeft: Ref.ObjectRef<String>,
    val textRight: Ref.ObjectRef<String>,
) {
    /** Loads both avatar bitmaps on the IO dispatcher (red then green), then plays the battle result SVGA. */
    suspend fun load() {
        try {
            val red = withContext(Dispatchers.IO) {
                activity.loadRedBitmap(avatarRed.element)
            }
            val green = withContext(Dispatchers.IO) {
                activity.loadBlueBitmap(avatarGreen.element)
            }
            val callback = BattleResultSvgaCallback(
                activity,
                red,
                green,
                textLeft,
                textRight
            )
            com.opensource.svgaplayer.c.a.a(
                svgaUrl,
                callback,
                activity.battleResultSvgaView
            )
        } catch (e: Exception) {
            // If either bitmap load throws, control jumps here before the callback is built, so
            // neither bitmap is passed on.
            Log.e(LantaRenActivity.TAG, "showBattleResultSvga error", e)
        }
    }
}
