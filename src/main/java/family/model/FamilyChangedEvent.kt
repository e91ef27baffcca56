package family.model

/**
 * Posted on RxBus when the current family changed (created or edited, an application handled,
 * leadership transferred, a task reward claimed); the family home reloads its info on it.
 */
class FamilyChangedEvent
