/*
 * A guild host tab screen registered under an ARouter path that only customises the header row of
 * the inherited tab host layout. initTitleLine receives the inflated binding, makes every header
 * column bold and gives each column its label from string resources. Any column added to the title
 * line layout needs both a typeface line and a text line here, or it keeps its default style and
 * text.
 */
package com.galviza.func.gonghui.ui.fragment

import android.graphics.Typeface
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.func.gonghui.databinding.FragmentGuildTabHostBinding

@Route(path = "/guild_func/GuildHostFragment")
class GuildHostFragment : GuildHostBaseFragment() {
    /**
     * Called by GuildHostBaseFragment with its binding.
     */
    override fun initTitleLine(binding: FragmentGuildTabHostBinding) {
        binding.titleLine.apply {
            day.setTypeface(day.typeface, Typeface.BOLD)
            // Each column takes day's typeface, which the line above has already made bold, so all
            // columns share day's font family.
            hours.setTypeface(day.typeface, Typeface.BOLD)
            name.setTypeface(day.typeface, Typeface.BOLD)
            refund.setTypeface(day.typeface, Typeface.BOLD)
            exchange.setTypeface(day.typeface, Typeface.BOLD)
            finalIncome.setTypeface(day.typeface, Typeface.BOLD)
            giftTotal.setTypeface(day.typeface, Typeface.BOLD)
            total1v1.setTypeface(day.typeface, Typeface.BOLD)
            lantaRenGifts.setTypeface(day.typeface, Typeface.BOLD)
            iMChatGifts.setTypeface(day.typeface, Typeface.BOLD)
            iMVoiceCallGifts.setTypeface(day.typeface, Typeface.BOLD)
            voiceCallGifts.setTypeface(day.typeface, Typeface.BOLD)
            iMChatMessage.setTypeface(day.typeface, Typeface.BOLD)
            iMVoiceCall.setTypeface(day.typeface, Typeface.BOLD)
            voiceChatMatch.setTypeface(day.typeface, Typeface.BOLD)
            officialRewards.setTypeface(day.typeface, Typeface.BOLD)
            // Labels are read through the fragment because this inside apply refers to the title
            // line binding, not the fragment.
            day.text = this@GuildHostFragment.getString(R.string.guild_days)
            hours.text = this@GuildHostFragment.getString(R.string.guild_hours)
            name.text = this@GuildHostFragment.getString(R.string.guild_name_id)
            refund.text = this@GuildHostFragment.getString(R.string.guild_refund)
            exchange.text =
                this@GuildHostFragment.getString(R.string.guild_exchange_to_coins)
            finalIncome.text =
                this@GuildHostFragment.getString(R.string.guild_final_income)
            giftTotal.text =
                this@GuildHostFragment.getString(R.string.guild_gift_total)
            total1v1.text =
                this@GuildHostFragment.getString(R.string.guild_1v1_total)
            // The lantaRenGifts column is labelled with the voice room gifts string.
            lantaRenGifts.text =
                this@GuildHostFragment.getString(R.string.guild_voice_room_gifts)
            iMChatGifts.text =
                this@GuildHostFragment.getString(R.string.guild_im_chat_gifts)
            iMVoiceCallGifts.text =
                this@GuildHostFragment.getString(R.string.guild_im_voice_call_gifts)
            voiceCallGifts.text =
                this@GuildHostFragment.getString(R.string.guild_voice_call_gifts)
            iMChatMessage.text =
                this@GuildHostFragment.getString(R.string.guild_im_chat_message)
            iMVoiceCall.text =
                this@GuildHostFragment.getString(R.string.guild_im_voice_call)
            voiceChatMatch.text =
                this@GuildHostFragment.getString(R.string.guild_voice_chat_match)
            officialRewards.text =
                this@GuildHostFragment.getString(R.string.guild_official_rewards)
        }
    }
}
