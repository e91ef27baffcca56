/*
 * Kotlin two-argument callback shared by several screens. An untyped target and a kind chosen at
 * construction decide which static handler receives the two arguments. Kinds 0 to 3 treat the
 * arguments as an item and its Integer position. The default treats them as a List and a
 * Function0.
 */
package com.melnorix.user.activity;

import com.melnorix.user.model.IntimacyRankItem;
import com.melnorix.user.model.PhotoModel;
import com.melnorix.user.ui.PhotoEditFragment;
import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.audiolive.common.fragment.GameFragment;
import com.galviza.audiolive.common.network.Rp.GameItemRp;
import com.galviza.gift.fragment.GiftPlayerFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyCpMultiCallback implements Function2 {
    public final int kind;
    /**
     * Stored as Object because the expected type depends on kind. For example, kind 1 needs a
     * PhotoEditFragment and kind 3 a GameFragment, and a mismatch throws ClassCastException in
     * invoke.
     */
    public final Object target;

    public MyCpMultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0 /*0*/:
                return MyCpActivity.openUserProfileAlt((MyCpActivity) this.target, (IntimacyRankItem) obj, (Integer) obj2);
            case 1 /*1*/:
                return PhotoEditFragment.onPhotoClicked((PhotoEditFragment) this.target, (PhotoModel) obj, (Integer) obj2);
            case 2 /*2*/:
                return UserCenterFragment.onPhotoItemClick((UserCenterFragment) this.target, (PhotoModel) obj, (Integer) obj2);
            case 3 /*3*/:
                return GameFragment.handleItemClick((GameFragment) this.target, (GameItemRp) obj, (Integer) obj2);
            default:
                // Any kind other than 0 to 3 lands here. The first argument must be a List and the
                // second a Function0 for submitGiftAdapter.
                return GiftPlayerFragment.submitGiftAdapter((GiftPlayerFragment) this.target, (List) obj, (Function0) obj2);
        }
    }
}
