/*
 * Holds the context, owning fragment and view type, which defaults to GL_SURFACE_VIEW.
 */
package com.ss.ugc.android.alpha_player.model

import android.content.Context
import androidx.fragment.app.Fragment

class Configuration(
    val context: Context,
    val lifecycleOwner: Fragment,
) {

    var viewType: AlphaVideoViewType = AlphaVideoViewType.GL_SURFACE_VIEW

}
