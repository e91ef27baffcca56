package com.galviza.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.wallet.databinding.LayoutAristocracyHeaderBinding
import com.galviza.wallet.viewmodel.AristocracyViewModel

/**
 * Header for the aristocracy level whose type matches the "arg_type" argument. The view model is
 * shared with the host activity.
 */
class AristocracyHeaderFragment : Fragment() {

    private val viewModel : AristocracyViewModel by activityViewModels()

    var type = 0

    /**
     * Inflated from the fragment's own layoutInflater, not the one passed to onCreateView. The
     * same binding is returned if the view is created again.
     */
    private val binding by lazy { LayoutAristocracyHeaderBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, type stays 0.
            type = it.getInt("arg_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.aristocracyList.observe(viewLifecycleOwner) {
            // The list may be null. If no entry matches type, the views keep their current
            // content.
            val model = it?.find { m ->
                m.type == type
            }
            model?.run {
                binding.ivLevelIcon.load(headImg)
                binding.tvLevelName.text = name
                binding.tvLevelDesc.text = keyword
            }
        }

        UserInfoService.observeUserInfo(viewLifecycleOwner) {
            // The login type may be null, and that null is passed on unchanged.
            val color = WalletUtil.getHeadColorByLoginType(it?.loginType)
            binding.evolutionSchedule.setColor(color)
        }
    }
}
