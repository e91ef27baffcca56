/*
 * Link span that hands its stored URI to the app's UI router when tapped and draws like a link but
 * without an underline.
 */
package com.galviza.func.lantaren.ui.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.utils.AppHelper;

public final class UriClickableSpan2 extends ClickableSpan {
    public final String uri;

    public UriClickableSpan2(String str) {
        super();
        this.uri = str;
    }

    @Override
    public final void onClick(@NonNull View view) {
        // When no UI bus service is available the tap does nothing.
        UIRouter uIBusService = AppHelper.getUIBusService();
        if (uIBusService != null) {
            uIBusService.openUri(this.uri, null);
        }
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint textPaint) {
        // super applies the link colour and turns underlining on, so the underline must be cleared
        // after this call.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
