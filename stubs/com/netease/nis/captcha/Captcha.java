// Stand-in for NetEase Yidun captcha's Captcha (com.netease.nis.captcha; the real captcha loads NetEase's web
// service). There is no captcha service here, so nothing is ever verified: validate() reports an error to the
// listener and then closes, both on the main thread.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    /** Error code reported when the captcha cannot be loaded. */
    public static final int NO_NETWORK = 2001;

    private static final Captcha INSTANCE = new Captcha();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        main.post(() -> {
            config.listener.onError(NO_NETWORK, "captcha service unavailable");
            config.listener.onClose(CloseType.TIP_CLOSE);
        });
    }

    public void destroy() {
        configuration = null;
    }

    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE
    }
}
