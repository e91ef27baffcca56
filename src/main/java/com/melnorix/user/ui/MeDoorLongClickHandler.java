/*
 * A stateless long-click listener that returns MeDoorListFragment.onListLongClick's result for the
 * pressed view.
 */
package com.melnorix.user.ui;

import android.view.View;

public final class MeDoorLongClickHandler implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return MeDoorListFragment.onListLongClick(view);
    }
}
