/*
 * Runs the view holder's item-click callback with its root view, position and active-user item.
 */
package message.feed

import com.galviza.message.viewholder.RecommendViewHolder
import messagetop.ActiveUserHolder

class RecommendItemClickAction(
    val holder: RecommendViewHolder,
    val position: Int,
    val item: ActiveUserHolder
): () -> Unit {
    /**
     * Does nothing when holder.callback is null.
     */
    override fun invoke() {
        holder.callback?.onItemClick(holder.binding.root, position, item)
    }
}
