// Stand-in for the LINE SDK's LineLoginApi (com.linecorp.linesdk; the LINE SDK and the LINE app are not available
// here). The login intent opens nothing that could log in, and any result read back is CANCEL (INTERNAL_ERROR
// for a missing intent), without a credential.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

public final class LineLoginApi {
    static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.setPackage(context.getPackageName());
        intent.putExtra("channel_id", channelId);
        return intent;
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return LineLoginResult.internalError("Callback intent is null");
        }
        return LineLoginResult.canceledError();
    }
}
