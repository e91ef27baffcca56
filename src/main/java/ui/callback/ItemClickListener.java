/*
 * Callback for a click on a list item, which receives the view, its position and its model.
 */
package ui.callback;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ItemClickListener {

    void onClick(@NotNull View v, int position, Object model);
}
