/*
 * Edits one text field of a room (name, announcement, welcome text or topic), picked by an integer
 * type passed in the fragment arguments. onCreate reads the arguments and sets the length cap,
 * then initView applies that cap as an input filter, fills the field from RoomInfo and keeps a
 * counter and the confirm button in step through a TextWatcher. Confirming sends a field key and
 * the text to EditRoomViewModel, whose loading LiveData drives the button, and the success
 * callback finishes the host activity. maxSize must be set in onCreate before initView builds the
 * filter, or the cap stays at 100.
 */
package com.galviza.func.lantaren.ui.setting

import titlebar.TitleBarHelper
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentEditRoomInfoBinding
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel

@Route(
    path = "/LantaRen/EditRoomInfoFragment"
)
/**
 * 房间名称、公告、欢迎语、话题编辑页面
 */
class EditRoomInfoFragment : BaseFragment(), EditRoomViewModel.RoomUpdateListener {
    private var title: String? = null
    private var type: Int? = null
    private var roomInfo: RoomInfo? = null
    /**
     * Default cap, kept when type is not 1 to 4.
     */
    private var maxSize = 100
    private val viewModel: EditRoomViewModel by viewModels()

    /**
     * Lazy, so onCreateView and every later use share one binding, built on first access with the
     * fragment's layoutInflater.
     */
    private val binding: FragmentEditRoomInfoBinding by lazy {
        FragmentEditRoomInfoBinding.inflate(layoutInflater)
    }

    companion object {
        const val ARG_EDIT_TYPE = "ARG_EDIT_TYPE"
        const val ARG_ROOM_INFO = "ARG_ROOM_INFO"
        const val ARG_TITLE = "ARG_TITLE"

        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun bindView(f: EditRoomInfoFragment) = f.binding
        /**
         * Same call the loading observer in initView makes on each LiveData change.
         */
        @JvmStatic fun setLoadingState(f: EditRoomInfoFragment, loading: Boolean) = f.binding.btnNext.setLoading(loading)
        @JvmStatic fun onConfirmClick(f: EditRoomInfoFragment, v: View?) = f.onConfirmClick()

        @JvmStatic
        fun newInstance(roomInfo: RoomInfo, type: Int, title: String): EditRoomInfoFragment {
            return EditRoomInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ROOM_INFO, roomInfo)
                    putInt(ARG_EDIT_TYPE, type)
                    putString(ARG_TITLE, title)
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            roomInfo = getParcelable(ARG_ROOM_INFO)
            // getInt yields 0 when the key is missing, so no branch below matches: the cap stays
            // 100 and the field starts empty.
            type = getInt(ARG_EDIT_TYPE)
            title = getString(ARG_TITLE)
        }
        // Runs after the arguments are read so the title bar gets the passed title rather than
        // null.
        TitleBarHelper.initTitleBar(this, title)
        // 编辑类型：1 房间名称，2 公告，3 欢迎语，4 话题
        when (type) {
            1 -> {
                maxSize = 30
            }
            2 -> {
                maxSize = 1000
            }
            3 -> {
                maxSize = 100
            }
            4 -> {
                maxSize = 30
            }
        }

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

    private fun initView() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.btnNext.setLoading(it)
        }
        // The filter also applies to setText below, so a stored 40-character room name opened with
        // type 1 is cut to 30.
        binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxSize))
        // Registered before the text is filled, so the initial setText already updates the counter
        // and button.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                changeViewStatus()
            }

        })
        when (type) {
            1 -> {
                binding.etContent.setText(roomInfo?.roomName)
            }
            2 -> {
                binding.etContent.setText(roomInfo?.announcement)
            }
            3 -> {
                binding.etContent.setText(roomInfo?.welcomeLanguage)
            }
            4 -> {
                binding.etContent.setText(roomInfo?.topic)
            }
        }
        binding.etContent.requestFocus()
        // Still needed when no branch sets text, so the counter and disabled button show for an
        // empty field.
        changeViewStatus()
        binding.btnNext.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        val input = binding.etContent.text.toString()
        // Empty text or a missing RoomInfo does nothing; the button is already disabled while the
        // field is empty.
        if (!TextUtils.isEmpty(input) && roomInfo != null) {
            when (type) {
                1 -> {
                    // Each branch differs only in the field key string; this fragment is passed as
                    // the listener that gets onSuccess or onFailed.
                    viewModel.modifyRoomInfoWithToast(
                        roomInfo!!,
                        "roomName",
                        input,
                        this
                    )
                }
                2 -> {
                    viewModel.modifyRoomInfoWithToast(
                        roomInfo!!,
                        "announcement",
                        input,
                        this
                    )
                }
                3 -> {
                    viewModel.modifyRoomInfoWithToast(
                        roomInfo!!,
                        "welcomeLanguage",
                        input,
                        this
                    )
                }
                4 -> {
                    viewModel.modifyRoomInfoWithToast(
                        roomInfo!!,
                        "topic",
                        input,
                        this
                    )
                }
            }
        }
    }

    /**
     * With type 1 and 12 characters the tip reads "12/30" in the normal colour; at exactly 30 it
     * switches colour, and any non-empty text enables the button.
     */
    private fun changeViewStatus() {
        val contentStr = binding.etContent.text!!
        if (contentStr.isEmpty()) {
            binding.tvNumTip.text = "${0}/$maxSize"
            binding.tvNumTip.setTextColor(Color.parseColor("#4D333333"))
            binding.btnNext.isEnabled = false
        } else {
            binding.tvNumTip.text = "${binding.etContent.text!!.length}/$maxSize"
            binding.tvNumTip.setTextColor(
                if (binding.etContent.text!!.length == maxSize) Color.parseColor(
                    "#FF0000"
                ) else Color.parseColor("#4D333333")
            )
            binding.btnNext.isEnabled = true
        }
    }

    override fun onSuccess(roomInfo: RoomInfo) {
        // Closes the whole host activity, not just this fragment.
        activity?.finish()
    }

    override fun onFailed() {

    }
}
