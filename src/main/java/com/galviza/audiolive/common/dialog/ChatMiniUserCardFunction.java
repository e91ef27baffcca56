/*
 * A Kotlin no-argument function that returns the value of one static accessor on
 * ChatMiniUserCardBottomSheetDialogFragment, chosen by the type code: refreshUnfollowStatus for 0,
 * readChatId for 1, and readIsFromGiftPop otherwise. The same held fragment is passed on every
 * call.
 */
package com.galviza.audiolive.common.dialog;

import kotlin.jvm.functions.Function0;

public final class ChatMiniUserCardFunction implements Function0 {
    public final int type;
    public final ChatMiniUserCardBottomSheetDialogFragment fragment;

    public ChatMiniUserCardFunction(ChatMiniUserCardBottomSheetDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int currentType = this.type;
        ChatMiniUserCardBottomSheetDialogFragment currentFragment = this.fragment;
        switch (currentType) {
            case 0:
                return ChatMiniUserCardBottomSheetDialogFragment.refreshUnfollowStatus(currentFragment);
            case 1:
                return ChatMiniUserCardBottomSheetDialogFragment.readChatId(currentFragment);
            default:
                return ChatMiniUserCardBottomSheetDialogFragment.readIsFromGiftPop(currentFragment);
        }
    }
}
