/*
 * Builds BasicResponse objects from an HTTP version and a status code. The status line's reason
 * phrase comes from the shared ReasonPhrases instance, which is also passed to each response along
 * with the default locale.
 */
package net.jalvovia;

import java.util.Locale;

import org.apache.httpcore.HttpVersion;
import org.apache.httpcore.l_2;
import org.apache.httpcore.message.BasicStatusLine;

import app.helpers.MiscHelpers;
import response.BasicResponse;

public final class ResponseFactory implements l_2 {
    public static final ResponseFactory INSTANCE = new ResponseFactory();
    public final ReasonPhrases reasonPhrases;

    public ResponseFactory() {
        ReasonPhrases phrases = ReasonPhrases.INSTANCE;
        this.reasonPhrases = phrases;
    }

    public final BasicResponse a(HttpVersion ver, int status) {
        // The version is checked before any response is built, but the status code is not
        // range-checked here.
        MiscHelpers.checkNotNull(ver, "HTTP version");
        // The default locale is read on each call, so a change to it affects responses built
        // afterwards.
        Locale locale = Locale.getDefault();
        
        return new BasicResponse(new BasicStatusLine(ver, status, this.reasonPhrases.getReason(status)), this.reasonPhrases, locale);
    }
}
