package com.soldaren.flutter.android.plugin.router

/**
 * Raw codes run 0 through 8 without gaps, with NONE holding the last.
 */
enum class FlutterEventType(val raw: Int) {
    HOST_REPORT(0),     // 打点
    HOST_SHOW_TOAST(1), // 弹吐司
    HOST_OPEN_URI(2), // 打开链接
    HOST_FINISH_FLUTTER(3), // 关闭fluuter
    HOST_LOGIN_OUT(4), // 登出按钮
    DISABLE_GUESTURE(5), // 禁止侧滑关闭
    HOST_OPEN_DOWNLOAD(6), // 跳转下载安装
    FIREBASE_REMOTE_CONFIG(7), // 远端配置
    NONE(8);

    companion object
}
