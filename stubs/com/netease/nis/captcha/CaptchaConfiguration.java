// Stand-in for NetEase Yidun captcha's CaptchaConfiguration (com.netease.nis.captcha): the captcha settings.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    final Context context;
    final String captchaId;
    final CaptchaListener listener;

    /**
     * Only the id and listener reach the configuration; close button, outside touch, radius, user
     * and UI parameters set on the Builder are dropped, unlike the real captcha, which applies
     * them to its dialog.
     */
    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.listener = builder.listener;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;
        private boolean hideCloseButton;
        private boolean touchOutsideDisappear = true;
        private int radius;
        private String user;
        private String uiParams;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder hideCloseButton(boolean hide) {
            this.hideCloseButton = hide;
            return this;
        }

        public Builder touchOutsideDisappear(boolean disappear) {
            this.touchOutsideDisappear = disappear;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setUser(String user) {
            this.user = user;
            return this;
        }

        public Builder setUiParams(String uiParams) {
            this.uiParams = uiParams;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
