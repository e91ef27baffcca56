package com.galviza.func.lantaren.ui.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldaren.melnorix.R;

public class ConfirmDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Uses a plain Dialog with the voice-room theme rather than a Material or AppCompat
        // dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.TRTCLantaRenDialogTheme);
        dialog.setContentView(R.layout.trtcvoiceroom_dialog_confirm);
        // Back presses and outside taps cannot close it. The message is then cleared and both
        // buttons are hidden.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(null);
        ((Button) dialog.findViewById(R.id.btn_positive)).setVisibility(View.GONE);
        ((Button) dialog.findViewById(R.id.btn_negative)).setVisibility(View.GONE);
        return dialog;
    }
}
