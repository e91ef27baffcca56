package events

/** Posted on RxBus when the sign-in options (LoginConfig, remote config) change; LoginActivity lays its buttons out again. */
class LoginConfigEvent
