/*
 * Shows DialogFragments on a BaseActivity's fragment manager, and wraps a one-argument function as
 * a LiveData Observer whose equality follows the wrapped function.
 */
package com.galviza.func.lantaren.ui.room

import androidx.fragment.app.DialogFragment
import com.galviza.audiolive.common.base.BaseActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

object DialogFragmentUtils {

    /**
     * BaseActivity 的扩展函数，提供安全的 DialogFragment.show 调用
     * Activity 未结束时才显示 DialogFragment，抛出的异常会被捕获并忽略。
     *
     * @param dialogFragment 要显示的 DialogFragment 实例
     * @param tag            DialogFragment 的标签
     */
    @JvmStatic
    fun BaseActivity.showDialogSafely(dialogFragment: DialogFragment, tag: String) {
        try {
            // The finishing check runs on every call, so a dialog requested while the activity is
            // finishing is dropped rather than queued.
            if (!this.isFinishing) {
                dialogFragment.show(this.supportFragmentManager, tag)
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }
    @JvmStatic
    fun showDialog(activity: BaseActivity, dialogFragment: DialogFragment) {
        // There is no finishing check and no catch here, so any exception from show reaches the
        // caller; the tag is always empty.
        dialogFragment.show(activity.supportFragmentManager, "")
    }

    // 将 Function1 包装为 Observer 的辅助类
    class DialogFunctionObserver(val function: Function1<Any?, Unit>) :
        androidx.lifecycle.Observer<Any?>, FunctionAdapter {
        override fun onChanged(t: Any?) {
            function.invoke(t)
        }
        override fun getFunctionDelegate(): Function<*> = function
        /**
         * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, so a
         * new wrapper around the same function matches a registered one; hashCode uses the same
         * delegate to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
