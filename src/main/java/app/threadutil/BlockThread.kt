/*
 * Thread subclass whose run executes the supplied lambda on the new thread after start().
 */
package app.threadutil

class BlockThread(val block: () -> Unit) : Thread() {
    override fun run() {
        block()
    }
}
