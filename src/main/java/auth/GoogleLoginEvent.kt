package auth

/** Posted on RxBus when a Google sign-in has finished the login flow; the open LoginActivity closes. */
class GoogleLoginEvent
