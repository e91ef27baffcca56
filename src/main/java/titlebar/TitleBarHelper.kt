package titlebar

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galviza.ui_component.titleBar.TitleBarFragment
import com.soldaren.melnorix.R

/**
 * Puts the app's title bar (ui_component's TitleBarFragment: back button and title) into a
 * screen's title-bar holder, the FrameLayout with id title_bar that the layouts include.
 * [titleColor] tints the title and back icon (e.g. -1 for white); null or 0 keeps the layout's
 * colours. Calling again replaces the bar, so a screen can change its title.
 */
object TitleBarHelper {

    @JvmStatic
    @JvmOverloads
    fun initTitleBar(activity: FragmentActivity, title: String?, titleColor: Int? = null) {
        // Before setContentView the holder can't be looked up yet: the bar is placed once it is.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        if (content != null && content.childCount > 0 && activity.findViewById<View>(R.id.title_bar) == null) return
        show(activity.supportFragmentManager, title, titleColor)
    }

    @JvmStatic
    @JvmOverloads
    fun initTitleBar(fragment: Fragment, title: String?, titleColor: Int? = null) {
        // Called from onCreate the view does not exist yet: the child bar is placed in the holder
        // when the fragment's view is created.
        val view = fragment.view
        if (view != null && view.findViewById<View>(R.id.title_bar) == null) return
        // Before the view exists, wait for it: a layout without the holder gets no bar (no crash).
        if (view == null) return fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            if (it != null && fragment.view?.findViewById<View>(R.id.title_bar) != null) show(fragment.childFragmentManager, title, titleColor)
        }
        show(fragment.childFragmentManager, title, titleColor)
    }

    private fun show(manager: FragmentManager, title: String?, titleColor: Int?) {
        if (manager.isDestroyed) return
        // TitleBarFragment reads its title and colour from these argument keys.
        val bar = TitleBarFragment().apply {
            arguments = bundleOf("param1" to title, "param2" to (titleColor ?: 0))
        }
        manager.beginTransaction().replace(R.id.title_bar, bar).commitAllowingStateLoss()
    }
}
