/*
 * Lets the user edit a room's member fee. onCreate reads the RoomInfo and title from the
 * arguments, and initView fills the text field with the current fee and keeps the confirm button
 * enabled only while the input parses to a whole number from 0 to 2000. Confirming sends that
 * number under the "memberFee" key through EditRoomViewModel, with this fragment as the listener.
 * Success finishes the host activity, failure leaves the screen unchanged, and the view model's
 * loading state drives the button's loading display.
 */
package com.galviza.func.lantaren.ui.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentEditRoomFeeBinding
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import titlebar.TitleBarHelper

/**
 * 修改房间门票
 */
@Route(path = "/LantaRen/EditRoomMemberFeeFragment")
class EditRoomMemberFeeFragment: BaseFragment(), EditRoomViewModel.RoomUpdateListener {
    /**
     * Inflated on first access and then reused, so onCreateView and every later binding access
     * share one instance per fragment object.
     */
    private val binding: FragmentEditRoomFeeBinding by lazy { createBinding() }
    private var roomInfo: RoomInfo? = null
    private var title: String? = null
    private val viewModel: EditRoomViewModel by viewModels()
    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun createBinding(self: EditRoomMemberFeeFragment) = self.createBinding()
        @JvmStatic fun onConfirmClick(f: EditRoomMemberFeeFragment, v: View?) = f.onConfirmClick()
        @JvmStatic fun setLoadingState(f: EditRoomMemberFeeFragment, loading: Boolean): Any = f.binding.btnNext.setLoading(loading)

        // Argument keys
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_ROOM_INFO = "ARG_ROOM_INFO"
        // Builds the argument bundle that onCreate reads back; a fragment created without these
        // arguments keeps roomInfo and title null.
        @JvmStatic
        fun newInstance(roomInfo: RoomInfo, title: String): EditRoomMemberFeeFragment {
            val fragment = EditRoomMemberFeeFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_ROOM_INFO, roomInfo)
            bundle.putString(ARG_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before the title bar is set up, so the bundled title is what
        // initTitleBar receives.
        arguments?.let {
            roomInfo = it.getParcelable(ARG_ROOM_INFO)
            title = it.getString(ARG_TITLE)
        }
        TitleBarHelper.initTitleBar(this, title)
    }

    /**
     * For example, "150" enables the button, while "2500" and the -1 that getInputFee returns for
     * "abc" disable it. The text!! assumes the EditText never reports null text.
     */
    private fun changeViewStatus() {
        binding.btnNext.isEnabled =
                binding.etContent.text!!.isNotEmpty() && getInputFee() >= 0 && getInputFee() <= 2000
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun createBinding(): FragmentEditRoomFeeBinding {
        return FragmentEditRoomFeeBinding.inflate(layoutInflater)
    }

    private fun initView() {
        viewModel.loading.observe(viewLifecycleOwner) { setLoadingState(this, it) }
        binding.run {
            // When roomInfo is null, the safe call yields null and toString gives "null", which
            // fails to parse, so the button starts disabled.
            etContent.setText(roomInfo?.memberFee.toString())
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    changeViewStatus()
                }
            })
            // The watcher is attached after setText and misses the prefilled value, so this call
            // sets the initial enabled state.
            changeViewStatus()
            btnNext.setOnClickListener { onConfirmClick() }
        }
    }

    private fun onConfirmClick() {
        val roomInfo = roomInfo
        // Only emptiness and a non-null room are checked here; the 0 to 2000 range is enforced
        // only by the button's enabled state.
        if (!TextUtils.isEmpty(binding.etContent.text.toString()) && null != roomInfo) {
            viewModel.modifyRoomInfoWithToast(roomInfo, "memberFee",
                getInputFee(), this@EditRoomMemberFeeFragment)
        }
    }

    /**
     * 更新成功
     */
    override fun onSuccess(roomInfo: RoomInfo) {
        // Closing the hosting activity ends the edit flow once the view model reports success.
        activity?.finish()
    }

    /**
     * 更新失败
     */
    override fun onFailed() {}
    /**
     * Any text that is not a valid Int, such as empty text, letters or a number beyond the Int
     * range, becomes -1, which callers reject because it is below 0.
     */
    fun getInputFee(): Int {
        return try {
            binding.etContent.text.toString().toInt()
        } catch (e: Exception) {
            -1
        }
    }
}
