package events

/**
 * Posted on RxBus when the task centre entry of the home tab should be re-evaluated (a task state changed);
 * RoomFragment then shows or hides its task bubble.
 */
class TaskCenterEvent
