package app.flutter.bridge

/**
 * What the host answers to Flutter pages over RouterHostApi (RouterPlugin): getHostInfo gives the
 * request params as JSON, callHost runs one host event and replies once through the callback.
 */
interface FlutterHostDelegate {
    fun getRequestParams(): String

    fun handleEvent(event: FlutterEvent, callback: (Result<FlutterEvent>) -> Unit)
}
