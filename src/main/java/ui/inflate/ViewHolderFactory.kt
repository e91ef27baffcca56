package ui.inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Row inflation for list adapters (local music list...).
 *
 * The decompiled class also carried a component-registry factory of a bundled library, merged into it by the
 * shrinker; that belongs to the library and is not part of it here.
 */
class ViewHolderFactory {

    companion object {
        @JvmStatic
        fun inflateLayout(
            parent: ViewGroup,
            name: String,
            layoutResId: Int,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            // Inflates with the parent's context so its theme applies. The name argument plays no
            // part.
            return LayoutInflater.from(parent.context).inflate(layoutResId, container, attachToRoot)
        }
    }
}
