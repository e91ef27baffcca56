package app.flutter.bridge

import com.soldaren.flutter.android.plugin.router.FlutterEventType

/**
 * @description flutter事件定义, 主要用于flutter与原生之间的调用
 */
data class FlutterEvent(val type: FlutterEventType, val params: Map<String, String>?)
