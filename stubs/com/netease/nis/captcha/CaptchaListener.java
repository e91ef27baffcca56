// Stand-in for NetEase Yidun captcha's CaptchaListener (com.netease.nis.captcha; the real captcha needs NetEase's
// service): captcha dialog callbacks.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onCaptchaShow();

    void onValidate(String result, String validate, String msg, String captchaType, String errorValidate);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
