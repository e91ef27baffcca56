/*
 * Adapts three two-argument callbacks to Kotlin's Function2. The constructor's int chooses one,
 * and invoke passes the stored object and both arguments to a static handler, returning that
 * handler's result.
 */
package com.melnorix.user.ui;

import com.melnorix.user.net.model.rp.RecentContactRp;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusVoiceAdapter;
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList;
import com.galviza.gift.fragment.HomeGiftPlayerFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BiDispatchFunction implements Function2 { public final int switching_field; public final Object f$0;

    public BiDispatchFunction(Object obj, int i) {
        this.switching_field = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any value other than 0 and 1, negatives included, falls to the gift-list submission
        // branch.
        switch (this.switching_field) {
            case 0:
                // Both arguments are cast without a check, so a wrong type throws
                // ClassCastException when invoked.
                return CpInviteRecentContactFragment.onRecentContactSelected((CpInviteRecentContactFragment) this.f$0,
                        (RecentContactRp.RecentContact) obj, (Integer) obj2);
            case 1:
                return CorpusVoiceAdapter.d((CorpusList) this.f$0, (String) obj, (Integer) obj2);
            default:
                return HomeGiftPlayerFragment.submitGiftList((HomeGiftPlayerFragment) this.f$0, (List) obj, (Function0) obj2);
        }
    }
}
