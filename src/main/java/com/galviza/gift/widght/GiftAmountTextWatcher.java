package com.galviza.gift.widght;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;


/**
 * Watches the dialog's amount field and rewrites it when the typed amount exceeds 999.
 */
public final class GiftAmountTextWatcher implements TextWatcher {
    public final NumInputDialog dialog;

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public GiftAmountTextWatcher(NumInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        EditText inputField = this.dialog.inputField;
        // drop a leading zero
        if (s != null && s.toString().startsWith("0")) {
            // Editing s inside afterTextChanged notifies this watcher again, so the rest of the
            // checks run on that next pass.
            s.replace(0, 1, "");
            return;
        }
        long amount = 0;
        if (s != null && s.length() != 0) {
            try {
                // Null, empty or unparsable text leaves amount at 0, so no cap is applied.
                // Digits beyond the long range count as above the cap.
                amount = Long.parseLong(s.toString());
            } catch (Exception ignored) {
                if (s.toString().matches("\\d+")) {
                    amount = Long.MAX_VALUE;
                }
            }
        }
        // cap the amount at 999
        if (amount > 999) {
            // setText runs this watcher again with "999". The cursor is then moved past the last
            // digit.
            inputField.setText("999");
            inputField.setSelection(inputField.getText().length());
        }
    }
}
