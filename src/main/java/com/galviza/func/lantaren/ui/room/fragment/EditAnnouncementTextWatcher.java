/*
 * Watches an edit field and, once an edit has been applied, asks the owning announcement dialog to
 * refresh its view state; the two earlier callbacks are left empty.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditAnnouncementTextWatcher implements TextWatcher {
    public EditAnnouncementTextWatcher(EditAnnouncementDialog editAnnouncementDialog) {
        this.editDialog = editAnnouncementDialog;
    }

    public final EditAnnouncementDialog editDialog;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Runs after every change, including deletions and text set by code, so the dialog's
        // status reflects the final text.
        this.editDialog.changeViewStatus();
    }
}
