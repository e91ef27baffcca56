/*
 * Dispatches a click according to an integer mode fixed at construction. It passes the stored
 * position and up to three loosely typed targets, whose expected types depend on the mode.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.view.View
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusTextBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.func.lantaren.ui.invite.InviteUserViewHolder
import ui.callback.ItemClickListener

// Shared click listener; mode selects which handler runs on the given targets.
class SwitchClickListener(private val position:Int,private val mode:Int,private val t1: Any?,private val t2: Any?,private val t3: Any?): View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 needs all three targets non-null for the delete handler. Any other mode tolerates
        // a null t1 or t2, casts t3 unconditionally, and sets clickRegion to 1 before notifying
        // the listener.
        when(mode){
            0->{
                CorpusTextAdapter.deleteClick(t1 as ItemCorpusTextBinding, t2 as CorpusTextAdapter,t3 as CorpusList,position,v)
            }
            else->{
                (t1 as BlockedUserInfo?)?.clickRegion=1
                (t2 as ItemClickListener?)?.onClick((t3 as InviteUserViewHolder).binding.micInviteView,position,t1)
            }
        }
    }
}
