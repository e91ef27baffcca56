/*
 * Packs three no-argument callbacks for GameWebDialogFragment behind one Function0, chosen by
 * action: 0 handles the back key, 1 reads the gameId argument, and any other code reads the ratio
 * argument. The back handler matches the activity's: it walks web history first and asks before
 * closing.
 */
package com.galviza.game;

import android.os.BaseBundle;

import com.galviza.audiolive.common.dialog.CommonDialog;

import kotlin.jvm.functions.Function0;

public final class GameWebDialogSupplier implements Function0 {
   // 0: 返回键处理，1: 读取 gameId，其他: 读取 ratio
   public final int action;
   public final GameWebDialogFragment fragment;

   public GameWebDialogSupplier(GameWebDialogFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (action) {
         case 0: {
            GameWebDialogFragment dialogFragment = fragment;
            // The quit dialog is shown only when the game page has no history to go back to.
            if (dialogFragment.getBinding().gameWebView.canGoBack()) {
               dialogFragment.getBinding().gameWebView.goBack();
            } else {
               CommonDialog.Builder builder = new CommonDialog.Builder(dialogFragment.getActivity());
               builder.setTitle(com.soldaren.melnorix.R.string.quit_game);
               // Confirming dismisses the dialog first, then closes the game through the
               // fragment's onGameClose.
               builder.setPositiveButton(com.soldaren.melnorix.R.string.ok, (dialog, which) -> { dialog.dismiss(); dialogFragment.onGameClose(); });
               builder.setNegativeButton(com.soldaren.melnorix.R.string.cancel, (dialog, which) -> dialog.dismiss());
               builder.show();
            }
            // TRUE is returned in both branches, marking the back press as handled.
            return Boolean.TRUE;
         }
         case 1: {
            BaseBundle arguments = fragment.getArguments();
            // Returns null when the fragment has no arguments or the key is missing.
            return arguments != null ? arguments.getString("gameId") : null;
         }
         default: {
            BaseBundle arguments = fragment.getArguments();
            return arguments != null ? arguments.getString("ratio") : null;
         }
      }
   }
}
