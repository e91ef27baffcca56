/*
 * A PopupWindow subclass that adds no members or behaviour of its own.
 */
package app.display;

import android.widget.PopupWindow;

public final class CustomPopupWindow extends PopupWindow {
}
