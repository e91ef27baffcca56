/*
 * Bottom sheet that asks the user to confirm a voice call and reports the choice to the parent as
 * a fragment result under "result_key". Its texts come from the arguments. When no "price"
 * argument is given, the view model fetches the price for userId. Confirming sends isCancel false
 * and tapping the divider sends isCancel true, and each then dismisses the sheet.
 */
package com.galviza.audiolive.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.FragmentCallBottomDialogBinding
import com.galviza.audiolive.common.dialog.viewmodel.CallBottomViewModel

class CallBottomDialogFragment: BottomSheetDialogFragment() {
    /**
     * viewModels scopes the model to this fragment, and the factory runs only on first use, which
     * is in onViewCreated and only when no price was passed.
     */
    private val viewModel: CallBottomViewModel by viewModels {
        // The price is asked for the user being called ("userId" argument).
        viewModelFactory { initializer { CallBottomViewModel(userId) } }
    }

    /** The callee and the call's source, from the arguments of the same names; missing keys give null. */
    val userId by lazy { arguments?.getString("userId") }
    val userAvatar by lazy { arguments?.getString("userAvatar") }
    val isAnchor by lazy { arguments?.getString("isAnchor") }
    val from by lazy { arguments?.getString("from") }
    /**
     * The double braces make the lazy value a (View) -> Unit lambda. It posts isCancel false first
     * and dismisses afterwards, so the result is set before the sheet closes.
     */
    private val confirmAction by lazy { { _:View ->
        setFragmentResult("result_key", Bundle().apply{
            putBoolean("isCancel",false)
        })
       this@CallBottomDialogFragment.dismissAllowingStateLoss()
    }
    }
    private val imageUrl by lazy { arguments?.getString("imgUrl") }

    private val viewBinding by lazy {
        FragmentCallBottomDialogBinding.inflate(layoutInflater)
    }

    /**
     * A missing price and a blank price are both treated below as no price.
     */
    private val priceText by lazy {
        arguments?.getString("price")
    }

    private val nameText by lazy { arguments?.getString("nickName") }

    private val durationText by lazy { arguments?.getString("duration") }


    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog as BottomSheetDialog

        viewBinding.confirmText.setOnClickListener { confirmAction(it) }
        // 如果传递进来的priceText有值则重新设置文案
        if (!priceText.isNullOrBlank()){
            // priceText fills the format argument of voice_call_price_coin_min; without it the
            // layout's own title text stays.
            viewBinding.titleText.text = getString(R.string.voice_call_price_coin_min, priceText)
        }
        // The divider serves as the cancel target and mirrors confirmAction with isCancel true.
        viewBinding.divider.setOnClickListener {
            setFragmentResult("result_key", Bundle().apply{
                putBoolean("isCancel",true)
            })
            dismissAllowingStateLoss()
        }
        // The fetch runs only when no usable price came in, which is the opposite case of the
        // title update above.
        if (priceText.isNullOrBlank()){
            // 获取通话价格
            viewModel.fetchPrice()
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed;
            // it does nothing with the value, so the fetched price leaves the title unchanged.
            viewModel.priceLiveData.observe(viewLifecycleOwner) {
            }
        }
    }

}
