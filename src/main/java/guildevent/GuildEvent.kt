package guildevent

/**
 * Posted on RxBus when the agency's hosts or applications changed (a host kicked, an application
 * accepted); the guild center reloads its profile on it.
 */
class GuildEvent
