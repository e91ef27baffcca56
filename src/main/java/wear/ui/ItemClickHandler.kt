/*
 * Click listener that dispatches on its action code: action 0 clears a title slot in a
 * TitleWearAdapter, any other action forwards a game item click unless the item is locked. owner
 * and viewHolder are untyped and cast for each action.
 */
package wear.ui

import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.widget.adapter.GameItemAdapter
import com.galviza.framework.base.FwApp

class ItemClickHandler(
    private val owner: Any,
    private val cells: Int,
    private val action: Int,
    private val viewHolder: Any
): View.OnClickListener {

    companion object {
        const val ON_CLICK_REMOVE_TITLE = 0
    }

    override fun onClick(it: View) {
        when(action) {
            ON_CLICK_REMOVE_TITLE -> {
                // An owner or viewHolder that does not match the action throws ClassCastException
                // here.
                val adapter = owner as TitleWearAdapter
                val data = viewHolder as TitleDetailData
                adapter.runThrottled(500L) { adapter.resetSlot(data, cells) }
            }
            else -> {
                val adapter = owner as GameItemRp
                val holder = viewHolder as GameItemAdapter.GameItemViewHolder
                holder.apply {
                    // This return leaves onClick from inside the inline apply, so a locked item
                    // only shows the tip with levelCondition formatted into it.
                    if (adapter.isLocked) {
                        val tip = FwApp.instance.resources.getString(R.string.user_game_lock_tip)
                        val content = String.format(tip ?: "", adapter.levelCondition)
                        ToastUtils2.showToastText(content)
                        return
                    }
                    onClick.invoke(adapter, cells)
                }
            }
        }
    }



}
