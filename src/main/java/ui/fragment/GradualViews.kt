/*
 * Builds a bare View in the fragment's context sized zero by zero, a placeholder that takes up no
 * space.
 */
package ui.fragment

import android.view.View
import android.view.ViewGroup
import com.melnorix.user.base.GradualFragment

object GradualViews {
    fun createEmptyView(fragment: GradualFragment): View {
        val ctx = fragment.context
        val view = View(ctx)
        view.layoutParams = ViewGroup.LayoutParams(0, 0)
        return view
    }
}
