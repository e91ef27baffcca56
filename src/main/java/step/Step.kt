package step

/** One step of a StepRunner: the action run when it becomes the current step. */
class Step(@JvmField val action: Runnable)
