package events

/**
 * Posted on RxBus when the main screen is shown or changes tab; MainActivity then reloads the
 * full-screen banner messages of its home gift player.
 */
class RefreshScreenMsgEvent
