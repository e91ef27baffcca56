/*
 * Routes a view click to one of two static CreateEventActivity handlers, passing the activity and
 * the clicked view. Mode 0 goes to onSubmitClick, and any other mode goes to onBackClick.
 */
package com.galviza.func.actcenter.ui;

import android.view.View;

public final class CreateEventClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateEventActivity activity;

    public CreateEventClickListener(CreateEventActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                CreateEventActivity.onSubmitClick(this.activity, v);
                return;
            default:
                CreateEventActivity.onBackClick(this.activity, v);
                return;
        }
    }
}
