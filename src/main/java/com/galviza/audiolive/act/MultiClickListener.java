/*
 * A click listener holding three objects, with behaviour chosen by the action code. Action 0
 * clears a cache item on the delete-cache screen; any other action runs the OK handler of the
 * recommended-room dialog. The clicked view is passed on in both cases.
 */
package com.galviza.audiolive.act;

import android.view.View;

import cache.CacheItem;

import com.galviza.audiolive.common.data.RoomRecommendV3;
import com.galviza.audiolive.common.databinding.DialogRecRoomV3Binding;
import com.galviza.audiolive.common.dialog.RoomRecV3Dialog;

public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiClickListener(Object obj, int action, Object obj2, Object obj3) {
        this.action = action;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The objects are cast to the cache screen's types: an activity, a CacheItem and a
                // String.
                DeleteCacheActivity.runClearCache((DeleteCacheActivity) this.first, (CacheItem) this.second, (String) this.third, view);
                return;
            default:
                // The other order applies here: a binding, then the dialog, then the
                // recommendation.
                RoomRecV3Dialog.onOkClick((DialogRecRoomV3Binding) this.first, (RoomRecV3Dialog) this.second, (RoomRecommendV3) this.third, view);
                return;
        }
    }
}
