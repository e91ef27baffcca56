/*
 * Backs a draggable grid of title slots, each a TitleDetailData that is either worn or marked
 * isEmpty. titles holds slots by 0-based position while datasMap holds worn titles by 1-based
 * order, and every slot change updates both, refreshes the grid and posts saveSuccess to the view
 * model. Slots change through onMove drag callbacks and through resetSlot, which the delete
 * button's ItemClickHandler calls.
 */
package wear.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.melnorix.user.badges.viewmodel.MyTitleWearViewModel
import com.melnorix.user.databinding.ItemMyTitleWearBinding
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.utils.ScreenUtils
import drag.DragGridListener

class TitleWearAdapter(
    private val context: Context,
    private val titles: ArrayList<TitleDetailData>?,
    private val datasMap: HashMap<Int, TitleDetailData>,
    private val viewModel: MyTitleWearViewModel?
) : DragGridListener(context) {

    /**
     * Last delete button captured by onDragFinished; dropping an item back onto its own slot shows
     * it again.
     */
    private var deleteButton: ImageView? = null

    /**
     * Only existing, non-empty slots can be dragged; an out-of-range position gives null and so
     * false.
     */
    override fun canDrag(position: Int): Boolean {
        val data = titles?.getOrNull(position)
        return !(data == null || data.isEmpty)
    }

    override fun onDragFinished(itemView: View) {
        super.onDragFinished(itemView)
        deleteButton = itemView.findViewById(R.id.wear_delete)
        deleteButton?.visibility = View.GONE
    }

    override fun onMove(position: Int, target: Int) {
        // Target -1 means the item left the grid, so the slot is cleared as if deleted.
        if (target == -1) {
            if (position >= 0 && position < titles!!.size) {
                resetSlot(titles[position], position)
            }
        } else if (position == target) {
            deleteButton?.visibility = View.VISIBLE
        } else if (target >= 0 && target < titles!!.size && position in titles.indices) {
            val origin = titles[position]
            titles[position] = titles[target]
            titles[target] = origin
            origin.order = target + 1
            datasMap[target + 1] = origin
            if (datasMap.containsKey(position + 1))
                datasMap.remove(position + 1)
            if (!titles[position].isEmpty) {
                titles[position].order = position + 1
                datasMap[position + 1] = titles[position]
            }
            this.notifyDataSetChanged()
            viewModel?.saveSuccess?.postValue(true)
        }
    }

    fun resetSlot(data: TitleDetailData?, pos: Int) {
        data ?: return
        // The old object is marked empty with status 1 as well, so any holder of that reference
        // sees the change.
        data.apply {
            isEmpty = true
            status = 1
        }
        if (datasMap.containsKey(pos + 1))
            datasMap.remove(pos + 1)
        // The slot gets a fresh empty object rather than the mutated one; when titles is null only
        // this step is skipped.
        titles?.set(pos, TitleDetailData(isEmpty = true))
        this.notifyDataSetChanged()
        viewModel?.resultLiveData?.postValue(Any())
        viewModel?.saveSuccess?.postValue(true)
    }

    /**
     * getCount and getItem throw NullPointerException when titles is null.
     */
    override fun getCount() = titles?.size!!

    override fun getItem(position: Int) = titles?.get(position)!!

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val data: TitleDetailData? = titles?.get(position)
        var holder: TitleWearViewHolder? = null
        if (data != null) {
            var title = convertView
            if (convertView == null) {
                val binding = ItemMyTitleWearBinding.inflate(LayoutInflater.from(context))
                title = binding.root
                holder = TitleWearViewHolder(binding)
                title.tag = holder
            } else {
                // A recycled view carries the holder that was stored in its tag when it was first
                // inflated.
                holder = convertView.tag as TitleWearViewHolder
            }
            holder.apply {

                val deleteButton = binding.wearDelete
                val iconImageView = binding.ivTitle
                val wearGroup = binding.wearGroup
                val noWearGroup = binding.noWearGroup

                if (data.isEmpty) {
                    noWearGroup.visibility = View.VISIBLE
                    wearGroup.visibility = View.GONE
                    // Empty slots show their 1-based seat number, e.g. position 2 shows 3.
                    binding.seatNumTv.text = "${position + 1}"
                    binding.noWearIv.alpha = 0.5f
                } else {

                    noWearGroup.visibility = View.GONE
                    wearGroup.visibility = View.VISIBLE

                    ImageLoader.loadImage(iconImageView, data.iconUrl,R.drawable.ic_title_default,  R.drawable.ic_title_default)
                    binding.tvTitle.text = data.description

                    deleteButton.visibility = View.VISIBLE

                    // The listener is rebuilt on every bind, so a recycled row clears its current
                    // position.
                    deleteButton.setOnClickListener(
                        ItemClickHandler(
                            owner = this@TitleWearAdapter,
                            action = ItemClickHandler.ON_CLICK_REMOVE_TITLE,
                            cells = position,
                            viewHolder = data
                        )
                    )

                    if (ScreenUtils.isRtlLayout())
                     iconImageView.scaleX = -1f
                }
            }
        }
        // When titles is null, holder stays null and this throws NullPointerException.
        return holder?.binding?.root!!
    }

    class TitleWearViewHolder(val binding: ItemMyTitleWearBinding)
}
