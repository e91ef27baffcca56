/*
 * Full-screen dialog that shows the gift passed in the "gift" argument and lets the user choose a
 * count and send it. onViewCreated reads that argument and dismisses when it is absent; otherwise
 * bindGift fills in the price, description and count controls and wires the send button to the
 * view model. The view model's LiveData then toggles a loading overlay, restores the send button,
 * and closes the dialog on failure or completion. The count field is kept in range by
 * afterTextChanged, which the add and reduce buttons trigger by rewriting the text. A soft-input
 * listener records keyboard height so onPause can hide the keyboard.
 */
package com.galviza.gift.dialog

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.databinding.DialogTitledGiftSendBinding
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment
import com.galviza.audiolive.common.utils.ToastUtils2
import app.util2.ImageLoader

@Route(path = "/gift/TitledGiftSendDialogFragment")
class TitledGiftSendDialogFragment : BaseFullScreenAppCompatDialogFragment(),
    TextWatcher, KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Upper bound for the count field. bindGift sets it to 1 for currency 5 and to 999 for any
     * other currency.
     */
    private var maxCount: Int = 999
    /**
     * Last height reported by onSoftInputChanged; onPause hides the keyboard only while this is
     * positive.
     */
    internal var keyboardHeight = 0

    /**
     * Created on first access and kept for the fragment's life, so onCreateView and every later
     * use work on the same view tree.
     */
    val binding by lazy {
        DialogTitledGiftSendBinding.inflate(layoutInflater)
    }

    val viewModel: TitledGiftSendFragmentViewModel by viewModels()

    /**
     * Time of the last limit toast, used to show at most one toast every 3000 ms.
     */
    private var lastToastTime: Long = 0

    /**
     * Set from the arguments in onViewCreated. It is read again when sending finishes to restore
     * the send button.
     */
    var giftDetail: UserGiftDetailModel? = null

    /** Where the dialog was opened from (the "from" argument: giftGallery, giftWallLighted, ...). */
    val source: String? get() = arguments?.getString("from")

    /** The source, read once (the user-center click compares it). */
    val lazyAction = lazy { source }

    override fun windowDimAmount() = 0.5f

    /**
     * Parses the field. A value outside 1..maxCount, such as 1000 or 0 with maxCount 999, shows a
     * throttled limit toast and replaces the text with "1". That replacement re-enters this
     * watcher, which now sees 1 and only updates the buttons. Text that fails to parse, such as an
     * empty field, throws and is ignored, so the buttons keep their state.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            try {
                val num = s.toString().toInt()
                val tempNum = if (num > maxCount || num < 1) {
                    val curTime = System.currentTimeMillis()
                    if (curTime - lastToastTime > 3000) {
                        lastToastTime = curTime
                        val max = maxCount
                        // A limit of one gets its own message; any other limit is formatted into
                        // the general string.
                        if (max == 1) {
                            ToastUtils2.showToastText(getString(R.string.bag_use_limit_one))
                        } else {
                            ToastUtils2.showToastText(getString(R.string.bag_use_limit, max.toString()))
                        }

                    }
                    s.replace(0, s.length, "1")
                    1
                } else {
                    num
                }
                // At count 1 with maxCount 1, both buttons end up disabled.
                binding.ivReduce.isEnabled = tempNum > 1
                binding.ivAdd.isEnabled = tempNum < maxCount
            } catch (e: Exception) {
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun setupListeners() {
        binding.ivAdd.setOnClickListener {
            // Text that cannot be parsed counts as 1, so add writes 2 and reduce writes 0. The new
            // text goes through afterTextChanged, which turns 0 back into 1 with a toast.
            val count = binding.etCount.text.toString().toIntOrNull() ?: 1
            binding.etCount.setText((count + 1).toString())
        }
        binding.ivReduce.setOnClickListener {
            val count = binding.etCount.text.toString().toIntOrNull() ?: 1
            binding.etCount.setText((count - 1).toString())
        }
        // The watcher is attached before the initial "1" is set, so that text runs the range check
        // and sets both buttons' enabled state.
        binding.etCount.addTextChangedListener(this)
        binding.etCount.setText("1")
    }

    fun bindGift(gift: UserGiftDetailModel) {
        try {
            // Currency 1 shows the avatar and the titled description. Currencies 1 and 4 show a
            // price with an icon, any other currency shows a free label, and currency 5 also caps
            // the count at 1.
            val isCoin = gift.currency == 1
            maxCount = if (gift.currency == 5) {
                1
            } else {
                999
            }
            binding.ivTag.visibility = View.GONE
            binding.ivAvatar.visibility =
                if (isCoin) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.ivGift.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.ivGift, gift.giftUrl)
            ImageLoader.loadImageWithPlaceholder(
                binding.ivAvatar,
                gift.titledByHeadAvatar,
                R.drawable.ic_default_seat_avatar,
                R.drawable.ic_default_seat_avatar
            )
            binding.tvGiftName.text = gift.giftName
            val priceTypeface: Typeface?
            val priceText: String
            var priceIcon: Drawable? = null
            when (gift.currency) {
                1 -> {
                    priceTypeface = ResourcesCompat.getFont(requireContext(), R.font.calvier)
                    priceText = gift.giftPrice.toString()
                    priceIcon =
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_coin_20, null)
                }

                4 -> {
                    priceTypeface = ResourcesCompat.getFont(requireContext(), R.font.calvier)
                    priceText = gift.giftPrice.toString()
                    priceIcon = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_titled_gift_red_diamond,
                        null
                    )
                }

                else -> {
                    priceTypeface = ResourcesCompat.getFont(requireContext(), R.font.gilroy_regular)
                    priceText = getString(R.string.free)
                }
            }
            binding.tvPrice.typeface = priceTypeface
            binding.tvPrice.text = priceText
            // The icon view is hidden only in the free case, where no drawable was chosen.
            binding.ivCoin.isVisible = priceIcon != null
            binding.ivCoin.setImageDrawable(priceIcon)
            binding.tvTitled.isVisible = gift.isGiftTitled()
            if (isCoin) {
                // The builder yields the not-titled text, then " | " and the description when the
                // gift is untitled and has one. It yields only the not-titled text when there is
                // no description, and only the description when the gift is already titled.
                binding.tvTitledDesc.text = StringBuilder().apply {
                    if (!gift.isGiftTitled()) {
                        append(getString(R.string.gift_not_titled_yet))
                        if (!gift.description.isNullOrBlank()) {
                            append(" | ")
                        }
                    }
                }.append(gift.description.orEmpty()).toString()
                binding.tvTitledDesc.visibility = View.VISIBLE
                binding.tvDesc.visibility = View.GONE
            } else {
                binding.tvDesc.text = gift.description
                binding.tvTitledDesc.visibility = View.GONE
                binding.tvDesc.visibility = View.VISIBLE
            }
            binding.layoutCount.isVisible = true
            binding.tvTitledCondition.text = gift.titledCondition
            setupListeners()
            // The button's tag holds whether sending is allowed, and the click handler checks that
            // tag rather than isEnabled.
            updateSendButton(gift.sendEnable())
            binding.tvSend.setOnClickListener {
                if (binding.tvSend.tag == true) {
                    val count = binding.etCount.text.toString().toIntOrNull() ?: 1
                    // The count falls back to 1 if the field cannot be parsed, and businessSource
                    // falls back to 0 when there are no arguments.
                    viewModel.sendGift(gift, arguments?.getString("userId"), arguments?.getInt("businessSource") ?: 0, count)
                }
            }
            binding.ivAvatar.setOnClickListener {
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Stores the flag in the tag read by the send click and styles the button to match; the view
     * itself stays clickable either way.
     */
    fun updateSendButton(enable: Boolean) {
        binding.tvSend.tag = enable
        if (enable) {
            binding.tvSend.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            binding.tvSend.setBackgroundResource(R.drawable.bg_8236ef_57b6ff)
        } else {
            binding.tvSend.setTextColor(ResourcesCompat.getColor(resources, R.color.color_cc, null))
            binding.tvSend.setBackgroundResource(R.drawable.bg_f4_r999)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration at the end of onViewCreated.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.let {
            if (keyboardHeight > 0) {
                KeyboardUtils.hideSoftInput(it)
            }
        }
    }

    /**
     * When the keyboard opens, the cursor moves to the end of the count. When it closes, an empty
     * field is reset to "1", which also runs through afterTextChanged.
     */
    override fun onSoftInputChanged(height: Int) {
        keyboardHeight = height
        if (height > 0) {
            try {
                val text = binding.etCount.text
                text?.let {
                    binding.etCount.setSelection(it.length)
                }
            } catch (e: Exception) {
            }
        } else if (binding.etCount.text.isNullOrBlank()) {
            binding.etCount.setText("1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and above use the typed getParcelable overload; older versions use the deprecated
        // untyped one.
        giftDetail = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(
                "gift",
                UserGiftDetailModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("gift")
        }
        // Without a gift the dialog closes, but the observers below are still registered.
        if (giftDetail == null) {
            dismissAllowingStateLoss()
        } else {
            bindGift(giftDetail!!)
        }
        viewModel.lastSendTimeLiveData.observe(viewLifecycleOwner) {
        }
        // A null detail from the view model counts as a failure, so the dialog shows an error
        // toast and closes.
        viewModel.giftDetailLiveData.observe(viewLifecycleOwner) { giftDetailModel ->
            if (giftDetailModel == null) {
                ToastUtils2.showToastText(getString(R.string.error_retry))
                dismissAllowingStateLoss()
            }
        }
        // While sending, the tag is cleared so repeated taps send nothing and the overlay covers
        // the dialog. Afterwards the button is restored from the gift's sendEnable().
        viewModel.sendingLiveData.observe(viewLifecycleOwner) { sending ->
            if (sending != null) {
                if (sending) {
                    binding.tvSend.tag = false
                    binding.flLoading.isVisible = true
                } else {
                    updateSendButton(giftDetail?.sendEnable() == true)
                    binding.flLoading.isVisible = false
                }
            }
        }
        // Only an explicit true closes the dialog; false and null are ignored.
        viewModel.refreshDone.observe(viewLifecycleOwner) { done ->
            if (done == true) {
                dismissAllowingStateLoss()
            }

        }
        // The listener is registered on the activity's window, so onDestroy must unregister it
        // there.
        activity?.window?.let {
            KeyboardUtils.registerSoftInputChangedListener(
                it,
                this
            )
        }
        // Consumes clicks while the loading overlay is shown
        binding.flLoading.setOnClickListener { }
    }

}
