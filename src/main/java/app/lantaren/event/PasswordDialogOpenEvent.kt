package app.lantaren.event

import app.util2.RxBus

/** Bus event: a room password dialog opened (identified by its hash code); other open ones close. */
class PasswordDialogOpenEvent(val ownerHashCode: Int) : RxBus.BusEvent()
