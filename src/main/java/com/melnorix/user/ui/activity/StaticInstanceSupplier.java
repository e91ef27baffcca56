/*
 * Hands out one Function0 per selector so callers can get view model factories, adapters,
 * fragments or shared instances from static members without writing a lambda for each. Each invoke
 * call reads selector and returns that producer's result.
 */
package com.melnorix.user.ui.activity;

import com.melnorix.user.ui.me.HomePageMeV2BottomFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.common.dialog.packet.detail.BasePacketDetailListFragment;
import com.galviza.func.actcenter.ui.EventDetailsActivity;
import com.galviza.func.actcenter.ui.TTActivityFragment;
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment;
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment;
import com.galviza.func.match.chat.data.AudioChatLiveData;
import com.galviza.wallet.act.WalletDetailActivity;
import com.galviza.wallet.adapter.FailQuestionnaireAdapter;
import com.galviza.wallet.fragment.VipFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class StaticInstanceSupplier implements Function0 {
   /**
    * Set once at construction; it alone decides which producer invoke calls.
    */
   public final int selector;

   public StaticInstanceSupplier(int selector) {
      this.selector = selector;
   }

   @Override
   public Object invoke() {
      switch (selector) {
         case 0:
            return PhotoEditActivity.createPhotoEditFragment();
         case 1:
            return HomePageMeV2BottomFragment.createAllAdapter();
         case 2:
            return ConversationTopFragment.viewModelFactory();
         case 3:
            return MainActivity.createMessageFragment();
         case 4:
            return BasePacketDetailListFragment.createDataAdapter();
         // Selector 5 does no work and returns Unit.
         case 5:
            return Unit.INSTANCE;
         case 6:
            return EventDetailsActivity.createViewModelFactory();
         case 7:
            return TTActivityFragment.viewModelFactory();
         case 8:
            return GuildHostBaseFragment.createViewModelFactory();
         case 9:
            return GuildMainTabFragment.createViewModelFactory();
         case 10:
            return WalletDetailActivity.createViewModelFactory();
         case 11:
            // Selector 11 creates a new adapter on each call, passing null to its constructor.
            return new FailQuestionnaireAdapter(null);
         case 12:
            return VipFragment.openVipHelp();
         case 13:
            // no caller creates case 13 (it calls kotlin.text.CharDirectionality.a, an obfuscated member the
            // served kotlin-stdlib lacks)
            throw new IllegalStateException("no caller creates case 13");
         // Negative selectors and any above 13 return the audio chat live data instance from its
         // holder.
         default:
            return AudioChatLiveData.InstanceHolder.INSTANCE.getInstance();
      }
   }
}
