package events

/**
 * Posted on RxBus when the user touches the screen; RecV3DialogUtils restarts its idle countdown for the recommendation popup.
 */
class UserTouchEvent
