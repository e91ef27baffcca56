/*
 * Shows a centered dialog with a fixed size that lists the gifts won from a surprise box, with one
 * row per gift showing an avatar, a gift icon and a count. A caller builds it through newInstance,
 * which packs the gift list and a display limit into the arguments Bundle. The lazy properties
 * read these values back on first use. The lazily inflated binding supplies the root view in
 * onCreateView. onViewCreated then wires both dismiss buttons, fills the description and attaches
 * an adapter that reads the same gift list. The companion's static helpers expose those lazy
 * values and the dismiss actions.
 */
package com.galviza.audiolive.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.custommsg.SurpriseBoxVO
import com.galviza.audiolive.common.databinding.DialogSurpriseBoxResultDetailsBinding
import com.galviza.audiolive.common.databinding.ItemSurpriseBoxResultDetailBinding
import com.galviza.audiolive.common.utils.ScreenUtils
import app.util2.ImageLoader

class SurpriseBoxResultDialog : BaseDialogFragment() {

    companion object {
        /** The most results shown (lazy value), for the shared value supplier. */
        @JvmStatic
        fun readResultMaxCount(target: SurpriseBoxResultDialog): Any? = target.resultMaxCount

        const val ARG_SURPRISE_BOX_RESULT = "surprise_box_result"
        const val ARG_RESULT_SHOW_LIMIT = "result_show_limit"

        @JvmStatic
        fun inflateBinding(d: SurpriseBoxResultDialog): DialogSurpriseBoxResultDetailsBinding = d.binding

        @JvmStatic
        fun provideValue(d: SurpriseBoxResultDialog) = d.mGiftData

        /** ivClose's click. */
        @JvmStatic
        fun onViewClicked(d: SurpriseBoxResultDialog, v: View?) = d.dismiss()

        /** tvOk's click. */
        @JvmStatic
        fun onOkClick(d: SurpriseBoxResultDialog, v: View?) = d.dismiss()

        /**
         * Returns null for a null or empty list, so callers must be ready to get no dialog.
         * Otherwise the list is copied into an ArrayList, which is the type putParcelableArrayList
         * takes.
         */
        fun newInstance(resultShowLimit: Int, giftData: List<SurpriseBoxVO>?): SurpriseBoxResultDialog? {
            if (giftData.isNullOrEmpty()) {
                return null
            }
            val args = Bundle()
            args.putParcelableArrayList(ARG_SURPRISE_BOX_RESULT, ArrayList(giftData))
            args.putInt(ARG_RESULT_SHOW_LIMIT, resultShowLimit)
            val dialog = SurpriseBoxResultDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Inflated on first access and then kept, so onCreateView, onViewCreated and inflateBinding
     * all work on the same view tree.
     */
    private val binding by lazy { DialogSurpriseBoxResultDetailsBinding.inflate(layoutInflater) }

    /**
     * Null when the dialog has no arguments. It is parsed once and then shared by the adapter's
     * count and bind calls.
     */
    private val mGiftData by lazy {
        arguments?.getParcelableArrayList<SurpriseBoxVO>(ARG_SURPRISE_BOX_RESULT)
    }
    /**
     * Falls back to 10 only when arguments is null. If arguments exist but lack the key, getInt
     * yields 0. For example, newInstance(5, gifts) gives 5.
     */
    private val resultMaxCount by lazy { arguments?.getInt(ARG_RESULT_SHOW_LIMIT) ?: 10 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置样式
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * After super.onStart, the window is centered and sized to 300 by 443 dp converted to pixels.
     * Any exception here is caught and ignored, which leaves the window as the theme laid it out.
     */
    override fun onStart() {
        try {
            super.onStart()
            dialog?.window?.let { window ->
                window.setGravity(Gravity.CENTER)
                window.attributes?.let { params ->
                    params.width = ScreenUtils.dipToPx(requireContext(), 300)
                    params.height = ScreenUtils.dipToPx(requireContext(), 443)
                    // Assigning attributes back is what applies the changed width and height to
                    // the window.
                    window.attributes = params
                }
            }
        } catch (ignore: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The limit is passed as a string into the resource's format argument, so a limit of 10 is
        // inserted as "10".
        binding.tvDesc.text = getString(R.string.surprise_box_result_desc, resultMaxCount.toString())
        binding.rvAward.adapter = SurpriseBoxResultAdapter()
        binding.tvOk.setOnClickListener {
            dismiss()
        }
    }

    inner class SurpriseBoxResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(
                R.layout.item_surprise_box_result_detail, parent, false
            )
            val binding = ItemSurpriseBoxResultDetailBinding.bind(view)
            return ItemGiftResultViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ItemGiftResultViewHolder
            // Positions are bounded by getItemCount, so get stays inside the list. A null list
            // gives zero items, and this line is never reached.
            val itemData = mGiftData?.get(position)
            itemData?.let {
                viewHolder.binding.let { binding ->
                    ImageLoader.loadWithFallback(binding.ivHeader, it.headAvatar, R.drawable.ic_default, R.drawable.ic_default)
                    ImageLoader.load(binding.ivGiftIcon, it.imgUrl)
                    // A giftNum of 3 is displayed as "x3".
                    binding.giftCount.text = "x${it.giftNum}"
                }
            }
        }

        override fun getItemCount(): Int {
            return mGiftData?.size ?: 0
        }

    }

    /**
     * Keeps the row binding so that onBindViewHolder can reach the row's views after its cast.
     */
    inner class ItemGiftResultViewHolder(val binding: ItemSurpriseBoxResultDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
