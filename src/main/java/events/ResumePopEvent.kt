package events

/**
 * Posted on RxBus when a popup of the main screen has closed; RecV3DialogUtils shows a recommendation popup that was held back.
 */
class ResumePopEvent
