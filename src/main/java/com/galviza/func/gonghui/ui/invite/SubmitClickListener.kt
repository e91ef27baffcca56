package com.galviza.func.gonghui.ui.invite

import android.view.View
import com.galviza.func.gonghui.ui.anchor.LambdaDispatcher
import kotlin.reflect.o_2

class SubmitClickListener(private val fragment: InviteAgencyFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (o_2.o()) {
            return
        }
        // The button enters its loading state before the request starts. The submit result comes
        // back through the callback passed below.
        fragment.binding.submitButton.setLoading(true)
        fragment.viewModel.submit(
            fragment.binding.idInput.text.toString(),
            LambdaDispatcher(fragment, 4)
        )
    }

}
