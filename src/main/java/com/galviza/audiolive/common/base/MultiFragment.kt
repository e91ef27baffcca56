/*
 * A base fragment with helpers that attach child fragments and dialogs to childFragmentManager, so
 * that they follow this fragment's lifecycle.
 */
package com.galviza.audiolive.common.base

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

abstract class MultiFragment : SmartBaseFragment(){

    fun addFragment(@IdRes containerViewId: Int, fragment: Fragment, tag: String?="") {
        val tran = childFragmentManager.beginTransaction()
        tran.add(containerViewId, fragment, tag)
        // commit() only schedules the transaction, so the fragment is not attached yet when this
        // method returns.
        tran.commit()
    }

    fun showDialog(dialogFragment: DialogFragment, tag: String? = "") {
        dialogFragment.show(childFragmentManager, tag)
    }
}
