package lifecycle

/** Holds the callback that its posted task runs. */
class CrashReportInitializer(@JvmField val callback: () -> Unit)
