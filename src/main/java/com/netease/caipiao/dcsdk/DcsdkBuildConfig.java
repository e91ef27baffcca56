package com.netease.caipiao.dcsdk;

/**
 * Build switches of the data-collection SDK: monkeySwitchOn records every event package to
 * monkey.csv (MonkeyUtils) for monkey-test runs; compatRN reads page names of React Native screens.
 * Both are off in the app's build.
 */
public final class DcsdkBuildConfig {
    public static boolean monkeySwitchOn = false;
    public static boolean compatRN = false;

    private DcsdkBuildConfig() {
    }
}
