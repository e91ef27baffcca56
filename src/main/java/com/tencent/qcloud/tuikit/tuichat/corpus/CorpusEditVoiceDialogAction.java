/*
 * Wraps a CorpusEditVoiceBottomDialog as a Kotlin Function0 whose invoke passes the dialog to
 * primaryAction when kind is 0 and to secondaryAction for any other kind, returning that call's
 * result.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of the dialog's lambda bodies, chosen by kind.
 */
public final class CorpusEditVoiceDialogAction implements Function0 {
    public final int kind;
    public final CorpusEditVoiceBottomDialog dialog;

    public CorpusEditVoiceDialogAction(CorpusEditVoiceBottomDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CorpusEditVoiceBottomDialog.primaryAction(dialog);
            default:
                return CorpusEditVoiceBottomDialog.secondaryAction(dialog);
        }
    }
}
