/*
 * Pairs an intimacy list entry with its position in the list, and both are fixed at construction.
 */
package com.melnorix.user.model;

import com.galviza.audiolive.common.data.IntimacyListRp;

public final class IntimacyRankItem {
    public final int position;
    public final IntimacyListRp.IntimacyItemRp item;

    public IntimacyRankItem(IntimacyListRp.IntimacyItemRp item, int p) {
        this.position = p;
        this.item = item;
    }

    /**
     * Returns the entry's userId, or an empty string when the item itself is null, so a missing
     * entry does not throw here.
     */
    public final String getUserId() {
        return item != null ? item.userId : "";
    }
}
