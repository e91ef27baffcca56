/*
 * Adds one throwable to another's suppressed list through Throwable.addSuppressed, which is looked
 * up by reflection once, when the holder object is first initialized.
 */
package app.util.exception

import java.lang.reflect.Method

open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no method, nothing is called; otherwise exception is added to cause
        // as suppressed.
        AddSuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    // Resolves Throwable.addSuppressed(Throwable) reflectively; null if it is absent.
    object AddSuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
