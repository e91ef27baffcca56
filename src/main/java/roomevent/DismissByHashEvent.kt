package roomevent

/** The password dialog's open event under the name the shared callback uses: it closes every other open one. */
typealias DismissByHashEvent = app.lantaren.event.PasswordDialogOpenEvent
