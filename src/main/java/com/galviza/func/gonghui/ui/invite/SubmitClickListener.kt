/*
 * Handles a submit click: fast repeat clicks are ignored, the button shows a loading state, and
 * the id field's text is submitted with LambdaDispatcher as the result callback.
 */
package com.galviza.func.gonghui.ui.invite

import common.FastClickChecker
import android.view.View
import com.galviza.func.gonghui.ui.anchor.LambdaDispatcher

class SubmitClickListener(private val fragment: InviteAgencyFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (FastClickChecker.isFastClick()) {
            return
        }
        // Loading is set before the request starts, so it remains shown until the callback
        // responds.
        fragment.binding.submitButton.setLoading(true)
        fragment.viewModel.submit(
            fragment.binding.idInput.text.toString(),
            LambdaDispatcher(fragment, 4)
        )
    }

}
