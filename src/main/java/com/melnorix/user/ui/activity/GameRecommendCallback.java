/*
 * Serves two fragments through one two-argument callback class: mode 0 treats the fragment as a
 * game center and handles a recommend list item click with its position, and other modes treat it
 * as a gift player and submit a list and a Function0 to its top gift adapter.
 */
package com.melnorix.user.ui.activity;

import com.melnorix.user.net.model.rp.GameRecommendListItemRp;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.gift.fragment.GiftPlayerFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GameRecommendCallback implements Function2 {
   public final BaseFragment fragment;
   public final int mode;

   public GameRecommendCallback(BaseFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object param1, Object param2) {
      switch (mode) {
         case 0:
            return GameCenterFragment.onRecommendItemClick((GameCenterFragment) fragment, (GameRecommendListItemRp) param1, (Integer) param2);
         default:
            // The submit call's result is dropped and Unit is returned, so this branch always
            // yields Unit.
            GiftPlayerFragment.submitTopGiftAdapter((GiftPlayerFragment) fragment, (List) param1, (Function0) param2); return kotlin.Unit.INSTANCE;
      }
   }
}
