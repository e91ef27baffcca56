/*
 * A Kotlin Function1 that passes its argument to a static handler of
 * MiniUserCardBottomSheetDialogFragment and returns that handler's result. kind 0 casts the
 * argument to MiniCardUserBean and calls onMiniCardUserLoaded, with the fragment as the second
 * parameter. Any other kind casts it to Boolean and calls onAdminResult.
 */
package com.galviza.func.lantaren.ui.popwidget;

import kotlin.jvm.functions.Function1;

public final class MiniUserCardCallback implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        switch (kind) {
            case 0:
                return MiniUserCardBottomSheetDialogFragment.onMiniCardUserLoaded((com.galviza.audiolive.common.data.MiniCardUserBean) obj, fragment);
            default:
                return MiniUserCardBottomSheetDialogFragment.onAdminResult(fragment, (Boolean) obj);
        }

    }

    public final MiniUserCardBottomSheetDialogFragment fragment;

    public final int kind;

    public MiniUserCardCallback(com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment miniUserCardBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = miniUserCardBottomSheetDialogFragment;
    }
}
