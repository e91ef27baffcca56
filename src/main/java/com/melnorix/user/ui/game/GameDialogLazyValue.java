/*
 * Supplies the lazily computed value for three dialog fragments from a single Function0, with the
 * mode fixed at construction choosing what invoke produces. Mode 0 builds the task adapter for the
 * game-center task dialog. Mode 1 reads the "icon" argument of the reward dialog. Any other mode
 * reads the "refer" argument of the lucky-money-box dialog.
 */
package com.melnorix.user.ui.game;

import android.os.BaseBundle;

import com.melnorix.user.ui.game.adapter.GameCenterTaskAdapter;
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment;

import kotlin.jvm.functions.Function0;

public final class GameDialogLazyValue implements Function0 {
    public final int mode;
    public final BaseFullScreenAppCompatDialogFragment fragment;

    public GameDialogLazyValue(BaseFullScreenAppCompatDialogFragment baseFullScreenAppCompatDialogFragment, int i) {
        this.mode = i;
        this.fragment = baseFullScreenAppCompatDialogFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        BaseFullScreenAppCompatDialogFragment baseFullScreenAppCompatDialogFragment = this.fragment;
        // Each branch casts the stored fragment to the type its mode expects, so a mismatched pair
        // throws ClassCastException when invoke first runs, not at construction.
        switch (i) {
            case 0:
                GameCenterTaskDialogFragment gameCenterTaskDialogFragment = (GameCenterTaskDialogFragment) baseFullScreenAppCompatDialogFragment;
                return new GameCenterTaskAdapter(new GameCenterTaskDialogFragment$adapter$2$1(gameCenterTaskDialogFragment));
            case 1:
                BaseBundle arguments = ((GameCenterRewardDialog) baseFullScreenAppCompatDialogFragment).getArguments();
                // Missing arguments yield null instead of an exception, as does a bundle without
                // the key, so callers must accept a null icon or refer.
                return arguments != null ? arguments.getString("icon") : null;
            default:
                BaseBundle arguments2 = ((GameLuckyMoneyBoxDialog) baseFullScreenAppCompatDialogFragment).getArguments();
                return arguments2 != null ? arguments2.getString("refer") : null;
        }
    }
}
