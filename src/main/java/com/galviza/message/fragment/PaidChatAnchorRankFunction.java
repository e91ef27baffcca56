/*
 * Deferred factory for the held fragment. Kind 0 returns
 * PaidChatAnchorRankFragment.createPageSize's result, and any other kind returns
 * createRankHeader's, each computed anew on every invoke.
 */
package com.galviza.message.fragment;

import kotlin.jvm.functions.Function0;

public final class PaidChatAnchorRankFunction implements Function0 {
  public final int kind;
  public final PaidChatAnchorRankFragment fragment;

  public PaidChatAnchorRankFunction(PaidChatAnchorRankFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return PaidChatAnchorRankFragment.createPageSize(fragment);
      default:
        return PaidChatAnchorRankFragment.createRankHeader(fragment);
    }
  }
}
