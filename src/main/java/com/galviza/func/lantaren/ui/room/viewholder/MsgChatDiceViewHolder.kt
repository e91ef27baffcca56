/*
 * Shows a dice-roll message inside the shared bubble: createContentView inflates
 * room_msg_chat_dice as the body, and bind() either plays the SVGA roll animation or shows a
 * static face image. On the first bind of an unplayed roll, bind() marks it played, tags the
 * animation view with the message's hash and starts the animation. When the animation ends,
 * onFinished re-binds the same message if the tag still matches, so the played branch can show the
 * result face.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.databinding.RoomMsgChatDiceBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.opensource.svgaplayer.SVGACallback

class MsgChatDiceViewHolder(group: ViewGroup, isSelfBubble: Boolean) :BaseBubbleMsgViewHolder(group, isSelfBubble), SVGACallback{
    var container: ViewGroup? =null
    /**
     * Assigned inside createContentView, which the base constructor calls. It has no initializer,
     * so the subclass's own initialization does not overwrite it.
     */
    private lateinit var binding: RoomMsgChatDiceBinding
    lateinit var mMsgEntity: MsgEntity

    override fun onPause() {
    }
    override fun onFinished() {
        // Only re-bind if the animation still belongs to the current message
        if (binding.svgaView.tag == mMsgEntity.hashCode()) {
            bind(mMsgEntity)
        }
    }
    override fun bind(model: MsgEntity) {
        super.bind(model)
        mMsgEntity = model
        // Both views start hidden, so a message without hudong data shows neither of them.
        binding.svgaView.visibility = View.GONE
        binding.ivResult.visibility = View.GONE
        model.hudong ?. let {
            if (!it.isPlayedFlag()){
                binding.svgaView.visibility = View.VISIBLE
                binding.ivResult.visibility = View.GONE
                it.isPlayed = 1
                binding.svgaView.tag = model.hashCode()
                binding.svgaView.startAnimation()
                binding.svgaView.setCallback(this)
            }else{
                binding.svgaView.visibility = View.GONE
                binding.ivResult.visibility = View.VISIBLE
                 // resultIndex values 0 to 5 map to touzi_1 through touzi_6. Any other value sets
                 // no image, so the view keeps its last drawable.
                 when(it.resultIndex){
                     0 ->{
                         binding.ivResult.setImageResource(R.drawable.touzi_1)
                     }
                     1 ->{
                         binding.ivResult.setImageResource(R.drawable.touzi_2)
                     }
                     2 ->{
                         binding.ivResult.setImageResource(R.drawable.touzi_3)
                     }
                     3 ->{
                         binding.ivResult.setImageResource(R.drawable.touzi_4)
                     }
                     4 ->{
                         binding.ivResult.setImageResource(R.drawable.touzi_5)
                     }
                     5 ->{
                         binding.ivResult.setImageResource(R.drawable.touzi_6)
                     }
                }
            }

        }
    }

    override fun createContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.room_msg_chat_dice, container, false)
        binding = RoomMsgChatDiceBinding.bind(view)
        return binding.root
    }
}
