package app.util2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for a view (an input field, or any view of its window). */
object KeyboardUtils {

    private const val AUTO_SHOW_DELAY_MS = 200L

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hindKeyboard(view: View?) = hideKeyboard(view)

    /** Focuses the view and opens the keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View?) {
        if (view == null) return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showSoftInput(view: View?) = showKeyboard(view)

    /** Opens the keyboard once the view has been laid out (a screen just opened). */
    @JvmStatic
    fun autoShowOpen(view: View?) {
        view?.postDelayed({ showKeyboard(view) }, AUTO_SHOW_DELAY_MS)
    }
}
