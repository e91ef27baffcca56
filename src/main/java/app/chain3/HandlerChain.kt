/*
 * Walks a shared list of chain links one position at a time, letting each link decide whether to
 * intercept or pass control on, and keeps one lazily created ChainTrigger in a class-keyed map.
 */
package app.chain3

import app.chain.ChainLink
import app.chain2.ChainTrigger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

abstract class HandlerChain {

    /**
     * Copy-on-write list, so links can be added while another thread walks the chain; getOrNull in
     * advance copes with the list shrinking between the size check and the lookup.
     */
    @JvmField
    val handlers = CopyOnWriteArrayList<ChainLink<out HandlerChain>>()

    // 当前处理节点在链中的位置
    @JvmField
    var position = 0

    @Volatile
    @JvmField
    var done = false

    @JvmField
    val lock = Any()

    /**
     * 执行下一个节点
     */
    open fun advance() {
        // Incrementing before the lookup means each call handles the link after the current
        // position; a skipped or null link recurses, so a run of n skipped links nests n calls.
        position++
        if (position >= handlers.size) setDone(false)
        else {
            try {
                @Suppress("UNCHECKED_CAST")
                (handlers.getOrNull(position) as ChainLink<HandlerChain>?)?.let {
                    // 每个节点做两件事，一个是判断要不要走，一个是处理逻辑
                    if (it.shouldIntercept(this)) it.intercept(this)
                    else advance() // 如果当前节点不走，就转而执行下一个节点
                } ?: advance()
            } catch (e: Exception) {
                // Any exception from a link's check or intercept is swallowed, and the chain ends
                // with done set to false.
                setDone(false)
            }
        }
    }

    fun setDone(done: Boolean) {
        synchronized(lock) {
            this.done = done
        }
    }

    companion object {
        @JvmField
        val INSTANCES: ConcurrentHashMap<Class<*>, HandlerChain> = ConcurrentHashMap()

        /**
         * 返回 ChainTrigger 的单例
         */
        @JvmStatic
        fun getInstance(): ChainTrigger {
            // Fast path without locking once the instance exists; the second containsKey check
            // under the class lock stops two threads from both creating one.
            if (INSTANCES.containsKey(ChainTrigger::class.java)) {
                return INSTANCES[ChainTrigger::class.java] as ChainTrigger
            }
            synchronized(HandlerChain::class.java) {
                if (!INSTANCES.containsKey(ChainTrigger::class.java)) {
                    // Reflective creation needs a no-argument constructor on ChainTrigger.
                    val instance2 = ChainTrigger::class.java.newInstance()
                    INSTANCES[ChainTrigger::class.java] = instance2
                }
                return INSTANCES[ChainTrigger::class.java] as ChainTrigger
            }
        }

        /** The same single ChainTrigger, under the property names some callers read. */
        val instance: ChainTrigger
            @JvmName("instance") get() = getInstance()

        val INSTANCE: ChainTrigger
            get() = getInstance()
    }
}
