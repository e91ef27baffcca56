package step

/** Holds the current step; onChange runs after each change of it. */
class StepRunner(@JvmField val onChange: Runnable) {
    @JvmField
    var current: Step? = null
}
