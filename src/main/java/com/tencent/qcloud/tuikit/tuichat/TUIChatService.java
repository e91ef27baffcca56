package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;

/**
 * The chat module's entry for shared state: the application context it shows toasts and reads
 * strings with (the one TUIKit was started with).
 */
public final class TUIChatService {
    private TUIChatService() {
    }

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }
}
