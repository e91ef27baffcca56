/*
 * Wraps a Context so it can be passed to code that expects a ContextHolder.
 */
package svga

import android.content.Context

class ContextProvider(val context: Context) : ContextHolder
