/*
 * Shows the end-of-call screen and shares the call activity's view model. On view creation it
 * posts an OpenEvent on RxBus. It then shows either a single back-to-room button or three partner
 * options, depending on recipient mode, and picks the closing text from the finish-type argument.
 * Every button only finishes the activity. The partner's avatar and name come from otherUserInfo.
 * Two radio buttons form an exclusive yes/no rating, which is sent as feedback once the fragment
 * is finally destroyed.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.api3.RoomService2
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.databinding.FragmentLantaRenC2cExitBinding
import event.OpenEvent
import app.util2.RxBus
import app.util2.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

@Route(path = "/VoiceRoom/VoiceRoomC2cExitFragment")
class LantaRenC2cExitFragment : Fragment() {

    /**
     * Inflated lazily and kept for the fragment's whole life, so onDestroy can still read the
     * radio buttons after the view is gone.
     */
    internal val binding by lazy {
        FragmentLantaRenC2cExitBinding.inflate(layoutInflater)
    }

    /**
     * This is scoped to the activity, so it is the same instance the activity filled with callId
     * and isRecipientMode.
     */
    val viewModel by activityViewModels<LantaRenC2cViewModel>()

    /**
     * Null when no arguments were passed.
     */
    private val finishType by lazy { arguments?.getInt(LantaRenC2cFragment.ARGS_FINISH_TYPE) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RxBus.Holder.instance.post(OpenEvent())
        if (viewModel.isRecipientMode) {
            binding.tvMateOther.isVisible = false
            binding.tvMateHer.isVisible = false
            binding.tvGoOtherRoom.isVisible = false
            binding.tvBackRoom.isVisible = true
        } else {
            binding.tvMateOther.isVisible = true
            binding.tvMateHer.isVisible = true
            binding.tvGoOtherRoom.isVisible = true
            binding.tvBackRoom.isVisible = false
        }

        // 0 shows the you-ended text and 1 the she-ended text. Any other value, null included,
        // shows the timeout text.
        when (finishType) {
            0 -> binding.tvYouFinish.text = getString(R.string.you_finish_1v1)
            1 -> binding.tvYouFinish.text = getString(R.string.she_finish_1v1)
            else -> binding.tvYouFinish.text = getString(R.string.time_out_finish_1v1)
        }

        binding.tvIknow.setOnClickListener {
            requireActivity().finish()
        }
        // Checking one button unchecks the other, and unchecking does nothing, so both can be
        // unchecked, which means no answer.
        binding.rbHave.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbNo.isChecked = false
            }
        }
        binding.rbNo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbHave.isChecked = false
            }
        }

        binding.tvMateOther.setOnClickListener {
            requireActivity().finish()
        }

        binding.tvMateHer.setOnClickListener {
            requireActivity().finish()
        }

        binding.tvGoOtherRoom.setOnClickListener {
            requireActivity().finish()
        }

        binding.tvBackRoom.setOnClickListener {
            requireActivity().finish()
        }

        // Null data leaves the views as they are. A gender of 1 picks the male background, and any
        // other value picks the female one.
        viewModel.otherUserInfo.observe(viewLifecycleOwner) {
            val data = it
            if (data != null) {
                ImageLoader.load(binding.sdvAvator, data.headAvatar)
                binding.sdvAvator.setBackgroundResource(
                    if (data.gender == 1) R.drawable.bg_gender_age_male_v3 else R.drawable.bg_gender_age_female_v3)
                binding.tvName.text = data.nickName
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the fragment is recreated, so feedback is sent only on the
        // final destroy and not once per rotation.
        if (activity?.isChangingConfigurations == true) {
            return
        }
        // 1: the call went well, 2: it did not, -1: no answer given
        val evaluation = if (binding.rbHave.isChecked) {
            1
        } else if (binding.rbNo.isChecked){
            2
        } else {
            -1
        }
        // Nothing is sent when neither button is checked.
        if (evaluation == -1) {
            return
        }
        // MainScope is not tied to the fragment, so the request can finish after destruction.
        // Failures are ignored. The id is empty when callId is null, and the type is 1 in
        // recipient mode, otherwise 2.
        MainScope().launch {
            try {
                ServiceFactory.createApi(RoomService2::class.java).sendMaterFeedback(mapOf(
                    "evaluation" to evaluation.toString(),
                    "id" to viewModel.callId.orEmpty(),
                    "type" to if (viewModel.isRecipientMode) "1" else "2"
                ))
            } catch (e: Exception) {
            }
        }
    }
}
