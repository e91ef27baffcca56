/*
 * Shows a static badge-honor instruction page and is registered with ARouter under the route on
 * the class. Its view tree comes from a view binding that is inflated lazily on first access and
 * kept for the fragment's whole life. onCreateView hands back that root, and onViewCreated then
 * sizes the status-bar spacer, wires the arrow to close the host activity, and justifies the text
 * paragraphs on newer releases.
 */
package com.melnorix.user.badges.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnorix.user.databinding.FragmentBadgeHonorInstructionBinding
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.utils.StatusBarUtils

@Route(path = "/user/BadgeHonorInstructionFragment")
class BadgeHonorInstructionFragment : SmartBaseFragment() {

    /**
     * Inflated with the fragment's own layoutInflater and no parent, so the container passed to
     * onCreateView plays no part in the layout params.
     */
    private val binding by lazy { FragmentBadgeHonorInstructionBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置状态栏的高度
        binding.vStatueBar.updateLayoutParams {
            height = StatusBarUtils.getStatusBarHeight(requireContext())
        }
        binding.ivRightArrow.setOnClickListener {
            // Finishes the whole host activity, not only this fragment; when the fragment is
            // detached, activity is null and the click does nothing.
            activity?.finish()
        }
        // All five paragraphs are justified, only on API 29 and above; older
        // releases leave them as inflated.
        if (Build.VERSION.SDK_INT >= 29) {
            binding.tvOne.justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
            binding.tvTwo.justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
            binding.tvThree.justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
            binding.tvFour.justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
            binding.tvFive.justificationMode = android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }

    companion object {
        @JvmStatic
        fun createBinding(target: BadgeHonorInstructionFragment): Any? = target.binding
    }
}
